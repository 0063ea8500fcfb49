/*
 * Displayer for the promotion selection screen. The constructor looks up the views in the activity
 * and wires their clicks to presenter methods, so every other method can rely on those fields.
 * showAllOUProductOptions turns product view models into selectable tiles in a flexbox
 * RecyclerView. Choosing a tile passes the model to the presenter, redraws the tiles, and either
 * fills the feature list or, for an applied subscription, clears it and shows the subscription
 * info panel. Other methods show a free-trial dialog, a toast, the header image through Picasso
 * and the manage button.
 */
package com.tormero.android.promoproduct.view;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.fragments.dialog.TormeRoIconOverlayDialogFragment;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.adapter.OUSelectionViewAdapter;
import com.tormero.android.itempromo.contract.ItemPromoContract;
import com.tormero.android.itempromo.datatype.TormeRoSelectionViewData;
import com.tormero.android.itempromo.viewmodel.OUSelectionViewModel;
import com.tormero.android.promoproduct.viewmodel.OUProductsViewModel;
import com.tormero.android.promoproduct.viewmodel.OUSubscriptionAppliedViewModel;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class ItemPromoDisplayImplSimplified implements ItemPromoContract.Displayer {


    /**
     * These view fields are filled by initViews.
     */
    protected TormeRoPrimaryButton nextButton;
    protected View managePromotePlusButton;
    protected View applySubscriptionInfo;
    protected View helpText;
    protected RecyclerView featureList;
    protected OUProductFeatureSimplifiedAdapter featureAdapter;
    protected ImageView itemImage;
    protected ItemPromoContract.Presenter presenter;
    protected RecyclerView promoRecyclerView;
    protected OUSelectionViewModel viewModel;
    protected OUSelectionViewAdapter ouSelectionViewAdapter;

    protected BaseTormeRoActivity activity;

    protected Picasso picasso;

    public ItemPromoDisplayImplSimplified(BaseTormeRoActivity activity,
                                          ItemPromoContract.Presenter presenter,
                                          GateHelper gateHelper, Picasso picasso) {
        this.activity = activity;
        this.presenter = presenter;
        this.picasso = picasso;
        // The views are looked up in the activity, so its layout must already contain them; a
        // missing id leaves a field null and the listener setup then throws.
        initViews();
    }

    @Override
    public void showItemInfo(String id, Uri imageUri, String title) {
        // Only the image is rendered here.
        setUpHeaderView(imageUri);
    }

    @Override
    public void showFreeTrialDialog(String title, String description, String subDescription,
                                    String helpText,
                                    String confirmText,
                                    int imageHeader) {
        // The help button leaves the dialog open; the confirm button notifies the presenter and
        // then dismisses it.
        DialogHelper.show(
            new TormeRoIconOverlayDialogFragment.Builder().setTitle(title)
                .setDescription(description)
                .setCancelable(true)
                .setPicassoInstance(picasso)
                .setSubDescription(subDescription)
                .setImageHeader(imageHeader)
                .setHelpButton(helpText, oudi -> {
                    presenter.onFreeTrialDialogHelpButtonClick();
                })
                .setConfirmButton(confirmText, oudi -> {
                    presenter.onFreeTrialPromoPlusButtonClick();
                    oudi.dismiss();
                })
                .build(), activity.getSupportFragmentManager());
    }

    @Override
    public void showPromotedSuccessMsg(String id) {
        // The id is shown directly as the toast text.
        Toast.makeText(activity, id, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAllOUProductOptions(List<OUProductsViewModel> productsViewModelList,
                                        int defaultSelected) {

        ArrayList<TormeRoSelectionViewData> selectionViewDataList = new ArrayList<>();
        // Three or fewer options fit one row without wrapping; more options wrap. The flag also
        // goes into each tile's data.
        boolean hasOnlyOneRow = false;
        if (productsViewModelList.size() <= 3) {
            hasOnlyOneRow = true;
        }

        for (OUProductsViewModel ouProductsViewModel : productsViewModelList) {
            boolean isSelected;
            // Preselection only counts while defaultSelected is still -1, so the first preselected
            // item wins. If items 2 and 4 are preselected and -1 was passed, index 2 is chosen and
            // item 4 is not marked. A caller-given index overrides preselection.
            isSelected = (ouProductsViewModel.isPreselected() && defaultSelected == -1);
            if (isSelected) {
                defaultSelected = productsViewModelList.indexOf(ouProductsViewModel);
            }
            // When a free trial is available, the subtitle is replaced by the free-trial string.
            selectionViewDataList.add(new TormeRoSelectionViewData(hasOnlyOneRow,
                ouProductsViewModel.getDecoratorText(), ouProductsViewModel.getTitle(),
                ouProductsViewModel.isFreeTrialAvailable() ? activity.getString(R.string.free_trial)
                    : ouProductsViewModel.getSubTitle(),
                ouProductsViewModel.isFreeTrialAvailable(),
                isSelected, ouProductsViewModel));
        }

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        if (!hasOnlyOneRow) {
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        } else {
            flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        }
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
        promoRecyclerView.setLayoutManager(flexboxLayoutManager);
        // In case there isn't any preselected checked, first is selected
        if (defaultSelected == -1) {
            // Falls back to the first option when neither the caller nor any item chose one.
            defaultSelected = 0;
        }


        // The callback runs on selection: it casts the tile's tag back to OUProductsViewModel,
        // hands it to the presenter, redraws the tiles and swaps the feature area to match.
        this.viewModel = new OUSelectionViewModel(
            selectionViewDataList, defaultSelected, selectionData -> {
            OUProductsViewModel viewModel = (OUProductsViewModel) selectionData.getTag();
            presenter.setSelectedViewModel(viewModel);
            // The adapter is created after the view model, so this guard covers any call made
            // before it is assigned.
            if (this.ouSelectionViewAdapter != null) {
                this.ouSelectionViewAdapter.notifyDataSetChanged();
            }
            if (viewModel instanceof OUSubscriptionAppliedViewModel) {
                // An applied subscription shows no features, only the info panel.
                featureAdapter.setPromoFeatureList(null);
                applySubscriptionInfo.setVisibility(View.VISIBLE);
            } else {
                featureAdapter.setPromoFeatureList(viewModel.getPromoFeatureLists());
                applySubscriptionInfo.setVisibility(View.GONE);
            }
            // The callback is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });

        this.ouSelectionViewAdapter =
            new OUSelectionViewAdapter(this.viewModel, true);
        promoRecyclerView.setAdapter(this.ouSelectionViewAdapter);
        // Runs after the adapter is attached, so any redraw the initial selection triggers reaches
        // the list.
        this.viewModel.onChecked(defaultSelected);
    }

    @Override
    public void setPrimaryButtonText(int id) {
        nextButton.setText(id);
    }

    @Override
    public void showManagePromotePlusButton() {
        managePromotePlusButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideManagePromotePlusButton() {
        managePromotePlusButton.setVisibility(View.GONE);
    }

    /**
     * Each click listener forwards to a single presenter method through ThrottleClickListener's
     * onClicked.
     */
    protected void initViews() {
        itemImage = activity.findViewById(R.id.sell_faster_simplified_item_image);

        helpText = activity.findViewById(R.id.sell_faster_help_text);
        helpText.setOnClickListener(
            new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    presenter.onHowItWorksButtonClick();
                }
            }
        );

        applySubscriptionInfo = activity.findViewById(R.id.use_subscription_info);

        featureList = activity.findViewById(R.id.sell_faster_feature_list);
        featureList.setLayoutManager(new LinearLayoutManager(activity));
        featureAdapter = new OUProductFeatureSimplifiedAdapter();
        featureList.setAdapter(featureAdapter);

        nextButton = activity.findViewById(R.id.sell_faster_next);
        nextButton.setOnClickListener(
            new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    presenter.onPrimaryButtonClick();
                }
            }
        );

        managePromotePlusButton = activity.findViewById(R.id.manage_promote_plus);
        managePromotePlusButton.setOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View view) {
                        presenter.onManagePromotePlusButtonClick();
                    }
                }
        );
        // The layout manager and adapter for this list are set only in showAllOUProductOptions.
        promoRecyclerView = activity.findViewById(R.id.products_radio_container);
    }

    private void setUpHeaderView(Uri imageUri) {

        // fit waits until itemImage has been measured, centerCrop fills it, and the placeholder
        // shows while the image loads.
        picasso.load(imageUri).fit().centerCrop()
            .placeholder(R.drawable.default_item_image_placeholder)
            .into(itemImage);

    }

}
