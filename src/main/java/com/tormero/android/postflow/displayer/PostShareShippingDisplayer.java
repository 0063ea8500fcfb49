/*
 * Builds and runs the shipping section of the post-sharing screen. It binds views from a content
 * view, decides whether shipping can be offered for the item, and keeps the checkbox, weight-range
 * selector and error box in step with the item's ShippingItemPost. The constructor only stores
 * collaborators, and setupUI must run before the other public methods because it assigns the view
 * fields they use. User actions go to the presenter, while the checkbox state is written straight
 * into the shared ShippingItemPost. Shipping controls are built only when the button bar is used
 * and the shipping info has at least one weight range.
 */
package com.tormero.android.postflow.displayer;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.postflow.presenter.PostShareShippingPresenter;
import com.tormero.android.shipping.adapter.ShippingSizeAdapter;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.TormeRoSpannableStringBuilder;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ShippingUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

public class PostShareShippingDisplayer {
    private PostShareShippingPresenter presenter;
    private BaseTormeRoActivity activity;
    private ItemPost itemPost;
    /**
     * Taken from itemPost, so the delivery flag written by setupShippingCheckedState stays on the
     * item being posted; null when itemPost is null.
     */
    private ShippingItemPost shippingItemPost;
    private Picasso picasso;
    /**
     * Assigned only in setupShippingUI when weight ranges exist, so it stays null if that setup is
     * skipped.
     */
    private ShippingSizeAdapter shippingSelectionAdapter;

    private TextView shippingPolicyDisclaimerTextView;
    private View shippingBottomDivider;
    private CheckedTextView shippingCheckBox;
    private LinearLayout shippingCheckedLayout;
    private TextView termsOfServiceDisclaimerTextView;
    private View shippingErrorArrow;
    private TextView shippingErrorText;
    private View contentView;

    public PostShareShippingDisplayer(PostShareShippingPresenter presenter, ItemPost itemPost, BaseTormeRoActivity activity, Picasso picasso) {
        this.presenter = presenter;
        this.itemPost = itemPost;
        // setupShippingUI reads both itemPost and this value, so building the shipping controls
        // needs a non-null item post.
        shippingItemPost = itemPost == null ? null : itemPost.getShippingItemPost();
        this.activity = activity;
        this.picasso = picasso;
    }

