/*
 * Shows one marketplace offer in full: main image, title, price tag, condition, description,
 * seller, and a small map around its location, with buy, ask, share, watch, edit and report
 * actions. The offer arrives either as Gson JSON in the "Item" extra or as an id (an "itemId"
 * extra, or the segment after "detail" in a VIEW link) that LoadOfferAsyncTask fetches; both
 * paths, on success, end in setUpOfferRelatedDetails, setUpButtonActions and logViewEvent. The map
 * loads asynchronously, so binding runs again if the map becomes ready after the offer. The item
 * field, the watched flag and the shared progressBar dialog are read or written by the UI code,
 * the async tasks and the report callback. Actions that need a login store selectedAction first so
 * onSuccessfulLogin can replay them.
 */
package com.tormero.android.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.tormero.android.R;
import com.tormero.android.dto.ImageSize;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemState;
import com.tormero.android.dto.ReportResponse;
import com.tormero.android.dto.WatchlistOption;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.dto.response.GetItemResponse;
import com.tormero.android.dto.response.WatchlistUpdateResponse;
import com.tormero.android.network.TormeRoClientManager;
import com.tormero.android.network.RetrofitFactory;
import com.tormero.android.utils.AutoResizeTextView;
import com.tormero.android.utils.aa;
import com.tormero.android.utils.am;
import com.tormero.android.utils.d;
import com.tormero.android.utils.j;
import com.tormero.android.utils.k;
import com.tormero.android.utils.q;
import com.tormero.android.views.ObservableScrollView;
import com.tormero.android.views.a_2;
import com.dalrevo.android.utils.CustomTypefaceSpan;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * setScrollViewListener(this), Picasso's into(this) and the login flow all rely on the interfaces
 * implemented here, so this activity receives scroll, image and login callbacks itself.
 */
public class OfferDetailActivity extends BaseTormeRoActivity implements LoginActivity.LoginListener, a_2, Target {

	// Activity variables
	ObservableScrollView scrollView;
	/**
	 * Given an asset font in setUpHeader.
	 */
	TextView headerView;

	// Offer details
	long itemId;
	/**
	 * The offer being shown. It is null until the intent or LoadOfferAsyncTask supplies it, and
	 * each successful fetch replaces it outright.
	 */
	Item item;
	ImageSize imageSize;
	/**
	 * True when the owner's id equals the stored user id. It picks the menu layout and hides Buy,
	 * Ask and the report link.
	 */
	boolean isMyItem;
	/**
	 * Current watchlist state. onOptionsItemSelected flips it before the server call, and
	 * UpdateWatchListItemAsync flips it back on failure.
	 */
	boolean watched;
	/**
	 * One-shot flags for onWindowFocusChanged. Nothing resets them, so each adjustment happens at
	 * most once per activity instance.
	 */
	boolean imageViewHeightAdjusted = false;
	boolean titleTextLengthAdjusted = false;
	
	// Touch Listeners
	GestureDetector gestureDetector;
	ScaleGestureDetector scaleGestureDetector;

	// View elements
	View titleView;
	TextView itemTitleText;
	TextView locationView;
	TextView postedView;
	TextView categoryView;
	TextView descView;
	TextView condView;
	RelativeLayout priceTagPic;
	AutoResizeTextView priceTextView;
	ImageView chevron;
	TextView askingTextView;
	Button buyButton;
	Button askButton;
	Button shareButton;
	Button profileButton;
	ImageView profileImage;
	ImageView mainImage;
	LinearLayout mapContainer;
	View reserved;
	TextView profileTV;
	LinearLayout layoutBuyAsk;
	RelativeLayout infoBarTop;
	TextView reportUserButton;
	
	// Map
	public MapView mMapView;
	/**
	 * Null until getMapAsync delivers it, and set back to null if setUpMap throws.
	 * setUpOfferRelatedDetails only moves the camera when it is non-null.
	 */
	private GoogleMap mMap;
	
	// Watchlist tool tip (only used for API level 11+)
	int watchlistIconPosition;
	/**
	 * With watchlistIconPosition, holds the menu icon's x position in the window and its width. A
	 * value of 0 means not yet measured, and showToolTip does nothing while either is 0.
	 */
	int menuButtonWidth;
	View watchlistBubbleContainer;
	
