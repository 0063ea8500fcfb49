package com.tormero.android.postflow;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import com.tormero.android.dto.ItemPost;
import com.tormero.android.postflow.contract.PostItemSubmitContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.fragments.BasePostFragment;

/**
 * View, presenter and model roles for the multi-screen post flow.
 */
public interface PostFlowContract {

    /**
     * Passed instead of a resource ID when no footer image should be shown.
     */
    int NO_FOOTER_IMAGE = -1;

    interface Display {

        void addFragment(BasePostFragment fragment);

        boolean onBackClicked();

        void afterPostFlowScreenDisplayed();

        void initUi();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void setFooterImage(ImageView footer, int imageResId);

        /**
         * Get the id of the menu item we want to display in the action bar for the current screen.
         *
         * @return Integer value of the menu item id.
         */
        int getCurrentScreenActionMenuId();

        /**
         * Get the listener that will listen for Post submit results.
         *
         * @param defaultListener Default listener to use when none other is provided.
         * @return Implementor provided listener for post submitting or the provided default.
         */
        PostItemSubmitContract.SubmitListener getPostSubmitListener(PostItemSubmitContract.SubmitListener defaultListener);
    }

    /**
     * Redeclares some PostFlowCallback methods with the same signatures, so one implementation
     * satisfies both.
     */
    interface Presenter extends PostFlowCallback {

        void onCreate(Bundle savedInstanceState, Intent launchIntent);

        void onResume();

        void onStop();

        void onPause();

        void onSaveState(Bundle outState);

        void setDisplay(Display display, Bundle savedInstanceState);

        /**
         * Switches the flow to the screen with the given identifier.
         */
        void moveToScreen(String screenId);

        void afterPostFlowScreenDisplayed();

        boolean onBackClicked(ItemPost itemPost, String screenSource);

        void onItemPostUpdated(ItemPost itemPost);

        void onSaveScreenState(Bundle outStateBundle, ItemPost itemPost);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onItemPosted();

        void onNextClicked(ItemPost itemPost, String screenSource);

        void registerPostSubmitListener(PostItemSubmitContract.SubmitListener listener,
                                        Bundle savedInstanceState);

        void unregisterPostSubmitListener();

        void onOptionsItemSelected(MenuItem item);

        /**
         * Get the id of the menu item we want to display in the action bar for the current screen.
         *
         * @return Integer value of the menu item id.
         */
        int getCurrentScreenActionMenuId();

        /**
         * Configure the given image view with the image for the given resource ID in the footer.
         *
         * @param footer the image view to configure
         * @param imageResId the resource ID of the image to display, or <code>NO_FOOTER_IMAGE</code>.
         */
        void setupFooterView(ImageView footer, int imageResId);
    }

    /**
     * Holds the item post being built, and the screen source it came from.
     */
    interface Model {

        /**
         * Must be called before the other methods; the component supplies the model's
         * dependencies.
         */
        void start(PostFlowComponent componentProvider, String source, ItemPost itemPost);

        void updateItemPostFromSnapshot(ItemPost itemPost, boolean force);

        void saveItemPost();

        void onItemPosted();

        /**
         * Returns the current state of the item post held by the model.
         */
        ItemPost getItemPostSnapshot();

        String getScreenSource();

        boolean isEdit();

        /**
         * Passes savedInstanceState along so that a recreated submit presenter can restore its
         * state.
         */
        void addDependenciesToSubmitPresenter(PostItemSubmitContract.Presenter submitPresenter, Bundle savedInstanceState);

    }
}
