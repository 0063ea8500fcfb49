/*
 * Base for the post-flow screens. onCreateView takes the hosting PostFlowActivity and its
 * callback, then restores the item post and screen source from the saved state or else from the
 * arguments. It returns null, so subclasses must call it first and inflate their own view, relying
 * on the fields it fills. After the view exists, onViewCreated wires the footer button to
 * onFooterButtonClicked and tells the callback that the screen is displayed. Saving state and back
 * presses are handed to the callback together with the current item post.
 */
package com.tormero.android.postflownew.fragments;

import android.os.Bundle;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.eventsV2.data.event.ui.BoardsUIEventData;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.PostFlowScreen;
import com.tormero.android.postflownew.activities.PostFlowActivity;
import com.tormero.android.postflownew.data.ScreenHeaderType;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;

public abstract class BasePostFragment extends Fragment {
    protected PostFlowActivity activity;
    protected ItemPost itemPost;
    @BoardsUIEventData.Source protected String screenSource;
    protected PostFlowCallback postFlowCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The host must be a PostFlowActivity; any other host makes this cast throw.
        activity = (PostFlowActivity) getActivity();
        postFlowCallback = activity.getPostFlowCallback();
        // Saved state takes priority over the original arguments, so a recreated fragment uses
        // whatever onSaveInstanceState stored.
        readFromBundle(savedInstanceState != null
                ? new BundleWrapper(savedInstanceState)
                : new BundleWrapper(getArguments()));
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every subclass layout needs a view with id footer_button, because it is looked up and
        // used without a null check.
        initFooterButtonUI(view);
        postFlowCallback.afterPostFlowScreenDisplayed();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The callback writes the current item post into outState before the framework saves the
        // rest.
        postFlowCallback.onSaveScreenState(outState, this.itemPost);
        super.onSaveInstanceState(outState);
    }

    public ScreenHeaderType getScreenHeaderType() {
        return ScreenHeaderType.DEFAULT;
    }

    public boolean onBackClicked() {
        // The subclass's previous screen is passed along, and the callback's answer is returned as
        // whether the back press was handled.
        return postFlowCallback.onBackClicked(this.itemPost, getPreviousScreen());
    }

    @PostFlowScreen
    protected abstract String getPreviousScreen();

    /**
     * @return the resource id of the title of this screen
     */
    public abstract @StringRes int getScreenTitleResId();

    /**
     * allows specific logic to happen in the fragment when the next button on the footer is clicked
     */
    protected abstract void onFooterButtonClicked();

    public @MenuRes int getActionMenuId() {
        return R.menu.post_activity_menu;
    }

    /**
     * Stores the bundle as arguments, which readFromBundle reads in onCreateView when there is no
     * saved state.
     */
    protected void init(@Nullable Bundle getExtras) {
        setArguments(getExtras);
    }

    protected String getNextButtonString() {
        return getString(R.string.next);
    }

    /**
     * Builds the shared post-flow component from the application's singleton component and the
     * activity's base module. activity must already be set, so it can only be called after
     * onCreateView.
     */
    protected PostFlowComponent createPostFlowDependencyComponent() {
        return DaggerPostFlowComponent.builder()
                .postFlowSingletonComponent(((TormeRoApplication) activity.getApplication()).getPostFlowComponent())
                .baseTormeRoActivityModule(activity.getBaseModule())
                .build();
    }

    private void readFromBundle(BundleWrapper wrapper) {
        // Item post and screen source are read with fixed keys, from either the saved state or the
        // arguments.
        this.itemPost = (ItemPost) wrapper.getParcelable("PostFlowActivity::EXTRA_ITEM_POST");
        this.screenSource = wrapper.getString("screenSource");
    }

    protected void initFooterButtonUI(View parentView) {
        TormeRoButton footerCTA = (TormeRoButton) parentView.findViewById(R.id.footer_button);
        footerCTA.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                onFooterButtonClicked();
            }
        });
        footerCTA.setText(getNextButtonString());
    }

    /**
     * No-op hooks that subclasses can override to react to the soft keyboard.
     */
    public void onKeyboardShown() {
    }

    public void onKeyboardHidden() {
    }
}
