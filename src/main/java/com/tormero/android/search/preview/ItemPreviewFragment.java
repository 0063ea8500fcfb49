/*
 * Hosts the item preview as a frameless dialog on top of the search screen. It creates the
 * presenter from arguments or saved state, then hands it a displayer bound to the inflated layout,
 * and forwards lifecycle events to it. While it is resumed it blocks interaction with the search
 * feed. Pausing closes the share sheet and dismisses the preview, which unblocks the feed again.
 */
package com.tormero.android.search.preview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.tormero.R;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.DaggerSearchComponent;
import com.tormero.android.dagger.SearchComponent;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.search.SearchModule;
import com.tormero.android.utils.BundleWrapper;
import com.dalrevo.android.utils.LogHelper;

public class ItemPreviewFragment extends DialogFragment {

    private ItemPreviewContract.Presenter presenter;
    protected SearchActivity activity;

    /**
     * args should carry the ItemPreviewContract EXTRA keys, because the presenter reads the item,
     * position, tile type, promo data and thumbnail from them.
     */
    public static ItemPreviewFragment newInstance(Bundle args) {
        ItemPreviewFragment fragment = new ItemPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background and the missing title leave only the inflated layout
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TormeRoDialogTheme);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the original arguments. The presenter saves under the
        // same keys, so after recreation it restores the state it last held.
        BundleWrapper arguments = savedInstanceState != null
                ? new BundleWrapper(savedInstanceState)
                : new BundleWrapper(getArguments());

        // The host must be a SearchActivity; any other activity makes this cast throw. The
        // callback taken here is replaced again in onResume.
        activity = (SearchActivity) getActivity();
        presenter = new ItemPreviewPresenter(createDependencyComponent(),
                activity.getItemPreviewCallback());
        presenter.readFromBundle(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View contentView = inflater.inflate(R.layout.fragment_item_preview_relative_layout,
                container,
                true);
        ItemPreviewDisplayer displayer = new ItemPreviewDisplayer(contentView,
                presenter,
                activity);
        // The display has to be set before onViewCreated, where the presenter starts calling it.
        presenter.setDisplay(displayer);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated();
    }

    @Override
    public void dismiss() {
        // Re-enables the search feed after every dismissal, including the one triggered from
        // onPause.
        super.dismiss();
        presenter.disableSearchFeedInteraction(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.dismissShare();
        // The preview does not survive a pause: the share sheet is closed first and then the
        // dialog itself is dismissed.
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        SearchActivity searchActivity = (SearchActivity) getActivity();
        if (searchActivity != null) {
            // Refetches the callback from the current activity, so a callback taken from an
            // earlier activity instance is not kept, and then blocks the feed while the preview is
            // on screen.
            presenter.setItemPreviewCallback(searchActivity.getItemPreviewCallback());
            presenter.disableSearchFeedInteraction(true);
        } else {
            LogHelper.e(this.getClass(),
                    new Exception("getActivity null for item preview fragment"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter's fields are written to outState before the base class saves its own
        // state.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the search component from the activity's application component, intent and base
     * module. The presenter uses it to inject its fields.
     */
    private SearchComponent createDependencyComponent() {
        return DaggerSearchComponent.builder()
                .applicationComponent(
                        ((TormeRoApplication) activity.getApplication()).getAppComponent())
                .adHelperModule(new AdHelper.AdHelperModule(activity))
                .searchModule(new SearchModule(activity.getIntent()))
                .baseTormeRoActivityModule(activity.getBaseModule())
                .build();
    }
}
