/*
 * Screen-side half of the item promotion contract: it binds to views already present in the host
 * activity, shows the promoted item's title, price and image, and lists promotion options in a
 * RecyclerView. Construction injects fields first and then looks up views, so the activity's
 * layout must be set before this object is created. Taps on the help icon and on an option's buy
 * button go back to the presenter. The presenter in turn pushes data here through showItemInfo and
 * showAllPromoOptions. Several contract methods have empty bodies and produce no output.
 */
package com.tormero.android.itempromo;

import android.net.Uri;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.contract.ItemPromoContract;
import com.tormero.android.itempromo.dagger.ItemPromoComponent;
import com.tormero.android.itempromo.datatype.ItemPromoOption;
import com.tormero.android.promoproduct.viewmodel.OUProductsViewModel;
import com.tormero.android.utils.PriceFormatterUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class ItemPromoDisplayImpl implements ItemPromoContract.Displayer {
    private BaseTormeRoActivity activity;
    private ItemPromoContract.Presenter presenter;
    @Nullable
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ItemPromoOptionAdapter itemPromoOptionAdapter;
    @Nullable
    private ImageView toolbarHelpCenter;

    private TextView textViewItemTitle;
    private TextView textViewItemPrice;
    private ImageView imageViewItemImg;

    @Inject GateHelper gateHelper;

    public ItemPromoDisplayImpl(BaseTormeRoActivity baseTormeRoActivity, ItemPromoContract.Presenter presenter,
                                ItemPromoComponent itemPromoComponent) {
        this.activity = baseTormeRoActivity;
        this.presenter = presenter;

        // Field injection runs before view lookup. initUI then passes the same component to the
        // adapter, which hands it to every view holder it creates.
        itemPromoComponent.inject(this);
        initUI(itemPromoComponent);
    }

    private void initUI(ItemPromoComponent itemPromoComponent) {
        setupToolbar();
        setupRecyclerView(itemPromoComponent);
        setupItemInfo();
    }

    private void setupToolbar() {
        // The toolbar is found through the window's decor view, so it can sit anywhere in the
        // window hierarchy. The window must contain a view with this id that has a help_center
        // child, otherwise the calls that follow throw a NullPointerException.
        toolbar = (Toolbar) activity.getWindow().getDecorView().findViewById(com.tormero.R.id.toolbar);
        toolbarHelpCenter = (ImageView) toolbar.findViewById(R.id.help_center);
        toolbarHelpCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onHelpCenterButtonClick();
            }
        });
    }

    private void setupRecyclerView(ItemPromoComponent itemPromoComponent) {
        recyclerView = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The adapter gets the application context rather than the activity. An option's buy tap
        // reaches presenter.startPromo through this lambda.
        itemPromoOptionAdapter = new ItemPromoOptionAdapter(activity.getApplicationContext(),
                itemPromoComponent,
                promoOption -> presenter.startPromo(promoOption));

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Turns off nested scrolling, so the list does not take part in nested scrolling with an
        // enclosing scroll container.
        recyclerView.setNestedScrollingEnabled(false);
        // disable change animations of the default animator
        if(recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // The adapter is attached last, after the decoration, the layout manager and the animator
        // are configured.
        recyclerView.setAdapter(itemPromoOptionAdapter);
    }

    private void setupItemInfo() {
        textViewItemTitle = (TextView) activity.findViewById(R.id.promo_item_title);
        textViewItemPrice = (TextView) activity.findViewById(R.id.promo_item_price);
        imageViewItemImg = (ImageView) activity.findViewById(R.id.imageView_preview);
    }

    @Override
    public void showAllPromoOptions(List<ItemPromoOption> allItemPromoOptions) {
        // The adapter replaces its contents only with a non-empty list and ignores null or empty
        // input, so an empty result leaves the earlier options on screen.
        itemPromoOptionAdapter.appendNewItemPromotionOption(allItemPromoOptions);
    }

    @Override
    public void showItemInfo(@NonNull String title, @NonNull Uri imageUri, @NonNull String price) {
        textViewItemTitle.setText(title);
        // The price text must parse as a double: "4.5" becomes 4.5 before formatting, while text
        // like "abc" makes Double.valueOf throw NumberFormatException.
        textViewItemPrice.setText(PriceFormatterUtil.priceForDisplay(Double.valueOf(price)));
        // Picasso sizes the image to the view's measured bounds and crops it around the center,
        // showing the placeholder drawable until the load completes.
        Picasso.get()
                .load(imageUri)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.default_item_image_placeholder)
                .into(imageViewItemImg);
    }

    // The following display methods are not used by this displayer and are left blank.
    @Override
    public void showHeroLabel() {}
    @Override
    public void hideHeroLabel() {}

    @Override
    public void showFreeTrialDialog(String title,
                                           String subtitle,
                                           String primaryAction,
                                           String secondaryAction,
                                           String footerText,
                                           @DrawableRes int drawableId) {}

    @Override
    public void showAllOUProductOptions(List<OUProductsViewModel> productViewModels) {}

    @Override
    public void showTooltip(String message, View parent) {}

    @Override
    public void showPromotedSuccessMsg(String message) {}

    @Override
    public void setPrimaryButtonText(int resId) {}
}
