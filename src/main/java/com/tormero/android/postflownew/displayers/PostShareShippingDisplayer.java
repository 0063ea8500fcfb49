/*
 * Drives the shipping part of the post-sharing screen. It binds views from a given content view,
 * decides whether the shipping checkbox is shown, locked off or restored, and copies the checkbox
 * state into the item's ShippingItemPost. setupUI must run before the other public methods,
 * because it assigns every view field they use. Weight-size picks, disclaimer taps and policy-link
 * taps go to the presenter. The checked state is written back to the shared ShippingItemPost.
 * Shipping widgets are only made visible when shipping is allowed, info is present and it carries
 * at least one weight range; otherwise a non-fatal error is reported.
 */
package com.tormero.android.postflownew.displayers;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.postflownew.presenters.PostShareShippingPresenter;
import com.tormero.android.shipping.adapter.ShippingSizeAdapter;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.TormeRoSpannableStringBuilder;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ShippingUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

public class PostShareShippingDisplayer {
    private TextView shippingErrorText;
    private View shippingErrorArrow;
    private LinearLayout shippingCheckedLayout;
    private CheckedTextView shippingCheckBox;
    private PostShareShippingPresenter presenter;
    private ItemPost itemPost;
    private ShippingItemPost shippingItemPost;
    private ShippingSizeAdapter shippingSelectionAdapter;
    private View shippingBottomDivider;
    private BaseTormeRoActivity activity;
    private TextView shippingPolicyDisclaimerTextView;
    private TextView termsOfServiceDisclaimerTextView;
    private View contentView;
    private Picasso picasso;

    public PostShareShippingDisplayer(PostShareShippingPresenter presenter,
                                      ItemPost itemPost,
                                      BaseTormeRoActivity activity,
                                      Picasso picasso) {
        this.presenter = presenter;
        this.itemPost = itemPost;
        // Taken from the item post so the checkbox can read and write the shipping choice; it
        // stays null when no item post is given.
        this.shippingItemPost = itemPost == null ? null : itemPost.getShippingItemPost();
        this.activity = activity;
        this.picasso = picasso;
    }

