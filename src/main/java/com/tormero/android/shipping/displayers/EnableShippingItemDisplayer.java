/*
 * Looks up the enable-shipping screen's views from the activity and fills them with item details,
 * a highlighted terms disclaimer, commission text, a horizontal list of weight ranges, an error
 * popup and loading states. User actions go to the presenter: the enable button, taps on the
 * disclaimer or commission text, and weight selection or deselection reported back by
 * ShippingSizeAdapter through the callback methods here. Views are bound in the constructor, so
 * the activity's layout must already be set when this object is built. updateShippingInfo creates
 * the adapter, and setSelectedWeightRange has no effect until it has run. On success an edit event
 * is logged, then a non-cancelable dialog is shown that closes the activity.
 */
package com.tormero.android.shipping.displayers;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.fragments.dialog.TormeRoIconOverlayDialogFragment;
import com.tormero.android.shipping.adapter.ShippingSizeAdapter;
import com.tormero.android.shipping.presenters.EnableShippingItemPresenter;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoDialogInterface;
import com.tormero.android.views.buttons.TormeRoButton;
import com.squareup.picasso.Picasso;

public class EnableShippingItemDisplayer
        implements ShippingSizeAdapter.ShippingSizeCallback {

    /**
     * One Picasso instance is shared by the item thumbnail, the weight-range adapter and the
     * success dialog.
     */
    private Picasso          picassoInstance;
    private BaseTormeRoActivity   activity;
    private EnableShippingItemPresenter presenter;

    private ImageView        itemImage;
    private TextView         itemTitle;
    private TextView         itemPrice;
    private TextView         commissionRate;
    private View             commissionRateGroup;
    private TextView         disclaimer;
    private TormeRoButton         enableShippingBtn;
    private View             itemWeightError;
    private TextView         itemWeightErrorText;
    private RadioGroup       whoPaysGroup;
    private View             progressBarContainer;

    /**
     * Stays null until updateShippingInfo runs, which is why setSelectedWeightRange checks it
     * before use.
     */
    private ShippingSizeAdapter itemWeightAdapter;

    public EnableShippingItemDisplayer(
            BaseTormeRoActivity activity,
            EnableShippingItemPresenter presenter,
            Picasso picassoInstance) {
        this.activity = activity;
        this.presenter = presenter;
        this.picassoInstance = picassoInstance;

        // All views are looked up here, so the activity's content view must already be set;
        // otherwise findViewById returns null and attaching the button listener fails.
        initializeComponents();
    }

    private void initializeComponents() {
        commissionRate = (TextView) activity.findViewById(R.id.service_fee_disclaimer);
        commissionRateGroup = activity.findViewById(R.id.commission_group);
        disclaimer = (TextView) activity.findViewById(R.id.shipping_method_justification_text);
        enableShippingBtn = (TormeRoButton) activity.findViewById(R.id.enable_shipping_button);
        itemImage = (ImageView) activity.findViewById(R.id.item_image);
        itemTitle = (TextView) activity.findViewById(R.id.item_title);
        itemPrice = (TextView) activity.findViewById(R.id.item_price);
        itemWeightError = activity.findViewById(R.id.error_popup);
        itemWeightErrorText = (TextView) activity.findViewById(R.id.error_popup_text);
        progressBarContainer = activity.findViewById(R.id.progress_bar_container);
        enableShippingBtn.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.enableItemForShipping();
            }
        });
    }

    /**
     * Picasso loads the image asynchronously and waits for the ImageView to be measured before it
     * scales and centre-crops, then applies the rounded-corner transform. The price string is
     * shown as given, while updateItemPrice formats a raw double.
     */
    public void updateItemInfo(String title, Uri image, String price) {
        itemTitle.setText(title);
        itemPrice.setText(price);
        picassoInstance
                .load(image)
                .fit()
                .centerCrop()
                .transform(new RoundedCornersTransform())
                .into(itemImage);
    }

    public void updateItemPrice(double price) {
        itemPrice.setText(PriceFormatterUtil.priceForDisplay(price));
    }

    public void updateDisclaimer() {
        String term = activity.getString(R.string.shipping_terms_of_service);
        String disclaimerAndTerm = activity.getString(R.string.shipping_terms_of_service_disclaimer, term);

        // Highlight the terms-of-service text inside the disclaimer
        int linkStart = disclaimerAndTerm.lastIndexOf(term);
        SpannableString spannableString = new SpannableString(disclaimerAndTerm);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(activity, R.style.TormeRoTextStyle_Tertiary_Highlight);
        // lastIndexOf styles only the last occurrence of the term. For example, in "Read the
        // Terms" with the term "Terms", linkStart is 9 and the span covers 9 to 14. With
        // EXCLUSIVE_EXCLUSIVE, text inserted at either edge is not added to the span.
        spannableString.setSpan(textAppearanceSpan, linkStart, linkStart + term.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        disclaimer.setText(spannableString);

        // The whole disclaimer view is the tap target, not just the highlighted span.
        disclaimer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.launchTermsOfService();
            }
        });
    }

    /**
     * Only rate is passed into the format, so the shipping-policy term must already appear in the
     * fee disclaimer resource for lastIndexOf to find a start at or above 0.
     */
    public void updateCommissionRate(String rate) {
        String term = activity.getString(R.string.shipping_policy);
        String disclaimerAndLink = activity.getString(R.string.enable_shipping_shipping_fee_disclaimer, rate);

        int linkStart = disclaimerAndLink.lastIndexOf(term);
        SpannableString spannableString = new SpannableString(disclaimerAndLink);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(activity, R.style.TormeRoTextStyle_Tertiary_Highlight);
        spannableString.setSpan(textAppearanceSpan, linkStart, linkStart + term.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Making the group visible here undoes any earlier hideCommissionRateContainer call.
        commissionRateGroup.setVisibility(View.VISIBLE);
        commissionRate.setText(spannableString);

        commissionRate.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.launchShippingPolicyWebview();
            }
        });
    }

    public void hideCommissionRateContainer() {
        commissionRateGroup.setVisibility(View.GONE);
    }

    /**
     * Each call builds a new adapter and layout manager, so any selection held by the previous
     * adapter is dropped. The adapter reports taps back through onItemSelected and
     * onItemDeselected on this object.
     */
    public void updateShippingInfo(ItemWeightRange[] weightRanges) {
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.item_shipping_weight_recycler_view);
        itemWeightAdapter = new ShippingSizeAdapter(weightRanges, this, true, picassoInstance);
        recyclerView.setAdapter(itemWeightAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Selection passes the full range object to the presenter, but deselection passes only a
     * string.
     */
    @Override
    public void onItemSelected(ItemWeightRange itemWeightRange) {
        presenter.onItemWeightSelected(itemWeightRange);
    }

    @Override
    public void onItemDeselected(String itemWeightRange) {
        presenter.onItemWeightDeselected(itemWeightRange);
    }

    public void hideItemWeightError() {
        itemWeightError.setVisibility(View.GONE);
    }

    public void showLoadingProgressDialog() {
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    public void hideLoadingProgressBar() {
        progressBarContainer.setVisibility(View.GONE);
    }

    /**
     * The animation is attached before the popup becomes visible, so it plays as the popup
     * appears.
     */
    public void showItemWeightError() {
        Animation anim = AnimationUtils.loadAnimation(itemWeightError.getContext(), R.anim.edit_text_error_dialog);
        itemWeightError.setAnimation(anim);

        itemWeightErrorText.setText(R.string.shipping_weight_range_error);
        itemWeightError.setVisibility(View.VISIBLE);
    }

    /**
     * The button stays disabled while its progress bar shows, which blocks repeat enable requests
     * until hideEnableShippingLoadingSpinner turns it back on.
     */
    public void showEnableShippingLoadingSpinner() {
        enableShippingBtn.setEnabled(false);
        enableShippingBtn.showProgressBar();
    }

    public void hideEnableShippingLoadingSpinner() {
        enableShippingBtn.setEnabled(true);
        enableShippingBtn.dismissProgressBar();
    }

    /**
     * The edit event is recorded before the dialog appears. The dialog cannot be cancelled, and
     * both the Done button and dismissal lead to finishing the activity.
     */
    public void showSuccessDialogTrackItemEditEventAndFinishActivity(Item item, String itemTitle, Uri imageUri) {
        EventTracker.editItem(activity.getApplicationContext(), item, true, itemTitle);
        DialogHelper.show(
                new TormeRoIconOverlayDialogFragment.Builder()
                        .setTitle(activity.getString(R.string.shipping_confirmation_subtitle_shipping))
                        .setImageHeader(R.drawable.package_bubble)
                        .setItemImage(imageUri)
                        .setPicassoInstance(picassoInstance)
                        .setCancelable(false)
                        .setConfirmButton(activity.getString(R.string.done), (TormeRoDialogInterface oudi) -> activity.finish())
                        .setOnDismissListener((TormeRoDialogInterface oudi) -> {
                            // Skips finish when the activity is already finishing or destroyed,
                            // for example when Done has already called finish and the dialog is
                            // then dismissed.
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                activity.finish();
                            }
                        })
                        .build(),
                activity.getSupportFragmentManager());
    }

    /**
     * Before updateShippingInfo has created the adapter, this does nothing.
     */
    public void setSelectedWeightRange(String weightRange) {
        if (itemWeightAdapter != null) {
            itemWeightAdapter.setSelectedWeightRange(weightRange);
        }
    }
}
