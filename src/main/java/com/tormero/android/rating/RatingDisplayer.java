/*
 * Drives the rating screen's views for a presenter. The presenter calls the display methods to
 * switch between a select-buyer page and a rating page, to fill in the peer's avatar, the item's
 * image, title and price, and to rebuild the attribute chips. Every click, rating change and text
 * edit goes back to the presenter. Views are looked up once in the constructor, except the
 * attribute container and the custom-text field. Those two are looked up only when displaySellerUI
 * or displayBuyerUI runs initializeViews(Person, Item), and the attribute methods depend on that
 * having happened first. The buyer list adapter reports row taps back through itemClicked.
 */
package com.tormero.android.rating;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsSeekBar;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.listeners.SelectBuyerListener;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoBounceInterpolator;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.TormeRoFlowLayout;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSelectionControl;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.List;

public class RatingDisplayer implements RatingActivityContract.Displayer, SelectBuyerListener {
    private BaseTormeRoActivity activity;
    private ImageUtil imageUtil;
    /**
     * Application context taken from the activity; toasts, resource lookups and the bounce
     * animation use it, while view lookups, setResult and finish go through activity.
     */
    private Context context;
    private RatingActivityContract.Presenter ratingPresenter;

    /**
     * Delay passed to postDelayed before the rate icon's bounce animation starts in
     * updateUIWithBuyerList.
     */
    private static final int RATE_ICON_ANIMATION_DELAY_IN_MILLIS = 300;

    private Navigator navigator;
    private Picasso picassoInstance;

    private ImageView itemImageView;
    private RecyclerView buyerListRecyclerView;
    private View selectBuyerContainer;

    private ImageView ratingUserProfileImageView;
    private TextView ratingUserProfileDescriptionTextView;
    private RatingBar ratingBar;

    private ImageView ratingItemImageView;
    private TextView ratingItemNameTextView;
    private TextView ratingItemPriceTextView;

    private TormeRoPrimaryButton rateBuyerButton;

    /**
     * Built in initializeViews() with this class as its SelectBuyerListener, so row taps arrive in
     * itemClicked.
     */
    private SelectBuyerRecyclerViewAdapter selectBuyerRecyclerViewAdapter;

    private View rateIconView;

    private View ratingSubmitButton;
    private View ratingSubmitButtonDivider;
    /**
     * Hidden by displaySellerUI and toggled by showWrongBuyerButton and hideWrongBuyerButton; its
     * click calls onWrongItem.
     */
    private View ratingWrongItemButton;

    /**
     * This field and the next two stay null until initializeViews(Person, Item) assigns them,
     * unlike the views found in the constructor.
     */
    private TormeRoFlowLayout ratingAttributesContainerLayout;
    private TormeRoEditText ratingAttributeCustomEditText;
    /**
     * Forwards edits of the custom field to the presenter; it is attached only after text is set
     * programmatically, so restored text is not reported as an edit.
     */
    private TormeRoEditText.TormeRoTextWatcher customAttributeTextWatcher;

    private TormeRoPrimaryButton nextButton;
    private View ratingContainer;

    /**
     * Looks up views immediately, so the activity's content view must already be set; otherwise
     * findViewById returns null and the setNestedScrollingEnabled call throws.
     */
    public RatingDisplayer(BaseTormeRoActivity activity, Navigator navigator, RatingActivityContract.Presenter ratingPresenter, ImageUtil imageUtil, Picasso picassoInstance){
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.ratingPresenter = ratingPresenter;
        this.imageUtil = imageUtil;
        this.navigator = navigator;
        this.picassoInstance = picassoInstance;
        initializeViews();
    }