    public void setupUI(View contentView, boolean useButtonBar, PostingShippingInfo shippingInfo) {
        this.contentView = contentView;

        shippingPolicyDisclaimerTextView = contentView.findViewById(R.id.shipping_policy_disclaimer);
        shippingBottomDivider = contentView.findViewById(R.id.shipping_bottom_divider);
        shippingCheckBox = contentView.findViewById(R.id.shipping_checkbox);
        shippingCheckedLayout = contentView.findViewById(R.id.shipping_checked_layout);
        termsOfServiceDisclaimerTextView = contentView.findViewById(R.id.shipping_terms_of_service_disclaimer);
        shippingErrorArrow = contentView.findViewById(R.id.shipping_error_box_arrow);
        shippingErrorText = contentView.findViewById(R.id.shipping_error_box_text);
        // Whenever the error text is visible and its layout changes, the presenter is asked to
        // scroll to the bottom of the checked layout, which brings the error box into view.
        shippingErrorText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if(shippingErrorText.getVisibility() == View.VISIBLE)
                {
                    presenter.scrollVerticalToPosition(shippingCheckedLayout.getBottom());
                }
            }
        });

        // Without the button bar nothing more is set up; with it, missing shipping info is
        // reported as a non-fatal error and the shipping controls stay unconfigured.
        if (useButtonBar) {
            if(shippingInfo != null)
            {
                setupShippingUI(shippingInfo, contentView);
            }
            else
            {
                LogHelper.eReportNonFatal(getClass(), new Exception("shipping info not available"));
            }
        }
    }

    /**
     * A hidden checkbox never counts, even if its checked flag is set.
     */
    public boolean isShippingCheckboxVisibleAndChecked()
    {
        return shippingCheckBox.getVisibility() == View.VISIBLE && shippingCheckBox.isChecked();
    }

    /**
     * Loads one animation and sets it on both the arrow and the text so they use the same shake;
     * the error is hidden again when a weight range is selected.
     */
    public void showWeightRangeValidationError()
    {
        Animation shippingErrorShake = AnimationUtils.loadAnimation(activity, R.anim.edit_text_error_dialog);
        shippingErrorArrow.setAnimation(shippingErrorShake);
        shippingErrorText.setAnimation(shippingErrorShake);
        shippingErrorText.setText(activity.getString(R.string.shipping_weight_range_error));
        shippingErrorArrow.setVisibility(View.VISIBLE);
        shippingErrorText.setVisibility(View.VISIBLE);
    }

    /**
     * Formats the disclaimer with the terms name inserted, then highlights the last occurrence of
     * that name. The formatted text must contain the name, since otherwise lastIndexOf returns -1
     * and setSpan rejects the range.
     */
    private void setUpTermsOfServiceDisclaimer() {
        String tosStringName = activity.getString(R.string.shipping_terms_of_service);
        String tosDisclaimerRaw = activity.getString(R.string.shipping_terms_of_service_disclaimer, tosStringName);

        int start = tosDisclaimerRaw.lastIndexOf(tosStringName);
        SpannableString spannableString = new SpannableString(tosDisclaimerRaw);
        spannableString.setSpan(
                new TextAppearanceSpan(activity, R.style.TormeRoTextStyle_Tertiary_Highlight),
                start,
                start + tosStringName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsOfServiceDisclaimerTextView.setText(spannableString);
        // The listener covers the whole text view, so a tap anywhere on the disclaimer, not only
        // on the highlighted name, reaches the presenter.
        termsOfServiceDisclaimerTextView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onTermsOfServiceClicked();
            }
        });

    }

    /**
     * Works like the terms disclaimer, with the commission rate as the first format argument and
     * the policy name as the second; only the last occurrence of the policy name is highlighted.
     */
    private void setUpShippingPolicyDisclaimer(String commissionRate) {
        String shippingPolicyStringName = activity.getString(R.string.shipping_policy);
        String shippingDisclaimerRaw = activity.getString(R.string.shipping_disclaimer, commissionRate, shippingPolicyStringName);

        int start = shippingDisclaimerRaw.lastIndexOf(shippingPolicyStringName);
        SpannableString spannableString = new SpannableString(shippingDisclaimerRaw);
        spannableString.setSpan(
                new TextAppearanceSpan(activity, R.style.TormeRoTextStyle_Tertiary_Highlight),
                start,
                start + shippingPolicyStringName.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shippingPolicyDisclaimerTextView.setText(spannableString);
        shippingPolicyDisclaimerTextView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onShippingPolicyDisclaimerOnClicked();
            }
        });
    }

    /**
     * Requires at least one weight range, otherwise it only reports a non-fatal error. It then
     * chooses one of three states in order: category not shippable, price above the seller
     * maximum, or shippable. Category wins, so an unshippable item that is also over the price
     * limit gets the category message.
     */
    private void setupShippingUI(PostingShippingInfo shippingInfo, final View contentView) {
        ItemWeightRange[] weightRanges = shippingInfo.getRanges();
        if (weightRanges != null && weightRanges.length > 0) {

            setUpTermsOfServiceDisclaimer();

            shippingCheckBox.setVisibility(View.VISIBLE);
            // The click handler flips the checked flag itself and then syncs the dependent views
            // and the post flag.
            shippingCheckBox.setOnClickListener(v -> {
                if (shippingCheckBox.isChecked()) {
                    shippingCheckBox.setChecked(false);
                } else {
                    shippingCheckBox.setChecked(true);
                }
                setupShippingCheckedState();
            });

            TextView shippingWeightLabel = contentView.findViewById(R.id.item_shipping_weight_label);
            shippingWeightLabel.setText(activity.getString(R.string.shipping_how_heavy_is_it));

            RecyclerView shippingWeightSelector = contentView.findViewById(R.id.shipping_recycler_view);
            // Selecting a size reports it to the presenter and clears the error box. Deselecting
            // only notifies the presenter, so the error box is left as it is.
            shippingSelectionAdapter = new ShippingSizeAdapter(weightRanges, new ShippingSizeAdapter.ShippingSizeCallback() {
                @Override
                public void onItemSelected(ItemWeightRange weightRange) {
                    presenter.onShippingSizeSelected(weightRange);
                    shippingErrorText.setText(null);
                    shippingErrorArrow.setVisibility(View.GONE);
                    shippingErrorText.setVisibility(View.GONE);
                }

                @Override
                public void onItemDeselected(String sizeDeselectedWeightRangeText) {
                    presenter.onShippingSizeDeselected();
                }
            }, false, picasso);
            shippingWeightSelector.setAdapter(shippingSelectionAdapter);
            shippingWeightSelector.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

            String shippingPolicyLinkText = activity.getString(R.string.shipping_policy);

            // Example: with a shippable category, a price of 600 and a seller maximum of 500, the
            // second branch runs and shipping is disabled with the formatted maximum price.
            if (ShippingUtils.isItemCategoryNotShippable(shippingInfo, itemPost)) {
                shippingCheckBox.setChecked(false);
                shippingCheckBox.setEnabled(false);
                // Needs a non-null category on the item post for the name shown in the message.
                String shippingDisclaimerSubstituteText = activity.getString(R.string.shipping_posting_disabled_due_to_category_text, itemPost.getCategory().getName(), shippingPolicyLinkText);
                disableShipping(shippingDisclaimerSubstituteText, shippingPolicyLinkText);

            } else if (itemPost.getPrice() > shippingInfo.getShippingSellerMaxItemPrice()) {
                // show text with shipping maximum price
                shippingCheckBox.setChecked(false);
                shippingCheckBox.setEnabled(false);
                String itemTooPricedText = activity.getString(R.string.shipping_posting_disabled_due_to_price_text, PriceFormatterUtil.priceForDisplay(shippingInfo.getShippingSellerMaxItemPrice()), shippingPolicyLinkText);
                disableShipping(itemTooPricedText, shippingPolicyLinkText);
            } else {
                // This is the only branch that shows the commission-based disclaimer and restores
                // the earlier checkbox state and weight selection from the shipping post.
                setUpShippingPolicyDisclaimer(shippingInfo.getShippingSellerCommissionRate());

                shippingCheckBox.setChecked(shippingItemPost.isShippingDeliverySelected());
                if (shippingItemPost.getWeightRange() != null) {
                    shippingSelectionAdapter.setSelectedWeightRange(shippingItemPost.getWeightRange());
                }
            }

            // Shown in all three branches, so a disabled item still sees its substitute text.
            shippingPolicyDisclaimerTextView.setVisibility(View.VISIBLE);
            shippingBottomDivider.setVisibility(View.VISIBLE);
            // Runs last so the checked state set by the chosen branch drives the icon tint, the
            // checked layout and the post flag. In both disabled branches this takes the unchecked
            // path.
            setupShippingCheckedState();
        } else {
            LogHelper.eReportNonFatal(getClass(), new Exception("weight ranges were not available"));
        }
    }

    /**
     * Unlike the enabled disclaimer, only the highlighted link text is clickable here, and it
     * opens the policy through launchShippingPolicy.
     */
    private void disableShipping(String shippingDisclaimerSubstituteText, String shippingPolicyLinkText) {
        shippingCheckBox.setChecked(false);
        shippingCheckBox.setEnabled(false);
        new TormeRoSpannableStringBuilder()
                .text(shippingDisclaimerSubstituteText)
                .highlightText(shippingPolicyLinkText)
                .highlightClickListener(v -> presenter.launchShippingPolicy())
                .into(shippingPolicyDisclaimerTextView);
    }

    /**
     * Explicit bounds of 18 by 11 dp are needed because setCompoundDrawables draws a drawable at
     * its own bounds. Checked tints the icon green and shows the weight selector layout. Unchecked
     * tints it grey, hides the layout and wipes the weight selection. Both paths store the result
     * on the shipping post.
     */
    private void setupShippingCheckedState() {
        Drawable image = AppCompatResources.getDrawable(activity, R.drawable.usa);
        image.setBounds(0, 0, DeveloperUtil.dpToPx(activity, 18), DeveloperUtil.dpToPx(activity, 11));
        if (shippingCheckBox.isChecked()) {
            image.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.green), PorterDuff.Mode.SRC_ATOP);
            shippingCheckBox.setCompoundDrawables(null, null, image, null);
            shippingCheckedLayout.setVisibility(View.VISIBLE);
            shippingItemPost.setShippingDeliverySelected(true);
        } else {
            image.setColorFilter(ContextCompat.getColor(activity.getApplicationContext(), R.color.grey), PorterDuff.Mode.SRC_ATOP);
            shippingCheckBox.setCompoundDrawables(null, null, image, null);
            shippingCheckedLayout.setVisibility(View.GONE);
            shippingSelectionAdapter.clearAll();
            shippingItemPost.setShippingDeliverySelected(false);
        }
    }
}
