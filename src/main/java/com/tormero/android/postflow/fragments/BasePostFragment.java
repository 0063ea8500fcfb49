/*
 * Abstract base for the post-flow screens, which must be hosted by PostFlowActivity. Its
 * onCreateView takes the activity's shared PostFlowCallback and restores itemPost and
 * screenSource, then returns null, so each subclass calls super first and inflates its own view
 * afterwards. In onViewCreated it wires the footer button and tells the callback that the screen
 * is shown. Saving state and back presses are handed to the callback together with the current
 * itemPost. Subclasses supply the footer action, the title and the previous-screen key.
 */
package com.tormero.android.postflow.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.activities.PostFlowActivity;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.data.ScreenHeaderType;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;

public abstract class BasePostFragment extends Fragment {
    protected PostFlowActivity activity;
    protected PostFlowCallback postFlowCallback;
    protected ItemPost itemPost;
    protected String screenSource;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The cast fails with ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (PostFlowActivity) getActivity();
        postFlowCallback = activity.getPostFlowCallback();

        // Prefer the saved state, fall back to the arguments
        BundleWrapper bundleWrapper = savedInstanceState != null
                ? new BundleWrapper(savedInstanceState)
                : new BundleWrapper(getArguments());

        // This must run before a subclass's onCreateView body, because presenters there are built
        // from itemPost and screenSource.
        readFromBundle(bundleWrapper);
        // A null view means subclasses must inflate and return their own layout after calling
        // super.
        return null;
    }

    /**
     * The factory methods call this before the fragment is added, so onCreateView can read the
     * bundle through getArguments.
     */
    protected void init(Bundle bundle) {
        setArguments(bundle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every subclass layout needs a view with id footer_button; without it the listener call
        // below throws NullPointerException.
        initFooterButtonUI(view);
        postFlowCallback.afterPostFlowScreenDisplayed();
    }

    protected String getNextButtonString() {
        return getString(R.string.next);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The callback writes into outState before super runs, so the saved itemPost is in the
        // bundle that the next onCreateView reads.
        postFlowCallback.onSaveScreenState(outState, itemPost);
        super.onSaveInstanceState(outState);
    }

    public boolean onBackClicked() {
        // getPreviousScreen returns null on some screens, and that value is passed to the callback
        // unchanged.
        return postFlowCallback.onBackClicked(itemPost, getPreviousScreen());
    }

    public ScreenHeaderType getScreenHeaderType() {
        return ScreenHeaderType.DEFAULT;
    }

    protected abstract void onFooterButtonClicked();

    protected PostFlowComponent createPostFlowDependencyComponent() {
        return DaggerPostFlowComponent.builder()
                .applicationComponent(
                        ((TormeRoApplication) activity.getApplication()).getAppComponent())
                        .baseTormeRoActivityModule(activity.getBaseModule())
                        .build();
    }

    private void readFromBundle(@NonNull BundleWrapper bundleWrapper) {
        // These keys must match the ones used when the arguments and saved state are written, or
        // the fields come back empty.
        itemPost = (ItemPost) bundleWrapper.getParcelable("PostFlowActivity::EXTRA_ITEM_POST");
        screenSource = bundleWrapper.getString("screenSource");
    }

    protected void initFooterButtonUI(View view) {
        TormeRoButton footerButton = (TormeRoButton) view.findViewById(R.id.footer_button);
        footerButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                onFooterButtonClicked();
            }
        });
        // The label comes from an overridable method, so subclasses that ask their presenter rely
        // on onCreateView having built it already.
        footerButton.setText(getNextButtonString());
    }

    protected abstract String getPreviousScreen();

    public abstract int getScreenTitleResId();

    public int getActionMenuId() {
        return R.menu.post_activity_menu;
    }

    public void onKeyboardShown() {
        // No-op by default.
    }

    public void onKeyboardHidden() {
        // No-op by default.
    }
}