    private void initializeViews() {
        selectBuyerContainer = activity.findViewById(R.id.select_buyer_container);
        ratingContainer = activity.findViewById(R.id.rating_container);
        ratingUserProfileImageView = activity.findViewById(R.id.rating_profile_image);
        rateIconView = activity.findViewById(R.id.select_buyer_rating_icon);
        itemImageView = activity.findViewById(R.id.select_buyer_item_image);
        buyerListRecyclerView = activity.findViewById(R.id.select_buyer_recycler_view);
        // Turns off nested scrolling for the buyer list, so its scrolling is not dispatched to a
        // nested-scrolling parent.
        buyerListRecyclerView.setNestedScrollingEnabled(false);
        rateBuyerButton = activity.findViewById(R.id.select_rate_buyer_button);
        ratingUserProfileDescriptionTextView = activity.findViewById(R.id.rating_profile_description);
        ratingBar = activity.findViewById(R.id.rating_profile_rating_bar);
        ratingItemImageView = activity.findViewById(R.id.rating_item_image);
        ratingItemNameTextView = activity.findViewById(R.id.rating_item_name);
        ratingItemPriceTextView = activity.findViewById(R.id.rating_item_price);
        ratingSubmitButton = activity.findViewById(R.id.rating_submit_button);
        ratingSubmitButtonDivider = activity.findViewById(R.id.rating_submit_button_divider);
        ratingWrongItemButton = activity.findViewById(R.id.rating_wrong_item);
        // The label of this button is switched by displayRateBuyerButton and
        // displaySubmitBuyerButton, but its click always goes to onRateBuyerButtonClicked.
        rateBuyerButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                ratingPresenter.onRateBuyerButtonClicked();
            }
        });

        selectBuyerRecyclerViewAdapter = new SelectBuyerRecyclerViewAdapter(this, picassoInstance);
        buyerListRecyclerView.setAdapter(selectBuyerRecyclerViewAdapter);

        // The next button's click listener is set later, in initializeViews(Person, Item).
        nextButton = activity.findViewById(R.id.next_button);
    }

    /**
     * When the item has no thumbnail, the select-buyer image keeps whatever it showed; otherwise
     * Picasso fits and center-crops it, rounds the corners by the corner_radius dimension in
     * pixels, and shows the placeholder while loading.
     */
    @Override
    public void updateUIWithItemDetails(Item item) {
        Image image = imageUtil.getThumbnailImage(item);
        if (image!= null) {
            picassoInstance.load(image.getUri())
                    .fit().centerCrop()
                    .transform(new RoundedCornersTransform(
                            context.getResources()
                                    .getDimensionPixelSize(R.dimen.corner_radius)))
                    .placeholder(R.drawable.no_item_image)
                    .into(itemImageView);
        }
    }

    /**
     * Replaces the adapter's buyers and selected position, then redraws every row. The star bounce
     * runs only when isAnimationShown is true and the activity reports it is safe for fragment
     * transactions; it is posted on rateIconView to start after the delay, with the custom bounce
     * interpolator.
     */
    @Override
    public void updateUIWithBuyerList(List<Person> interestedBuyers, int userSelectedBuyerPosition, boolean isAnimationShown) {
        selectBuyerRecyclerViewAdapter.updateInterestedBuyersList(interestedBuyers);
        selectBuyerRecyclerViewAdapter.setUserSelectedBuyerPosition(userSelectedBuyerPosition);
        selectBuyerRecyclerViewAdapter.notifyDataSetChanged();
        if (isAnimationShown && activity.isSafeForFragmentTransaction()) {
            final Animation starImageAnimation = AnimationUtils.loadAnimation(context, R.anim.icon_bounce);
            starImageAnimation.setInterpolator(new TormeRoBounceInterpolator());
            rateIconView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rateIconView.startAnimation(starImageAnimation);
                }
            }, RATE_ICON_ANIMATION_DELAY_IN_MILLIS);
        }

    }

    /**
     * Marks the selling offers as stale before the long confirmation toast, then returns RESULT_OK
     * and closes the screen.
     */
    @Override
    public void onSoldItemOutsideSuccessful() {
        EventCoordinator.setMyOffersSellingStale();
        Toast.makeText(context, R.string.rating_sold_elsewhere_confirmation, Toast.LENGTH_LONG).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * This method and displayRateBuyerButton only swap the shared button's label; its click
     * handler stays the same.
     */
    @Override
    public void displaySubmitBuyerButton() {
        rateBuyerButton.setText(R.string.submit);
    }

    @Override
    public void displayRateBuyerButton() {
        rateBuyerButton.setText(R.string.rate_buyer);
    }

    /**
     * Called by the buyer list adapter with the tapped row's position, which goes to the presenter
     * unchanged.
     */
    @Override
    public void itemClicked(int position) {
        ratingPresenter.onUserSelectedBuyer(position);
    }

    /**
     * Seller side: binds the buyer and item, hides the wrong-item button, and shows the price line
     * that initializeViews filled with the item's price. The navigator gets the rate-the-buyer
     * title and the RateBuyer analytics identifier.
     */
    @Override
    public void displaySellerUI(Person buyer, Item item, String buyerText) {
        initializeViews(buyer, item);
        ratingUserProfileDescriptionTextView.setText(buyerText);
        ratingWrongItemButton.setVisibility(View.GONE);
        ratingItemPriceTextView.setVisibility(View.VISIBLE);

        navigator.setTitle(R.string.rate_the_buyer);
        navigator.setAnalyticsIdentifier("RateBuyer");
    }

    /**
     * Buyer side: the same binding as displaySellerUI, but the price line is hidden and the
     * wrong-item button's visibility is left to showWrongBuyerButton and hideWrongBuyerButton.
     */
    @Override
    public void displayBuyerUI(Person seller, Item item, String sellerText) {
        initializeViews(seller, item);
        ratingUserProfileDescriptionTextView.setText(sellerText);
        ratingItemPriceTextView.setVisibility(View.GONE);

        navigator.setTitle(R.string.rate_the_seller);
        navigator.setAnalyticsIdentifier("RateSeller");
    }

    /**
     * Overwrites the price text set in initializeViews with the listed price, formatted without a
     * currency symbol, and makes the line visible even after displayBuyerUI hid it.
     */
    @Override
    public void showListedPrice(String listedPrice) {
        ratingItemPriceTextView.setText(activity.getString(R.string.rating_item_listed_price, PriceFormatterUtil.priceForDisplayWithoutCurrencySymbol(listedPrice)));
        ratingItemPriceTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRatingCompleted() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void displayToastMesage(int message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * The cancelled result is set in every case, but the activity closes only when
     * finishCurrentActivity is true; passing false leaves the screen open with RESULT_CANCELED
     * already recorded.
     */
    @Override
    public void onRatingCancelled(boolean finishCurrentActivity) {
        activity.setResult(Activity.RESULT_CANCELED);
        if (finishCurrentActivity) {
            activity.finish();
        }
    }

    /**
     * The submit button and its divider always change visibility together in this method and in
     * dismissSubmitButton.
     */
    @Override
    public void displaySubmitButton() {
        ratingSubmitButton.setVisibility(View.VISIBLE);
        ratingSubmitButtonDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissSubmitButton() {
        ratingSubmitButton.setVisibility(View.GONE);
        ratingSubmitButtonDivider.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the chip row from scratch: one chip per attribute, checked when
     * userRatingAttributes contains it, then a custom chip if the list is non-empty. For example,
     * attributes [Fast, Polite] with user picks [Polite] give an unchecked Fast chip, a checked
     * Polite chip and the custom chip. An empty list adds no chip and dismisses the keyboard.
     * Needs initializeViews(Person, Item) first, because the container and the edit text are null
     * before it.
     */
    @Override
    public void updateRatingAttributes(List<String> ratingAttributes, List<String> userRatingAttributes, String customAttribute) {
        ratingAttributesContainerLayout.removeAllViews();
        ratingAttributeCustomEditText.setVisibility(View.GONE);

        // The watcher is detached first so that text restored into the field during the rebuild
        // does not reach the presenter; showCustomAttributeEditText reattaches it after setting
        // the text.
        ratingAttributeCustomEditText.removeTextChangedListener(customAttributeTextWatcher);

        for ( String attribute : ratingAttributes ) {
            final TormeRoSelectionControl tormeRoSelectionControl = new TormeRoSelectionControl(ratingAttributesContainerLayout.getContext(), 1);
            tormeRoSelectionControl.setText(attribute);
            tormeRoSelectionControl.setChecked(userRatingAttributes.contains(attribute));

            tormeRoSelectionControl.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    // The chip toggles itself, and its new state decides whether the presenter
                    // gets a select or a deselect, with the chip's label as the attribute.
                    tormeRoSelectionControl.toggle();
                    if (tormeRoSelectionControl.isChecked()) {
                        ratingPresenter.onRatingAttributeSelected(tormeRoSelectionControl.getText().toString());
                    } else {
                        ratingPresenter.onRatingAttributeDeselected(tormeRoSelectionControl.getText().toString());
                    }

                    // Tapping any fixed chip also closes the keyboard and takes focus away from
                    // the custom text field.
                    TormeRoUtils.dismissKeyboard(ratingAttributesContainerLayout.getContext(), ratingAttributeCustomEditText);
                    ratingAttributeCustomEditText.clearFocus();
                }
            });

            ratingAttributesContainerLayout.addView(tormeRoSelectionControl);
        }

        if (ratingAttributes.size() > 0) {
            addRatingCustomAttribute(customAttribute);
        }
        else {
            TormeRoUtils.dismissKeyboard(ratingAttributesContainerLayout.getContext(), ratingAttributeCustomEditText);
        }
    }

    @Override
    public void showWrongBuyerButton() {
        ratingWrongItemButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWrongBuyerButton() {
        ratingWrongItemButton.setVisibility(View.GONE);
    }

    /**
     * Sets the select-buyer title and SelectBuyer analytics identifier and shows the container;
     * hiding the rating page is done separately through hideRatingPage.
     */
    @Override
    public void displaySelectBuyerPage() {
        navigator.setTitle(R.string.rating_seller_side_header);
        navigator.setAnalyticsIdentifier("SelectBuyer");
        selectBuyerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSelectBuyerPage() {
        selectBuyerContainer.setVisibility(View.GONE);
    }

    @Override
    public void displayRatingPage() {
        ratingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRatingPage() {
        ratingContainer.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the chips the same way as updateRatingAttributes, but toggles go to the
     * extra-attribute presenter callbacks, no custom chip is added, and neither the keyboard nor
     * the custom field is touched.
     */
    @Override
    public void updateExtraRatingAttributes(List<String> ratingAttributes, List<String> userRatingAttributes) {
        ratingAttributesContainerLayout.removeAllViews();

        for ( String attribute : ratingAttributes ) {
            final TormeRoSelectionControl tormeRoSelectionControl = new TormeRoSelectionControl(ratingAttributesContainerLayout.getContext(), 1);
            tormeRoSelectionControl.setText(attribute);
            tormeRoSelectionControl.setChecked(userRatingAttributes.contains(attribute));

            tormeRoSelectionControl.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    tormeRoSelectionControl.toggle();
                    if (tormeRoSelectionControl.isChecked()) {
                        ratingPresenter.onExtraRatingAttributeSelected(tormeRoSelectionControl.getText().toString());
                    } else {
                        ratingPresenter.onExtraRatingAttributesDeselected(tormeRoSelectionControl.getText().toString());
                    }
                }
            });

            ratingAttributesContainerLayout.addView(tormeRoSelectionControl);
        }
    }

    @Override
    public void showNextButton() {
        nextButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNextButton() {
        nextButton.setVisibility(View.GONE);
    }

    @Override
    public void showRatingBar() {
        ratingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRatingBar() {
        ratingBar.setVisibility(View.GONE);
    }

    @Override
    public void hideCustomAttributeEditText() {
        ratingAttributeCustomEditText.setVisibility(View.GONE);
    }

    /**
     * Binds the rating page for one peer and one item and wires every rating-page listener.
     * displaySellerUI and displayBuyerUI both call it, so a repeat call replaces the listeners and
     * builds a new text watcher. The avatar loads with a bordered circle transform only when a
     * normal avatar URL exists, and the item image loads only when a thumbnail exists; otherwise
     * each view keeps its previous image.
     */
    void initializeViews(Person peerUser, Item itemToRate){
        ratingContainer.setVisibility(View.VISIBLE);

        String thumbnailURL = imageUtil.getPersonAvatarNormal(peerUser);
        if (thumbnailURL != null) {
            CircleBorderTransform circleBorderTransform = new CircleBorderTransform(activity.getApplicationContext(), true);
            picassoInstance.load(thumbnailURL)
                    .transform(circleBorderTransform)
                    .into(ratingUserProfileImageView);
        }

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Stars are truncated to an int, so 3.5 reaches the presenter as 3; fromUser
                // separates user drags from programmatic changes.
                ratingPresenter.setRating((int)rating, fromUser);
            }
        });
        // Runs after the listener is set; it only alters the bar on API 24.
        adjustRatingBarTouchOffset();

        Image image = imageUtil.getThumbnailImage(itemToRate);
        if (image != null) {
            picassoInstance.load(image.getUri())
                    .into(ratingItemImageView);
        }

        ratingItemNameTextView.setText(itemToRate.getTitle());
        // Filled with the full display price; showListedPrice may later overwrite this text.
        ratingItemPriceTextView.setText(
                context.getString(R.string.rating_item_price, PriceFormatterUtil.priceForDisplay(itemToRate.getPrice())));
        ratingSubmitButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                ratingPresenter.submitButtonClicked();
            }
        });
        // The submit button starts hidden on every bind until displaySubmitButton shows it.
        ratingSubmitButton.setVisibility(View.GONE);

        // Looked up here rather than in the constructor, so the attribute methods and
        // clearAndHideCustomAttributeEditText need this call first.
        ratingAttributesContainerLayout = activity.findViewById(R.id.rating_attributes_container);
        ratingAttributeCustomEditText = activity.findViewById(R.id.rating_attributes_custom_edit_text);

        customAttributeTextWatcher = new TormeRoEditText.TormeRoTextWatcher(ratingAttributeCustomEditText) {
            @Override
            public void afterTextChanged(Editable editable) {
                ratingPresenter.onCustomAttributeAdded(editable.toString());
            }
        };

        // Attached at once, so typed edits go to onCustomAttributeAdded until
        // updateRatingAttributes or clearAndHideCustomAttributeEditText detaches the watcher.
        ratingAttributeCustomEditText.addTextChangedListener(customAttributeTextWatcher);

        ratingWrongItemButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                ratingPresenter.onWrongItem();
            }
        });

        nextButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                ratingPresenter.onNextButtonClicked();
            }
        });
    }

    /**
     * Returns the watcher most recently built by initializeViews(Person, Item), or null before
     * that call.
     */
    TormeRoEditText.TormeRoTextWatcher getCustomAttributeTextWatcher() {
        return customAttributeTextWatcher;
    }

    private void adjustRatingBarTouchOffset() {
        // On API 24 the rating bar's touch offset is overridden through reflection
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            try {

                // Reads the private field declared on AbsSeekBar, the superclass of RatingBar, and
                // sets it to 0.6f on this bar. Any lookup or access failure is caught and only
                // logged at debug level, and the bar is left unchanged.
                Field touchOffsetField = AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
                touchOffsetField.setAccessible(true);
                touchOffsetField.set(ratingBar, 0.6f);
            } catch (Exception ex) {
                LogHelper.d(getClass(), "Unable to override Rating bar touch offset");
            }
        }
    }

    /**
     * Appends the custom-text chip at the end of the row. The chip starts checked when the saved
     * text is not empty per StringUtils.isEmpty, and then the field is shown with that text;
     * otherwise the field is cleared and hidden.
     */
    private void addRatingCustomAttribute(String userAddedCustomAttribute) {
        final TormeRoSelectionControl tormeRoSelectionControl = new TormeRoSelectionControl(ratingAttributesContainerLayout.getContext(), 1);
        tormeRoSelectionControl.setText(R.string.rating_custom_attribute);
        tormeRoSelectionControl.setChecked(!StringUtils.isEmpty(userAddedCustomAttribute));

        tormeRoSelectionControl.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // Checking the chip shows the field with the text captured when the chip was
                // built, not the latest typed text, and opens the keyboard; unchecking clears and
                // hides the field.
                tormeRoSelectionControl.toggle();
                if (tormeRoSelectionControl.isChecked()) {
                    showCustomAttributeEditTextAndForceKeyboard(userAddedCustomAttribute);
                } else {
                    clearAndHideCustomAttributeEditText();
                }
            }
        });

        if (tormeRoSelectionControl.isChecked()) {
            showCustomAttributeEditText(userAddedCustomAttribute);
        }
        else {
            clearAndHideCustomAttributeEditText();
        }
        ratingAttributesContainerLayout.addView(tormeRoSelectionControl);
    }

    /**
     * Puts the cursor after the restored text. The watcher is attached only after setText, so
     * restoring the text is not reported to the presenter.
     */
    private void showCustomAttributeEditText(String userAddedCustomAttribute) {
        ratingAttributeCustomEditText.setText(userAddedCustomAttribute);
        ratingAttributeCustomEditText.setSelection(ratingAttributeCustomEditText.getText().length());
        ratingAttributeCustomEditText.setVisibility(View.VISIBLE);
        ratingAttributeCustomEditText.addTextChangedListener(customAttributeTextWatcher);
    }

    private void showCustomAttributeEditTextAndForceKeyboard(String userAddedCustomAttribute) {
        showCustomAttributeEditText(userAddedCustomAttribute);
        // The watcher was attached after the text was set, so the current text is pushed to the
        // presenter explicitly before the keyboard opens.
        ratingPresenter.onCustomAttributeAdded(ratingAttributeCustomEditText.getText().toString());
        TormeRoUtils.showKeyboard(ratingAttributeCustomEditText);
    }

    private void clearAndHideCustomAttributeEditText() {
        // Does nothing when the edit text has not been looked up yet.
        if (ratingAttributeCustomEditText == null) {
            return;
        }

        // The text is cleared while the watcher may still be attached, so an empty value can reach
        // the presenter before the watcher is removed.
        ratingAttributeCustomEditText.setText("");
        ratingAttributeCustomEditText.setVisibility(View.GONE);
        ratingAttributeCustomEditText.clearFocus();

        ratingAttributeCustomEditText.removeTextChangedListener(customAttributeTextWatcher);

        TormeRoUtils.dismissKeyboard(ratingAttributesContainerLayout.getContext(), ratingAttributeCustomEditText);
    }
}
