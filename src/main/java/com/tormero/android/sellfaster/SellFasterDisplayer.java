/*
 * Shows the sell-faster screen's UI for its view model: it lays out the promotion list in a
 * flexbox grid, opens the purchase dialog, shows a success toast and closes the activity. The
 * constructor wires the RecyclerView at once, so the activity's layout must already be set. Each
 * change to the view model's promotion list re-lays out the grid. Dialog button taps go back to
 * the same view model, so control loops between the view model and this class.
 */
package com.tormero.android.sellfaster;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.fragments.dialog.TormeRoIconOverlayDialogFragment;
import com.tormero.android.utils.DialogHelper;
import com.squareup.picasso.Picasso;

public class SellFasterDisplayer implements UIActionListener {
    private final BaseTormeRoActivity activity;
    private final Picasso picasso;
    private final SellFasterViewModel viewModel;

    SellFasterDisplayer(final BaseTormeRoActivity activity, final Picasso picasso,
                        final SellFasterViewModel viewModel, final ConstructedBindingAdapters constructedBindingAdapters) {
        this.activity = activity;
        this.picasso = picasso;
        this.viewModel = viewModel;

        // Runs during construction, so findViewById must find products_radio_container in the
        // activity's current content view, or setAdapter fails on null.
        initializeRecyclerView(constructedBindingAdapters);
    }

    private void initializeRecyclerView(final ConstructedBindingAdapters constructedBindingAdapters) {
        final RecyclerView recyclerView = activity.findViewById(R.id.products_radio_container);
        recyclerView.setAdapter(new BindableOUSelectionViewAdapter(constructedBindingAdapters, true));
        // The activity is the lifecycle owner, so updates stop when it is destroyed. Each emission
        // swaps in a new layout manager; for example, a 3-item list gives NOWRAP and a 4-item list
        // gives WRAP.
        viewModel.getPromotionList().observe(activity, list -> {
            boolean shouldLimitToOneLine = list.size() <= 3;
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
            // Up to three promotions stay on one row; more wrap onto further rows.
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            if (!shouldLimitToOneLine) {
                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            } else {
                flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
            }
            flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
            recyclerView.setLayoutManager(flexboxLayoutManager);
        });
    }

    @Override
    public void showPurchaseDialog(String headerText, String message, String description, String buttonLabel,
                                   String confirmationButtonLabel, int image) {
        // The help and confirm buttons call back into the view model and do not close anything
        // here; image is passed as-is to setImageHeader.
        final TormeRoIconOverlayDialogFragment dialog = new TormeRoIconOverlayDialogFragment.Builder()
                .setTitle(headerText)
                .setDescription(message)
                .setCancelable(true)
                .setPicassoInstance(picasso)
                .setSubDescription(description)
                .setImageHeader(image)
                .setHelpButton(buttonLabel, d -> viewModel.onFreeTrialHelpSelected())
                .setConfirmButton(confirmationButtonLabel, d -> viewModel.onFreeTrialPromotePlusSelected())
                .build();
        DialogHelper.show(dialog, activity.getSupportFragmentManager());
    }

    @Override
    public void showPromoteSuccess(String promoteText) {
        Toast.makeText(activity, promoteText, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finishActivity(@Nullable Integer resultCode) {
        // With null, any result set earlier stays; if none was set, Android returns
        // RESULT_CANCELED to the caller.
        if (resultCode != null) {
            activity.setResult(resultCode);
        }
        activity.finish();
    }
}
