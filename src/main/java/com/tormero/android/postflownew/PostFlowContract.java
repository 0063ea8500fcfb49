package com.tormero.android.postflownew;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import com.tormero.android.dto.ItemPost;
import com.tormero.android.postflow.contract.PostItemSubmitContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflownew.fragments.BasePostFragment;

public interface PostFlowContract {

    /**
     * Sentinel footer image id meaning no footer image should be set.
     */
    int NO_FOOTER_IMAGE = -1;

    interface Display {
        /*
         * Initializes all the views on the main activity
         */
        void initUi();

        /*
         * Adds the fragment to the main activity
         */
        void addFragment(BasePostFragment fragment);

        /*
         * Returns the action menu id for the fragment currently on the screen
         */
        int getCurrentScreenActionMenuId();

        /*
         * Allows for the callbacks registered by page fragments during onCreate to be registered/returned here
         */
        PostItemSubmitContract.SubmitListener getPostSubmitListener(
                PostItemSubmitContract.SubmitListener dummyLister);

        /*
         * Back navigation in the presenter gets delegated by the presenter up to the page fragments
         */
        boolean onBackClicked();

        /*
         * Called after a post flow screen has been displayed
         */
        void afterPostFlowScreenDisplayed();

        /*
         * Sets the footer image
         */
        void setFooterImage(ImageView footerImage, int previousFragmentNameId);

        /*
         * Delegate the onActivityResult to fragments
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Extends PostFlowCallback so fragments can reach the presenter through that narrower
     * interface; PostFlowActivity.getPostFlowCallback returns the presenter typed that way.
     */
    interface Presenter extends PostFlowCallback {

        /*
         * Sets the display
         */
        void setDisplay(Display display, Bundle socketState);

        /*
         * Initializes presenter and root presenter state
         */
        void onCreate(Bundle savedInstanceState, Intent intent);

        /*
         * Initiates the next screen in the flow
         */
        @SuppressWarnings("WeakerAccess")
        void moveToScreen(@PostFlowScreen String screen);

        /*
         * Saves all necessary state to the bundle
         */
        void onSaveState(Bundle outState);

        /**
         * Returns nothing, so the presenter cannot consume the item; the activity still passes it
         * to the base class afterwards.
         */
        void onOptionsItemSelected(MenuItem item);

        /**
         * The activity uses this as its base action menu id, so the menu follows the current
         * screen.
         */
        int getCurrentScreenActionMenuId();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onResume();

        void onPause();

        void onStop();
    }

    /**
     * Holds the in-memory item post snapshot and the flow's start screen, edit state and screen
     * source.
     */
    interface Model {
        /*
         * Initializing of Model objects by Presenter
         */
        void start(PostFlowComponent postFlowComponent, String startScreen, ItemPost itemPostNew);

        /*
         * Adds the model's dependencies to the submit presenter
         */
        void addDependenciesToSubmitPresenter(PostItemSubmitContract.Presenter presenter, Bundle bundle);

        /*
         * Saves the item post to shared preferences
         */
        void saveItemPostToSharedPrefs();

        /*
         * Returns the @PostScreenSource of the Post Flow
         */
        String getScreenSource();

        /*
         * True if the user is editing an existing post
         */
        boolean isEdit();

        /*
         * Updates the item_post in-memory snapshot
         */
        void updateItemPostFromSnapshot(ItemPost model);

        /*
         * Gets the item_post in-memory snapshot
         */
        ItemPost getItemPostSnapshot();

        /*
         * Called when the confirmation screen is shown
         */
        void onConfirmationShown();
    }
}