	// Overlay shown after the first item is added to the watchlist
	View watchlistOverlay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_offer_detail);
		setTitle("");

		System.gc();

		titleView = (View) findViewById(R.id.offer_top_view);
		itemTitleText = (TextView) findViewById(R.id.offer_title_text);
		locationView = (TextView) findViewById(R.id.offer_location);
		postedView = (TextView) findViewById(R.id.offer_posted);
		categoryView = (TextView) findViewById(R.id.offer_category);

		descView = (TextView) findViewById(R.id.offer_description_text);
		condView = (TextView) findViewById(R.id.offer_condition);
		priceTagPic = (RelativeLayout) findViewById(R.id.priceTagPic);
		priceTextView = (AutoResizeTextView) findViewById(R.id.offer_price_text);
		chevron = (ImageView) findViewById(R.id.bottom_middle_chevron);
		askingTextView = (TextView) findViewById(R.id.asking_label_text);
		buyButton = (Button) findViewById(R.id.buy_button);
		askButton = (Button) findViewById(R.id.ask_button);
		shareButton = (Button) findViewById(R.id.share_button_detail);
		profileButton = (Button) findViewById(R.id.profile_link);
		profileImage = (ImageView) findViewById(R.id.profile_image);
		infoBarTop = (RelativeLayout) findViewById(R.id.info_bar_top);
		mainImage = (ImageView) findViewById(R.id.offer_imageview);
		mapContainer = (LinearLayout) findViewById(R.id.map_container);
		reserved = findViewById(R.id.reserved_view);
		layoutBuyAsk = (LinearLayout) findViewById(R.id.layout_buy_ask);
		profileTV = (TextView) findViewById(R.id.user_details_text);
		headerView = (TextView) findViewById(R.id.offer_detail_header);
		watchlistOverlay = findViewById(R.id.watchlist_overlay);
		watchlistBubbleContainer = findViewById(R.id.balloon_container);
		reportUserButton = (TextView) findViewById(R.id.report_user);

		// The map stays hidden until setUpOfferRelatedDetails finds numeric coordinates and a
		// ready map.
		mapContainer.setVisibility(View.GONE);
		getSupportActionBar().setElevation(0f);

		// Both detectors are fed from mainImage's touch listener. A double tap, a long press or a
		// pinch on the image opens the full image view.
		gestureDetector = new GestureDetector(this, new GestureListener());
		scaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureListener());

		scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
		scrollView.setScrollViewListener(this);
		
		// The map is built in code with all gestures and controls off, so it works as a static
		// picture. setUpMap later switches it to the normal map type and disables gestures again
		// on the GoogleMap itself.
		GoogleMapOptions options = new GoogleMapOptions();
		options.mapType(GoogleMap.MAP_TYPE_SATELLITE).compassEnabled(false).rotateGesturesEnabled(false)
		.tiltGesturesEnabled(false).zoomControlsEnabled(false).zoomGesturesEnabled(false);
		mMapView = new MapView(this, options);
		// Reusing the container's layout params makes the map fill the slot declared in the
		// layout.
		mMapView.setLayoutParams(mapContainer.getLayoutParams());
		mapContainer.addView(mMapView);
		// This callback can fire before or after the item is known. If the item is already bound,
		// binding runs again so the camera move and circle, skipped earlier for lack of a map, now
		// happen. Otherwise the later binding finds mMap set.
		mMapView.getMapAsync(googleMap -> {
			mMap = googleMap;
			if (item != null) {
				setUpOfferRelatedDetails();
			}
		});
		// MapView needs its host's lifecycle forwarded, starting with onCreate. onResume, onPause,
		// onDestroy, onSaveInstanceState and onLowMemory below forward the rest.
		mMapView.onCreate(savedInstanceState);
		
		buyButton.setText(sharedUserPrefs.getBuyButtonTitle());

		// Set up item related details for display			
		loadCurrentItemDetails(getIntent());

		// If API level 11+, set and display the watchlist tool tip
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && !SharedUserPrefs.getInstance().isWatchlistBalloonDisabled()) {
			// The menu action view exists only after the action bar is laid out, so its position
			// is read from a global layout listener rather than here.
			final View rootView = getWindow().getDecorView();
			final ViewTreeObserver vto = rootView.getViewTreeObserver();
			if (vto.isAlive()) {
				vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						try{
							View watchlistMenuButton = OfferDetailActivity.this.findViewById(R.id.watchlist_action);
							boolean buttonLoaded = watchlistMenuButton != null;
							// The zero check makes the measurement happen once, and the listener
							// then removes itself so later layouts do not repeat it. Until the
							// watchlist_action view appears, each layout pass does nothing.
							if (buttonLoaded &
									watchlistIconPosition == 0) {
								int[] coords = new int[2];
								watchlistMenuButton.getLocationInWindow(coords);
								watchlistIconPosition = coords[0];
								menuButtonWidth = watchlistMenuButton.getWidth();
								// Counts this view toward the balloon schedule and then either
								// shows or hides the bubble.
								showToolTipIfNecessary();
								if (vto.isAlive()) {
									vto.removeGlobalOnLayoutListener(this);
								}
							}
						} catch(Exception e) {
							LogHelper.e(OfferDetailActivity.class.getSimpleName(), e);
						}
					}
				});
			}
		} else {
			// Below Honeycomb, or once the balloon is disabled, the bubble is hidden right away
			// and no listener is registered.
			watchlistBubbleContainer.setVisibility(View.GONE);
		}
		
		reportUserButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				startReportUser();
				
			}});
		
	}

	/**
	 * Set when the screen was opened from a VIEW link. Back then opens SearchActivity instead of
	 * returning, and the flag is cleared so this happens once.
	 */
	private boolean launchedFromOutsideLink = false;
	
	@Override
	public void onBackPressed(){
		// Back first dismisses the first-watch overlay, before any navigation.
		if (watchlistOverlay.getVisibility() == View.VISIBLE) {
			watchlistOverlay.setVisibility(View.GONE);
		} else {
			if(launchedFromOutsideLink){
				launchedFromOutsideLink = false;
				Intent i = new Intent(this, SearchActivity.class);
				startActivity(i);
			} else {
				try{
					// Any exception from the base implementation is logged instead of crashing.
					super.onBackPressed();
				} catch(Exception e){
					Log.e(OfferDetailActivity.class.getSimpleName(), 
							Log.getStackTraceString(e));
				}
			}
		}
	}
	
	
	
	/**
	 * Sends the current item as Gson JSON under "Item", the same key loadCurrentItemDetails reads.
	 */
	private void goToUpdateItem(){

		Gson gson = new Gson();

		Intent i = new Intent(this, UpdateActivity.class);
		i.putExtra("Item", gson.toJson(item, Item.class));

		startActivity(i);
	
	}
	
	/**
	 * Runs once per activity instance, after the menu icon is measured. The stored count of offers
	 * viewed since the last balloon goes up by one. Below 30 the count is saved and the bubble
	 * hidden. At 30 the count resets to 0, the times-shown total rises and the bubble shows.
	 * Example: a stored 29 becomes 30, so the balloon shows and the count returns to 0; a stored
	 * 12 becomes 13, is saved, and the bubble stays hidden. When the total reaches 10 the balloon
	 * is disabled for later views, though that tenth one still shows.
	 */
	final void showToolTipIfNecessary() {
		boolean show = false;
		SharedUserPrefs sharedUserPrefs = SharedUserPrefs.getInstance();
		if (!sharedUserPrefs.isWatchlistBalloonDisabled()) {		
			int watchlistBalloonTimesShown = sharedUserPrefs.getWatchlistBalloonTimesShown();
			int itemsViewedBetweenBalloons = 
					sharedUserPrefs.getWatchlistItemsViewedBetweenBalloons() + 1;
			// Make sure 30 items have been viewed since the last balloon
			if (itemsViewedBetweenBalloons >= 30) {
				// Increment the number of times a balloon has been shown
				watchlistBalloonTimesShown++;
				// Ensure that we record a balloon has been shown
				sharedUserPrefs.setWatchlistBalloonTimesShown(watchlistBalloonTimesShown);
				// Reset the number of items viewed
				sharedUserPrefs.setWatchlistItemsViewedBetweenBalloons(0);
				if (watchlistBalloonTimesShown >= 10) {
					SharedUserPrefs.getInstance().setWatchlistBalloonDisabled(true);
				}
				show = true;
			} else {
				sharedUserPrefs.setWatchlistItemsViewedBetweenBalloons(itemsViewedBetweenBalloons);
			}
		}
		if (show) {
			showToolTip();
		} else {
			this.watchlistBubbleContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Needs an itemId above 0, which setUpOfferRelatedDetails copies from the item; otherwise a
	 * generic error shows. It first passes a JSON payload named ou_item_reported to aa.a. The
	 * payload holds currency, the category when present, the item id, firm_price (1 only for
	 * listing type 1) and the price only when it is numeric. It then requests a report token
	 * through Retrofit, and UserCreateReportCallback handles the reply.
	 */
	final void startReportUser(){
		if (itemId > 0) {
			Item i = item;
			try {
				JSONObject data = new JSONObject();
				data.put("currency",  "USD");
				if (i.getCategory() != null)
					data.put("category",
							i.getCategory().getName());
				data.put("item_id", i.getId());
				data.put("firm_price",
						(1 == i.getListingType() ? 1 : 0));
				if (NumberUtils.isNumber(i.getPrice()))
					data.put("item_price",
							i.getPrice());

				aa.a("ou_item_reported", data);
			} catch (Exception e) {
				LogHelper.e("ReportingTracker", e);
			}

			// Check internet connection
			if (!TormeRoClientManager.isNetworkAvailable(this)) {
				AlertDialog.Builder builder = d.b(this);
				builder.setPositiveButton("Retry",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								startReportUser();
							}

						});
				d.a(builder);
			} else {
				// The dialog goes into the shared progressBar field so the callback and onPause
				// can dismiss it.
				progressBar = ProgressDialog.show(this, "", "Please wait");

				// Each report builds a new rest adapter on a fresh cached thread pool.
				RetrofitFactory.getReportUserService(RetrofitFactory.getRestAdapter(Executors.newCachedThreadPool()))
						.createReport("item", itemId, new UserCreateReportCallback(this));
			}
		} else {
			showNeutralError("Error", "An error has occurred, please try again.");
		}
	}
	
	/**
	 * Places the bubble under the measured menu icon. Example: icon x 900, balloon image left 40
	 * and button width 96 give a distance of 860 + 24 = 884, which becomes the container's x. The
	 * absolute value keeps the offset positive if the image's left edge is past the icon.
	 */
	private void showToolTip() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB &&
				watchlistIconPosition != 0 && menuButtonWidth != 0) {
			ImageView watchlistImage = 
					(ImageView) OfferDetailActivity.this.findViewById(R.id.balloon_image);
			View balloon = OfferDetailActivity.this.findViewById(R.id.balloon);
			View watchlistBubble = OfferDetailActivity.this.findViewById(R.id.watchlist_bubble);
			View triangle = OfferDetailActivity.this.findViewById(R.id.triangle);
			int distance = watchlistIconPosition - watchlistImage.getLeft();
			if (distance < 0) {
				distance = -distance;
			}
			distance += menuButtonWidth / 4;
			watchlistBubbleContainer.setX(distance);

			// One grey is multiplied into the icon and both backgrounds and set directly on the
			// triangle, so all parts of the balloon match.
			int color = OfferDetailActivity.this.getResources().getColor(R.color.grey_google_balloon);
			watchlistImage.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
			balloon.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
			watchlistBubble.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
			triangle.setBackgroundColor(color);

			// Both fades in one set are timed from the set's start: transparent to opaque from 2 s
			// to 3 s, then opaque to transparent from 6 s to 7 s.
			AnimationSet animation = new AnimationSet(true);
			AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
			fadeIn.setStartOffset(2000);
			fadeIn.setDuration(1000);
			animation.addAnimation(fadeIn);
			AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
			fadeOut.setStartOffset(6000);
			fadeOut.setDuration(1000);
			animation.addAnimation(fadeOut);
			watchlistBubbleContainer.startAnimation(animation);
			watchlistBubbleContainer.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping the bubble disables it in preferences and clears the running
					// animation before hiding the container.
					SharedUserPrefs.getInstance().setWatchlistBalloonDisabled(true);
					watchlistBubbleContainer.setAnimation(null);
					watchlistBubbleContainer.setVisibility(View.GONE);
				}
			});
		}
	}
	
	/**
	 * Picks one of three sources, in order. A VIEW intent has its data string parsed for an offer
	 * id, which is then fetched. An "itemId" extra without "Item" is fetched the same way.
	 * Otherwise the "Item" extra is parsed with Gson and bound at once. Fetched offers are bound
	 * later, in LoadOfferAsyncTask.onPostExecute.
	 */
	private void loadCurrentItemDetails(Intent i) {
		//Check to see if an offerID has been passed in by the intent. This would be indicative
		//of an intent from an external source.
		Gson gson = new Gson();
		if(i.getAction() != null && Intent.ACTION_VIEW.equals(i.getAction())) {
			launchedFromOutsideLink = true;
			String uriString = i.getDataString();
			// Example: a data string ending in ".../detail/123" splits so that "detail" is
			// followed by "123", and offer 123 is loaded. Unless the first segment is all digits,
			// the fallback index makes Long parsing throw NumberFormatException, and the error
			// dialog shows. If "detail" is the last segment, the index equals the length and the
			// no-id branch runs.
			String[] components = uriString.split("/");
			if(components.length > 0) {
				// The offer id follows the "detail" segment; without one the first segment is used
				int offerIdIndex = 0;
				for(int stringIndex = 0; stringIndex < components.length; stringIndex++) {
					String tempOfferSrc = components[stringIndex];
					if(tempOfferSrc != null && "detail".equals(tempOfferSrc)) {
						offerIdIndex = stringIndex + 1;
						break;
					}
				}
				String offerIdSource = null;
				if(offerIdIndex < components.length) {
					offerIdSource = components[offerIdIndex];
				}
				if(offerIdSource != null) {
					try {
						Long offerIdFromUri = new Long(offerIdSource);
						new LoadOfferAsyncTask().execute(offerIdFromUri);
					}
					catch(NumberFormatException e) {
						LogHelper.e(OfferDetailActivity.class.getSimpleName(), e);
						showOfferErorrDialog();
					}
				}
				else {
					LogHelper.e(OfferDetailActivity.class.getSimpleName(), new Exception("No offerId found in uri of: " + uriString));
					showOfferErorrDialog();
				}
			}
		}
		else if(!i.hasExtra("Item") && i.hasExtra("itemId")) {
			//retrieve the item from the network.
			long itemId = i.getLongExtra("itemId", 0);
			// getLongExtra gives 0 if the value under "itemId" is not a long. The screen stays
			// unbound until the task returns.
			new LoadOfferAsyncTask().execute(itemId);
		}
		else {
			// Within this method, only this branch clears the link flag and binds synchronously.
			launchedFromOutsideLink = false;
			//retrieve the item from the intent.
			item = gson.fromJson(i.getStringExtra("Item"), Item.class);
			// A missing or unparsable extra leaves item null. The error dialog is shown, and the
			// calls below still run; setUpOfferRelatedDetails does nothing for a null item.
			if(item == null) {
				LogHelper.e("Offer not found", new Exception("Offer not found"));
				showOfferErorrDialog();
			}
			setUpOfferRelatedDetails();
			setUpButtonActions();
			logViewEvent();
		}
	}

	/**
	 * OK sends the user to SearchActivity and finishes this screen, so a failed load ends on the
	 * search screen.
	 */
	final void showOfferErorrDialog() {
		AlertDialog.Builder builder = d.c(this);
		builder.setTitle(getString(R.string.dialog_generic_error_title));
		builder.setMessage(getString(R.string.dialog_generic_error_message));
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				
				//route to search activity.
				Intent intent = new Intent(OfferDetailActivity.this, SearchActivity.class);
				startActivity(intent);
				OfferDetailActivity.this.finish();
			}
		});
		d.a(builder);
		
		
	}
	
	/**
	 * Each call replaces the three listeners, and it runs after every bind. Buy and Ask record
	 * selectedAction before checking the login, so after a login prompt onSuccessfulLogin can
	 * replay the choice.
	 */
	final void setUpButtonActions() {
		buyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedAction = ButtonActionEnum.BUY;
				buyAction();
			}
		});
		
		askButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedAction = ButtonActionEnum.ASK;
				// When logged in, Ask opens SendMessageActivity with the item JSON and the
				// "askQuestion" flag. Otherwise the login prompt follows, and the replay in
				// onSuccessfulLogin sends "message" instead.
				if (isLoggedIn()) {
					Gson gson = new Gson();
					Intent intent = new Intent(OfferDetailActivity.this,
							SendMessageActivity.class);
					intent.putExtra("item", gson.toJson(item, Item.class));
					intent.putExtra("askQuestion", true);
					startActivity(intent);
				} else {
					promptForLogin();
				}
			}
		});

		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getApplicationContext();
				com.tormero.android.g.a_2.a(item);
				selectedAction = ButtonActionEnum.SHARE;
				//share action goes here.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this offer on TormeRo");
				shareIntent.putExtra(Intent.EXTRA_TEXT, item.getGetFullUrl());				
				startActivity(Intent.createChooser(shareIntent, "Share this Offer:"));
			}
		});
	}

	/**
	 * Binds every offer field to the views. It is called from the intent path, after each fetch,
	 * when the map becomes ready and after a reservation, and it does nothing when item is null.
	 */
	final void setUpOfferRelatedDetails() {
		if (item != null) {
			// itemId, isMyItem and watched are set before the menu is invalidated. Invalidating
			// rebuilds the menu through onCreateOptionsMenu, where getMenuLayout reads isMyItem,
			// and onPrepareOptionsMenu reads watched.
			itemId = item.getId();
			isMyItem = thisItemIsMine(item);
			watched = am.a(item);
			supportInvalidateOptionsMenu();
			// Coordinates arrive as strings, and the map is used only when both are numeric. The
			// camera is placed at zoom 13 with no tilt or bearing.
			if (NumberUtils.isNumber(item.getLatitude()) && NumberUtils.isNumber(item.getLongitude())) {
				LatLng aLatLong = new LatLng(Double.valueOf(
						item.getLatitude()), Double.valueOf(
						item.getLongitude()));
				CameraPosition cameraPosition = new CameraPosition(aLatLong, 13, 0, 0);
					// setUpMap runs even before the map exists. With mMap null it throws inside
					// its own try and leaves mMap null, so the camera move is skipped and the map
					// stays hidden until the async callback runs this method again.
					setUpMap();
				if (mMap != null) {
					mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
					mapContainer.setVisibility(View.VISIBLE);
				}
			} else {
				mapContainer.setVisibility(View.GONE);
			}
			// Picasso delivers into this activity as its Target: onPrepareLoad shows a "Loading
			// image..." dialog and onBitmapLoaded sets the bitmap.
			Picasso.get().load(item.getLargestImageAvailable()).placeholder(R.drawable.ic_placeholder).into(this);
			// First sizing pass, from the medium image's dimensions. onWindowFocusChanged repeats
			// it once and also sets the layout height.
			imageSize = calculateImageDimensions((int) item
					.getGetImgMediumHeight(), (int) item.getGetImgMediumWidth());
			mainImage.setMinimumHeight(imageSize.getHeight());
			mainImage.setMaxHeight(imageSize.getHeight());
			mainImage.setMaxWidth(imageSize.getWidth());
			mainImage.setMinimumWidth(imageSize.getWidth());
			// Before layout the TextView reports no lines, so this pass usually returns the title
			// unchanged. The shortened form comes from onWindowFocusChanged.
			String titleText = abbreviateMultilineText(itemTitleText, item
					.getTitle());
			itemTitleText.setText(titleText);
			locationView.setText("Located in " + item.getLocationName());
			postedView.setText("Posted " + item.getPostDateAgo() + " ago");
			categoryView.setText((item.getCategory() == null) ? ""
					: item.getCategory().getName());

			if (StringUtils.isEmpty(item.getDescription())) {
				descView.setVisibility(View.GONE);
			} else {
				descView.setText(item.getDescription());

			}
			condView.setText(getConditionText(item.getCondition()));
			// A sold item replaces the price with "  Sold" at size 52. The minimum size of 18 is
			// set afterwards and applies in both cases.
			String priceText = "$" + item.getPrice();
			if(item.getState() == ItemState.SOLD.intValue()){
				priceText = "  Sold";
				priceTextView.setTextSize(52);
			}
			priceTextView.setMinTextSize(18);
			priceTextView.setText(priceText);
			// need to bring it back to the front 
			chevron.bringToFront();
			chevron.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Scrolls so the offer_category view sits 65 px below the top. Returning false
					// lets the touch continue to other handlers.
					ScrollView svMain = (ScrollView) findViewById(R.id.scroll_view);
					// Hack for hard coded locationView left/top for now
					TextView locationView = (TextView) findViewById(R.id.offer_category);

					svMain.smoothScrollTo(locationView.getLeft(), locationView
							.getTop() - 65);

					return false;
				}
			});

			// Hide the "asking" label for firm prices or items that are not listed
			if (item.getListingType() == 1
					|| item.getState() != ItemState.LISTED.intValue()) {
				askingTextView.setVisibility(View.GONE);
				// Without the label, the price is centered both horizontally and vertically in the
				// tag.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) priceTextView.getLayoutParams();
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				params.addRule(RelativeLayout.CENTER_VERTICAL);
				priceTextView.setLayoutParams(params);
			} else {
				askingTextView.setText("asking");
			}
			mainImage.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Both detectors see every event, so neither misses part of a gesture. The
					// touch counts as handled if either one consumes it. GestureListener.onDown
					// returns true, so the stream is claimed from the first down event and later
					// events keep arriving.
					boolean scaleConsumed = 
							scaleGestureDetector.onTouchEvent(event);
					boolean gestureConsumed =
							gestureDetector.onTouchEvent(event);
					return scaleConsumed || gestureConsumed;
				}
			});

			// Rules for the price tag area: a reserved and reservable offer shows the reserved
			// graphic, an unlisted one shows neither, and any other offer shows the tag only when
			// it has a non-empty price.
			if (item.isReserved() && item.isReservable()) {
				// show special reserved graphic
				priceTagPic.setAnimation(null);
				priceTagPic.setVisibility(View.GONE);
				reserved.setVisibility(View.VISIBLE);
			} else if(item.getState() == ItemState.UNLISTED.intValue()){
				priceTagPic.setAnimation(null);
				priceTagPic.setVisibility(View.GONE);
				reserved.setVisibility(View.GONE);
			} else {
				reserved.setVisibility(View.GONE);
				if (StringUtils.isNotEmpty(item.getPrice())) {
					priceTagPic.setVisibility(View.VISIBLE);
					Animation zoom_anim = AnimationUtils.loadAnimation(this,
							R.anim.drop_in_tag);
					zoom_anim.setDuration(0);
					priceTagPic.startAnimation(zoom_anim);
				} else {
					priceTagPic.setAnimation(null);
					priceTagPic.setVisibility(View.GONE);
				}
			}
			titleView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					ScrollView svMain = (ScrollView) findViewById(R.id.scroll_view);
					// Hack for hard coded locationView left/top for now
					TextView locationView = (TextView) findViewById(R.id.offer_category);

					svMain.smoothScrollTo(locationView.getLeft(), locationView
							.getTop() - 65);

					return false;
				}
			});
			
			String profileURL = item.getOwner().getGetProfile().getAvatarSquare();
			Picasso.get().load(profileURL).into(profileImage);
			
			// Buy and Ask are hidden for sold, reserved-and-reservable or unlisted offers, and
			// below for the user's own offer. Nothing in this method makes them visible again.
			if (item.getState() == ItemState.SOLD.intValue()
					|| (item.isReserved() && item.isReservable()) ||
					item.getState() == ItemState.UNLISTED.intValue()) {
				layoutBuyAsk.setVisibility(View.GONE);
			}
			
			profileTV.setText(getButtonText());
			
			if (isMyItem) {
				// INVISIBLE keeps the report link's space in the layout, unlike the GONE used for
				// the buttons.
				reportUserButton.setVisibility(View.INVISIBLE);
				layoutBuyAsk.setVisibility(View.GONE);
			}
			
			// Both the info bar and the profile button open FollowActivity for the owner's id.
			infoBarTop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goToUserDetail(item.getOwner().getId());
				}
			});

			profileButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					goToUserDetail(item.getOwner().getId());
				}
			});
		}
	}

	/**
	 * Every resume scrolls back to the top. When q.a returns true for the item id, a fresh copy is
	 * fetched and rebound.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (mMapView != null) {
			mMapView.onResume();
		}

		scrollView.smoothScrollTo(0, 0);

		// refresh the item data from the network when needed.
		if(item != null && q.a(item.getId())) {
			new LoadOfferAsyncTask().execute(item.getId()); 
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs after every invalidate, so the watchlist item's title and icon follow the current
		// watched value.
		MenuItem watchlist = menu.findItem(R.id.watchlist_action);
		if (watched) {
			watchlist.setTitle("Watching item");
			watchlist.setIcon(R.drawable.ic_action_pin);
		} else {
			watchlist.setTitle("Watch item");
			watchlist.setIcon(R.drawable.ic_action_pin_outline);
		}
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
    public int getMenuLayout(){
        return this.isMyItem 
                ? R.menu.menu_my_offer_detail 
                : R.menu.menu_offer_detail;
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(getMenuLayout(), menu);
		this.overflowMenu = menu;
		return true;
	}
	
	/**
	 * The parameter named item shadows the offer field, hence OfferDetailActivity.this.item for
	 * the offer. Watchlist toggling is optimistic: the title, icon, watched and the offer's flag
	 * change first. UpdateWatchListItemAsync then reads watched to choose ADD or DELETE, and
	 * reverts it on failure. Only unhandled items reach super; the watchlist and edit cases return
	 * false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue = false;
		if (item.getItemId() == R.id.watchlist_action) {
			if (isLoggedIn()) {
				if (TormeRoClientManager.isNetworkAvailable(this)) {
					if (watched) {
						item.setTitle("Watch item");
						item.setIcon(R.drawable.ic_action_pin_outline);
						watched = false;
						OfferDetailActivity.this.item.setWatched(watched);
						executeAsyncTask(new UpdateWatchListItemAsync(this, this));
					} else {
						item.setTitle("Watching item");
						item.setIcon(R.drawable.ic_action_pin);
						watched = true;
						OfferDetailActivity.this.item.setWatched(watched);
						executeAsyncTask(new UpdateWatchListItemAsync(this, this));
					}
				} else {
					// Offline, nothing changes. The message follows the current watched value, so
					// a watched offer reports a removal error.
					AlertDialog.Builder builder = d.c(this);
					builder.setTitle("Error");
					if (watched) {
						builder.setMessage("An error occurred removing the item from your watchlist. Please try again later.");
					} else {
						builder.setMessage("An error occurred adding the item to your watchlist. Please try again later.");
					}
					builder.setNeutralButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
					d.a(builder);
				}
			} else {
				promptForLogin();
			}
		} else if (item.getItemId() == R.id.edit_item) {
			goToUpdateItem();
		} else {
			retValue = super.onOptionsItemSelected(item);
		}
		return retValue;
	}

	/**
	 * Maps the known condition scores 0, 20, 40, 60, 80 and 100 to strings. Any other value, such
	 * as 50, keeps the initial excellent text, giving "Condition: " plus that string.
	 */
	private String getConditionText(int condition) {
		String conditionText = getResources().getString(R.string.condition_excellent);

		switch (condition) {
		case 0: {
			conditionText = getResources().getString(R.string.condition_parts);
			break;
		}
		case 20: {
			conditionText = getResources().getString(R.string.condition_poor);
			break;
		}

		case 40: {
			conditionText = getResources().getString(R.string.condition_fair);
			break;
		}
		case 60: {
			conditionText = getResources().getString(R.string.condition_good);
			break;
		}
		case 80: {
			conditionText = getResources()
					.getString(R.string.condition_excellent);
			break;
		}
		case 100: {
			conditionText = getResources().getString(R.string.condition_new);
			break;
		}

		}
		return "Condition: " + conditionText;
	}

	/**
	 * Passes a "ViewedItem" event to k.a with USD currency and, when known, the category as
	 * content type. The price goes in as a double only when NumberUtils.isNumber accepts it: "25"
	 * becomes 25.0, while an empty or "free" price uses the overload without a value.
	 */
	final void logViewEvent() {
		Bundle params = new Bundle();
		params.putString("fb_currency", "USD");
		if (item != null && item.getCategory() != null) {
			params.putString("fb_content_type", item
					.getCategory().getName());
		}
		if (item != null && NumberUtils.isNumber(item.getPrice())) {
			k.a(this, "ViewedItem", Double
					.parseDouble(item.getPrice()), params);
		} else {
			k.a(this, "ViewedItem", params);
		}
	}

	/**
	 * By the first focus change the views have been measured, so sizing and title shortening are
	 * redone here, once each, guarded by the two flags. Unlike the pass in
	 * setUpOfferRelatedDetails, this one also writes the layout height. With no item yet nothing
	 * happens, and the flags stay false for the next focus change.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (item != null) {
			if (!imageViewHeightAdjusted) {
				imageSize = calculateImageDimensions(
						(int) item.getGetImgMediumHeight(),
						(int) item.getGetImgMediumWidth());
				mainImage.setMinimumHeight(imageSize.getHeight());
				mainImage.setMaxHeight(imageSize.getHeight());
				mainImage.setMaxWidth(imageSize.getWidth());
				mainImage.setMinimumWidth(imageSize.getWidth());
				ViewGroup.LayoutParams layoutParams = mainImage
						.getLayoutParams();
				layoutParams.height = imageSize.getHeight();
				mainImage.setLayoutParams(layoutParams);
				imageViewHeightAdjusted = true;
			}

			if (!titleTextLengthAdjusted) {
				String titleText = abbreviateMultilineText(itemTitleText,
						item.getTitle());
				itemTitleText.setText(titleText);
				titleTextLengthAdjusted = true;
			}
		}
	}

	/**
	 * Keeps the title's first laid-out line and cuts the rest down to what fits in one more line.
	 * The view first gets the item's title (not origText), and its layout is split into per-line
	 * strings using getLineEnd. Example: three lines, the first being "Vintage oak dining ", leave
	 * a 32-character remainder. If breakText reports that 20 characters fit the padded width,
	 * StringUtils.abbreviate cuts the remainder to 20 characters ending in "...". With no layout
	 * or only one line, the text is returned unchanged.
	 */
	private String abbreviateMultilineText(TextView textView, String origText) {
		textView.setText(item.getTitle());
		Layout layout = textView.getLayout();

		String text = textView.getText().toString();
		String[] textLines = new String[textView.getLineCount()];

		int lineStart = 0;
		for (int i = 0; i < textView.getLineCount(); i++) {
			int lineEnd = layout.getLineEnd(i);
			String lineString = text.substring(lineStart, lineEnd);
			lineStart = lineEnd;
			textLines[i] = lineString;
		}

		String restOfText = origText;
		if (textLines.length > 1) {
			restOfText = text.substring(textLines[0].length());
			float width = textView.getMeasuredWidth()
					- textView.getPaddingRight() - textView.getPaddingLeft();
			TextPaint paint = textView.getPaint();
			int numberOfChars = paint.breakText(restOfText, true, width, null);
			// A remainder of 4 characters or fewer is kept whole.
			if (StringUtils.isNotEmpty(restOfText) && restOfText.length() > 4) {
				restOfText = StringUtils.abbreviate(restOfText, numberOfChars);
			}
			origText = textLines[0] + restOfText;
		}

		return origText;
	}

	/**
	 * @return ImageSize A utility class that holds height and width of image
	 *         imageSize.getHeight() or imageSize.getWidth()
	 */
	private ImageSize calculateImageDimensions(int itemHeight, int itemWidth) {
		// Image dimensions
		DisplayMetrics displaymetrics = getDisplayMetrics();
		// Height is the display height minus the action bar size plus 37 px, or minus 50 px when
		// the attribute cannot be resolved. Width keeps the item's aspect ratio at that height.
		int DISPLAY_HEIGHT = displaymetrics.heightPixels;
		int height = DISPLAY_HEIGHT;
		int action_bar_height; // action bar height in pixels plus padding

		final TypedValue typedValueAttribute = new TypedValue();
		if (getTheme().resolveAttribute(R.attr.actionBarSize, typedValueAttribute, true)) {
			action_bar_height = TypedValue.complexToDimensionPixelSize(
					typedValueAttribute.data, getResources()
					.getDisplayMetrics());
			action_bar_height += 37;
		} else {
			action_bar_height = 50;
		}

		// Subtract the action bar height
		height = height - action_bar_height;

		ImageSize imageSize = new ImageSize();
		imageSize.setHeight(height);
		// Example: a 1920 px display with a 168 px action bar gives 1920 - 205 = 1715. A 600-high,
		// 800-wide image then gives 1715 / 600 * 800 = 2286.67, truncated to 2286. An item height
		// of 0 makes the float division infinite, and the int cast yields Integer.MAX_VALUE.
		int proportionateWidth = (int) ((float) height / itemHeight * itemWidth);

		imageSize.setWidth((int) (proportionateWidth));
		return imageSize;
	}

	/**
	 * Builds a two-line seller label: the first name in bold, then a newline and the location name
	 * at 80% size. Example: a 3-letter name and a 6-letter location make 10 characters; bold
	 * covers 0 to 3 and the smaller size covers 3 to 10, which spans the newline and the location.
	 * A span failure is logged and the text is returned with whatever spans were applied.
	 */
	private CharSequence getButtonText() {
		
		int firstNameLength = item.getOwner().getFirstName().length();
		int locationNameLength = item.getLocationName().length();
		
		final Spannable spannableString = new SpannableString(item.getOwner().getFirstName() + "\n" + item.getLocationName());

		try {
			
		
		spannableString.setSpan(new CustomTypefaceSpan("", Typeface.DEFAULT_BOLD), 0, 
				firstNameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new RelativeSizeSpan(.8f),
				firstNameLength, firstNameLength + locationNameLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		} catch(Exception e) {
			LogHelper.e(getClass().getSimpleName(), e);
			return spannableString;
		}

		return spannableString;

	}

	private DisplayMetrics getDisplayMetrics() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		return displaymetrics;
	}

	/**
	 * If not logged in, the login prompt runs and onSuccessfulLogin calls back here. Own offers do
	 * nothing. Reservable offers go to ReserveActivity and others to BuyActivity, both with
	 * request code 3, which onActivityResult checks together with selectedAction BUY. The item
	 * travels as the object itself here, not as JSON.
	 */
	protected void buyAction() {
		if (!isLoggedIn()) {
			this.promptForLogin();
		} else if (!isMyItem) {
			if (!this.item.isReservable()) {
				Intent intent = new Intent(this, BuyActivity.class);
				intent.putExtra("item", item);
				startActivityForResult(intent, 3);
			} else {
				Intent intent = new Intent(OfferDetailActivity.this,
						ReserveActivity.class);
				intent.putExtra("item", item);
				startActivityForResult(intent, 3);
			}
		}
	}

	private boolean thisItemIsMine(Item anItem) {
		return (anItem.getOwner().getId() == sharedUserPrefs.getUserId()) ? true
				: false;
	}

	/**
	 * Method to handle successful user login (used by other methods that launch
	 * a login modal)
	 */
	@Override
	public void onSuccessfulLogin() {
		// Replays whatever selectedAction held when the login prompt appeared; with none stored,
		// nothing happens. ASK here adds "message" "1" rather than the "askQuestion" flag the
		// direct path uses.
		if (this.selectedAction != null) {
			Gson gson;
			switch (this.selectedAction) {
			case ASK: {
				Intent intent = new Intent(this, SendMessageActivity.class);
				gson = new Gson();
				intent.putExtra("item", gson.toJson(this.item, Item.class));
				intent.putExtra("message", "1");
				startActivity(intent);
				break;
			}
			case BUY: {
				buyAction();
				break;
			}
			case ALERTS: {
				Intent intent = new Intent(this, AlertsActivity.class);
				startActivity(intent);
				break;
			}
			case PROFILE: {
				Intent intent = new Intent(this, ProfileActivity.class);
				intent.putExtra(com.tormero.android.d.a_2.e,
						this.item.getOwner().getId());
				startActivity(intent);
				break;
			}
			case POST: {
				Intent intent = new Intent(OfferDetailActivity.this,
						PostActivity.class);
				startActivity(intent);
				break;
			}
			case MY_OFFERS: {
				Intent intent = new Intent(this, MyOffersActivity.class);
				intent.putExtra(com.tormero.android.d.a_2.e,
						this.sharedUserPrefs.getUserId());
				startActivity(intent);
				break;
			}
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Checked in order: a finished buy disables the buy button; request code 2 with result
		// code com.tormero.android.d.a_2.c replays the pending action. Any other OK result
		// carrying "reserved" rebinds the screen. Anything else reloads only when the item is
		// missing or its id no longer matches itemId.
		if (requestCode == 3 && this.selectedAction == ButtonActionEnum.BUY
				&& resultCode == RESULT_OK && (data == null || !data.hasExtra("reserved"))) {
			// A completed purchase leaves the button disabled, with the disabled background, for
			// this activity instance.
			buyButton.setEnabled(false);
			buyButton
			.setBackgroundResource(R.drawable.offer_button_background_disabled);
		} else if (requestCode == 2 && resultCode == com.tormero.android.d.a_2.c) {
			onSuccessfulLogin();
		} else if (resultCode == RESULT_OK && data.hasExtra("reserved") ) {
			if (data.getBooleanExtra("reserved", false)) {
				// The reservation is applied locally and the screen rebound, which switches to the
				// reserved graphic and hides Buy and Ask without a network reload.
				item.setReserved(true);
				setUpOfferRelatedDetails();
				setUpButtonActions();
			}
		} else if (item == null || item.getId() != itemId) {
			// itemId still holds the last bound id, so the offer is fetched again by that id.
			executeAsyncTask(new LoadOfferAsyncTask(), itemId);
		} 
	}

	/**
	 * Method to set up and view the Google Maps object for this activity.
	 */
	private void setUpMap() {
		try {
			// Needs mMap and numeric coordinates. Any exception, including one from a null map,
			// clears mMap so callers skip the camera move. The normal map type replaces the
			// satellite type given in the options, and the circle uses one color for both fill and
			// stroke.
			MapsInitializer.initialize(this);
			mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			mMap.getUiSettings().setAllGesturesEnabled(false);
			mMap.getUiSettings().setScrollGesturesEnabled(false);

			// Insert circle around the item location
			LatLng centerCoordinates = new LatLng(
					Double.valueOf(this.item.getLatitude()),
					Double.valueOf(this.item.getLongitude()));
			int meterValue = 850; // radius in meters, about half a mile
			int color = this.getResources().getColor(R.color.tormero_pink);
			CircleOptions circleOptions = new CircleOptions().center(
					centerCoordinates).radius(meterValue).fillColor(color)
					.strokeColor(color).strokeWidth(2);
			mMap.addCircle(circleOptions);

		}

		// Exception Handling
		catch (NullPointerException e) {
			mMap = null;
		} catch (Exception e) {
			mMap = null;
		}
	}

	@Override
	protected void setUpHeader() {
		// Loads the asset font again on each call, and does nothing without the header view.
		if (headerView != null) {
			Typeface newDescFont = Typeface.createFromAsset(getAssets(),
					"segoesc.ttf");
			headerView.setTypeface(newDescFont);
		}
	}


	@Override
	public void onPause() {
	    super.onPause();
		// Hides the first-watch overlay, pauses the map and dismisses the dialog progressBar
		// currently holds, so no progress dialog stays attached to the paused activity.
		if (watchlistOverlay.getVisibility() == View.VISIBLE) {
			watchlistOverlay.setVisibility(View.GONE);
		}
	    if (mMapView != null) {
	        mMapView.onPause();
	    }
	    if (progressBar != null) {
	    	progressBar.dismiss();
	    }
	    // Free up memory resources
	    System.gc();
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
	    if (mMapView != null) {
	        mMapView.onDestroy();
	    }
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
	    super.onSaveInstanceState(savedInstanceState);
	    if (mMapView != null) {
	        mMapView.onSaveInstanceState(savedInstanceState);
	    }
	}

	@Override 
	public void onLowMemory() {
	    super.onLowMemory();
	    if (mMapView != null) {
	        mMapView.onLowMemory();
	    }
	}
	
	/**
	 * Opens the full-image screen with the item as JSON under "Item". Double tap, long press and
	 * scale gestures on the main image all end here.
	 */
	final void startTormeRoImageViewActivity() {
		Intent intent = new Intent(this, OfferImageViewActivity.class);
		Gson gson = new Gson();
		intent.putExtra("Item", gson.toJson(item, Item.class));
		startActivity(intent);
	}
	
	class GestureListener extends
	GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			//just need to return true to know the events are coming our way.
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			startTormeRoImageViewActivity();
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			startTormeRoImageViewActivity();

		}
	}

	class ScaleGestureListener extends
	ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// The first scale callback opens the image screen. Returning true tells the detector
			// the scale was handled.
			startTormeRoImageViewActivity();
			return true;
		}
	}



	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		// Success and failure both dismiss the dialog opened in onPrepareLoad; only success
		// changes mainImage.
		if (progressBar != null) {
			progressBar.dismiss();
		}
		mainImage.setImageBitmap(bitmap);
	}

	@Override
	public void onBitmapFailed(Exception e, Drawable errorDrawable) {
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}

	@Override
	public void onPrepareLoad(Drawable placeHolderDrawable) {
		try {
			// Any failure while showing the dialog is only logged.
			progressBar = ProgressDialog.show(this, "", "Loading image...");
		} catch (Exception e) {
			LogHelper.e(OfferDetailActivity.class.getSimpleName(), e);
		}
	}

	/**
	 * Fetches one offer by id and rebinds the screen. As an inner class it writes item and
	 * progressBar directly. onPreExecute and onPostExecute run on the UI thread, doInBackground on
	 * a worker thread.
	 */
	public class LoadOfferAsyncTask extends AsyncTask<Long, Void, GetItemResponse> {

		public LoadOfferAsyncTask() {
		}

		/**
		 * Before starting background thread Show Progress Dialog
		 */
		@Override
		protected void onPreExecute() {
			OfferDetailActivity.this.progressBar =  
					ProgressDialog.show(OfferDetailActivity.this, "", "Loading offer...");
			super.onPreExecute();
		}

		/**
		 * Loads the item with the given id from the network
		 */
		@Override
		protected GetItemResponse doInBackground(Long... ids) {
			GetItemResponse response = null;
			try {
				Long itemId = ids[0];
				// Any exception is logged and turned into a null response, which onPostExecute
				// reports with the error dialog.
				response = TormeRoClientManager.getInstance(OfferDetailActivity.this).getItem(itemId);
			}
			catch(Exception e) {
				LogHelper.e(OfferDetailActivity.class.getSimpleName(), e);
			}
			return response;
		}

		@Override
		protected void onPostExecute(GetItemResponse response) {
			if (OfferDetailActivity.this.progressBar != null) {
				OfferDetailActivity.this.progressBar.dismiss();
			}
			if(response != null) {
				// A response without item data shows the error dialog. The calls below still run:
				// they bind nothing for a null item, while logViewEvent records a view without
				// category or price.
				OfferDetailActivity.this.item = response.getData().getItem();
				if(OfferDetailActivity.this.item == null) {
					LogHelper.e(OfferDetailActivity.class.getSimpleName(), new Exception("Item data missing from GetItemResponse"));
					OfferDetailActivity.this.showOfferErorrDialog();
				}
				//populate the proper fields
				OfferDetailActivity.this.setUpOfferRelatedDetails();
				OfferDetailActivity.this.setUpButtonActions();
				OfferDetailActivity.this.logViewEvent();
			}
			else {
				LogHelper.e(OfferDetailActivity.class.getSimpleName(), new Exception("GetItemResponse was null in postExecute"));
				OfferDetailActivity.this.showOfferErorrDialog();
			}
		}
	}
	
	// Records the first real scroll and forces the scroll view to redraw
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy) {

		// Only the first change to a y above 50 sets the flag.
		if ((y > 50) && (y != oldy) && !scrollRecorded) {
			getApplicationContext();
			scrollRecorded = true;
		}
		
		scrollView.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);
	}
	private boolean scrollRecorded = false;

	final void goToUserDetail(long userId) {
		Intent intent = new Intent(this, FollowActivity.class);
		intent.putExtra(com.tormero.android.d.a_2.e, userId);
		startActivity(intent);
	}

	/**
	 * Sends the already-toggled watched state to the server: ADD when true, DELETE when false. It
	 * is static with an explicit activity reference, and context serves the dialogs and the
	 * client. There are three outcomes: an exception (the error flag), a response reporting
	 * failure, or success, where local state, events and toasts are updated.
	 */
	static class UpdateWatchListItemAsync extends
			AsyncTask<Void, Void, WatchlistUpdateResponse> {

		boolean error;

		private Context context;

		final OfferDetailActivity activity;

		UpdateWatchListItemAsync(OfferDetailActivity activity, Context con) {
			this.activity = activity;
			this.context = con;
		}

		@Override
		protected void onPreExecute() {
			String msg = null;
			// watched was flipped before the task started, so true means an add is in progress.
			if (activity.watched) {
				msg = "Adding to watchlist";
			} else {
				msg = "Removing from watchlist";
			}
			activity.progressBar =
					ProgressDialog.show(context, "", msg);
		}

		@Override
		protected WatchlistUpdateResponse doInBackground(Void... params) {
			WatchlistUpdateResponse response = null;
			try {
				WatchlistOption option;
				if (activity.watched) {
					option = WatchlistOption.ADD;
				} else {
					option = WatchlistOption.DELETE;
				}
				response = TormeRoClientManager.getInstance(context).updateWatchlist(option, activity.itemId);
				j.i();
			} catch (Exception e) {
				LogHelper.e(OfferDetailActivity.class.getSimpleName(), e);
				error = true;
			}
			return response;
		}

		@Override
		protected void onPostExecute(WatchlistUpdateResponse result) {
			if (activity.progressBar != null) {
				activity.progressBar.dismiss();
			}
			// The message is chosen before watched is reverted, so a failed add reports an adding
			// error. The revert and menu refresh then put the pin back to its old look.
			if (error) {
				AlertDialog.Builder builder = d.c(context);
				builder.setTitle("Error");
				if (activity.watched) {
					builder.setMessage("An error occurred adding the item to your watchlist. Please try again later.");
				} else {
					builder.setMessage("An error occurred removing the item from your watchlist. Please try again later.");
				}
				builder.setNeutralButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				activity.watched = !activity.watched;
				activity.supportInvalidateOptionsMenu();
				d.a(builder);
			} else if (result != null && !result.isSuccess()) {
				activity.watched = !activity.watched;
				activity.supportInvalidateOptionsMenu();
				activity.showWatchErrorMessage(result, activity.watched);
			} else {
				// Success records the new state through am.a, then passes events to aa.a and k.a.
				// Each event block has its own catch, so a failure there does not stop the toast
				// or the overlay.
				am.a(activity.itemId, activity.watched);
				try {
					JSONObject data = new JSONObject();
					if (NumberUtils.isNumber(activity.item.getPrice())) {
						data.put("item_price",
								activity.item.getPrice());
					}
					if (activity.item.getCategory() != null) {
						data.put("category",
								activity.item.getCategory().getName());
					}
					data.put("item_id",
							activity.item.getId());
					data.put("currency", "USD");
					data.put("firm_price",
							(1 == activity.item.getListingType() ? 1 : 0));
					if (activity.watched) {
						aa.a("ou_item_watched", data);
					} else {
						aa.a("ou_item_unwatched", data);
					}
				} catch (Exception e) {
					LogHelper.e(OfferDetailActivity.class.getSimpleName(), "Exception logging Omniata data", e);
				}
				
				// Facebook data
				try {
					Bundle params = new Bundle();
					params.putString("fb_currency", "USD");
					if ((activity.item != null) && (activity.item.getCategory() != null)) {
						params.putString("fb_content_type", activity.item.getCategory().getName());
					}
					if (activity.watched) {
						if ((activity.item != null) && NumberUtils.isNumber(activity.item.getPrice())) {
							k.a(activity, "WatchedItem",
									Double.parseDouble(activity.item.getPrice()),
									params);
						} else {
							k.a(activity, "WatchedItem", params);
						}
					} else {
						if ((activity.item != null) && NumberUtils.isNumber(activity.item.getPrice())) {
							k.a(activity, "UnwatchedItem",
									Double.parseDouble(activity.item.getPrice()),
									params);
						} else {
							k.a(activity, "UnwatchedItem", params);
						}
					}
				} catch (Exception e) {
					LogHelper.e(OfferDetailActivity.class.getSimpleName(), "Exception logging Facebook data", e);
				}
				if (activity.watched) {
					Toast.makeText(context, "Added to Watchlist", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(context, "Removed from Watchlist", Toast.LENGTH_LONG).show();
				}
				SharedUserPrefs sharedUserPrefs = SharedUserPrefs.getInstance();
				// After the first successful watchlist change of any kind, the overlay shows and
				// the preference is cleared. Tapping the overlay, Back, or pausing hides it.
				if (sharedUserPrefs.isFirstWatchedItem()) {
					sharedUserPrefs.setIsFirstWatchedItem(false);
					activity.watchlistOverlay.setVisibility(View.VISIBLE);
					activity.watchlistOverlay.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							activity.watchlistOverlay.setVisibility(View.GONE);
						}
					});
				}
			}
		}
	}
	
	/**
	 * Shows nothing unless the response carries a status code. Callers pass watched after
	 * reverting it, so true means a removal failed.
	 */
	final /* package */ void showWatchErrorMessage(BaseResponse response, boolean watched) {
		if ((response != null) && (response.getStatus() != null) && (response.getStatus().getCode() != null)) {
			AlertDialog.Builder builder = d.c(this);
			builder.setTitle("Watchlist Error");
			if (watched) {
				builder.setMessage("Error removing the item from your watchlist.");
			} else {
				builder.setMessage("Error adding the item to your watchlist.");
			}
			builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
				}
			});
			d.a(builder);
		}
	}
		
	/**
	 * Retrofit callback for the report request. Both outcomes dismiss the dialog if it is still
	 * showing. A non-empty token opens the report web view for itemId through activityController;
	 * anything else shows the generic error. Exceptions inside either method are only logged.
	 */
	static class UserCreateReportCallback implements Callback<ReportResponse>{
		final OfferDetailActivity activity;

		UserCreateReportCallback(OfferDetailActivity context){
			this.activity = context;
		}

		@Override
		public void success(final ReportResponse res, Response response) {
			try{
				if(activity.progressBar != null && activity.progressBar.isShowing()) {
					activity.progressBar.dismiss();
				}
				if (res != null && StringUtils.isNotEmpty(res.getToken()) ) {
					activity.activityController.openReportItemWebview(res.getToken(), activity.itemId);
				} else {
					activity.showNeutralError("Error", "An error has occurred, please try again.");
				}
			} catch(Exception e){
				Log.e(OfferDetailActivity.class.getSimpleName(), 
						Log.getStackTraceString(e));
			}
		}

		@Override
		public void failure(RetrofitError error) {
			try{
				if(activity.progressBar != null && activity.progressBar.isShowing()) {
					activity.progressBar.dismiss();
				}
				activity.showNeutralError("Error", "An error has occurred, please try again.");
			} catch(Exception e){
				Log.e(OfferDetailActivity.class.getSimpleName(), 
						Log.getStackTraceString(e));
			}
		}

	}


}
