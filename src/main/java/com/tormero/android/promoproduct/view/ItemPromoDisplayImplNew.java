/*
 * Displays the promote-item screen over the activity's existing layout. The constructor looks up
 * and wires the toolbar, product list and how-it-works link at once, so those views must already
 * be in the activity's content. Taps on the help icon, the how-it-works link and dialog buttons
 * are forwarded to the presenter. The presenter in turn calls back to fill the list with product
 * view models, load the item photo, show tooltips, a free-trial dialog or a toast. Several
 * displayer callbacks have empty bodies here.
 */
package com.tormero.android.promoproduct.view;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.fragments.dialog.TormeRoIconOverlayDialogFragment;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.contract.ItemPromoContract;
import com.tormero.android.itempromo.datatype.ItemPromoOption;
import com.tormero.android.promoproduct.viewmodel.OUProductsViewModel;
import com.tormero.android.tooltips.TooltipHelper;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.views.TormeRoInfoCard;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ItemPromoDisplayImplNew implements ItemPromoContract.Displayer {

    private OUProductsAdapter ouProductsAdapter;
    private RecyclerView recyclerView;
    private ItemPromoContract.Presenter presenter;
    private BaseTormeRoActivity activity;
    private Toolbar toolbar;
    private Picasso picasso;
    private ImageView toolbarHelpCenter;

    public ItemPromoDisplayImplNew(BaseTormeRoActivity activity,
                                   ItemPromoContract.Presenter presenter,
                                   GateHelper gateHelper,
                                   Picasso picasso) {
        this.activity = activity;
        this.presenter = presenter;
        this.picasso = picasso;

        // The toolbar title comes from a string resource, not from the presenter.
        initUI(activity.getString(R.string.promote_screen_name));
    }

    private void initUI(String toolbarTitle) {
        setupToolbar(toolbarTitle);
        setupRecyclerView();
        setupHowItWorksButton();
    }

    private void setupToolbar(String title) {
        // The toolbar is found through the window's decor view; the help icon and title are then
        // looked up inside the toolbar.
        View view = activity.getWindow().getDecorView();
        toolbar = view.findViewById(R.id.toolbar);
        toolbarHelpCenter = toolbar.findViewById(R.id.help_center);
        toolbarHelpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onHelpCenterButtonClick();
            }
        });
        TextView toolbarTitle = toolbar.findViewById(R.id.item_promote_title);
        toolbarTitle.setText(title);
    }

    private void setUpHeader(Uri imageUrl) {
        // The uri comes straight from showItemInfo, where it is marked @Nullable. fit and
        // centerCrop scale the image to the view's bounds, and the placeholder shows while it
        // loads.
        ImageView imageView = activity.findViewById(R.id.item_image);
        picasso.load(imageUrl)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.default_item_image_placeholder)
                .into(imageView);
    }

    private void setupRecyclerView() {
        recyclerView = activity.findViewById(R.id.recycler_view);
        // The adapter keeps the application context and passes it to every holder it creates.
        ouProductsAdapter = new OUProductsAdapter(activity.getApplicationContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // The divider orientation follows the layout manager, which is vertical by default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list does not pass scroll events to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Change animations are disabled so rows refreshed in place do not cross-fade; this only
        // applies when the animator is a SimpleItemAnimator.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(ouProductsAdapter);
    }

    private void setupHowItWorksButton() {
        TormeRoInfoCard howItWorksLink = activity.findViewById(R.id.how_it_works_ftue_link);
        // The link only forwards the tap; what it opens is decided by the presenter.
        howItWorksLink.setLinkClickListener(view -> presenter.onHowItWorksButtonClick());
    }

    @Override
    public void showTooltip(String text, View target) {
        // The tooltip is anchored to the given view with its text aligned to the start and no
        // background overlay.
        TooltipHelper.builder(activity.getBaseContext())
                .setTarget(target)
                .setBodyContextStr(text)
                .setContextTextGravity(Gravity.START)
                .setShowBackgroundOverlay(false, false)
                .setLayoutAlignmentRules(new int[]{RelativeLayout.ALIGN_BOTTOM, RelativeLayout.CENTER_IN_PARENT})
                .setInsetHintCase(true)
                .setDuration(2)
                .build()
                .show();
    }

    @Override
    public void showFreeTrialDialog(String title, String description, String buttonPrice,
                                    String buttonDescription, String disclaimer, @DrawableRes int imageDrawable) {
        // The dialog can be cancelled. The help button notifies the presenter without dismissing.
        // The confirm button, labelled with the disclaimer text, notifies the presenter and then
        // dismisses.
        TormeRoIconOverlayDialogFragment dialog = new TormeRoIconOverlayDialogFragment.Builder()
                .setTitle(title)
                .setDescription(description)
                .setCancelable(true)
                .setPicassoInstance(picasso)
                .setSubDescription(buttonPrice)
                .setImageHeader(imageDrawable)
                .setHelpButton(buttonDescription, (dialogInterface) ->
                        presenter.onFreeTrialDialogHelpButtonClick())
                .setConfirmButton(disclaimer, (dialogInterface) -> {
                    presenter.onFreeTrialPromoPlusButtonClick();
                    dialogInterface.dismiss();
                })
                .build();

        // The dialog is shown through the activity's support fragment manager.
        DialogHelper.show(dialog, activity.getSupportFragmentManager());
    }

    @Override
    public void hideManagePromotePlusButton() {
    }

    @Override
    public void setPrimaryButtonText(int descriptionRsrc) {
    }

    @Override
    public void showAllPromoOptions(List<ItemPromoOption> itemPromoOptionList) {

    }

    @Override
    public void showAllOUProductOptions(List<OUProductsViewModel> ouProductsViewModelList) {
        // The adapter replaces its rows with this list, but ignores a null or empty list and keeps
        // what it shows.
        ouProductsAdapter.appendNewItemPromotionOption(ouProductsViewModelList);
    }

    @Override
    public void showItemInfo(String price, @Nullable Uri itemPhotoUrl, String description) {
        // Only the photo is used; price and description are not shown by this displayer.
        setUpHeader(itemPhotoUrl);
    }

    @Override
    public void showPromotedSuccessMsg(String msg) {
        // A long toast tied to the activity.
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showManagePromotePlusButton() {

    }

}
