/*
 * Binds the item detail screen's views to a presenter. The constructor looks up views in the
 * activity and sets click listeners that pass user actions to the presenter. The presenter then
 * calls the show, hide and update methods to fill each section. Scroll and app bar listeners defer
 * work: the map fragment is created once the seller name view comes on screen, the ad grid is
 * attached once the map's view is visible, and ad impressions are reported as ad views appear.
 * Several auto sections are ViewStubs that inflate on first show, after which the inflated views
 * are cached and reused, while the action buttons live in whichever container itemDetailButtons
 * last pointed to.
 */
package com.tormero.android.item.itemdetail;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.adapters.ItemDetailPhotoPagerAdapter;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.boards.list.BoardListAdapter;
import com.tormero.android.boards.list.BoardListContract;
import com.tormero.android.boards.list.BoardListItemListener;
import com.tormero.android.boards.list.ItemBoardViewModel;
import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Photo;
import com.tormero.android.dto.StoreHours;
import com.tormero.android.dto.UserBadge;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.itemdetail.fragments.ItemDetailGalleryPhotoFragment;
import com.tormero.android.itemfeed.ResultsCountHelperAdapterImpl;
import com.tormero.android.meetup.spot.map.PinCreator;
import com.tormero.android.search.ResultsCountHelper;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.search.adapter.ItemDetailAdAdapter;
import com.tormero.android.search.adapter.SearchAdapter;
import com.tormero.android.search.adapter.viewholders.BaseAdViewHolder;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.user.detail.profile.UserDetailBadgesAdapter;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ItemOffsetDecoration;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.utils.math.NumberUtils;
import com.tormero.android.viewholders.Result;
import com.tormero.android.views.ExpandingTextSection;
import com.tormero.android.views.TormeRoDialogInterface;
import com.tormero.android.views.StaggeredGridItemPaddingDecorator;
import com.tormero.android.views.buttons.TormeRoButton;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSecondaryButton;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemDetailDisplayer
        implements ItemDetailContract.Displayer, OnMapReadyCallback,
        ItemDetailGalleryPhotoFragment.PhotoFragmentListener,
        ExpandingTextSection.ExpandingTextSectionListener
{
    /**
     * Threshold on the collapsed fraction of the app bar. The toolbar's thumbnail and price block
     * appear only once more than 82% of the scroll range is collapsed. Below that, updateToolbar
     * gets ALPHA_FOR_THUMBNAIL_IMAGE_INVISIBLE, which makes them fully transparent.
     */
    private static final float MIN_ALPHA_FOR_THUMBNAIL_IMAGE_VISIBILITY = 0.82f;
    private static final float ALPHA_FOR_THUMBNAIL_IMAGE_INVISIBLE = 0f;
    /**
     * Despite the names, setupCoverPhotoDimensions multiplies these two factors by the screen
     * height, not by a width. They hold the photo pager between 35% and 50% of the screen height,
     * for example 700 to 1000 px on a screen 2000 px tall.
     */
    private static final double MIN_PHOTO_HEIGHT_TO_WIDTH_RATIO = 0.35;
    private static final double MAX_PHOTO_HEIGHT_TO_WIDTH_RATIO = 0.5;
    /**
     * Used when an item has no photos. resizePhotoPager then asks for a pager as tall as the
     * screen is wide before clamping it. For example, 1080 px of width gives 1080, which a screen
     * 2000 px tall cuts down to its 1000 px maximum.
     */
    private static final float DEFAULT_PHOTO_HEIGHT_TO_WIDTH_RATIO = 1.0f;
    private TextView bannerText;
    private View boardPopup;
    private BoardListAdapter boardAdapter;
    private BaseTormeRoActivity activity;
    private SupportMapFragment mapFragment;
    /**
     * Id of the item that updateMap last drew. initMapFragment sets it to -1, and onMapReady draws
     * with id 0, so that first draw is never skipped as a repeat.
     */
    private long itemIdForMap;
    /**
     * The coordinates stay as strings until the map is ready. updateMap stores the newest pair
     * even when it returns early, and onMapReady checks both with NumberUtils.isNumber before they
     * are parsed.
     */
    private String itemLatitude;
    private String itemLongitude;
    private ViewPager photoPager;
    private GoogleMap googleMap;
    private PlayServicesHelper playServicesHelper;
    private Toolbar itemDetailActionToolbar;
    private ImageView itemCoverPhotoThumbnailInToolbar;
    private TextView priceInToolbar;
    private RelativeLayout itemInfoLayout;
    private TextView timestampView;
    private TextView postedTimeAndCategoryText;
    private ImageView heartIconView;
    private ImageView shareIconView;
    private TextView heartTooltipTextView;
    private View heartTooltipCardView;
    private Animation heartTooltipAnimation;
    private RelativeLayout soldContainer;
    private LinearLayout photoPagerWrapper;
    private View scrollViewContainer;
    /**
     * Pixel bounds for the photo pager height. setupCoverPhotoDimensions fills them once and
     * resizePhotoPager clamps to them on every photo update.
     */
    private int coverPhotoMinHeight;
    private int coverPhotoMaxHeight;
    /**
     * Screen width in pixels. resizePhotoPager divides it by the cover photo's width-to-height
     * value to get a pager height.
     */
    private int screenWidth;
    private RelativeLayout externalVehicleHistoryLayout;
    private ViewStub externalVehicleHistoryViewStub;
    private LinearLayout vinLayout;
    private ViewStub vinSection;
    private TextView vinTextView;
    private LinearLayout mileageLayout;
    private ViewStub mileageSection;
    private TextView mileageTextView;
    private RelativeLayout mileageAndMpgSection;
    private LinearLayout fundamentalsAndFeaturesLayout;
    private ViewStub fundamentalsAndFeaturesSection;
    private ExpandingTextSection featuresTextView;
    private TextView fundamentalsTitleView;
    private TextView fundamentalsTextView;
    private TextView featuresTitleView;
    private TextView featuresSubHeaderView;

    private LinearLayout estimatedPaymentLayout;
    private ViewStub estimatedPaymentSection;
    private TextView estimatedPriceTextView;
    private TextView estimatedPaymentContentTextView;

    private ViewStub attributionSection;
    private LinearLayout vehicleHistoryLayout;
    private ViewStub vehicleHistorySection;
    private ConstraintLayout similarItemsSection;
    private TextView similarItemsTitleText;
    private RecyclerView similarItemsRecyclerView;
    private StaggeredGridItemPaddingDecorator decorator;
    private RecyclerView featuresSection;

    private ImageView externalVehicleHistoryProviderLogo;
    private ImageView attributionImageView;
    private ImageView mileageIcon;
    private ImageView mpgIcon;
    private TextView mpgTextView;
    private RecyclerView fundamentalView;
    private TextView attributesTextView;
    private RecyclerView badgesContainer;
    private TextView vehicleSalvageHistoryText;
    private ImageView vehicleSalvageHistoryIcon;
    private View vehicleAccidentHistoryContainer;
    private TextView vehicleAccidentHistoryText;
    private TextView buyHistoryReportLink;
    private TextView termsOfServiceText;
    private View nestedScrollContainer;
    private RecyclerView adRecyclerView;
    private View adsSection;
    private TextView autosFinancingLinkTextView;
    private TextView featuresExpandText;

    private ItemDetailContract.Presenter presenter;
    private ImageUtil imageUtil;
    /**
     * Set when checkAndLoadGoogleAds attaches adAdapter to the ad grid, so the adapter is attached
     * at most once no matter how many scroll events follow.
     */
    private boolean hasSimilarItemsAdAdapterSet = false;
    private Picasso picassoInstance;
    private AdHelper adHelper;
    /**
     * Created in initializeAdAdapter. It is not attached to adRecyclerView until the map
     * fragment's view scrolls on screen.
     */
    private SearchAdapter adAdapter;
    /**
     * Set by processAdTracking once the view of the last loaded ad is visible. The scroll listener
     * stops scheduling impression checks after that.
     */
    private boolean adsTracked = false;
    private Context applicationContext;
    /**
     * Null until initializeAdAdapter runs. getResultsCountHelper returns whatever is held here.
     */
    private ResultsCountHelper resultsCountHelper;

    /**
     * Reads the display size once, during construction through setupPhotoSection. The width and
     * the two height bounds are cached in fields, and every later resizePhotoPager call reuses
     * them.
     */
    private void setupCoverPhotoDimensions()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;

        screenWidth = metrics.widthPixels;

        // The int casts truncate. On a screen 2001 px tall, 2001 × 0.35 = 700.35 becomes 700, and
        // 2001 × 0.5 = 1000.5 becomes 1000.
        coverPhotoMinHeight = (int) (screenHeight * MIN_PHOTO_HEIGHT_TO_WIDTH_RATIO);
        coverPhotoMaxHeight = (int) (screenHeight * MAX_PHOTO_HEIGHT_TO_WIDTH_RATIO);
    }

    private ExpandingTextSection descriptionView;
    private TextView itemViewCountTextView;

    private View shippingProtectionContainer;
    private View holdAndShippingContainer;
    private View profileContainer;
    private TextView moneyBackLearnMoreView;

    private View buyerPromoFreeShippingIcon;
    private RelativeLayout buyerDiscountContainer;
    private TextView buyerDiscountIconTextView;
    private TextView buyerDiscountTitle;
    private TextView buyerDiscountHelpLink;

    private TextView priceView;
    private TextView originalPriceView;
    private View priceTagView;
    private View locationContainer;
    private TextView locationNameTextView;
    private TextView categoryAndConditionTextView;
    private TextView userFirstName;
    private TextView userAttributeBadging;
    private View shipSection;
    private View shippingShortTextHolder;
    private TextView shippingShortTextView;
    private View shippingLocationLongTextHolder;
    private TextView shippingLocationLongTextView;
    private View shippingLocationLongHelpView;
    private TextView shipSubtext;
    private View shippingLongTextHolder;
    private TextView shippingLongTextView;
    private View shippingLabelGroup;
    private TextView ratingCount;

    private View locationFooter;
    /**
     * Set by updateLocationUI when the item's owner has a public location. In updateMap it chooses
     * between a pin (true) and an 850 m circle with the location footer (false). It also decides
     * whether showMapFragment shows that footer.
     */
    private boolean showPreciseLocation;
    private TextView locationInTitleTextView;
    private ImageView profileImage;
    private RatingBar profileRatingBar;
    private LinearLayout ratingBarContainer;
    private TextView dealerLocationText;
    private LinearLayout daysContainer;
    private LinearLayout hoursContainer;
    private TextView openHoursReadMoreText;
    private View openHoursSection;
    private TextView todaysOpenHourTitleText;
    private TextView todaysOpenHourContentText;

    private View buyNow;
    private TextView titleView;
    private View titleDot;
    private ItemDetailPhotoPagerAdapter photoAdapter;
    /**
     * Points to the button container chosen by the last lookup: the main buyer buttons, the
     * own-item buttons or the click-to-call buttons. Methods that do not look it up themselves act
     * on that container. It is null after cleanUpAndDereferenceItemDetailActionButtons.
     */
    private View itemDetailButtons;
    private TormeRoButton buttonChat;
    private View buttonCall;
    private TormeRoSpecialButton buttonAsk;
    private TormeRoButton buttonBuyNow;
    private TormeRoButton buttonManageOwnItem;
    private TormeRoPrimaryButton quickCallButton;
    private TormeRoSecondaryButton saveButton;
    private TormeRoSecondaryButton reportButton;
    private TormeRoSecondaryButton editButton;
    private TormeRoSecondaryButton shareButton;
    private TormeRoButton makeOfferButton;
    private AppBarLayout itemDetailAppBarLayout;
    /**
     * Set true the first time checkAndLoadMap decides to load the map, before Play services are
     * checked. The scroll and offset listeners stop asking after that, even if the map ends up
     * hidden.
     */
    private boolean isMapRequested = false;
    private ItemDetailAutosFundamentalAdapter fundamentalAdapter;
    private ItemDetailAutosFeaturesAdapter featuresAdapter;

    private StaggeredGridLayoutManager similarItemsLayoutManager;
    private ItemDetailSimilarItemsAdapter similarItemsAdapter;

    private RecyclerView photosThumbnailView;
    private ItemDetailThumbnailPhotoAdapter photoThumbnailAdapter;

    private View.OnClickListener heartIconClickListener;

    private LinearLayout progressBarLayout;
    private ProgressBar callProgressBar;
    private ObjectAnimator callProgressAnimation;
    /**
     * Given to the board code through getBoardDisplayer. Its callbacks reach back into this
     * class's board popup, heart icon and save button.
     */
    private BoardListContract.Displayer boardDisplayer;

    /**
     * The three steps run in this order: create the Play services helper, then do the toolbar and
     * scroll lookups and register listeners, then look up each section's views. The listeners from
     * the second step read fields such as quickCallButton and userFirstName that only the third
     * step fills. They first run on later layout and scroll events, so those fields are filled by
     * then.
     */
    public ItemDetailDisplayer(BaseTormeRoActivity activity, ItemDetailContract.Presenter presenter,
            ImageUtil imageUtil, Picasso picassoInstance, AdHelper adHelper)
    {
        this.activity = activity;
        this.presenter = presenter;
        this.imageUtil = imageUtil;
        this.picassoInstance = picassoInstance;
        this.adHelper = adHelper;
        applicationContext = activity.getApplicationContext();
        initializeHelpers();
        initializeUIComponents();
        setupItemDetailComponents();
    }

    private void initializeHelpers()
    {
        playServicesHelper = new PlayServicesHelper(applicationContext);
    }

    private void initializeUIComponents()
    {
        // The toolbar is found through the window's decor view. The heart, share, tooltip and
        // item-info setups all search inside it, so it must be found before
        // setupItemDetailComponents runs.
        itemDetailActionToolbar = activity.getWindow().getDecorView().findViewById(R.id.toolbar);
        scrollViewContainer = activity.findViewById(R.id.scrollview_container);
        nestedScrollContainer = activity.findViewById(R.id.nested_scroll_container);
        boardDisplayer = new BoardPopupDisplayerImpl();
        ((NestedScrollView) nestedScrollContainer).setOnScrollChangeListener(
                new NestedScrollView.OnScrollChangeListener()
                {
                    private Rect scrollBounds = new Rect();

                    @Override
                    public void onScrollChange(
                            NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                            int oldScrollY)
                    {
                        // getHitRect fills the rect with the scroll view's bounds. However, each
                        // getLocalVisibleRect call below writes its own result into the same rect,
                        // and only the boolean it returns, whether any part of that view is on
                        // screen, is used.
                        v.getHitRect(scrollBounds);

                        // While the quick-call button inside the scrolled content is on screen,
                        // the bottom buttons slide out of view. Once it scrolls away, they slide
                        // back, but only if the presenter reports quick call as enabled. The
                        // VISIBLE and GONE checks make each slide happen once per change rather
                        // than on every scroll event.
                        if (isAutosQuickCallButtonVisible(scrollBounds))
                        {
                            if (itemDetailButtons != null && itemDetailButtons.getVisibility()
                                    == View.VISIBLE)
                            {
                                // Slides the bar down by its own height over 200 ms. Fill-after
                                // keeps the end position drawn, and the view is set GONE right
                                // after the start so it stops taking layout space.
                                TranslateAnimation animate = new TranslateAnimation(0, 0, 0,
                                        itemDetailButtons.getHeight());
                                animate.setDuration(200);
                                animate.setFillAfter(true);
                                itemDetailButtons.startAnimation(animate);
                                itemDetailButtons.setVisibility(View.GONE);
                            }
                        }
                        else if (presenter.isQuickCallAutosButtonEnabled() && itemDetailButtons
                                != null && itemDetailButtons.getVisibility() == View.GONE)
                        {
                            // The reverse slide starts one bar height below its place and ends at
                            // it. The view is made VISIBLE so it takes part in layout again.
                            TranslateAnimation animate = new TranslateAnimation(0, 0,
                                    itemDetailButtons.getHeight(), 0);
                            animate.setDuration(200);
                            animate.setFillAfter(true);
                            itemDetailButtons.startAnimation(animate);
                            itemDetailButtons.setVisibility(View.VISIBLE);
                        }

                        // The map check stops once a map has been requested. The ad grid check
                        // runs on every event but attaches the adapter only once.
                        if (!isMapRequested)
                        {
                            checkAndLoadMap(scrollBounds);
                        }
                        checkAndLoadGoogleAds(scrollBounds);

                        // The monthly payment event is logged on every scroll event while any part
                        // of the estimated payment section is on screen. The app bar listener logs
                        // the same event as well.
                        if (estimatedPaymentLayout != null && estimatedPaymentLayout
                                .getLocalVisibleRect(scrollBounds))
                        {
                            presenter.logAutoMonthlyPaymentSeenEvent();
                        }

                        // used to notify the presenter that
                        // the user has reached the end of the
                        // similar items list
                        if (scrollY == (v.getChildAt(0)).getMeasuredHeight() - v
                                .getMeasuredHeight())
                        {
                            presenter.onSimilarItemScrollToEnd();
                        }
                        if (adRecyclerView != null && adRecyclerView.getLayoutManager() != null
                                && !adsTracked)
                        {
                            // Each call builds a new Completable and subscribes at once, so ad
                            // impressions are counted again on every scroll event until adsTracked
                            // becomes true. The work runs on the main thread, where the views are
                            // read, and the result is delivered there too.
                            processAdTracking(scrollBounds)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe();
                        }
                    }
                });

        // Runs one map check after the first layout, so a map whose trigger view is visible
        // without any scrolling still loads. The listener removes itself so later layouts do not
        // repeat the check.
        nestedScrollContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        Rect scrollBounds = new Rect();

                        checkAndLoadMap(scrollBounds);
                        nestedScrollContainer.getViewTreeObserver().
                                removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * Does nothing until the view at adAdapter.getLastResultPosition() has been laid out. After
     * that, every adapter position whose laid-out child is on screen, is VISIBLE and has a
     * BaseAdViewHolder reports that holder's ad location to adHelper.onAdDisplayed. adsTracked
     * turns true only when the last loaded ad view is itself visible, so earlier ads can be
     * reported on several scroll events before then.
     */
    private Completable processAdTracking(Rect scrollBounds)
    {
        return Completable.create(subscriber -> {
            StaggeredGridLayoutManager layoutManager =
                    (StaggeredGridLayoutManager) adRecyclerView.getLayoutManager();
            View lastLoadedAdView = layoutManager.findViewByPosition(adAdapter
                    .getLastResultPosition());
            View child;
            if (lastLoadedAdView != null)
            {
                // Scans every adapter position. findViewByPosition returns null for positions that
                // are not laid out, and those are skipped.
                for (int i = 0; i <= adAdapter.getItemCount() - 1; i++)
                {
                    child = layoutManager.findViewByPosition(i);
                    if (child != null && child.getLocalVisibleRect(scrollBounds) && child
                            .getVisibility() == View.VISIBLE && adRecyclerView
                            .findViewHolderForAdapterPosition(i) instanceof BaseAdViewHolder)
                    {
                        BaseAdViewHolder holder = (BaseAdViewHolder) adRecyclerView
                                .findViewHolderForAdapterPosition(i);
                        if (holder != null)
                        {
                            adHelper.onAdDisplayed(holder.getAdLocation());
                        }
                    }
                }
            }
            if (lastLoadedAdView != null && lastLoadedAdView.getLocalVisibleRect(scrollBounds))
            {
                adsTracked = true;
            }
        });
    }

    /**
     * True only while some part of the quick-call button is on screen, and false while the button
     * is null.
     */
    private boolean isAutosQuickCallButtonVisible(Rect scrollBounds)
    {
        return quickCallButton != null && quickCallButton.getLocalVisibleRect(scrollBounds);
    }

    // Looks up the views of each section and sets up their listeners.
    @SuppressWarnings("ConstantConditions")
    private void setupItemDetailComponents()
    {
        // Each setup step expects its views in the activity layout. The toolbar setups also need
        // itemDetailActionToolbar, which initializeUIComponents assigns before this runs.
        setupToolBarActionsAndTitle();
        setupAppBarLayout();
        setupPhotoSection();
        setupTitleAndLocationSection();
        setupProfileSection();
        setupCategoryAndConditionSection();
        setupDescriptionSection();
        setupShippingSection();
        setupShippingProtectionSection();
        setUpBuyerDiscountViews();
        setupLocationSection();
        setupActionButtonsSection();
        setUpAutosSection();
    }

    /**
     * Must run before updateAdRecyclerViewItems, showSimilarItemAdsSection or
     * getResultsCountHelper is used, because those read adAdapter, adsSection and
     * resultsCountHelper. The adapter is built here but not attached; checkAndLoadGoogleAds
     * attaches it once the map fragment's view is on screen.
     */
    void initializeAdAdapter(
            ImageUtil imageUtil,
            AdHelper adHelper,
            EventRouter eventRouter,
            SearchContinuationHelper searchContinuationHelper,
            Picasso picassoInstance, Picasso appNexusPicasso,
            Picasso criteoPicasso, ResourceProvider resourceProvider, GateHelper gateHelper)
    {
        adsSection = activity.findViewById(R.id.item_detail_ads_section);
        adRecyclerView = activity.findViewById(R.id.ad_recycler_view);
        // The layout is three vertical columns with 2 dp gaps from ItemOffsetDecoration. The
        // layout manager is set now because checkAndLoadGoogleAds and the scroll listener both
        // require one before doing anything with the grid.
        adRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(
                3,
                StaggeredGridLayoutManager.VERTICAL));
        adRecyclerView.addItemDecoration(new ItemOffsetDecoration(3,
                DeveloperUtil.dpToPx(applicationContext, 2), false));
        adAdapter = new ItemDetailAdAdapter(null, imageUtil,
                null, adHelper, eventRouter,
                searchContinuationHelper, resourceProvider, gateHelper,
                picassoInstance, appNexusPicasso, criteoPicasso, () -> {
            if (adRecyclerView.getLayoutManager() != null
                    && adRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager)
            {
                for (int i = 0; i < adAdapter.getItemCount(); i++)
                {
                    View child = adRecyclerView.getLayoutManager().findViewByPosition(i);
                    if (child != null && child.getVisibility() != View.INVISIBLE)
                    {
                        return;
                    }
                }
            }
        });
        // The count helper reads its numbers from adAdapter, so it reflects whatever results
        // updateAdRecyclerViewItems has appended.
        resultsCountHelper = new ResultsCountHelperAdapterImpl(adAdapter);
    }

    private void setupToolBarActionsAndTitle()
    {
        setupHeartIconInToolbar();
        setupShareIconInToolbar();
        setupHeartIconToolTipInToolbar();
        setupItemInfoInToolbar();
    }

    private void setupAppBarLayout()
    {
        itemDetailAppBarLayout = activity.findViewById(R.id.appbar);

        itemDetailAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            private Rect scrollBounds = new Rect();

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                // An offset of 0 means fully expanded and minus the scroll range means fully
                // collapsed, so this fraction runs from 0 to 1. With a 600 px range, an offset of
                // -540 gives 0.9, which passes the threshold and becomes the alpha. An offset of
                // -300 gives 0.5 and hides the thumbnail. A zero range gives 0/0 = NaN, which
                // fails the comparison and also hides it.
                float offSetAlpha = (float) Math.abs(verticalOffset) / (float) appBarLayout
                        .getTotalScrollRange();
                // Confirm if the Scroll percentage is greater than the threshold specified,
                // proceed with the display of the ImageView, else Hide if the same is being
                // displayed currently before
                if (offSetAlpha > MIN_ALPHA_FOR_THUMBNAIL_IMAGE_VISIBILITY)
                {
                    updateToolbar(offSetAlpha);
                }
                else
                {
                    updateToolbar(ALPHA_FOR_THUMBNAIL_IMAGE_INVISIBLE);
                }
                // As the app bar moves, the same map and monthly payment checks run here as in the
                // scroll listener. The vehicle history seen event is logged only from this
                // listener.
                if (!isMapRequested)
                {
                    checkAndLoadMap(scrollBounds);
                }
                if (estimatedPaymentLayout != null && estimatedPaymentLayout
                        .getLocalVisibleRect(scrollBounds))
                {
                    presenter.logAutoMonthlyPaymentSeenEvent();
                }

                if (vehicleHistoryLayout != null && vehicleHistoryLayout
                        .getLocalVisibleRect(scrollBounds))
                {
                    presenter.logAutoVehicleHistorySeenEvent();
                }
            }
        });
    }

    private void setupHeartIconInToolbar()
    {
        heartIconView = itemDetailActionToolbar.findViewById(R.id.heart_icon);
        // Network availability is read at tap time and passed on, so the presenter decides what a
        // heart tap does while offline.
        heartIconClickListener = new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.onHeartIconClicked(NetworkUtils.isNetworkAvailable(applicationContext));
            }
        };
        heartIconView.setOnClickListener(heartIconClickListener);
        TooltipCompat.setTooltipText(heartIconView, activity.getText(R.string.heart_tooltip));
    }

    private void setupShareIconInToolbar()
    {
        shareIconView = itemDetailActionToolbar.findViewById(R.id.share);
        shareIconView.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                // The string tells the presenter where sharing started: "fab" for this toolbar
                // icon and "itemactions" for the share button in the actions row.
                presenter.shareItem("fab");
            }
        });
        TooltipCompat.setTooltipText(shareIconView, activity.getText(R.string.share_tooltip));
    }

    private void setupHeartIconToolTipInToolbar()
    {
        heartTooltipCardView = itemDetailActionToolbar.findViewById(R.id.heart_tooltip);
        heartTooltipTextView = heartTooltipCardView.findViewById(R.id.tooltip_textview);
        // The tooltip card is visible only while this animation runs: the listener makes it
        // VISIBLE at the start and GONE at the end. showTooltip therefore only sets the text and
        // restarts the animation.
        heartTooltipAnimation = AnimationUtils.
                loadAnimation(applicationContext, R.anim.tooltip_show);
        heartTooltipAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                heartTooltipCardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                heartTooltipCardView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
                //do nothing
            }
        });
    }

    private void setupItemInfoInToolbar()
    {
        itemInfoLayout = itemDetailActionToolbar.findViewById(R.id.item_info);
        itemCoverPhotoThumbnailInToolbar =
                itemInfoLayout.findViewById(R.id.item_cover_photo_thumbnail);
        priceInToolbar = itemInfoLayout.findViewById(R.id.price_in_toolbar);
    }

    private void setUpAutosSection()
    {
        vehicleHistorySection = activity
                .findViewById(R.id.item_detail_vehicle_history_section);
        mileageSection = activity.findViewById(R.id.item_detail_mileage_section);
        vinSection = activity.findViewById(R.id.item_detail_vin_section);
        fundamentalsAndFeaturesSection = activity
                .findViewById(R.id.item_detail_fundamentals_and_features_section);
        estimatedPaymentSection = activity
                .findViewById(R.id.item_detail_estimate_payment_section);
        attributionSection = activity.findViewById(R.id.item_detail_third_party_attribution);
        externalVehicleHistoryViewStub =
                activity.findViewById(R.id.item_detail_external_vehicle_history_section);
        similarItemsSection = activity.findViewById(R.id.item_detail_similar_items_section);
        similarItemsTitleText = activity.findViewById(R.id.item_detail_similar_items_title);
        similarItemsRecyclerView = activity.findViewById(R.id.item_detail_similar_items_recycler_view);
    }

    private void setupPhotoSection()
    {
        priceTagView = activity.findViewById(R.id.price_tag);
        priceView = activity.findViewById(R.id.item_price);
        originalPriceView = activity.findViewById(R.id.original_price);
        // The strike-through drawable crosses out the original price. View.setForeground exists
        // only from API 23, so older devices draw it as the background instead.
        Drawable crossLine = activity.getResources().getDrawable(R.drawable.yellow_strike_through);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            originalPriceView.setForeground(crossLine);
        }
        else
        {
            originalPriceView.setBackground(crossLine);
        }

        heartIconView = activity.findViewById(R.id.heart_icon);
        soldContainer = activity.findViewById(R.id.sold_container);
        bannerText = soldContainer.findViewById(R.id.banner);
        boardPopup = activity.findViewById(R.id.board_popup);

        // Setup photo Dimensions
        setupCoverPhotoDimensions();
        // Setup photo pager
        setupPhotoPager();
        // Setup board popup
        setupBoardPopup();
    }

    /**
     * Needs initializeAdAdapter first. New results are appended to the adapter and never replace
     * earlier ones.
     */
    @Override
    public void updateAdRecyclerViewItems(final List<SearchResult> feedItems)
    {
        adAdapter.appendItems(feedItems);
    }

    @Override
    public void showSimilarItemAdsSection(final boolean show)
    {
        final int visibility = show ? View.VISIBLE : View.GONE;
        adsSection.setVisibility(visibility);
    }

    @Override
    public ResultsCountHelper getResultsCountHelper()
    {
        return resultsCountHelper;
    }

    /**
     * Pads the bottom of the scroll content by the bottom toolbar height so the last content is
     * not hidden behind the button bar. setUserActionButtonLayoutInvisible puts that padding back
     * to zero.
     */
    @Override
    public void fadeInBottomButtons(boolean showSimilarItemsAdsSection)
    {
        itemDetailButtons.startAnimation(getFadeInAnimationForView(itemDetailButtons));
        scrollViewContainer.setPadding(scrollViewContainer.getPaddingLeft(),
                scrollViewContainer.getPaddingTop(),
                scrollViewContainer.getPaddingRight(),
                applicationContext.getResources().getDimensionPixelSize(
                        R.dimen.item_detail_bottom_toolbar_height));
    }

    @Override
    public void fadeInTag()
    {
        priceTagView.startAnimation(getFadeInAnimationForView(priceTagView));
    }

    @Override
    public void showTag()
    {
        priceTagView.setVisibility(View.VISIBLE);
    }

    /**
     * A 500 ms alpha fade from 0 to 1 with ease-in-out timing. The listener marks the view
     * INVISIBLE when the animation starts and VISIBLE when it ends, so the view is left shown
     * whatever its earlier state.
     */
    private Animation getFadeInAnimationForView(View viewToAnimate)
    {
        final View view = viewToAnimate;
        Animation anim = new AlphaAnimation(0, 1);
        anim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
                // Do nothing.
            }
        });
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(500);
        return anim;
    }

    /**
     * Same bottom padding as fadeInBottomButtons, applied at once without the fade.
     */
    @Override
    public void showBottomButtons(boolean showSimilarItemsAdsSection)
    {
        itemDetailButtons.setVisibility(View.VISIBLE);
        scrollViewContainer.setPadding(scrollViewContainer.getPaddingLeft(),
                scrollViewContainer.getPaddingTop(),
                scrollViewContainer.getPaddingRight(),
                applicationContext.getResources().getDimensionPixelSize(
                        R.dimen.item_detail_bottom_toolbar_height));
    }

    private void setupTitleAndLocationSection()
    {
        titleView = activity.findViewById(R.id.item_title);
        locationInTitleTextView = activity.findViewById(R.id.item_location_in_title);
        shippingShortTextHolder = activity.findViewById(R.id.shipping_short_text_holder);
        shippingShortTextView = activity.findViewById(R.id.shipping_short_text);
        shippingLocationLongTextHolder = activity
                .findViewById(R.id.shipping_location_long_text_holder);
        shippingLocationLongTextView = activity.findViewById(R.id.item_location_plus_shipping_in_title);
        shippingLocationLongHelpView = activity.findViewById(R.id.item_location_plus_shipping_help);
        // A missing help view is reported as a non-fatal error rather than crashing, and the rest
        // of the title section still gets set up.
        if (shippingLocationLongHelpView != null)
        {
            shippingLocationLongHelpView.setOnClickListener(new ThrottleClickListener()
            {
                @Override public void onClicked(View view)
                {
                    presenter.onShippingHelpClicked();
                }
            });
        }
        else
        {
            LogHelper.eReportNonFatal(ItemDetailDisplayer.class,
                    new AssertionError("shippingLocationLongHelpView is null"));
        }
        timestampView = activity.findViewById(R.id.item_timestamp);
        postedTimeAndCategoryText = activity.findViewById(R.id.item_posted_time_and_category);
        titleDot = activity.findViewById(R.id.item_dot_icon);
        itemViewCountTextView = activity.findViewById(R.id.item_view_count_in_title);
        quickCallButton = activity.findViewById(R.id.quick_call_button);
        // The in-content quick-call button makes the same presenter call as the call button in the
        // click-to-call bar.
        quickCallButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.callButtonPressed();
            }
        });
    }

    private void setupProfileSection()
    {
        ratingBarContainer = activity.findViewById(R.id.rating_bar_container);
        profileImage = activity.findViewById(R.id.profileImageView);
        userFirstName = activity.findViewById(R.id.profileTextView);
        userAttributeBadging = activity.findViewById(R.id.user_attribute_badging);
        ratingCount = activity.findViewById(R.id.profile_rating_count);
        profileRatingBar = activity.findViewById(R.id.profile_rating_bar);
        profileContainer = activity.findViewById(R.id.item_detail_profile);
        badgesContainer = activity.findViewById(R.id.profile_badges);
        attributesTextView = activity.findViewById(R.id.profile_attributes);
    }

    private void setupDescriptionSection()
    {
        descriptionView = activity.findViewById(R.id.item_detail_description_content);
    }

    private void setupShippingSection()
    {
        holdAndShippingContainer = activity.findViewById(R.id.item_detail_delivery_method_info);
        shipSection = activity.findViewById(R.id.ship_group);
        shipSubtext = activity.findViewById(R.id.ship_subtext);
        buyNow = activity.findViewById(R.id.buy_now);
        buyNow.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.onBuyNowClicked();
            }
        });
    }

    private void setupShippingProtectionSection()
    {
        shippingProtectionContainer = activity.findViewById(R.id.item_detail_shipping_protection);
        moneyBackLearnMoreView = activity.findViewById(R.id.item_detail_payments_subtitle);
        String highlightText = activity.getString(R.string.item_detail_payments_subtitle_highlight);
        String fullText = activity.getString(R.string.item_detail_shipping_protection_subtitle, highlightText);
        // The highlight is formatted into the full string and then found with lastIndexOf, and the
        // span covers exactly its characters. For example, a 10-character highlight at index 42 is
        // styled from 42 up to 52. The formatted string must contain the highlight, because an
        // index of -1 would make setSpan throw.
        int highLightDestination = fullText.lastIndexOf(highlightText);
        SpannableString spannableString = new SpannableString(fullText);
        spannableString.setSpan(
                new TextAppearanceSpan(moneyBackLearnMoreView.getContext(),
                        R.style.TormeRoTextStyle_Tertiary_Highlight),
                highLightDestination,
                highLightDestination + highlightText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyBackLearnMoreView.setText(spannableString);
    }

    private void setupCategoryAndConditionSection()
    {
        categoryAndConditionTextView = activity.findViewById(R.id.item_category_and_condition);
    }

    private void setupLocationSection()
    {
        locationContainer = activity.findViewById(R.id.item_detail_location);
        locationNameTextView = activity.findViewById(R.id.item_location);
        shippingLongTextHolder = activity.findViewById(R.id.shipping_long_text_holder);
        shippingLongTextView = activity.findViewById(R.id.shipping_long_text);
        locationFooter = activity.findViewById(R.id.location_footer);
        dealerLocationText = activity.findViewById(R.id.dealer_location);
        openHoursSection = activity.findViewById(R.id.opening_hours_container);
        daysContainer = activity.findViewById(R.id.day_container);
        hoursContainer = activity.findViewById(R.id.hour_container);
        todaysOpenHourTitleText = activity.findViewById(R.id.todays_open_day);
        todaysOpenHourContentText = activity.findViewById(R.id.todays_open_hours);
        openHoursReadMoreText = activity.findViewById(R.id.opening_hours_read_more_button);
    }

    private void setupActionButtonsSection()
    {
        saveButton = activity.findViewById(R.id.btn_save);
        reportButton = activity.findViewById(R.id.btn_report);
        editButton = activity.findViewById(R.id.btn_edit);
        shareButton = activity.findViewById(R.id.btn_share);

        saveButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.onSaveClicked();
            }
        });
        reportButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.flagItem(NetworkUtils.isNetworkAvailable(applicationContext));
            }
        });
        editButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.goToEditItem();
            }
        });
        shareButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.shareItem("itemactions");
            }
        });
    }

    /**
     * The adapter's page positions include fake pages. getPagePositionWithoutFakes maps a pager
     * position back to the photo index the presenter keeps. The swipe callback scrolls and selects
     * thumbnails, so setupPhotoThumbnails must have run before the user can swipe.
     */
    private void setupPhotoPager()
    {
        photoPagerWrapper = activity.findViewById(R.id.photo_pager_wrapper);
        photoPager = activity.findViewById(R.id.image_pager);
        photoAdapter = new ItemDetailPhotoPagerAdapter(activity.getSupportFragmentManager(), this);
        photoPager.setAdapter(photoAdapter);
        // Earlier page listeners are removed so that only this listener reports page changes to
        // the presenter.
        photoPager.clearOnPageChangeListeners();
        photoPager.addOnPageChangeListener(
                new InfiniteScrollOnPageChangedListener(photoAdapter, true)
                {
                    @Override
                    public void onPageSelected(int position)
                    {
                        int selectedPhotoIndex = getPagePositionWithoutFakes(position);
                        presenter.setSelectedPhotoIndex(selectedPhotoIndex, false);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state)
                    {
                        swapOutFakePagesIfNeeded(state, photoPager);
                    }

                    @Override
                    protected void onSwipedToNewPage(int position)
                    {
                        presenter.recordPhotoSwiped();
                        photosThumbnailView.smoothScrollToPosition(position);
                        photoThumbnailAdapter.setCurrentSelected(position);
                    }
                });
    }

    /**
     * The thumbnails form a horizontal list. Tapping one jumps the pager straight to that photo
     * without animation, converting the photo index to a pager position that counts fakes. Must
     * run before updatePhotoSection, which fills this adapter and toggles the strip.
     */
    @Override
    public void setupPhotoThumbnails(boolean shouldOverlay)
    {
        photosThumbnailView = activity.findViewById(R.id.item_detail_photo_thumbnails_container);
        photoThumbnailAdapter = new ItemDetailThumbnailPhotoAdapter(
                new ItemDetailThumbnailPhotoAdapter.OnPhotoSelectedListener()
                {
                    @Override
                    public void onItemClicked(int index)
                    {
                        presenter.logPhotoThumbnailClickedEvent();
                        photoPager.setCurrentItem(photoAdapter.getCurrentPositionWithFakes(index), false);
                    }
                }, shouldOverlay, picassoInstance);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL, false);
        photosThumbnailView.setAdapter(photoThumbnailAdapter);
        photosThumbnailView.setLayoutManager(layoutManager);
    }

    /**
     * Builds the similar items grid: two vertical columns of equal-height tiles. Flings are passed
     * to the parent as nested flings, and false is returned so the list still runs its own fling.
     * Must run before updateSimilarItemsSection, which needs the adapter.
     */
    @Override
    public void setupSimilarItemsSection()
    {
        similarItemsAdapter = new ItemDetailSimilarItemsAdapter(imageUtil,
                new ItemDetailSimilarItemsAdapter.OnItemDetailSimilarItemClickedListener()
                {
                    @Override
                    public void onSimilarItemClicked(Item item)
                    {
                        presenter.onSimilarItemClicked(item);
                    }
                }, picassoInstance);
        similarItemsLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        similarItemsRecyclerView.setHasFixedSize(true);
        similarItemsAdapter.setShouldShowEqualHeightTiles(true);
        similarItemsRecyclerView.setLayoutManager(similarItemsLayoutManager);
        similarItemsRecyclerView.setAdapter(similarItemsAdapter);
        similarItemsRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener()
        {
            @Override public boolean onFling(int velocityX, int velocityY)
            {
                similarItemsRecyclerView.dispatchNestedFling(velocityX, velocityY, false);
                return false;
            }
        });
        // Re-create the decorator every time, replacing any previous one.
        if (decorator != null)
        {
            similarItemsRecyclerView.removeItemDecoration(decorator);
        }
        // Each item gets twice the half padding as the decorator's total padding. For example, 8
        // px of half padding gives 16 px.
        final int paddingWidth = activity.getResources().getDimensionPixelSize(R.dimen.list_element_half_padding);
        final int totalPadding = paddingWidth * 2;
        decorator = new StaggeredGridItemPaddingDecorator(totalPadding, similarItemsLayoutManager);
        similarItemsRecyclerView.addItemDecoration(decorator);
    }

    /**
     * Items are wrapped into ItemResult rows and the section is made visible. The visibility is
     * set even for an empty list.
     */
    @Override
    public void updateSimilarItemsSection(List<Item> similarItems, boolean isSubPrimeDealer)
    {
        similarItemsAdapter.setIsSubPrimeDealer(isSubPrimeDealer);
        similarItemsAdapter.setItems(convertItemListToResultList(similarItems));
        similarItemsSection.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSimilarItemsSection()
    {
        similarItemsSection.setVisibility(View.GONE);
    }

    @Override
    public void showQuickCallButton()
    {
        quickCallButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideQuickCallButton()
    {
        quickCallButton.setVisibility(View.GONE);
    }

    /**
     * A null list throws. An empty list gives an empty result list, which is pre-sized to the
     * input count.
     */
    private List<Result> convertItemListToResultList(List<Item> items)
    {
        List<Result> resultList = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++)
        {
            resultList.add(new ItemDetailSimilarItemsAdapter.ItemResult(items.get(i)));
        }
        return resultList;
    }

    private void setupBoardPopup()
    {
        RecyclerView boardListView = boardPopup.findViewById(R.id.board_list);
        boardAdapter = new BoardListAdapter(applicationContext,
                new BoardItemListenerImpl(), BoardListAdapter.BoardListType.POPUP, picassoInstance);
        boardListView.setAdapter(boardAdapter);

        // Taps that reach the popup's own view ask the presenter to dismiss it. Board rows report
        // through BoardItemListenerImpl, and the create-board row calls its own presenter method.
        boardPopup.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.boardPresenterDismissPopup();
            }
        });

        View createNewBoard = boardPopup.findViewById(R.id.create_new_board_container);
        createNewBoard.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.boardPresenterCreateNewBoard();
            }
        });
    }

    /**
     * Each of the ask-and-X methods first points itemDetailButtons at the main buyer container,
     * because showAskButton and showMakeOfferButton look up their buttons inside it. The hold
     * variant uses the hold location as the make-offer button's title.
     */
    @Override
    public void showAskAndMakeOfferActionButtons()
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_main_buyer_buttons);
        showAskButton();
        showMakeOfferButton(activity.getText(R.string.make_offer));
    }

    @Override
    public void showAskAndShipActionButtons()
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_main_buyer_buttons);
        showAskButton();
        showShippingMakeOfferButton();
    }

    @Override
    public void showAskAndHoldActionButtons(String holdLocation)
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_main_buyer_buttons);
        showAskButton();
        showMakeOfferButton(holdLocation);
    }

    /**
     * Reads whatever container itemDetailButtons holds, so the caller must have set it to one that
     * contains btn_ask. Each call sets a fresh click listener, replacing the previous one.
     */
    @Override
    public void showAskButton()
    {
        buttonAsk = itemDetailButtons.findViewById(R.id.btn_ask);
        buttonAsk.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.askButtonPressed("main");
            }
        });
        buttonAsk.setText(R.string.ask);
        buttonAsk.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the make-offer button but sends taps to buyAndShipButtonPressed. Whichever of this
     * method and showMakeOfferButton ran last decides what the button does.
     */
    @Override
    public void showShippingMakeOfferButton()
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_main_buyer_buttons);
        makeOfferButton = itemDetailButtons.findViewById(R.id.btn_make_offer);
        makeOfferButton.setVisibility(View.VISIBLE);
        makeOfferButton.setText(activity.getString(R.string.make_offer));
        makeOfferButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.buyAndShipButtonPressed();
            }
        });
    }

    /**
     * Acts on the current itemDetailButtons without looking the container up again.
     */
    @Override
    public void hideShippingMakeOfferButton()
    {
        makeOfferButton = itemDetailButtons.findViewById(R.id.btn_make_offer);
        makeOfferButton.setVisibility(View.GONE);
    }

    private void showMakeOfferButton(CharSequence buttonTitle)
    {
        makeOfferButton = itemDetailButtons.findViewById(R.id.btn_make_offer);
        makeOfferButton.setVisibility(View.VISIBLE);
        makeOfferButton.setText(buttonTitle);
        makeOfferButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.makeOfferButtonPressed();
            }
        });
    }

    /**
     * The buy-now button in the bottom bar calls the same presenter method as the legacy buy-now
     * view in the shipping section.
     */
    @Override
    public void showBuyNowButton()
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_main_buyer_buttons);
        buttonBuyNow = itemDetailButtons.findViewById(R.id.btn_buy_now);
        buttonBuyNow.setVisibility(View.VISIBLE);
        buttonBuyNow.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.onBuyNowClicked();
            }
        });
    }

    @Override
    public void hideBuyNowButton() {
        itemDetailButtons = activity.findViewById(R.id.item_detail_main_buyer_buttons);
        buttonBuyNow = itemDetailButtons.findViewById(R.id.btn_buy_now);
        buttonBuyNow.setVisibility(View.GONE);
    }

    /**
     * colorRsc is applied with setBackgroundResource, so it can name a color or drawable resource.
     */
    @Override
    public void setBuyNowButtonBgColor(int colorRsc)
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_main_buyer_buttons);
        buttonBuyNow = itemDetailButtons.findViewById(R.id.btn_buy_now);
        buttonBuyNow.setBackgroundResource(colorRsc);
    }

    /**
     * The text color is read as a color state list, so any per-state colors in that resource apply
     * to pressed or disabled states.
     */
    @Override
    public void setBuyNowButtonTextColor(int colorRsc)
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_main_buyer_buttons);
        buttonBuyNow = itemDetailButtons.findViewById(R.id.btn_buy_now);
        buttonBuyNow.setTextColor(
                ContextCompat.getColorStateList(activity, colorRsc));
    }

    @Override
    public void showUserActionsShippingLabel(String shippingPrice)
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_main_buyer_buttons);
        shippingLabelGroup = itemDetailButtons.findViewById(R.id.shipping_label_user_actions_group);
        shippingLabelGroup.setVisibility(View.VISIBLE);
        TextView shippingLabel = itemDetailButtons.findViewById(R.id.ship_label_user_actions);
        shippingLabel.setText(shippingPrice);
    }

    @Override
    public void hideUserActionsShippingLabel()
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_main_buyer_buttons);
        shippingLabelGroup = itemDetailButtons.findViewById(R.id.shipping_label_user_actions_group);
        shippingLabelGroup.setVisibility(View.GONE);
    }

    /**
     * Switches itemDetailButtons to the own-item container. Later show and hide calls that skip
     * the lookup then act on that container.
     */
    private void setupUserActionsForOwnedItem()
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_own_item_buttons);
        buttonManageOwnItem = itemDetailButtons.findViewById(R.id.button_own_item);
    }

    /**
     * Sets only the label and the tap action. The button's and the container's visibility are left
     * as they were.
     */
    @Override
    public void showUserActionsForOwnedUnratedItem()
    {
        setupUserActionsForOwnedItem();
        buttonManageOwnItem.setText(R.string.rate_the_buyer);
        buttonManageOwnItem.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.goToRateBuyer();
            }
        });
    }

    @Override
    public void showUserActionsForOwnedItem()
    {
        setupUserActionsForOwnedItem();
        buttonManageOwnItem.setText(R.string.item_detail_manage_item);
        buttonManageOwnItem.setVisibility(View.VISIBLE);
        itemDetailButtons.setVisibility(View.VISIBLE);
        buttonManageOwnItem.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.goToManageItem();
            }
        });
    }

    /**
     * Shows whatever container itemDetailButtons holds. setupClickToCallUserActionButtons is what
     * points it at the click-to-call container.
     */
    @Override
    public void showClickToCallUserActionButtons()
    {
        itemDetailButtons.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClickToCallUserActionButtons()
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_click_to_call_buyer_buttons);
        setUserActionButtonLayoutInvisible();
    }

    @Override
    public void hideAskAndMakeOfferActionButtons()
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_main_buyer_buttons);
        setUserActionButtonLayoutInvisible();
    }

    /**
     * Once no button bar is shown, the bottom padding goes back to zero so the content reaches the
     * screen bottom.
     */
    private void setUserActionButtonLayoutInvisible()
    {
        itemDetailButtons.setVisibility(View.GONE);
        scrollViewContainer.setPadding(scrollViewContainer.getPaddingLeft(),
                scrollViewContainer.getPaddingTop(),
                scrollViewContainer.getPaddingRight(), 0);
    }

    /**
     * Must run before updateCallButtonState, which uses the views and the animator set up here.
     * The animator drives the progress bar from 0 to 500 over 2 s with deceleration and repeats
     * until updateCallButtonState cancels it. The call button is shown only when the device
     * reports the telephony feature, and chat taps make the same presenter call as the ask button.
     */
    @Override
    public void setupClickToCallUserActionButtons()
    {
        itemDetailButtons = activity.findViewById(R.id.item_detail_click_to_call_buyer_buttons);
        buttonChat = itemDetailButtons.findViewById(R.id.btn_chat);
        buttonCall = itemDetailButtons.findViewById(R.id.btn_call);
        progressBarLayout = itemDetailButtons.findViewById(R.id.btn_calling_layout);
        callProgressBar = itemDetailButtons.findViewById(R.id.callProgressBar);
        callProgressAnimation = ObjectAnimator.ofInt(callProgressBar, "progress", 0, 500);
        callProgressAnimation.setDuration(2000); //2 seconds
        callProgressAnimation.setInterpolator(new DecelerateInterpolator());
        callProgressAnimation.setRepeatCount(Animation.INFINITE);
        buttonChat.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.askButtonPressed("main");
            }
        });
        buttonCall.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View view)
            {
                presenter.callButtonPressed();
            }
        });

        buttonCall.setVisibility(activity.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ? View.VISIBLE : View.GONE);
    }

    /**
     * Exactly 1.0 means the app bar is fully collapsed: the toolbar drops its gradient and the
     * status bar turns solid green. Every other value, including the 0.82 to 1.0 range where the
     * item info is partly visible, keeps the gradient and uses its start color for the status bar.
     * Both branches clear FLAG_TRANSLUCENT_STATUS and add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
     * because setStatusBarColor only takes effect with that flag combination.
     */
    private void updateToolbar(float offSetAlpha)
    {
        itemInfoLayout.setAlpha(offSetAlpha);
        if (offSetAlpha == 1.0f)
        {
            // Clear the gradient background from all the Window Based Ui Items
            itemDetailActionToolbar
                    .setBackgroundResource(0);
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources()
                    .getColor(R.color.app_green));
        }
        else
        {
            itemDetailActionToolbar.setBackgroundResource(
                    R.drawable.toolbar_background_gradient);
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(
                    activity.getResources().getColor(R.color.item_detail_toolbar_gradient_start_color));
        }
    }

    /**
     * While a call is being placed, the call button is swapped for the looping progress bar.
     * Afterwards the animator is cancelled and the button comes back.
     */
    @Override
    public void updateCallButtonState(boolean isCalling)
    {
        if (isCalling)
        {
            buttonCall.setVisibility(View.GONE);
            progressBarLayout.setVisibility(View.VISIBLE);
            callProgressAnimation.start();
        }
        else
        {
            buttonCall.setVisibility(View.VISIBLE);
            progressBarLayout.setVisibility(View.GONE);
            callProgressAnimation.cancel();
            callProgressBar.clearAnimation();
        }
    }

    @Override
    public void onPhotoFragmentClicked(Photo photo)
    {
        // A null photo is passed on as a null uuid instead of failing here.
        presenter.onPhotoFragmentClicked(photo != null ? photo.getUuid() : null);
    }

    /**
     * Valid coordinates are drawn with item id 0, which differs from the -1 that initMapFragment
     * stores, so updateMap does not skip the draw. Any value that NumberUtils.isNumber rejects
     * hides the map and the location footer instead.
     */
    @Override
    public void onMapReady(GoogleMap map)
    {
        this.googleMap = map;
        if (NumberUtils.isNumber(itemLatitude) && NumberUtils.isNumber(itemLongitude))
        {
            updateMap(0L, itemLatitude, itemLongitude);
        }
        else
        {
            hideMapFragment();
        }
    }

    /**
     * Reset anything that may have changed that is now not appropriate for
     * the new item.
     */
    @Override
    public void setUiToDefault()
    {
        // Every reset except the profile one guards its views with null checks, because those
        // views may not exist yet. For example, the thumbnail strip appears only after
        // setupPhotoThumbnails and the ads section only after initializeAdAdapter.
        setProfileSectionToDefault();
        setAutoSectionToDefault();
        setBuyerDiscountSectionToDefault();
        setPhotoThumbnailsToDefault();
        setAdsSectionToDefault();
    }

    private void setAdsSectionToDefault()
    {
        if (adsSection != null)
        {
            adsSection.setVisibility(View.GONE);
        }
    }

    private void setPhotoThumbnailsToDefault()
    {
        if (photosThumbnailView != null)
        {
            photosThumbnailView.setVisibility(View.GONE);
        }
    }

    private void setBuyerDiscountSectionToDefault()
    {
        if (buyerDiscountContainer != null)
        {
            buyerDiscountContainer.setVisibility(View.GONE);
        }
        if (buyerDiscountIconTextView != null)
        {
            buyerDiscountIconTextView.setText("");
        }
        if (buyerDiscountTitle != null)
        {
            buyerDiscountTitle.setText("");
        }
    }

    /** Hides the action buttons and drops the reference to them; they are looked up
     * again when they are shown next.
     * */
    @Override
    public void cleanUpAndDereferenceItemDetailActionButtons()
    {
        if (itemDetailButtons != null)
        {
            itemDetailButtons.setVisibility(View.GONE);
        }
        // After this runs, any method that reads itemDetailButtons without looking it up, such as
        // showAskButton or showClickToCallUserActionButtons, needs a method that performs a lookup
        // to run first.
        itemDetailButtons = null;
    }

    /*
     * Reset anything that may have changed that is now not appropriate for
     * the new item.
     * Autos Item Defaults
     */
    @Override
    public void setAutoSectionToDefault()
    {
        // Only sections whose stubs were already inflated are touched. An inflated stub stays
        // inflated, so this just hides and clears it, and the next show call reuses the cached
        // views.
        if (externalVehicleHistoryLayout != null)
        {
            externalVehicleHistoryLayout.setVisibility(View.GONE);
        }
        if (vinLayout != null)
        {
            // vinTextView is assigned during the same stub inflation that sets vinLayout.
            // mileageTextView is assigned in the same way for mileageLayout.
            vinTextView.setText("");
            vinLayout.setVisibility(View.GONE);
        }
        if (mileageLayout != null)
        {
            mileageTextView.setText("");
            mileageLayout.setVisibility(View.GONE);
        }
        if (fundamentalsAndFeaturesLayout != null)
        {
            if (featuresTitleView != null)
            {
                featuresTitleView.setVisibility(View.GONE);
            }
            if (featuresSubHeaderView != null)
            {
                featuresSubHeaderView.setVisibility(View.GONE);
            }
            if (featuresTextView != null)
            {
                featuresTextView.setVisibility(View.GONE);
                featuresTextView.setText("");
            }
            if (fundamentalsTitleView != null)
            {
                fundamentalsTitleView.setVisibility(View.GONE);
            }
            if (fundamentalsTextView != null)
            {
                fundamentalsTextView.setVisibility(View.GONE);
                fundamentalsTextView.setText("");
            }
            fundamentalsAndFeaturesLayout.setVisibility(View.GONE);
        }
        if (estimatedPaymentLayout != null)
        {
            if (estimatedPriceTextView != null)
            {
                estimatedPriceTextView.setText("");
            }
            if (estimatedPaymentContentTextView != null)
            {
                estimatedPaymentContentTextView.setText("");
            }
            if (autosFinancingLinkTextView != null)
            {
                autosFinancingLinkTextView.setVisibility(View.GONE);
            }
            estimatedPaymentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateLocationUI(Item itemForDisplay)
    {
        // Only an item whose owner has a public location gets a pin. Call this before updateMap or
        // showMapFragment, since both read the flag.
        showPreciseLocation = (itemForDisplay != null
                && itemForDisplay.getOwner() != null
                && itemForDisplay.getOwner().getPublicLocation() != null);
    }

    private void setProfileSectionToDefault()
    {
        // These views are looked up in setupProfileSection and used without null checks. The
        // attribution image is the exception: it exists only after showThirdPartyAttribution
        // inflates its stub.
        userAttributeBadging.setVisibility(View.GONE);

        if (attributionImageView != null)
        {
            attributionImageView.setVisibility(View.GONE);
        }

        ratingBarContainer.setVisibility(View.GONE);
        profileRatingBar.setVisibility(View.GONE);
        ratingCount.setVisibility(View.GONE);
        attributesTextView.setVisibility(View.GONE);
        badgesContainer.setVisibility(View.GONE);
    }

    /**
     * The toolbar heart, the save button's tint and its label switch together. The board displayer
     * also calls this when boards change the saved state.
     */
    @Override
    public void updateHeartTextAndIcon(boolean isItemSaved)
    {
        heartIconView
                .setImageResource(isItemSaved ? R.drawable.ic_heartfill : R.drawable.ic_heart_white);
        saveButton.setStartDrawableTint(
                isItemSaved ? R.color.medium_red : R.color.black);
        saveButton.setText(isItemSaved ? R.string.saved : R.string.save);
    }

    @Override
    public void scrollUpToTop()
    {
        itemDetailAppBarLayout.setEnabled(false);
        nestedScrollContainer.scrollTo(0, 0);
    }

    @Override
    public void clearAnimations()
    {
        heartTooltipCardView.clearAnimation();
        heartTooltipCardView.setVisibility(View.GONE);
        heartIconView.clearAnimation();
    }

    /**
     * Returns false without showing anything when a share sheet is already up, which is logged, or
     * when the activity reports fragment transactions as unsafe. Returns true only after the sheet
     * is handed to DialogHelper. The offer's full URL is parsed into the share link, so the offer
     * must not be null.
     */
    @Override
    public boolean showShareSheetFragmentIfNeeded(String sharePosition, Item offer)
    {
        if (ShareSheetFragment.isShareSheetFragmentShown())
        {
            ItemDetailLoggingHelper.logShareSheetFragmentPreventedFromSharingMultipleTimes(getClass());
            return false;
        }

        ShareSheetFragment shareSheetFragment =
                ShareSheetFragment
                        .newItemShareInstance(activity, offer, Uri.parse(offer.getFullUrl()),
                                "ItemDetail", sharePosition);
        if (activity.isSafeForFragmentTransaction())
        {
            DialogHelper.show(shareSheetFragment, activity.getSupportFragmentManager());
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void showToast(int stringResId, int duration)
    {
        Toast.makeText(applicationContext, stringResId, duration).show();
    }

    /**
     * First the pager is resized from the first photo's shape and every photo goes to the pager
     * adapter. Thumbnails are shown only for two or more photos, and the first photo goes into the
     * toolbar. Then the pager moves to the selected photo with animation, and the price and sold
     * banner are updated. Needs setupPhotoThumbnails first, and currentPhotoImage is a photo index
     * that is converted to a pager position counting fakes.
     */
    @Override
    public void updatePhotoSection(Photo[] photos, int currentPhotoImage, int photoCount,
                                   String price, boolean banner, String bannerText)
    {
        // setup our cover photoAdapter dimensions
        if (photos != null && photos.length > 0)
        {
            float ratio = getCoverPhotoRatio(photos[0]);

            // Resize our pager based on the cover photo's aspect ratio
            resizePhotoPager(ratio);
        }
        else
        {
            // Resize our pager based on the default ratio
            resizePhotoPager(DEFAULT_PHOTO_HEIGHT_TO_WIDTH_RATIO);
        }

        photoAdapter.setPhotos(photos);

        if (photos != null && photos.length > 1)
        {
            photoThumbnailAdapter.setPhotos(Arrays.asList(photos));
            photosThumbnailView.setVisibility(View.VISIBLE);
        }
        else
        {
            photosThumbnailView.setVisibility(View.GONE);
        }

        if (photos != null && photos.length > 0)
        {
            // Render the cover photo in the toolbar as well
            updateCoverPhotoInToolbar(photos[0]);
        }

        photoPager.setCurrentItem(photoAdapter.getCurrentPositionWithFakes(currentPhotoImage),
                true);

        updatePrice(price);
        updateBanners(banner, bannerText);
    }

    @Override
    public void showOriginalPriceView(String priceStrike)
    {
        originalPriceView.setText(PriceFormatterUtil.priceForDisplay(priceStrike));
        originalPriceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOriginalPriceView()
    {
        originalPriceView.setVisibility(View.GONE);
    }

    @Override
    public void showLegacyBuyNowButton()
    {
        buyNow.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLegacyBuyNowButton()
    {
        buyNow.setVisibility(View.GONE);
    }

    @Override
    public void showHoldAndShippingSection()
    {
        holdAndShippingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the list image's width divided by its height, for example 1.333 for 800 × 600, or 1
     * when there is no list image. A zero height gives Infinity and both sizes zero give NaN,
     * which resizePhotoPager turns into its minimum height.
     */
    private float getCoverPhotoRatio(Photo photo)
    {
        if (photo.getImages() != null && photo.getImages().getList() != null)
        {
            Image image = photo.getImages().getList();
            return (float) image.getWidth() / (float) image.getHeight();
        }

        return 1f;
    }

    /**
     * The height is the screen width divided by the ratio, clamped to the bounds from
     * setupCoverPhotoDimensions. On a screen 1080 px wide and 2000 px tall, a ratio of 1.333 gives
     * about 810, which lies between 700 and 1000 and is used. A ratio of 0.75 gives 1440, which is
     * cut to 1000. A ratio of 0 gives Infinity, which casts to Integer.MAX_VALUE so the maximum
     * applies; Infinity or NaN ratios give 0 and the minimum applies.
     */
    private void resizePhotoPager(float heightToWidthRatioFull)
    {
        ViewGroup.LayoutParams layoutParams = photoPagerWrapper.getLayoutParams();

        // Convert the ratio into a pixel value we can set on our cover photo ImageView.
        int heightForCoverPhoto = (int) (screenWidth / heightToWidthRatioFull);
        if (heightForCoverPhoto > coverPhotoMaxHeight)
        {
            layoutParams.height = coverPhotoMaxHeight;
        }
        else if (heightForCoverPhoto < coverPhotoMinHeight)
        {
            layoutParams.height = coverPhotoMinHeight;
        }
        else
        {
            layoutParams.height = heightForCoverPhoto;
        }

        photoPagerWrapper.setLayoutParams(layoutParams);
    }

    @Override
    public void updateItemTitle(String title)
    {
        titleView.setText(title);
    }

    /**
     * featuresExpandText is set only by the inflate listener in showAutosNewFeaturesInfo. That
     * listener must have run before this method or hideAutosFeatureReadMoreButton is called.
     */
    @Override
    public void updateFeaturesExpandText(String expandText)
    {
        featuresExpandText.setText(expandText);
    }

    @Override public void hideAutosFeatureReadMoreButton()
    {
        featuresExpandText.setVisibility(View.GONE);
    }

    @Override
    public void updateLocationInTitleView(String location)
    {
        locationInTitleTextView.setVisibility(View.VISIBLE);
        locationInTitleTextView.setText(location);
    }

    @Override
    public void hideLocationInTitleView()
    {
        locationInTitleTextView.setVisibility(View.GONE);
    }

    /**
     * Formats the price into the short shipping pattern. Tapping the holder calls
     * shippingTextPressed, and each call replaces the holder's listener.
     */
    @Override
    public void showShippingTitleView(double shippingPrice)
    {
        shippingShortTextHolder.setVisibility(View.VISIBLE);
        String shippingString =
                activity.getString(R.string.shipping_item_detail_shipping_short_pattern,
                PriceFormatterUtil.priceForDisplay(shippingPrice));
        shippingShortTextView.setText(shippingString);
        shippingShortTextHolder.setOnClickListener(new ThrottleClickListener()
        {
            @Override public void onClicked(View view)
            {
                presenter.shippingTextPressed();
            }
        });
    }

    @Override public void showShippingTitleViewForFreeShipping()
    {
        shippingShortTextHolder.setVisibility(View.VISIBLE);
        shippingShortTextView.setText(R.string.shipping_item_detail_shipping_short_pattern_free_shipping);
        shippingShortTextHolder.setOnClickListener(new ThrottleClickListener()
        {
            @Override public void onClicked(View view)
            {
                presenter.shippingTextPressed();
            }
        });
    }

    @Override
    public void showShippingLocationPriceLongView(String longText)
    {
        shippingLocationLongTextHolder.setVisibility(View.VISIBLE);
        shippingLocationLongTextView.setText(longText);
    }

    @Override
    public void hideShippingLocationPriceLongView()
    {
        shippingLocationLongTextHolder.setVisibility(View.GONE);
    }

    @Override
    public void hideShippingTitleView()
    {
        shippingShortTextHolder.setVisibility(View.GONE);
    }

    @Override
    public void updateTimeStampView(String timeAgo)
    {
        timestampView.setText(timeAgo);
    }

    @Override
    public void updatePostedTimeStampAndCategory(String postedByTimeAgo)
    {
        postedTimeAndCategoryText.setText(postedByTimeAgo);
    }

    /**
     * Shows today's summary and toggle text along with the read-more button. The button forwards
     * taps to the presenter, and the expand and collapse methods below switch its label.
     */
    @Override
    public void showDealerOpenHoursSection(String openingHoursSummary, String openingHoursToggle)
    {
        todaysOpenHourTitleText.setText(openingHoursSummary);
        todaysOpenHourTitleText.setVisibility(View.VISIBLE);

        todaysOpenHourContentText.setText(openingHoursToggle);
        todaysOpenHourContentText.setVisibility(View.VISIBLE);

        openHoursReadMoreText.setVisibility(View.VISIBLE);
        openHoursReadMoreText.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                presenter.expandOrCollapseOpenHoursList();
            }
        });
    }

    @Override
    public void showDealerLocation(String dealerLocation)
    {
        dealerLocationText.setText(dealerLocation);
        dealerLocationText.setVisibility(View.VISIBLE);
    }


    /**
     * Builds two parallel columns with one row per hours entry. A day's name goes only on its
     * first row and later rows get an empty day cell, so the two columns stay aligned; for
     * example, a day with two entries adds its name and a blank cell to daysContainer and both
     * entries to hoursContainer. Old rows are removed first so repeated expands do not stack.
     */
    @Override
    public void expandStoreHoursList(List<StoreHours> hours)
    {
        daysContainer.removeAllViews();
        hoursContainer.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        for (int i = 0 ; i < hours.size() ; i++)
        {
            for (int j = 0 ; j < hours.get(i).getHours().size() ; j++)
            {
                // Rows are inflated without a parent, so the row layout's own layout attributes
                // are not applied and the containers give each row default layout params.
                TextView openHourDay = (TextView)layoutInflater.inflate(R.layout.opening_hours_view, null);
                TextView openHours = (TextView)layoutInflater.inflate(R.layout.opening_hours_view, null);
                if (j < 1)
                    openHourDay.setText(hours.get(i).getDay());
                else
                    openHourDay.setText("");
                openHours.setText(hours.get(i).getHours().get(j));
                daysContainer.addView(openHourDay);
                hoursContainer.addView(openHours);
            }
        }
        openHoursSection.setVisibility(View.VISIBLE);
        openHoursReadMoreText.setText(R.string.see_less);
    }

    @Override
    public void collapseStoreHoursList()
    {
        // Removes the rows built by expandStoreHoursList, hides the section and restores the
        // button's see-hours label.
        daysContainer.removeAllViews();
        hoursContainer.removeAllViews();
        openHoursSection.setVisibility(View.GONE);
        openHoursReadMoreText.setText(R.string.item_detail_see_operation_hours);
    }

    @Override
    public void updateCategoryAndConditionView(String categoryAndCondition)
    {
        categoryAndConditionTextView.setText(categoryAndCondition);
    }

    /**
     * Registers this class as the listener, so show-more taps on the description reach
     * onShowMoreButtonClicked. hideDescriptionView removes the listener again.
     */
    @Override
    public void showAndUpdateDescriptionView(String description)
    {
        descriptionView.setVisibility(View.VISIBLE);
        descriptionView.setText(description);
        descriptionView.setListener(this);
    }

    @Override
    public void showItemViewCount(String viewCount)
    {
        itemViewCountTextView.setText(viewCount);
        itemViewCountTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideItemViewCount()
    {
        itemViewCountTextView.setVisibility(View.GONE);
    }

    @Override
    public void showItemViewCountDot()
    {
        titleDot.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideItemViewCountDot()
    {
        titleDot.setVisibility(View.GONE);
    }

    /**
     * Tapping anywhere on the protection section opens its learn-more page through the presenter.
     * The click listener is replaced on each call.
     */
    @Override
    public void showItemDetailShippingProtectionSection()
    {
        shippingProtectionContainer.setVisibility(View.VISIBLE);
        shippingProtectionContainer.setOnClickListener(new ThrottleClickListener()
        {
            @Override public void onClicked(View view)
            {
                presenter.gotoShippingBuyerProtectionLearnMore();
            }
        });
    }

    @Override
    public void hideItemDetailShippingProtectionSection()
    {
        shippingProtectionContainer.setVisibility(View.GONE);
    }

    @Override
    public void showItemDetailBuyerDiscountSection()
    {
        buyerDiscountContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideItemDetailBuyerDiscountSection()
    {
        buyerDiscountContainer.setVisibility(View.GONE);
    }

    private void setUpBuyerDiscountViews()
    {
        buyerDiscountContainer = activity.findViewById(R.id.item_detail_buyer_promo);
        buyerDiscountIconTextView = activity.findViewById(R.id.buyer_discount_icon_textview);
        buyerDiscountTitle = activity.findViewById(R.id.buyer_discount_title_textview);
        buyerDiscountHelpLink = activity.findViewById(R.id.buyer_discount_details_button);
        buyerPromoFreeShippingIcon = activity.findViewById(R.id.free_shipping_icon);
    }

    /**
     * Shows the text icon and hides the free-shipping icon, and uses the regular font for the
     * title. The caller's listener goes on the details link.
     */
    @Override
    public void updateBuyerDiscountSection(String icon, String text,
                                    View.OnClickListener listener)
    {
        buyerDiscountIconTextView.setVisibility(View.VISIBLE);
        buyerPromoFreeShippingIcon.setVisibility(View.GONE);
        buyerDiscountIconTextView.setText(icon);
        buyerDiscountTitle.setText(text);
        buyerDiscountTitle.setTypeface(ResourcesCompat.getFont(applicationContext, R.font.latoregular));
        buyerDiscountHelpLink.setOnClickListener(listener);
    }

    /**
     * The text icon is made INVISIBLE rather than GONE, so it still takes its space in the layout
     * while the free-shipping icon shows. The title uses the bold font.
     */
    @Override
    public void updateBuyerDiscountSectionForFreeShipping(View.OnClickListener listener)
    {
        buyerDiscountIconTextView.setVisibility(View.INVISIBLE);
        buyerPromoFreeShippingIcon.setVisibility(View.VISIBLE);
        buyerDiscountTitle.setText(R.string.buyer_promo_free_shipping_item_detail);
        buyerDiscountTitle.setTypeface(ResourcesCompat.getFont(applicationContext, R.font.latobold));
        buyerDiscountHelpLink.setOnClickListener(listener);
    }

    @Override
    public void hideDescriptionView()
    {
        descriptionView.setVisibility(View.GONE);
        descriptionView.setListener(null);
    }

    /**
     * The shipping price is formatted for display and placed in the ground shipping subtext.
     */
    @Override
    public void showShippingSection(double shippingPrice)
    {
        shipSection.setVisibility(View.VISIBLE);
        String shippingPriceDisplay = PriceFormatterUtil.priceForDisplay(shippingPrice);
        shipSubtext.setText(
                activity.getString(R.string.item_detail_ground_shipping, shippingPriceDisplay));
    }

    @Override public void showShippingSectionForFreeShipping()
    {
        shipSection.setVisibility(View.VISIBLE);
        shipSubtext.setText(R.string.item_detail_free_shipping);
    }

    /**
     * Hiding the shipping section also hides the legacy buy-now view that belongs to it.
     */
    @Override public void hideShippingSection()
    {
        shipSection.setVisibility(View.GONE);
        buyNow.setVisibility(View.GONE);
    }

    @Override
    public void showLocationNameView(String name)
    {
        locationNameTextView.setVisibility(View.VISIBLE);
        locationNameTextView.setText(name);
    }

    @Override
    public void hideLocationNameView()
    {
        locationNameTextView.setVisibility(View.GONE);
    }

    /**
     * The long form of the shipping text in the location section. It behaves like
     * showShippingTitleView, with the same tap action.
     */
    @Override
    public void showShippingLocationView(double shippingPrice)
    {
        shippingLongTextHolder.setVisibility(View.VISIBLE);
        String shippingString =
                activity.getString(R.string.shipping_item_detail_shipping_long_pattern,
                PriceFormatterUtil.priceForDisplay(shippingPrice));
        shippingLongTextView.setText(shippingString);
        shippingLongTextHolder.setOnClickListener(new ThrottleClickListener()
        {
            @Override public void onClicked(View view)
            {
                presenter.shippingTextPressed();
            }
        });
    }

    @Override public void showShippingLocationViewForFreeShipping()
    {
        shippingLongTextHolder.setVisibility(View.VISIBLE);
        shippingLongTextView.setText(R.string.shipping_item_detail_shipping_long_pattern_free_shipping);
        shippingLongTextHolder.setOnClickListener(new ThrottleClickListener()
        {
            @Override public void onClicked(View view)
            {
                presenter.shippingTextPressed();
            }
        });
    }

    @Override
    public void hideShippingLocationView()
    {
        shippingLongTextHolder.setVisibility(View.GONE);
    }

    @Override
    public void showReportButton()
    {
        reportButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideReportButton()
    {
        reportButton.setVisibility(View.GONE);
    }

    @Override
    public void showEditButton()
    {
        editButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEditButton()
    {
        editButton.setVisibility(View.GONE);
    }

    /**
     * The price views are reset only when the shown text differs from the given string, or when
     * there is no text and the new price is not empty. A reset writes the display form to both the
     * main and toolbar price views, relays out the tag and leaves it INVISIBLE for fadeInTag or
     * showTag to reveal.
     */
    private void updatePrice(String formattedPrice)
    {
        boolean shouldReSetPrice = priceView.getText() != null ?
                !priceView.getText().equals(formattedPrice) :
                StringUtils.isNotEmpty(formattedPrice);

        if (shouldReSetPrice)
        {
            priceView.setText(PriceFormatterUtil.priceForDisplay(formattedPrice));
            priceInToolbar.setText(PriceFormatterUtil.priceForDisplay(formattedPrice));
            priceView.invalidate();
            priceTagView.requestLayout();
            priceTagView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing without a list URL. Otherwise the image is fitted and center-cropped to the
     * thumbnail's size with rounded corners, and the placeholder shows while it loads.
     */
    private void updateCoverPhotoInToolbar(Photo coverPhoto)
    {
        if (coverPhoto.getListUrl() != null)
        {
            picassoInstance.load(coverPhoto.getListUrl())
                    .fit()
                    .centerCrop()
                    .transform(new RoundedCornersTransform())
                    .placeholder(R.drawable.no_item_image)
                    .into(itemCoverPhotoThumbnailInToolbar);
        }
    }

    /**
     * The second parameter is the banner text. The banner is shown only for a sold item and is
     * hidden otherwise.
     */
    private void updateBanners(boolean isItemSold, String mePostedItem)
    {
        if (isItemSold)
        {
            bannerText.setText(mePostedItem);
            soldContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            soldContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the running animation first lets a new tooltip restart the show animation with its
     * new text, even if the previous one was still playing.
     */
    @Override
    public void showTooltip(int stringResId)
    {
        heartTooltipCardView.clearAnimation();
        heartTooltipTextView.setText(stringResId);
        heartTooltipCardView.startAnimation(heartTooltipAnimation);
    }

    /**
     * Shows an alert dialog when we encounter an error while loading an item.
     */
    @Override
    public void showItemDetailErrorDialog(String error)
    {
        TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(applicationContext);
        builder.setTitle(R.string.offer_detail_load_offer_error_title)
                .setMessage(R.string.offer_detail_load_offer_error_message)
                .setNeutralButton(R.string.dialog_ok, new TormeRoDialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog)
                    {
                        dialog.dismiss();
                    }
                });

        builder.setDialogDismissListener(new TormeRoDialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(TormeRoDialogInterface dialog)
            {
                presenter.navigateUp();
                activity.finish();
            }
        });
        DialogHelper.show(builder.build(),
                activity.getSupportFragmentManager());
        LogHelper.e(getClass(), new Exception(error));
    }

    @Override
    public void showNetworkFailureDialog()
    {
        TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(applicationContext);
        builder.setTitle(R.string.network_error_title)
                .setMessage(R.string.network_error_message)
                .setNegativeButton(R.string.cancel, new TormeRoDialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog)
                    {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.network_error_retry,
                        new TormeRoDialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(TormeRoDialogInterface dialog)
                            {
                                // If we have reached here, try flagging again
                                presenter.flagItem(
                                        NetworkUtils.isNetworkAvailable(applicationContext));
                            }
                        }
                );
        DialogHelper.show(builder.build(), activity.getSupportFragmentManager());
    }

    @Override
    public void restoreMapFragment()
    {
        // Keeps an existing map fragment across configuration changes. Nothing happens before one
        // has been created.
        if (mapFragment != null)
        {
            mapFragment.setRetainInstance(true);
        }
    }

    /**
     * Creates at most one map fragment, and only when the activity allows fragment transactions.
     * It is a lite-mode normal map that replaces the container's content without a back stack
     * entry. The coordinates and the -1 id are stored before getMapAsync, so onMapReady finds them
     * when it runs.
     */
    private void initMapFragment(String latitude, String longitude)
    {
        if (mapFragment != null || !activity.isSafeForFragmentTransaction())
        {
            return;
        }

        locationContainer.setVisibility(View.VISIBLE);
        mapFragment = SupportMapFragment.newInstance(new GoogleMapOptions().liteMode(true)
                .mapType(GoogleMap.MAP_TYPE_NORMAL));
        activity.getSupportFragmentManager()
                .beginTransaction()
                .disallowAddToBackStack()
                .replace(R.id.map_fragment_container, mapFragment)
                .commit();
        itemLatitude = latitude;
        itemLongitude = longitude;
        itemIdForMap = -1;
        mapFragment.getMapAsync(this);
    }

    /**
     * Without Play services, the map container and the footer are hidden. Otherwise
     * showMapFragment is called, which has no effect until a fragment with a view exists, and the
     * fragment is then created.
     */
    private void setMapFragment()
    {
        // Show and initialize the map
        if (playServicesHelper.isGooglePlayServicesAvailable() != ConnectionResult.SUCCESS)
        {
            // If we don't have any google play services, hide the map and
            // associated text
            hideMapFragment();
        }
        else
        {
            showMapFragment();
            initMapFragment(itemLatitude, itemLongitude);
        }
    }

    /**
     * Shows the map fragment.
     */
    @Override
    public void showMapFragment()
    {
        // Acts only once the fragment has a view. The location footer is shown only for the
        // approximate circle, not for a precise pin.
        if (mapFragment != null && mapFragment.getView() != null)
        {
            activity.findViewById(R.id.map_fragment_container).setVisibility(View.VISIBLE);
            mapFragment.getView().setVisibility(View.VISIBLE);

            if (showPreciseLocation)
            {
                locationFooter.setVisibility(View.GONE);
            }
            else
            {
                locationFooter.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideMapFragment()
    {
        // Hide the map so we don't see a blank rectangle
        activity.findViewById(R.id.map_fragment_container).setVisibility(View.GONE);
        locationFooter.setVisibility(View.GONE);
    }

    /**
     * Whether the seller name view is visible within the given bounds.
     */
    private boolean shouldShowMap(Rect scrollBounds)
    {
        return userFirstName != null && userFirstName.getLocalVisibleRect(scrollBounds);
    }

    private boolean shouldShowGoogleAds(Rect scrollBounds)
    {
        // The ad grid is attached once any part of the map fragment's view is on screen, which
        // means after the map itself has been requested.
        return mapFragment != null && mapFragment.getView() != null && mapFragment.getView()
                .getLocalVisibleRect(scrollBounds);
    }

    private void checkAndLoadMap(Rect scrollBounds)
    {
        // shouldCheckBounds is false once a map was requested or is ready. isMapRequested is set
        // before the Play services check, so the map is requested at most once.
        if (shouldCheckBounds() && shouldShowMap(scrollBounds))
        {
            isMapRequested = true;
            setMapFragment();
        }
    }

    private void checkAndLoadGoogleAds(Rect scrollBounds)
    {
        // Attaches the adapter only once, and only after initializeAdAdapter has given the grid a
        // layout manager and an adapter.
        if (!hasSimilarItemsAdAdapterSet && shouldShowGoogleAds(scrollBounds))
        {
            if (adRecyclerView != null && adAdapter != null && adRecyclerView.getLayoutManager() != null)
            {
                adRecyclerView.setAdapter(adAdapter);
                hasSimilarItemsAdAdapterSet = true;
            }
        }
    }

    /**
     * updates the map with new latitude and longitude
     */
    @SuppressWarnings({"ConstantConditions", "MissingPermission"})
    @Override
    public synchronized void updateMap(long itemId, String latitude, String longitude)
    {
        showMapFragment();
        itemLongitude = longitude;
        itemLatitude = latitude;

        if (itemIdForMap == itemId || googleMap == null)
        {
            return;
        }

        itemIdForMap = itemId;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener()
        {
            @Override
            public void onMapClick(LatLng point)
            {
                presenter.onLocationMapClicked();
            }
        });
        // Clearing removes the previous item's pin or circle before the new one is added.
        googleMap.clear();

        LatLng location = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // Centered on the item at zoom level 13, with no tilt and a bearing of 0.
        CameraPosition cameraPosition = new CameraPosition(location, 13, 0, 0);
        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        if (showPreciseLocation)
        {
            addPreciseOptionToMap(googleMap, location);
            locationFooter.setVisibility(View.GONE);
        }
        else
        {
            addCircleOptionToMap(googleMap, location);
            locationFooter.setVisibility(View.VISIBLE);
        }
    }

    private void addCircleOptionToMap(GoogleMap googleMap, LatLng location)
    {
        // CircleOptions takes its radius in meters, so an approximate location shows an 850 m
        // circle around the point instead of a pin.
        googleMap.addCircle(new CircleOptions()
                .center(location)
                .radius(850.0)
                .fillColor(ContextCompat.getColor(applicationContext, R.color.map_circle_fill))
                .strokeColor(
                        ContextCompat.getColor(applicationContext, R.color.map_circle_stroke))
                .strokeWidth(activity.getResources().getDimension(R.dimen.map_stroke_width)));
    }

    private void addPreciseOptionToMap(GoogleMap googleMap, LatLng location)
    {
        // Show pin for precise location
        PinCreator pinCreator = new PinCreator(activity);
        // Two markers go at the same point: the custom pin bitmap, centered on the point by the
        // 0.5, 0.5 anchor, and a marker with the default icon.
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(
                        pinCreator.getBitmap(R.drawable.meetups_default_icn,
                                R.drawable.meetups_pin_circle, R.color.white)))
                .anchor(0.5f, 0.5f)
                .position(location);
        MarkerOptions dotOptions = new MarkerOptions()
                .position(location);

        googleMap.addMarker(markerOptions);
        googleMap.addMarker(dotOptions);
    }

    private boolean shouldCheckBounds()
    {
        // True only before any map request and before onMapReady has delivered a map.
        return !isMapRequested && googleMap == null;
    }

    @Override
    public BoardListContract.Displayer getBoardDisplayer()
    {
        return boardDisplayer;
    }

    /**
     * When both views are cached, the layout is shown and its tap listener and logo are set again.
     * When only the layout is cached, just the logo is looked up and loaded. Otherwise the stub is
     * inflated.
     */
    @Override
    public void showExternalVehicleHistoryReport(String providerLogoUrl)
    {
        // Reuse the already inflated views if present; otherwise inflate the view stub.
        if (externalVehicleHistoryLayout != null && externalVehicleHistoryProviderLogo != null)
        {
            externalVehicleHistoryLayout.setVisibility(View.VISIBLE);
            externalVehicleHistoryLayout.setOnClickListener(new ThrottleClickListener()
            {
                @Override
                public void onClicked(View v)
                {
                    presenter.openExternalVehicleHistoryLink();
                }
            });
            externalVehicleHistoryProviderLogo =
                    activity.findViewById(R.id.item_detail_external_vehicle_history_logo);
            setupExternalVehicleHistoryProviderLogo(providerLogoUrl);
        }
        else if (externalVehicleHistoryProviderLogo == null && externalVehicleHistoryLayout != null)
        {
            externalVehicleHistoryProviderLogo =
                    activity.findViewById(R.id.item_detail_external_vehicle_history_logo);
            setupExternalVehicleHistoryProviderLogo(providerLogoUrl);
        }
        else
        {
            // A ViewStub inflates inside setVisibility(VISIBLE) and calls its inflate listener
            // then, so the listener is set first. The inflated root is then found by the stub's
            // inflated id and given its tap listener.
            externalVehicleHistoryViewStub.setOnInflateListener((ViewStub stub, View inflated) -> {
                externalVehicleHistoryProviderLogo =
                        activity.findViewById(R.id.item_detail_external_vehicle_history_logo);
                setupExternalVehicleHistoryProviderLogo(providerLogoUrl);
            });
            externalVehicleHistoryViewStub.setVisibility(View.VISIBLE);
            externalVehicleHistoryLayout = (RelativeLayout) activity
                    .findViewById(externalVehicleHistoryViewStub.getInflatedId());
            externalVehicleHistoryLayout.setOnClickListener(new ThrottleClickListener()
            {
                @Override
                public void onClicked(View v)
                {
                    presenter.openExternalVehicleHistoryLink();
                }
            });
        }
    }

    private void setupExternalVehicleHistoryProviderLogo(String providerLogoUrl)
    {
        // Loads the provider logo into the cached view, center-cropped to fill its bounds.
        picassoInstance.load(providerLogoUrl).centerCrop().fit()
                .into(externalVehicleHistoryProviderLogo);
    }

    /**
     * Shows the rating bar and count. This differs from showThirdPartyRating only in the count's
     * text color.
     */
    @Override
    public void showTormeRoRating(float rating, String ratingCountString)
    {
        ratingBarContainer.setVisibility(View.VISIBLE);
        profileRatingBar.setVisibility(View.VISIBLE);
        ratingCount.setVisibility(View.VISIBLE);
        ratingCount.setTextColor(activity.getResources().getColor(R.color.secondary_black_text));
        ratingCount.setText(ratingCountString);
        profileRatingBar.setRating(rating);
    }

    @Override
    public void showThirdPartyRating(float rating, String ratingCountString)
    {
        ratingBarContainer.setVisibility(View.VISIBLE);
        profileRatingBar.setVisibility(View.VISIBLE);
        ratingCount.setVisibility(View.VISIBLE);
        ratingCount.setTextColor(activity.getResources().getColor(R.color.dark_grey_text));
        ratingCount.setText(ratingCountString);
        profileRatingBar.setRating(rating);
    }

    @Override
    public void showThirdPartyAttribution(final String attributionLink)
    {
        if (attributionImageView != null)
        {
            attributionImageView.setVisibility(View.VISIBLE);
            picassoInstance.load(attributionLink).into(attributionImageView);
        }
        else
        {
            // While the image view is not cached, the stub is inflated and its listener caches the
            // view and loads the link. Later calls use the cached view directly.
            attributionSection.setOnInflateListener(new ViewStub.OnInflateListener()
            {
                @Override
                public void onInflate(ViewStub stub, View inflated)
                {
                    attributionImageView = inflated.findViewById(R.id.attribution_imageview);
                    picassoInstance.load(attributionLink).into(attributionImageView);
                }
            });
            attributionSection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBadgesInProfile(List<UserBadge> badges)
    {
        // A new icon-only adapter is built for each call. Fixed size tells the list that its size
        // does not depend on the adapter's contents.
        badgesContainer.setVisibility(View.VISIBLE);
        badgesContainer.setHasFixedSize(true);

        UserDetailBadgesAdapter badgesAdapter =
                new UserDetailBadgesAdapter(badges,
                        UserDetailBadgesAdapter.TYPE_ICON_ONLY, picassoInstance);

        badgesContainer.setAdapter(badgesAdapter);
    }

    @Override
    public void showAttributesInProfile(String attrs)
    {
        attributesTextView.setVisibility(View.VISIBLE);
        attributesTextView.setText(attrs);
    }

    @Override
    public void showIdentityAttributeBadge(int stringResId, int contextCompatColorResId,
                                           int eligibleIdResId)
    {
        // The badge drawable goes at the start of the text at its intrinsic size, with the given
        // color and text. setProfileSectionToDefault hides it again for the next item.
        Drawable badgeIcon = AppCompatResources
                .getDrawable(applicationContext, eligibleIdResId);
        userAttributeBadging.setCompoundDrawablesWithIntrinsicBounds(badgeIcon, null, null, null);
        userAttributeBadging.setTextColor(
                ContextCompat.getColor(applicationContext, contextCompatColorResId));
        userAttributeBadging.setText(stringResId);
        userAttributeBadging.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSellerInfo(String sellerName, final String pictureUrl)
    {
        // Tapping the profile opens the follow screen through the presenter. If the picture fails
        // to load, the no-profile drawable is shown, cropped to a circle.
        profileContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                presenter.launchFollowActivity();
            }
        });

        picassoInstance.load(pictureUrl)
                .error(R.drawable.no_profile)
                .transform(new CircleBorderTransform(profileImage.getContext(), false))
                .into(profileImage);
        userFirstName.setText(sellerName);
    }

    @Override
    public void showAutoVinInfo(final String vin)
    {
        // When the views are cached, they are shown and refilled. Otherwise the stub's inflate
        // listener finds the text view and sets the VIN during setVisibility.
        if (vinLayout != null && vinTextView != null)
        {
            vinLayout.setVisibility(View.VISIBLE);
            vinTextView.setText(vin);
        }
        else
        {
            vinSection.setOnInflateListener(new ViewStub.OnInflateListener()
            {
                @Override
                public void onInflate(ViewStub stub, View inflated)
                {
                    vinTextView = inflated.findViewById(R.id.item_detail_vin_content);
                    vinTextView.setText(vin);
                }
            });
            vinSection.setVisibility(View.VISIBLE);
            vinLayout = (LinearLayout) activity.findViewById(vinSection.getInflatedId());
        }
    }

    /**
     * Inflates the mileage stub and caches the mileage, MPG and fundamentals views. Must run
     * before the new mileage, MPG and fundamentals show and hide methods. A ViewStub inflates only
     * once, and later setVisibility calls just show the inflated view, so this listener runs only
     * if this call does the inflating.
     */
    @Override
    public void setupNewAutoMileageAndFundamentalSection()
    {
        mileageSection.setOnInflateListener(new ViewStub.OnInflateListener()
        {
            @Override
            public void onInflate(ViewStub stub, View inflated)
            {
                mileageAndMpgSection = (RelativeLayout) activity
                        .findViewById(R.id.mileage_and_mpg_section);
                mileageIcon = (ImageView) activity.findViewById(R.id.mileage_icon);
                mileageTextView = (TextView) activity.findViewById(R.id.item_detail_mileage_content);
                mpgIcon = (ImageView) activity.findViewById(R.id.mpg_icon);
                mpgTextView = (TextView) activity.findViewById(R.id.mpg_content);
                fundamentalView = (RecyclerView) activity
                        .findViewById(R.id.item_detail_fundamentals_section);
            }
        });
        mileageSection.setVisibility(View.VISIBLE);
        mileageLayout = (LinearLayout) activity.findViewById(mileageSection.getInflatedId());
    }

    @Override
    public void showNewMileageSection(String mileage)
    {
        mileageIcon.setVisibility(View.VISIBLE);
        mileageTextView.setText(mileage);
        mileageTextView.setVisibility(View.VISIBLE);
    }

    /**
     * After mileage is hidden, the MPG icon is pinned to the parent's start and its text placed
     * after the icon instead of at the parent's end, so MPG takes over the start of the row. These
     * rule changes stay on the views, because showNewMileageSection only changes visibility and
     * text.
     */
    @Override
    public void hideNewMileageSection()
    {
        mileageIcon.setVisibility(View.GONE);
        mileageTextView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams mpgIconLayoutParams =
                (RelativeLayout.LayoutParams) mpgIcon.getLayoutParams();
        mpgIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        mpgIconLayoutParams.removeRule(RelativeLayout.START_OF);
        mpgIcon.setLayoutParams(mpgIconLayoutParams);

        RelativeLayout.LayoutParams mpgTextViewLayoutParams =
                (RelativeLayout.LayoutParams) mpgTextView.getLayoutParams();
        mpgTextViewLayoutParams.addRule(RelativeLayout.END_OF, mpgIcon.getId());
        mpgTextViewLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
        mpgTextView.setLayoutParams(mpgTextViewLayoutParams);
    }

    @Override
    public void showNewMpgSection(String mpg)
    {
        mpgIcon.setVisibility(View.VISIBLE);
        mpgTextView.setText(mpg);
        mpgTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNewMpgSection()
    {
        mpgIcon.setVisibility(View.GONE);
        mpgTextView.setVisibility(View.GONE);

    }

    @Override
    public void showNewFundamentalSection(List<String> fundamentals)
    {
        // A new horizontal adapter is built for each call, and the list scrolls back to its first
        // chip.
        fundamentalAdapter = new ItemDetailAutosFundamentalAdapter(fundamentals);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL, false);
        fundamentalView.setAdapter(fundamentalAdapter);
        fundamentalView.setLayoutManager(layoutManager);
        fundamentalView.setVisibility(View.VISIBLE);
        fundamentalView.smoothScrollToPosition(0);
    }

    @Override
    public void hideNewFundamentalSection()
    {
        fundamentalView.setVisibility(View.GONE);
    }

    /**
     * Shares the mileage stub with setupNewAutoMileageAndFundamentalSection. If that method
     * already inflated the stub, this listener never runs and the text view it cached is used.
     */
    @Override
    public void showAutoMileageInfo(final String mileageString)
    {
        mileageSection.setOnInflateListener(new ViewStub.OnInflateListener()
        {
            @Override
            public void onInflate(ViewStub stub, View inflated)
            {
                mileageTextView = (TextView) activity.findViewById(R.id.item_detail_mileage_content);
            }
        });
        mileageSection.setVisibility(View.VISIBLE);
        mileageLayout = activity.findViewById(mileageSection.getInflatedId());
        mileageTextView.setText(mileageString);
        mileageTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same three cases as the other stub sections. Both views cached: show and refill.
     * Layout inflated but rows not looked up: look them up and fill them. Otherwise: inflate the
     * stub, whose listener does the lookups and filling.
     */
    @Override
    public void showAutosVehicleHistoryInfo(final String reportPath,
                                            final String reportLink,
                                            final String disclaimerPath,
                                            final SpannableString terms,
                                            final boolean hasSalvageRecord,
                                            final boolean hasAccidentRecord)
    {
        if (vehicleHistoryLayout != null && buyHistoryReportLink != null)
        {
            vehicleHistoryLayout.setVisibility(View.VISIBLE);
            setupSalvageRecordSection(hasSalvageRecord);
            setupAccidentRecordSection(hasAccidentRecord);
            setupBuyReportLink(reportPath, reportLink);
            setupTermsOfService(disclaimerPath, terms);
        }
        else if (buyHistoryReportLink == null && vehicleHistoryLayout != null)
        {
            vehicleSalvageHistoryIcon = activity.findViewById(R.id.salvage_record_icon);
            vehicleSalvageHistoryText = activity.findViewById(R.id.salvage_recor_text);
            vehicleAccidentHistoryContainer = activity.findViewById(R.id.accident_record_container);
            vehicleAccidentHistoryText = activity.findViewById(R.id.accident_record_text);
            buyHistoryReportLink = activity.findViewById(R.id.buyer_full_report_link_text);
            termsOfServiceText = activity.findViewById(R.id.terms_of_service);

            setupSalvageRecordSection(hasSalvageRecord);
            setupAccidentRecordSection(hasAccidentRecord);
            setupBuyReportLink(reportPath, reportLink);
            setupTermsOfService(disclaimerPath, terms);
        }
        else
        {
            vehicleHistorySection.setOnInflateListener((stub, inflated) -> {
                vehicleSalvageHistoryIcon = activity.findViewById(R.id.salvage_record_icon);
                vehicleSalvageHistoryText = activity.findViewById(R.id.salvage_recor_text);
                vehicleAccidentHistoryContainer = activity
                        .findViewById(R.id.accident_record_container);
                vehicleAccidentHistoryText = activity.findViewById(R.id.accident_record_text);
                buyHistoryReportLink = activity.findViewById(R.id.buyer_full_report_link_text);
                termsOfServiceText = activity.findViewById(R.id.terms_of_service);
                setupSalvageRecordSection(hasSalvageRecord);
                setupAccidentRecordSection(hasAccidentRecord);
                setupBuyReportLink(reportPath, reportLink);
                setupTermsOfService(disclaimerPath, terms);
            });
            vehicleHistorySection.setVisibility(View.VISIBLE);
            vehicleHistoryLayout = (LinearLayout) activity
                    .findViewById(vehicleHistorySection.getInflatedId());
        }
    }

    /**
     * The link text comes from the caller, and a tap passes the report path to the presenter.
     */
    private void setupBuyReportLink(String reportPath, String reportLink)
    {
        buyHistoryReportLink.setText(reportLink);
        buyHistoryReportLink.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                presenter.onBuyFullVehicleHistoryReportClicked(reportPath);
            }
        });
    }

    /**
     * The terms text is shown as the given spannable, and a tap passes the disclaimer path to the
     * presenter.
     */
    private void setupTermsOfService(String disclaimerPath, SpannableString terms)
    {
        termsOfServiceText.setText(terms);
        termsOfServiceText.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                presenter.onVehicleHistoryProvidersDisclaimerClicked(disclaimerPath);
            }
        });
    }

    private void setupSalvageRecordSection(boolean hasSalvageRecord)
    {
        // A salvage record shows a yellow circle with an exclamation mark. No record shows a green
        // circle with a check, and the text changes to match.
        if (hasSalvageRecord)
        {
            vehicleSalvageHistoryText.setText(
                    activity.getString(R.string.item_detail_salvage_record_found));
            vehicleSalvageHistoryIcon.setBackground(
                    ContextCompat.getDrawable(activity, R.drawable.medium_yellow_circle));
            vehicleSalvageHistoryIcon.setImageResource(R.drawable.ic_exclamation);
        }
        else
        {
            vehicleSalvageHistoryText.setText(
                    activity.getString(R.string.item_detail_no_salvage_record_found));
            vehicleSalvageHistoryIcon.setBackground(
                    ContextCompat.getDrawable(activity, R.drawable.darkest_green_circle));
            vehicleSalvageHistoryIcon.setImageResource(R.drawable.check);
        }
    }

    private void setupAccidentRecordSection(boolean hasAccidentRecord)
    {
        // The accident row appears only when a record exists. Otherwise it is hidden rather than
        // showing a no-accident message.
        if (hasAccidentRecord)
        {
            vehicleAccidentHistoryContainer.setVisibility(View.VISIBLE);
            vehicleAccidentHistoryText.setText(
                    activity.getString(R.string.item_detail_one_or_more_accidents));
        }
        else
        {
            vehicleAccidentHistoryContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The fundamentals-and-features stub is shared by this method, showAutoFundamentalsInfo and
     * showAutosNewFeaturesInfo. setOnInflateListener replaces any earlier listener, so only the
     * listener of the call that inflates the stub runs. Later calls find the layout already set
     * and look up their views directly.
     */
    @Override
    public void showAutoFeaturesInfo(final String featuresText)
    {
        if (fundamentalsAndFeaturesLayout != null && featuresTextView != null)
        {
            fundamentalsAndFeaturesLayout.setVisibility(View.VISIBLE);
            setFeaturesViewsVisibleAndShowContent(featuresText);
        }
        else if (featuresTextView == null && fundamentalsAndFeaturesLayout != null)
        {
            featuresTitleView = (TextView) activity.findViewById(R.id.item_detail_features_title);
            featuresSubHeaderView = (TextView) activity
                    .findViewById(R.id.item_detail_features_subheader);
            featuresTextView = (ExpandingTextSection) activity
                    .findViewById(R.id.item_detail_features_content);
            setFeaturesViewsVisibleAndShowContent(featuresText);
        }
        else
        {
            fundamentalsAndFeaturesSection.setOnInflateListener(new ViewStub.OnInflateListener()
            {
                @Override
                public void onInflate(ViewStub stub, View inflated)
                {
                    featuresTitleView =
                            (TextView) inflated.findViewById(R.id.item_detail_features_title);
                    featuresSubHeaderView =
                            (TextView) inflated.findViewById(R.id.item_detail_features_subheader);
                    featuresTextView =
                            (ExpandingTextSection) inflated.findViewById(R.id.item_detail_features_content);
                    setFeaturesViewsVisibleAndShowContent(featuresText);
                }
            });
            fundamentalsAndFeaturesSection.setVisibility(View.VISIBLE);
            fundamentalsAndFeaturesLayout =
                    (LinearLayout) activity.findViewById(fundamentalsAndFeaturesSection.getInflatedId());
        }
    }

    @Override
    public void showAutosNewFeaturesInfo(final List<String> features)
    {
        // updateNewFeaturesInfo reads the views this listener caches. They are set only if this
        // call inflates the stub or an earlier call of this method did.
        fundamentalsAndFeaturesSection.setOnInflateListener(new ViewStub.OnInflateListener()
        {
            @Override
            public void onInflate(ViewStub stub, View inflated)
            {
                featuresSection = (RecyclerView) activity
                        .findViewById(R.id.item_detail_features_section);
                featuresTitleView = (TextView) activity
                        .findViewById(R.id.item_detail_features_title);
                featuresSubHeaderView = (TextView) activity
                        .findViewById(R.id.item_detail_features_subheader);
                featuresExpandText = (TextView) activity
                        .findViewById(R.id.item_detail_features_see_more);
            }
        });
        fundamentalsAndFeaturesSection.setVisibility(View.VISIBLE);
        fundamentalsAndFeaturesLayout =
                (LinearLayout) activity.findViewById(fundamentalsAndFeaturesSection.getInflatedId());
        updateNewFeaturesInfo(features);
    }

    /**
     * Builds a new vertical adapter for each call and shows the features title and sub-header.
     * Taps on the see-more text ask the presenter to expand or collapse the list, and
     * updateFeaturesExpandText changes its label.
     */
    @Override
    public void updateNewFeaturesInfo(List<String> features)
    {
        featuresSection.setVisibility(View.VISIBLE);
        featuresTitleView.setVisibility(View.VISIBLE);
        featuresSubHeaderView.setVisibility(View.VISIBLE);
        featuresAdapter = new ItemDetailAutosFeaturesAdapter(features);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                activity, LinearLayoutManager.VERTICAL, false);
        featuresSection.setAdapter(featuresAdapter);
        featuresSection.setLayoutManager(layoutManager);
        featuresSection.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Consume touches so the list itself doesn't scroll
                return true;
            }
        });
        featuresExpandText.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                presenter.expandOrCollapseAutosNewFeaturesList();
            }
        });
    }

    /**
     * Shows the features title, sub-header and expanding text, and puts the text into the
     * expanding view.
     */
    private void setFeaturesViewsVisibleAndShowContent(String featuresText)
    {
        featuresTitleView.setVisibility(View.VISIBLE);
        featuresSubHeaderView.setVisibility(View.VISIBLE);
        featuresTextView.setVisibility(View.VISIBLE);
        featuresTextView.setText(featuresText);
    }

    /**
     * Uses the same three cases as showAutoFeaturesInfo, but for the fundamentals title and text.
     */
    @Override
    public void showAutoFundamentalsInfo(final String fundamentalsText)
    {
        if (fundamentalsAndFeaturesLayout != null && fundamentalsTextView != null)
        {
            fundamentalsAndFeaturesLayout.setVisibility(View.VISIBLE);
            setFundamentalsViewsVisibleAndShowContent(fundamentalsText);
        }
        else if (fundamentalsTextView == null && fundamentalsAndFeaturesLayout != null)
        {
            fundamentalsTitleView =
                    (TextView) activity.findViewById(R.id.item_detail_fundamentals_title);
            fundamentalsTextView =
                    (TextView) activity.findViewById(R.id.item_detail_fundamentals_content);
            setFundamentalsViewsVisibleAndShowContent(fundamentalsText);
        }
        else
        {
            fundamentalsAndFeaturesSection.setOnInflateListener(new ViewStub.OnInflateListener()
            {
                @Override
                public void onInflate(ViewStub stub, View inflated)
                {
                    fundamentalsTitleView = (TextView) inflated
                            .findViewById(R.id.item_detail_fundamentals_title);
                    fundamentalsTextView = (TextView) inflated
                            .findViewById(R.id.item_detail_fundamentals_content);
                    setFundamentalsViewsVisibleAndShowContent(fundamentalsText);
                }
            });
            fundamentalsAndFeaturesSection.setVisibility(View.VISIBLE);
            fundamentalsAndFeaturesLayout = (LinearLayout) activity.findViewById(
                    fundamentalsAndFeaturesSection.getInflatedId());
        }
    }

    private void setFundamentalsViewsVisibleAndShowContent(String fundamentalsText)
    {
        fundamentalsTitleView.setVisibility(View.VISIBLE);
        fundamentalsTextView.setVisibility(View.VISIBLE);
        fundamentalsTextView.setText(fundamentalsText);
    }

    /**
     * The middle case runs only when the layout exists and both text views are still null. The
     * inflate case finds the layout by its fixed id rather than by the stub's inflated id.
     */
    @Override
    public void showAutoEstimatedPaymentInfo(final String price, final String content)
    {
        if (estimatedPaymentLayout != null && estimatedPriceTextView != null
                && estimatedPaymentContentTextView != null)
        {
            estimatedPaymentLayout.setVisibility(View.VISIBLE);
            estimatedPriceTextView.setText(price);
            estimatedPaymentContentTextView.setText(content);
        }
        else if (estimatedPaymentLayout != null && estimatedPriceTextView == null
                && estimatedPaymentContentTextView == null)
        {
            estimatedPriceTextView = activity.findViewById(R.id.item_detail_price_title);
            estimatedPaymentContentTextView = activity.findViewById(R.id.item_detail_payment_content);
            estimatedPriceTextView.setText(price);
            estimatedPaymentContentTextView.setText(content);
        }
        else
        {
            estimatedPaymentSection.setOnInflateListener(new ViewStub.OnInflateListener()
            {
                @Override
                public void onInflate(ViewStub stub, View inflated)
                {
                    estimatedPriceTextView = inflated.findViewById(R.id.item_detail_price_title);
                    estimatedPaymentContentTextView = inflated
                            .findViewById(R.id.item_detail_payment_content);
                    estimatedPriceTextView.setText(price);
                    estimatedPaymentContentTextView.setText(content);
                }
            });
            estimatedPaymentSection.setVisibility(View.VISIBLE);
            estimatedPaymentLayout = activity.findViewById(
                    R.id.inflated_estimate_payment_section);
        }
    }

    /**
     * The link-out icon is added at the end of the text only in the middle case. Every case
     * attaches a listener that carries the experiment id.
     */
    @Override
    public void showAutosFinancingLink(final String experimentId)
    {
        if (estimatedPaymentLayout != null && autosFinancingLinkTextView != null)
        {
            estimatedPaymentLayout.setVisibility(View.VISIBLE);
            autosFinancingLinkTextView.setVisibility(View.VISIBLE);
            autosFinancingLinkTextView.setOnClickListener(new AutosFinancingLinkClickListener(experimentId));
        }
        else if (autosFinancingLinkTextView == null && estimatedPaymentLayout != null)
        {
            autosFinancingLinkTextView = activity.findViewById(R.id.item_detail_autos_financing_link);
            Drawable financingIcon = AppCompatResources.getDrawable(applicationContext, R.drawable.linkout);
            autosFinancingLinkTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, financingIcon, null);
            autosFinancingLinkTextView.setVisibility(View.VISIBLE);
            autosFinancingLinkTextView.setOnClickListener(new AutosFinancingLinkClickListener(experimentId));

        }
        else
        {
            estimatedPaymentSection.setOnInflateListener(new ViewStub.OnInflateListener()
            {
                @Override
                public void onInflate(ViewStub stub, View inflated)
                {
                    autosFinancingLinkTextView =
                            activity.findViewById(R.id.item_detail_autos_financing_link);
                    autosFinancingLinkTextView.setVisibility(View.VISIBLE);
                    autosFinancingLinkTextView.setOnClickListener(new AutosFinancingLinkClickListener(experimentId));
                }
            });
            estimatedPaymentSection.setVisibility(View.VISIBLE);
            estimatedPaymentLayout = activity.findViewById(
                    R.id.inflated_estimate_payment_section);
        }
    }

    @Override
    public void onShowMoreButtonClicked()
    {
        presenter.logDescriptionShowMoreButtonClickedEvent();
    }

    /**
     * Passes add and remove taps from the board popup's rows straight to the presenter.
     */
    private class BoardItemListenerImpl implements BoardListItemListener
    {
        @Override
        public void addItemToBoardClick(String boardName, boolean isPrivateBoard)
        {
            presenter.boardPresenterAddItemToBoard(boardName, isPrivateBoard);
        }

        @Override
        public void removeItemFromBoardClick(String boardId)
        {
            presenter.boardPresenterRemoveFromBoard(boardId);
        }
    }

    /**
     * Board callbacks that update the heart icon and save button, and show, fill or dismiss the
     * popup. Adding an item to a board closes the popup and marks the item saved.
     */
    private class BoardPopupDisplayerImpl implements BoardListContract.Displayer
    {
        @Override
        public void updateHeartIcon(final boolean isItemSaved)
        {
            presenter.onItemIsSavedCallback(isItemSaved);
            updateHeartTextAndIcon(isItemSaved);
        }

        @Override
        public void showBoardsPopup(List<ItemBoardViewModel> boardViewModels)
        {
            boardAdapter.set(boardViewModels);
            boardPopup.setVisibility(View.VISIBLE);
        }

        @Override
        public void showFullBoardList(List<ItemBoardViewModel> boardViewModels)
        {
            presenter.showFullBoardList(boardViewModels);
        }

        @Override
        public void showItemAddedToBoardSuccessIndicator()
        {
            dismissPopup();
            updateHeartTextAndIcon(true);
        }

        @Override
        public void dismissPopup()
        {
            boardPopup.setVisibility(View.GONE);
        }

        @Override
        public void showBoardTooltip(boolean itemAddedToBoard)
        {
            if (itemAddedToBoard)
            {
                showTooltip(R.string.board_saved_to_board);
            }
            else
            {
                showTooltip(R.string.board_removed_from_board);
            }

        }

        @Override
        public void notifyBoardDetailOfItemChanges()
        {
            // RESULT_OK is returned to the screen that started this activity, telling it that
            // board contents changed once this activity finishes.
            activity.setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Captures the experiment id so each tap on the financing link passes it to the presenter.
     */
    private class AutosFinancingLinkClickListener extends ThrottleClickListener
    {
        private String experimentId;

        AutosFinancingLinkClickListener(String experimentId)
        {
            this.experimentId = experimentId;
        }

        @Override
        public void onClicked(View v)
        {
            presenter.openAutosFinancingLink(experimentId);
        }
    }
}