    public void setupUI(View contentView,
                        boolean canShipThisItem,
                        PostingShippingInfo info) {
        this.contentView = contentView;
        shippingPolicyDisclaimerTextView = (TextView) contentView.findViewById(R.id.shipping_policy_disclaimer);
        shippingBottomDivider = contentView.findViewById(R.id.shipping_bottom_divider);
        shippingCheckBox = (CheckedTextView) contentView.findViewById(R.id.shipping_checkbox);
        shippingCheckedLayout = (LinearLayout) contentView.findViewById(R.id.shipping_checked_layout);
        termsOfServiceDisclaimerTextView =
             (TextView) contentView.findViewById(R.id.shipping_terms_of_service_disclaimer);
        shippingErrorArrow = contentView.findViewById(R.id.shipping_error_box_arrow);
        shippingErrorText = (TextView) contentView.findViewById(R.id.shipping_error_box_text);
        // The error box's final size is only known after layout, so scrolling happens here and not
        // in showWeightRangeValidationError. Each layout pass while the error is visible asks the
        // presenter to scroll to the bottom of the checked layout.
        shippingErrorText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (shippingErrorText.getVisibility() == View.VISIBLE) {
                    presenter.scrollVerticalToPosition(shippingCheckedLayout.getBottom());
                }
            }
        });
        // When the item cannot ship, nothing is set up and the shipping widgets keep their layout
        // defaults. When info is missing, the problem is only reported and the screen carries on.
        if (canShipThisItem) {
            if (info != null) {
                setupShippingUI(info, contentView);
            } else {
                LogHelper.eReportNonFatal(getClass(), new Exception("shipping info not available"));
            }
        }
    }

    public boolean isShippingCheckboxVisibleAndChecked() {
        // Both checks are needed because the checkbox keeps its checked flag even while it is not
        // visible.
        return shippingCheckBox.getVisibility() == View.VISIBLE && shippingCheckBox.isChecked();
    }

    public void showWeightRangeValidationError() {
        // One animation instance is set on both the arrow and the text so they shake together.
        // Making them visible causes a layout pass, and the listener added in setupUI then scrolls
        // the error into view.
        Animation shake = AnimationUtils.loadAnimation(activity, R.anim.edit_text_error_dialog);
        shippingErrorArrow.setAnimation(shake);
        shippingErrorText.setAnimation(shake);
        shippingErrorText.setText(activity.getString(R.string.shipping_weight_range_error));
        shippingErrorArrow.setVisibility(View.VISIBLE);
        shippingErrorText.setVisibility(View.VISIBLE);
    }

    // helper methods

    private void setUpTermsOfServiceDisclaimer() {
        String termsOfServiceHighlightMessage = activity.getString(R.string.shipping_terms_of_service);
        String termsOfServiceMessage =
                activity.getString(R.string.shipping_terms_of_service_disclaimer, termsOfServiceHighlightMessage);
        // The highlight is inserted into the formatted message, and lastIndexOf finds that
        // inserted copy. For example, in "By posting you agree to the Terms" the highlight "Terms"
        // starts at 28, so the span covers 28 to 33.
        int startHighlightIndex = termsOfServiceMessage.lastIndexOf(termsOfServiceHighlightMessage);
        SpannableString termsOfServiceSpannableString;
        termsOfServiceSpannableString = new SpannableString(termsOfServiceMessage);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from taking on the highlight
        // style.
        termsOfServiceSpannableString.setSpan(new TextAppearanceSpan(activity,
                        R.style.TormeRoTextStyle_Tertiary_Highlight),
                startHighlightIndex, startHighlightIndex + termsOfServiceHighlightMessage.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsOfServiceDisclaimerTextView.setText(termsOfServiceSpannableString);
        termsOfServiceDisclaimerTextView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onTermsOfServiceClicked();
            }
        });
    }

    /**
     * The commission rate is the first format argument and the highlighted policy phrase the
     * second. The span is placed on the last occurrence of that phrase, in the same way as the
     * terms disclaimer.
     */
    private void setUpShippingPolicyDisclaimer(String commisionRate) {
        String shippingPolicyHighlightedMessage = activity.getString(R.string.shipping_policy);
        String shippingPolicyMessage =
             activity.getString(R.string.shipping_disclaimer, commisionRate, shippingPolicyHighlightedMessage);
        int spanStartIndex = shippingPolicyMessage.lastIndexOf(shippingPolicyHighlightedMessage);
        SpannableString shippingSpannableString;
        shippingSpannableString = new SpannableString(shippingPolicyMessage);
        shippingSpannableString.setSpan(
                new TextAppearanceSpan(activity, R.style.TormeRoTextStyle_Tertiary_Highlight),
                spanStartIndex,
                spanStartIndex + shippingPolicyHighlightedMessage.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shippingPolicyDisclaimerTextView.setText(shippingSpannableString);
        shippingPolicyDisclaimerTextView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onShippingPolicyDisclaimerOnClicked();
            }
        });
    }

    private void setupShippingUI(PostingShippingInfo info, View contentView) {
        ItemWeightRange[] weightRanges = info.getRanges();
        // A null or empty range array leaves every shipping widget untouched and only reports the
        // problem.
        if (weightRanges != null && weightRanges.length > 0) {
            setUpTermsOfServiceDisclaimer();
            shippingCheckBox.setVisibility(View.VISIBLE);
            // CheckedTextView does not toggle itself on click, so the state is flipped here. The
            // arrow, the layout and the saved choice are then refreshed.
            shippingCheckBox.setOnClickListener(v -> {
                if (shippingCheckBox.isChecked()) {
                    shippingCheckBox.setChecked(false);
                } else {
                    shippingCheckBox.setChecked(true);
                }
                setupShippingCheckedState();
            });
            TextView shippingLabel = (TextView) contentView.findViewById(R.id.item_shipping_weight_label);
            shippingLabel.setText(activity.getString(R.string.shipping_how_heavy_is_it));

            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.shipping_recycler_view);
            // Picking a range forwards it to the presenter and clears any weight-range error shown
            // earlier. Deselecting only notifies the presenter.
            shippingSelectionAdapter = new ShippingSizeAdapter(weightRanges,
                    new ShippingSizeAdapter.ShippingSizeCallback() {
                        @Override
                        public void onItemSelected(ItemWeightRange range) {
                            presenter.onShippingSizeSelected(range);
                            shippingErrorText.setText(null);
                            shippingErrorArrow.setVisibility(View.GONE);
                            shippingErrorText.setVisibility(View.GONE);
                        }

                        @Override
                        public void onItemDeselected(String shippingSize) {
                            presenter.onShippingSizeDeselected();
                        }
                    }, false, picasso);
            recyclerView.setAdapter(shippingSelectionAdapter);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                    LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            String shippingPolicyHighlightedMessage = activity.getString(R.string.shipping_policy);
            // Three cases are checked in order. A non-shippable category and a price above the
            // seller maximum (for example 120 against a maximum of 100) both lock the checkbox off
            // and show the reason. Only the last case shows the commission disclaimer and restores
            // the earlier checkbox state and weight range.
            if (ShippingUtils.isItemCategoryNotShippable(info, itemPost)) {
                shippingCheckBox.setChecked(false);
                shippingCheckBox.setEnabled(false);
                disableShipping(activity.getString(R.string.shipping_posting_disabled_due_to_category_text,
                        itemPost.getCategory().getName(), shippingPolicyHighlightedMessage),
                        shippingPolicyHighlightedMessage);
            } else if (itemPost.getPrice() > info.getShippingSellerMaxItemPrice()) {
                shippingCheckBox.setChecked(false);
                shippingCheckBox.setEnabled(false);
                disableShipping(activity.getString(R.string.shipping_posting_disabled_due_to_price_text,
                        PriceFormatterUtil.priceForDisplay(info.getShippingSellerMaxItemPrice()),
                        shippingPolicyHighlightedMessage),
                        shippingPolicyHighlightedMessage);
            } else {
                setUpShippingPolicyDisclaimer(info.getShippingSellerCommissionRate());
                shippingCheckBox.setChecked(shippingItemPost.isShippingDeliverySelected());
                if (shippingItemPost.getWeightRange() != null) {
                    // A weight range chosen earlier is put back into the adapter so the selection
                    // survives returning to this screen.
                    shippingSelectionAdapter.setSelectedWeightRange(shippingItemPost.getWeightRange());
                }
            }
            // The policy text view is shown in all three cases, because it holds either the
            // disabled reason or the commission disclaimer.
            shippingPolicyDisclaimerTextView.setVisibility(View.VISIBLE);
            shippingBottomDivider.setVisibility(View.VISIBLE);
            // In both disabled cases the checkbox is now unchecked, so this hides the size layout,
            // clears the adapter and records that shipping is not selected.
            setupShippingCheckedState();
        } else {
            LogHelper.eReportNonFatal(getClass(), new Exception("weight ranges were not available"));
        }
    }

    /**
     * Replaces the policy disclaimer with the disabled reason. The highlighted policy phrase in it
     * opens the shipping policy through launchShippingPolicy.
     */
    private void disableShipping(String message, String shippingHighlightMessage) {
        shippingCheckBox.setChecked(false);
        shippingCheckBox.setEnabled(false);
        TormeRoSpannableStringBuilder.with(contentView.getContext())
                .text(message)
                .highlightText(shippingHighlightMessage)
                .highlightClickListener(v -> {
                    presenter.launchShippingPolicy();
                }).into(shippingPolicyDisclaimerTextView);
    }

    /**
     * Both callers run after setupShippingUI has created shippingSelectionAdapter, which the
     * unchecked branch clears. A fresh arrow drawable is loaded on each call and tinted green when
     * checked or grey when not.
     */
    private void setupShippingCheckedState() {
        Drawable upArrow = AppCompatResources.getDrawable(activity, R.drawable.usa);
        upArrow.setBounds(0, 0, DeveloperUtil.dpToPx(activity, 18), DeveloperUtil.dpToPx(activity, 11));
        if (shippingCheckBox.isChecked()) {
            upArrow.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(),
                    R.color.green), PorterDuff.Mode.SRC_ATOP);
            shippingCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
            shippingCheckedLayout.setVisibility(View.VISIBLE);
            shippingItemPost.setShippingDeliverySelected(true);
        } else {
            upArrow.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(),
                        R.color.grey), PorterDuff.Mode.SRC_ATOP);
            shippingCheckBox.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
            shippingCheckedLayout.setVisibility(View.GONE);
            // Unchecking clears any chosen weight range, so turning shipping on again starts with
            // no size selected.
            shippingSelectionAdapter.clearAll();
            shippingItemPost.setShippingDeliverySelected(false);
        }
    }
}
