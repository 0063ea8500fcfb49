/*
 * Drives a multi-step form for composing an offer: a photo, title and description, category, price
 * with a firm-price flag, a condition slider, a location and an optional Facebook share. onCreate
 * finds the views, wires their listeners, loads categories from stored JSON and opens or restores
 * a Facebook session. Subclasses supply getNextStepAction, which executeNextStep runs under a
 * lock, while currentStep picks the header, the footer image and how back navigation behaves.
 * Photos from the gallery, the camera or a Picasso load are decoded at a reduced size on
 * background tasks, saved as a JPEG in the external files directory and shown in the image view.
 * Unsubmitted new drafts are written to user preferences in onPause and read back by
 * loadValuesFromUserPrefs.
 */
package com.tormero.android.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Spinner;
import android.widget.TextView;

import com.etsy.android.grid.util.DynamicHeightImageView;
import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.gson.Gson;
import com.tormero.android.R;
import com.tormero.android.a.j;
import com.tormero.android.d.a_2;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.Item;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.d;
import com.tormero.android.utils.r;
import com.tormero.android.utils.x;
import com.tormero.android.views.TormeRoViewFlipper;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements Picasso's Target so the activity itself can receive an image load, which then follows
 * the same updateImageAfterTakingPhoto path as gallery and camera images. The
 * OnItemSelectedListener methods on the class do nothing, because the spinner gets its own
 * anonymous listener.
 */
@SuppressLint("NewApi")
public abstract class BaseTormeRoMultiScreenActivity extends BaseTormeRoActivity implements OnItemSelectedListener, Target
{
   static String TAG = "BaseTormeRoMultiScreenActivity";

   View addPhotoButton;
   View addPhotoFromGallery;
   LinearLayout addPhotos;
   Button changeLocation;
   Button nextStep;
   DynamicHeightImageView imageView;
   FrameLayout imageViewHolder;
   EditText titleView;
   TextView descriptionView;
   EditText priceView;
   ImageButton closeButton;
   protected TormeRoViewFlipper viewFlipper;
   TextView headerView;
   RelativeLayout relativeLayoutShare;
   RelativeLayout askingPriceLayout;
   RelativeLayout firmPriceCheckboxLayout;
   Spinner categorySpinner;
   Button categoryButton;
   Category[] categories;
   CheckBox firmPrice;
   SeekBar conditionSeekBar;
   CheckBox shareOnFB;
   protected LocationManager mLocationManager;
   /**
    * Index of the visible form page, from 0 to 4. It selects the flipper child, the header text
    * and the footer image, and onBackPressed only steps back while it is 1, 2 or 3.
    */
   int currentStep;
   /**
    * Set once the image container has been sized to a third of the display height. Whichever of
    * onWindowFocusChanged and setUpImageView runs first does the sizing, so it happens at most
    * once per instance.
    */
   boolean imageViewHeightAdjusted;
   /**
    * Content URI of a camera capture. It is kept across activity recreation through
    * onSaveInstanceState and onRestoreInstanceState, and onResume queries it for the file path.
    */
   Uri mPhotoUri;
   protected x tormeRoLocation;
   Category selectedCategory;

   // Constants
   public static final int MEDIA_TYPE_IMAGE = 1;

   // Activity Codes
   protected static final int SELECT_IMAGE_ACTIVITY_REQUEST_CODE = 522;
   /**
    * Request codes matched in onActivityResult. The location picker uses the literal 4, and
    * REAUTH_ACTIVITY_CODE tags the Facebook publish-permission request.
    */
   protected static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 306;

   /**
    * File name only, relative to the external files directory. setUpImageView sets it,
    * loadValuesFromUserPrefs restores it and onPause stores it with the draft.
    */
   protected String mFilename;
   protected boolean imageForOfferExists = false;
   protected boolean hasBeenSubmitted;
   protected boolean categorySpinnerFired;
   protected boolean facebookAuthSuccess = false;
   Item mItem = null;
   /**
    * Only the most recently started image task is tracked; onPause cancels it and clears the
    * reference.
    */
   public AsyncTask<Void, Void, Void> mCurrentAsyncTask;
   public String messageString;

   /**
    * Columns queried for a captured photo in onResume; only DATA, the file path, is actually read.
    */
   final String[] projection = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.ORIENTATION,
         MediaStore.Images.ImageColumns.DATA };

   /**
    * Threshold used by both image tasks to pick a power-of-two sample size.
    */
   private final int maxPixelDimension = 800;

   /**
    * Builds the screen and wires every listener, and the order of the steps matters. The
    * categories array must exist before the adapter is built, and the adapter must be attached
    * before setSelection. The views used by setUpFooter and setUpLocation must be found before
    * those calls. Facebook session setup runs last, and any exception from it is only logged.
    */
   @Override
   protected void onCreate(final Bundle savedInstanceState)
   {
      // Configure the screen layout
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_post_offer_2);
      currentStep = 0;
      imageViewHeightAdjusted = false;
      selectedCategory = null;

      // Suggest garbage collection to free up unwanted memory
      System.gc();

      // Cleared so that onPause keeps saving the draft until it is set after submission; onStart
      // clears it again.
      hasBeenSubmitted = false;

      // Assign the appropriate layout elements to variables
      headerView = (TextView) findViewById(R.id.pageHeader);
      imageView = (DynamicHeightImageView) findViewById(R.id.imageView);
      imageViewHolder = (FrameLayout) findViewById(R.id.offerImageViewContainer);
      Typeface font = Typeface.createFromAsset(getAssets(), "segoesc.ttf");
      headerView.setTypeface(font);
      viewFlipper = (TormeRoViewFlipper) findViewById(R.id.myViewFlipper);
      titleView = (EditText) findViewById(R.id.titleText);
      descriptionView = (EditText) findViewById(R.id.descriptionText);
      priceView = (EditText) findViewById(R.id.priceEditText);
      firmPrice = (CheckBox) findViewById(R.id.offerFirmPriceRadioButton);
      closeButton = (ImageButton) findViewById(R.id.offerCloseButton);
      nextStep = (Button) findViewById(R.id.offerNextButton);
      conditionSeekBar = (SeekBar) findViewById(R.id.offerConditionSeekBar);
      shareOnFB = (CheckBox) findViewById(R.id.offerSocialShareCB);
      relativeLayoutShare = (RelativeLayout) findViewById(R.id.relativeLayoutShareOnFB);
      askingPriceLayout = (RelativeLayout) findViewById(R.id.askingPriceLayout);
      firmPriceCheckboxLayout = (RelativeLayout) findViewById(R.id.offerFirmPriceRadioButtonLayout);
      // Get the categories to display in the list
      Gson gson = new Gson();
      // Categories are cached in preferences as a JSON array. Gson returns null for a null or
      // empty string, and that null triggers the empty placeholder and the reload below.
      categories = gson.fromJson(sharedUserPrefs.getCategories(), Category[].class);
      if (categories == null)
      {
         // If the categories weren't found in the shared user prefs, just
         // instantiate a blank array to act as a placeholder for the adapters
         categories = new Category[0];
         // then call the API to reload the updated categories list
         new ReLoadCategories(this, this).execute();
      }

      // Figure out what view to add the adapter to
      categorySpinner = (Spinner) findViewById(R.id.categorySpinner);
      categoryButton = (Button) findViewById(R.id.categoryButton);
      // Configure the adapter to use the categories
      final j dropDownAdapter = new j(BaseTormeRoMultiScreenActivity.this,
            android.R.layout.simple_spinner_item, categories);

         // The spinner holds the real category list. The visible categoryButton opens it with
         // performClick and shows the chosen name.
         categorySpinner.setAdapter(dropDownAdapter);
         categorySpinner.setOnItemSelectedListener(new OnItemSelectedListener()
         {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
               // The first selection callback after the listener is attached only sets the flag
               // and returns, so the button keeps its prompt until the user really picks
               // something. Later callbacks index into categories by position.
               if (!categorySpinnerFired)
               {
                  categorySpinnerFired = true;
                  return;
               }

               selectedCategory = categories[position];
               categoryButton.setText(selectedCategory.getName());
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent)
            {
               // Do nothing
            }
         });

      categoryButton.setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(final View v)
         {
            categorySpinner.performClick();
         }
      });

      // If the user taps the 'x', go back to the home screen
      closeButton.setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(final View v)
         {
            // Reset the shared user prefs
            sharedUserPrefs.removePostData();
            finish();
         }
      });

      addPhotos = (LinearLayout) findViewById(R.id.offerAddPhotosLinearLayout);
      addPhotoButton = (View) findViewById(R.id.offerAddPhotosDrawSnap);
      addPhotoButton.setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(final View v)
         {
            // The photo tile advances the step through the same locked path as the Next button;
            // what the step does is up to the subclass.
            executeNextStep();
         }
      });

      addPhotoFromGallery = (View) findViewById(R.id.offerAddPhotosChooseFromRollButton);
      addPhotoFromGallery.setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(final View v)
         {
            selectImageFromGallery();
         }
      });

      nextStep.setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(final View view)
         {
            executeNextStep();
         }
      });

      // Change the firm price indicators
      // Get the display density (the number of pixels each 'pixel' takes up)
      final float scale = getResources().getDisplayMetrics().density;
      // Define the pixel padding to set around the text view and convert it to
      // an int of pixels at the current display scale
      final int lPadding = (int) (20 * scale + 0.5f);
      // Adds 20dp, converted at the display density, to the checkbox's existing left padding. At
      // density 1.5 this is (int)(30 + 0.5) = 30 extra pixels.
      firmPrice.setPadding(lPadding + firmPrice.getPaddingLeft(), firmPrice.getPaddingTop(),
            firmPrice.getPaddingRight(), firmPrice.getPaddingBottom());

      // Display the main footer
      setUpFooter();
      // Set the category spinner selection to the last used category
      int offerCategory = sharedUserPrefs.getSelectedCategory();
      // The stored value is passed to setSelection as a spinner position.
      categorySpinner.setSelection(offerCategory);

      /* Location Details */
      changeLocation = (Button) findViewById(R.id.offerLocationTextView);
      changeLocation.setText("");
      changeLocation.setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(final View v)
         {

            Intent locationActivity = new Intent(BaseTormeRoMultiScreenActivity.this, MapActivity.class);
            // Request code 4 is matched in onActivityResult, which rebuilds the location label on
            // RESULT_OK.
            startActivityForResult(locationActivity, 4);
         }
      });

      // Add a listener to change the condition text
      conditionSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
      {

         @Override
         public void onStopTrackingTouch(final SeekBar seekBar)
         {

            // The explanation panel appears each time the user lets go of the slider until its OK
            // button sets seenConditionMessage. Only that button sets the flag.
            if (!seenConditionMessage)
            {

               final LayoutInflater li = LayoutInflater.from(BaseTormeRoMultiScreenActivity.this);
               final View view = li.inflate(R.layout.generic_message_panel, null);

               final TextView title = (TextView) view.findViewById(R.id.messageTitle);
               title.setText(getResources().getString(R.string.message_condition_title));
               final TextView message = (TextView) view.findViewById(R.id.messageContent);
               message.setText(getResources().getString(R.string.message_condition_message));
               final Button ok = (Button) view.findViewById(R.id.messageOkay);

               final AlertDialog.Builder fbMessage = d.c(BaseTormeRoMultiScreenActivity.this);
               fbMessage.setView(view);

               final AlertDialog messageDialog = fbMessage.create();

               ok.setOnClickListener(new OnClickListener()
               {
                  @Override
                  public void onClick(final View view)
                  {
                     seenConditionMessage = true;
                     messageDialog.dismiss();
                  }
               });
               
               // Any exception from show is swallowed, and the panel is then simply not shown.
               try
               {
                  messageDialog.show();
               }
               catch (final Exception e)
               {

               }
            }

         }

         @Override
         public void onStartTrackingTouch(final SeekBar seekBar)
         {

            // Records that the user touched the slider at all, whether or not the value moved.
            conditionChanged = true;
         }

         @Override
         public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser)
         {

         }
      });

      /* Facebook Details */
      relativeLayoutShare.setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(final View v)
         {
            if (shareOnFB.isChecked())
            {
               // Switch to not checked; the checked-change listener removes the FB account infor
               shareOnFB.setChecked(false);
            }
            else
            {
               // switch to checked; the checked-change listener handles the login and permission
               shareOnFB.setChecked(true);
            }
         }
      });

      // setChecked from the row click fires this listener whenever the state actually changes, so
      // the handler runs from here.
      shareOnFB.setOnCheckedChangeListener(new OnCheckedChangeListener()
      {
         @Override
         public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
         {
            // Checking the box starts the login or permission flow; unchecking it drops the stored
            // token.
            if (isChecked)
            {
               handleFacebookPermissions();
            }
            else
            {
               // Remove the FB token if the user decides not to post to FB
               handleFacebookDeauthorization();
            }
         }
      });

      askingPriceLayout.setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(final View v)
         {
            priceView.requestFocus();
         }
      });

      TormeRoUtils.setCurrencyInputWatcher(priceView);
      firmPriceCheckboxLayout.setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(final View v)
         {
            // Lets a tap anywhere on the row toggle the checkbox.
            if (firmPrice.isChecked())
            {
               firmPrice.setChecked(false);
            }
            else
            {
               firmPrice.setChecked(true);
            }
         }
      });

      // Set up the location for the page
      setUpLocation();

      final LinearLayout buttonBackHolder = (LinearLayout) findViewById(R.id.buttonBackHolder);
      buttonBackHolder.setOnClickListener(new OnClickListener()
      {

         @Override
         public void onClick(final View v)
         {

            // Routes through this class's onBackPressed, so on steps 1 to 3 the button moves back
            // a page instead of leaving.
            BaseTormeRoMultiScreenActivity.this.onBackPressed();
         }
      });

      Session session;
      try
      {
         // Reuses an active Facebook session if there is one. Otherwise it tries the session saved
         // by onSaveInstanceState, then a new Session, and makes the result active. The session is
         // opened for reading only when its state is CREATED_TOKEN_LOADED, meaning a cached token
         // was found.
         session = Session.getActiveSession();
         if (session == null)
         {
            if (savedInstanceState != null)
            {
               session = Session.restoreSession(this, null, statusCallback, savedInstanceState);
            }
            if (session == null)
            {
               session = new Session(this);
            }
            Session.setActiveSession(session);
            if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED))
            {
               session.openForRead(new Session.OpenRequest(this).setCallback(statusCallback));
            }
         }
      }
      catch (final Exception e)
      {
         LogHelper.e(TAG, e);
      }
   }

   /**
    * Rebuilds the location button label from r.a(2), clearing any error marker first. The branches
    * are tried in order. With c() and d() both non-zero and f() and g() non-empty, it shows "f,
    * g". Otherwise a non-empty a() shows "Zip: " followed by a(). Otherwise non-zero c() and d()
    * show "Your Location". Anything else, including a null result, shows "Set Location". For
    * example, c() = 0.0 with a() = "12345" gives "Zip: 12345".
    */
   private void setUpLocation()
   {
      tormeRoLocation = r.a(2);
      changeLocation.setError(null);
      if (tormeRoLocation != null)
      {
         if (tormeRoLocation.c() != 0.0 && tormeRoLocation.d() != 0.0 && StringUtils.isNotEmpty(tormeRoLocation.f())
               && StringUtils.isNotEmpty(tormeRoLocation.g()))
         {
            // Coordinates and a named place are known
            changeLocation.setText(tormeRoLocation.f() + ", " + tormeRoLocation.g());
         }
         else if (StringUtils.isNotEmpty(tormeRoLocation.a()))
         {
            changeLocation.setText("Zip: " + tormeRoLocation.a());
         }
         else if (tormeRoLocation.c() != 0.0 && tormeRoLocation.d() != 0.0)
         {
            changeLocation.setText("Your Location");
         }
         else
         {
            changeLocation.setText("Set Location");
         }
      }
      else
      {
         changeLocation.setText("Set Location");
      }
   }

   /**
    * Opens the active session for reading with basic_info and email and routes state changes to
    * statusCallback. An already opened session is reused as is; any other session is replaced by a
    * new one before the open request.
    */
   private void handleFacebookReadPermission()
   {
      Session session = Session.getActiveSession();

      if (!session.isOpened())
      {
         session = new Session(this);
      }
      Session.setActiveSession(session);
      final Session.OpenRequest openRequest = new Session.OpenRequest(this);
      openRequest.setPermissions(Arrays.asList("basic_info", "email"));
      openRequest.setCallback(statusCallback);
      session.openForRead(openRequest);
   }

   /**
    * When both publish permissions are already in the session's permission list, it queries
    * me/permissions through the Graph API and handles the reply in the callback. Otherwise it
    * requests the publish permissions under REAUTH_ACTIVITY_CODE. That result comes back through
    * onActivityResult, which forwards it to the active session so statusCallback sees the change.
    */
   private void handleFacebookPostPermission(final Session session)
   {
      final List<String> permissions = session.getPermissions();
      if (permissions.contains("publish_stream") && permissions.contains("publish_actions"))
      {
         // Set before the Graph request completes, so it reflects the session's permission list
         // rather than the server's reply.
         facebookAuthSuccess = true;
         // If we have the needed permissions for FB, trigger logic to post
         // the details to facebook
         Request.executeGraphPathRequestAsync(session, "me/permissions", new Request.Callback()
         {
            @Override
            public void onCompleted(final Response response)
            {
               try
               {
                  if (response != null)
                  {
                     final JSONObject grapResponse = response.getGraphObject() == null ? null : response
                           .getGraphObject().getInnerJSONObject();
                     final FacebookRequestError error = response.getError();
                     final String token = session.getAccessToken();
                     final Date expiration = session.getExpirationDate();
                     // The token and expiry are stored even when the reply carries an error; the
                     // error is handled right after.
                     sharedUserPrefs.setFBInfo(token, expiration);
                     if (grapResponse == null || error != null)
                     {
                        handleFacebookLoginAuthBeginActivityError(response);
                     }
                     else
                     {
                        // If we have everything we need, proceed to launch the
                        // activity
                        try
                        {
                           // Each entry of "data" is examined, and a status of "granted" or 1
                           // counts as granted.
                           final JSONArray dataArray = grapResponse.getJSONArray("data");
                           // Example: for data [{permission: publish_stream, status: granted}],
                           // the loop calls handleFacebookLinkPageImageActivity once and stops. If
                           // no entry matches, nothing further happens.
                           for (int i = 0; i < dataArray.length(); i++)
                           {
                              final JSONObject dataObject = dataArray.getJSONObject(i);
                              final String permissionName = dataObject.optString("permission");
                              final String status = dataObject.optString("status");
                              final boolean granted = "granted".equals(status) || "1".equals(status);
                              if (permissionName.equals("publish_stream") && granted)
                              {
                                 handleFacebookLinkPageImageActivity();
                                 break;
                              }
                           }
                        }
                        catch (final Exception e)
                        {
                           LogHelper.e(TAG, e);
                        }
                     }
                  }
               }
               catch (final Exception e)
               {
                  LogHelper.e(TAG, e);
               }
            }
         });
      }
      else
      {
         // Attaches statusCallback so the session reports the outcome of the publish request;
         // onStop removes it again.
         session.addCallback(statusCallback);
         try
         {
            requestPublishPermissions(BaseTormeRoMultiScreenActivity.this, session, FB_PERMISSIONS,
                  REAUTH_ACTIVITY_CODE);
         }
         catch (final Exception e)
         {
            LogHelper.e(TAG, e);
         }
      }
   }

   /**
    * Runs the subclass's step action unless a lock flag is set, and clicks that arrive while
    * either flag is true are dropped rather than queued. Click listeners call this on the UI
    * thread, so isLocked covers only the duration of getNextStepAction. isLockedAsync stays set
    * until lockAsyncButton(false) is called, which lets work that continues after the call keep
    * later steps blocked.
    */
   final synchronized void executeNextStep()
   {
      if (!(isLocked || isLockedAsync))
      {
         lockButton(true);
         getNextStepAction();
         lockButton(false);
      }
   }

   protected synchronized void lockButton(final boolean status)
   {
      isLocked = status;
   }

   protected synchronized void lockAsyncButton(final boolean status)
   {
      isLockedAsync = status;
   }

   // Calls the Facebook API
   final void handleFacebookPermissions()
   {

      // With no stored token, the read login starts first. With a stored token, the publish step
      // runs only if the active session is already open; otherwise the call does nothing. Every
      // exception is logged rather than thrown.
      try
      {
         final String storedAccessToken = sharedUserPrefs.getFbToken();
         if (StringUtils.isEmpty(storedAccessToken))
         {
            LogHelper.i(TAG, "About to request read permissions");
            handleFacebookReadPermission();
         }
         else
         {
            if (storedAccessToken != null)
            {
               Session session = Session.getActiveSession();
               if (session != null)
               {
                  if (session.isOpened())
                  {
                     LogHelper.i(TAG, "About to request post permissions");
                     handleFacebookPostPermission(session);
                  }
               }
            }
         }
      }
      catch (final Exception e)
      {
         LogHelper.e(TAG, e);
      }
   }

   /**
    * Asks the session for extra publish permissions. activityCode becomes the request code of the
    * login activity, so its result reaches onActivityResult under that code. A null session does
    * nothing.
    */
   public void requestPublishPermissions(final Activity activity, final Session session, final List<String> permissions,
         final int activityCode)
   {
      if (session != null)
      {
         try
         {
            final Session.NewPermissionsRequest request = new Session.NewPermissionsRequest(activity, permissions);
            request.setRequestCode(activityCode);
            session.requestNewPublishPermissions(request);
         }
         catch (final Exception e)
         {
            LogHelper.e(TAG, e);
         }
      }
   }

   /**
    * Parses the "Item" string extra as JSON into an Item. It returns null when the extra is
    * missing or empty, or when Gson fails, in which case the error is logged.
    */
   protected Item getItemFromIntent()
   {

      final Intent myIntent = getIntent();
      final Gson gson = new Gson();
      final String item = myIntent.getStringExtra("Item");
      Item itemReturn = null;

      if (StringUtils.isNotEmpty(item))
      {
         try
         {
            itemReturn = gson.fromJson(item, Item.class);
         }
         catch (final Exception e)
         {
            LogHelper.e(TAG, e);
         }
      }

      return itemReturn;
   }

   /**
    * An offer counts as an edit when mItem is set. This picks the saved file name in
    * setUpImageView and stops onPause from writing a draft.
    */
   private boolean isEdit()
   {

      return mItem != null;
   }

   
   /**
    * Maps currentStep to the progress footer. Steps 0 to 3 show images one to four of five, step 4
    * hides the footer, and any other value falls back to the first image.
    */
   protected void setUpFooter()
   {
      final ImageView lBackground = (ImageView) findViewById(R.id.bottomPageImage);
      switch (currentStep)
      {
         case 0:
            lBackground.setImageResource(R.drawable.footer_1of5);
            break;
         case 1:
            lBackground.setImageResource(R.drawable.footer_2of5);
            break;
         case 2:
            lBackground.setImageResource(R.drawable.footer_3of5);
            break;
         case 3:
            lBackground.setImageResource(R.drawable.footer_4of5);
            break;
         case 4:
            lBackground.setVisibility(View.GONE);
            break;
         default:
            lBackground.setImageResource(R.drawable.footer_1of5);
            break;
      }
   }

   @Override
   public void onBackPressed()
   {
      // From steps 1 to 3, it shows the previous flipper page and updates the step, header, footer
      // and button label. Steps 0 and 4 fall through to the default back handling, which leaves
      // the activity. Example: at step 2 it shows child 1 with the header "Describe" and
      // footer_2of5.
      if (currentStep > 0 && currentStep < 4)
      {
         viewFlipper.setDisplayedChild(currentStep - 1);
         currentStep--;
         setUpPageHeader();
         setUpFooter();
         nextStep.setText("Next");
      }
      else
      {
         super.onBackPressed();
      }
   }

   @Override
   /**
    * Assigns the view to a layout container view based on the device display dimensions.
    */
   // This method is used to ensure we can dynamically size the visible
   // elements properly.
   public void onWindowFocusChanged(boolean hasFocus)
   {
      super.onWindowFocusChanged(hasFocus);

      // The flag is shared with setUpImageView, so the container is sized only once, by whichever
      // of the two runs first.
      if (!imageViewHeightAdjusted)
      {
         adjustImageViewHeight();
         imageViewHeightAdjusted = true;
      }
   }

   /**
    * Dynamically resizes the height of the ImageView such that it will display at approximately
    * 1/3 the height of the device
    */
   protected void adjustImageViewHeight()
   {
      // Resize the frame view so the image view will sized on the layout
      // container.
      Point displayDims = TormeRoUtils.getDisplayDimensions(this);
      // The height is set to be 1/3 of the device display height. This
      // demonstrates that the image view
      // will resize according to the dimensions of the device
      int maxHeight = (displayDims.y / 3);
      // Worked example: a display 1920 pixels tall gives maxHeight 640 through integer division;
      // this caps the image view and fixes the container height.
      imageView.setMaxHeight(maxHeight);

      // Resize the layout container based on viewable size
      ViewGroup.LayoutParams frameParams = (ViewGroup.LayoutParams) imageViewHolder.getLayoutParams();
      frameParams.height = maxHeight;
      imageViewHolder.setLayoutParams(frameParams);
   }

   @Override
   public void onPause()
   {
      super.onPause();

      if (progressBar != null)
      {
         // Dismisses any dialog held in the shared progressBar field so it does not stay up while
         // the activity is paused.
         progressBar.dismiss();
      }
      if (mCurrentAsyncTask != null)
      {
         // cancel(true) may interrupt a running decode. A cancelled task's onPostExecute does not
         // run, so its dialog is dismissed just above instead.
         mCurrentAsyncTask.cancel(true);
         mCurrentAsyncTask = null;
      }

      // Stores the spinner position, not a category id, as text.
      sharedUserPrefs.setOfferCategory(categorySpinner.getSelectedItemPosition() + "");
      // Drafts are kept only for new offers that have not been submitted; edits are never written
      // into the draft.
      if (!hasBeenSubmitted && !isEdit())
      {
         sharedUserPrefs.setOfferImagePath(mFilename);
         sharedUserPrefs.setOfferTitle(titleView.getText().toString());
         sharedUserPrefs.setOfferDescription(descriptionView.getText().toString());
         // The dollar sign is stripped for storage and added back in loadValuesFromUserPrefs. An
         // empty price is written as empty, so a previously stored price is cleared.
         final String price = priceView.getText().toString().replace("$", "");
         // Example: "$12.50" is stored as "12.50", and a lone "$" becomes empty and is stored as
         // "".
         if (StringUtils.isNotEmpty(price))
         {
            sharedUserPrefs.setOfferPrice(price);
         }
         else
         {
            sharedUserPrefs.setOfferPrice("");
         }
         sharedUserPrefs.setOfferFirmPrice(firmPrice.isChecked());
         sharedUserPrefs.setOfferCondition(conditionSeekBar.getProgress() + "");
      }
   }

   /**
    * Re-attaches statusCallback to any active session while the activity is visible, and onStop
    * removes it. hasBeenSubmitted is reset so the user's edits are saved again on the next pause.
    */
   @Override
   public void onStart()
   {
      super.onStart();
      final Session session = Session.getActiveSession();
      if (session != null)
      {
         session.addCallback(statusCallback);
      }
      hasBeenSubmitted = false;
   }

   @Override
   public void onStop()
   {
      super.onStop();
      final Session session = Session.getActiveSession();
      if (session != null)
      {
         session.removeCallback(statusCallback);
      }
   }

   /**
    * Saves the Facebook session, which onCreate restores when no session is active. It also saves
    * the camera URI, which onRestoreInstanceState reads back so a capture started before
    * recreation can still be loaded in onResume.
    */
   @Override
   protected void onSaveInstanceState(final Bundle outState)
   {
      super.onSaveInstanceState(outState);
      final Session session = Session.getActiveSession();
      if (session != null)
      {
         Session.saveSession(session, outState);
      }
      if (mPhotoUri != null)
      {
         outState.putParcelable("mPhotoUri", mPhotoUri);
      }
   }

   @Override
   protected void onRestoreInstanceState(final Bundle savedInstanceState)
   {
      super.onRestoreInstanceState(savedInstanceState);
      if (savedInstanceState.containsKey("mPhotoUri"))
      {
         mPhotoUri = savedInstanceState.getParcelable("mPhotoUri");
      }
   }

   @Override
   public void onResume()
   {
      super.onResume();

      // Get the selected category
      final int offerCategory = sharedUserPrefs.getSelectedCategory();
      // Looks up the stored value as a category id. If several categories match, the last one
      // wins; with no match, selectedCategory keeps its previous value. A negative stored value
      // skips the lookup.
      if (offerCategory >= 0)
      {
         for (int i = 0, size = categories.length; i < size; i++)
         {
            if (categories[i].getId() == offerCategory)
            {
               selectedCategory = categories[i];
            }
         }

         if (selectedCategory != null)
         {
            categoryButton.setText(selectedCategory.getName());
         }
      }

      // When returning from the camera, onActivityResult runs before onResume, so the flag it set
      // is seen here. The capture's file path comes from the DATA column and is decoded on a
      // background task; on success, updateImageAfterTakingPhoto clears the flag.
      if (isProcessingPhotoTaken && mPhotoUri != null)
      {
         Cursor cursor = getContentResolver().query(mPhotoUri, projection, null, null, null);
         if (cursor != null)
         {
            try
            {
               if (cursor.moveToFirst())
               {
                  String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                  mCurrentAsyncTask = new BaseTormeRoMultiScreenActivity.LoadImageFromPath(this, path).execute();
               }
            }
            finally
            {
               // The cursor is closed even if moveToFirst or the column lookup throws.
               cursor.close();
            }
         }
      }
   }

   /**
    * Replaces the cached and displayed categories with the given list; a null or empty list
    * changes nothing. The list is turned into JSON once, stored in preferences and parsed back
    * into the array for the new adapter, so the stored copy and the array in memory come from the
    * same text.
    */
   final void updateCategories(final List<Category> categoriesList)
   {
      if (categoriesList != null && categoriesList.size() > 0)
      {
         final Gson gson = new Gson();
         final String categoriesString = gson.toJson(categoriesList);

         if (StringUtils.isNotEmpty(categoriesString))
         {
            sharedUserPrefs.setCategories(categoriesString);
            categories = gson.fromJson(categoriesString, Category[].class);
            final j dropDownAdapter = new j(BaseTormeRoMultiScreenActivity.this,
                  android.R.layout.simple_spinner_item, categories);

               categorySpinner.setAdapter(dropDownAdapter);
         }
      }
   }

   /**
    * Restores a saved draft into the form. The stored image name is joined to the external files
    * directory and decoded on a background task; when that directory is unavailable, the path is
    * just the separator followed by the name.
    */
   protected void loadValuesFromUserPrefs()
   {

      // Check to see if an image was previously entered for this offer
      final String imagePath = sharedUserPrefs.getOfferImagePath();
      mFilename = imagePath;
      if (StringUtils.isNotEmpty(imagePath))
      {
         // Show the saved image if it exists
         final File filesDir = getExternalFilesDir(null);
         String filesPath = "";
         if (filesDir != null)
         {
            filesPath = filesDir.toString();
         }
         mCurrentAsyncTask = new BaseTormeRoMultiScreenActivity.LoadImageFromPath(this, filesPath
               + File.separator + imagePath).execute();
      }

      // Set the static data to the fields
      titleView.setText(sharedUserPrefs.getOfferTitle());
      descriptionView.setText(sharedUserPrefs.getOfferDescription());

      final String savedPrice = sharedUserPrefs.getOfferPrice();
           if (StringUtils.isNotEmpty(savedPrice))
         {
            // Example: a stored "12.50" is shown as "$12.50", and the next call moves the cursor
            // to the end so typing continues after the text.
            priceView.setText("$" + savedPrice);
         }
      
      priceView.setSelection(priceView.getText().toString().length());

      firmPrice.setChecked(sharedUserPrefs.getOfferFirmPrice());

      final String condition = sharedUserPrefs.getOfferCondition();
           if (StringUtils.isNotEmpty(condition))
         {
            // onPause stores the condition as the slider's progress in decimal text, so it parses
            // straight back into a progress value.
            final int conditionInt = Integer.parseInt(condition);
            conditionSeekBar.setProgress(conditionInt);
         }
   }

   public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
   {
      // Do Nothing
   }

   public void onNothingSelected(final AdapterView<?> parent)
   {
      // Do Nothing

   }

   /**
    * Supplied by each subclass and called only through executeNextStep, from the photo tile and
    * the Next button, while isLocked is true.
    */
   public abstract void getNextStepAction();

   @Override
   public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
   {
      super.onActivityResult(requestCode, resultCode, data);

      // Proactively suggest to the garbage collector that this activity's
      // usage is done and can be reclaimed
      System.gc();

      Session session = Session.getActiveSession();
      if (session != null)
      {
         // Every result is passed to the active Facebook session before the result code is
         // checked, so login and permission results reach the session, cancellations included.
         session.onActivityResult(BaseTormeRoMultiScreenActivity.this, requestCode, resultCode, data);
      }

      // Cancelled or failed image, location and camera results are ignored here.
      if (resultCode != RESULT_OK)
      {
         return;
      }
      else
      {

         switch (requestCode)
         {
            case SELECT_IMAGE_ACTIVITY_REQUEST_CODE:
               // Check to see if the URI of the image came from a source that
               // we will code against
               final Uri uri = data.getData();
               final String uriPath = uri.toString();
               if (uriPath.contains("picasa/item"))
               {
                  // If the image source URI is a Picasa image, display an error
                  // and instruct the user to choose another image source
                  final String errorMessage = "You have selected an image stored remotely in your Picasa album. "
                        + "This is not currently supported. Please select another image. ";
                  TormeRoUtils.showErrorAlert(errorMessage, this);
               }
               else
               {
                  // Load the selected image asynchronously
                  BaseTormeRoMultiScreenActivity.setupImageViewFromUriAsync task = new BaseTormeRoMultiScreenActivity.setupImageViewFromUriAsync(
                        uri);
                  // The task's constructor shows the progress dialog; onPostExecute saves and
                  // shows the decoded bitmap or reports an error.
                  mCurrentAsyncTask = task.execute();
               }
               break;

            case 4:
               setUpLocation();
               break;
            case CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE:
               // Mark the captured photo so that it is loaded in onResume
               if (mPhotoUri != null)
               {
                  // isProcessingPhotoTaken is static, so the flag survives this instance being
                  // recreated while the camera was open.
                  isProcessingPhotoTaken = true;
               }
               break;
            default:
               break;
         }
      }
   }

   /**
    * Returns the array index of the category with the given id. If ids repeat, the last match
    * wins; with no match or an empty array, it returns 0. Example: ids {3, 7, 9} with id 9 give 2,
    * and id 5 gives 0.
    */
   protected int findCategoryPosition(final int offerCategoryId, final Category[] offerCategories)
   {
      int selectedCategory = 0;
      for (int i = 0; i < offerCategories.length; i++)
      {
         if (offerCategories[i].getId() == offerCategoryId)
         {
            selectedCategory = i;
         }
      }
      return selectedCategory;
   }

   /**
    * Saves the bitmap as a JPEG at quality 80 in the external files directory, then sizes and
    * shows it. New offers and edits each use one fixed name, so every save overwrites the previous
    * file of that kind. Errors while writing are logged and display goes on, but an IOException
    * from flush or close in the finally block reaches the caller. If the directory is unavailable,
    * nothing is written and mFilename keeps its old value.
    */
   protected void setUpImageView(final Bitmap imageBitmap) throws IOException
   {

      // Get the path for the new file
      FileOutputStream fos = null;
      try
      {
         // Get the private storage location of the application
         File filesDir = getExternalFilesDir(null);

         // Ensure the external filesDir exists and write the output
         if (filesDir != null)
         {
            final String filesDirString = filesDir.toString();
            if (isEdit())
            {
               mFilename = "TormeRoItem_edit.jpg";
            }
            else
            {
               mFilename = "TormeRoItem_new.jpg";
            }
            fos = new FileOutputStream(filesDirString + File.separator + mFilename);
            // Save the stream
            imageBitmap.compress(CompressFormat.JPEG, 80, fos);
         }

      }
      catch (final Exception e)
      {
         LogHelper.e(TAG, e);
      }
      finally
      {
         if (fos != null)
         {
            fos.flush();
            fos.close();
         }
      }

      // Resize the frame view so the image view will sized on the layout
      // container.
      if (!imageViewHeightAdjusted)
      {
         adjustImageViewHeight();
         imageViewHeightAdjusted = true;
      }

      // Adjust the margins of the image view to the image's orientation.
      int imageViewHeight = imageBitmap.getHeight();
      int imageViewWidth = imageBitmap.getWidth();
      // Example: a 612 by 816 bitmap is taller than wide and gets the 16dp top margin.
      adjustLayoutTopMargin(imageViewHeight, imageViewWidth);

      // Assign the bitmap to the image view
      imageView.setImageBitmap(imageBitmap);

      // Add support to remove the image
      imageView.setOnLongClickListener(new View.OnLongClickListener()
      {
         @Override
         public boolean onLongClick(View v)
         {
            showRetakeImageDialog();
            // Returning false leaves the long press unconsumed.
            return false;
         }
      });

      // View switching - always do this last
      addPhotos.setVisibility(View.GONE);
      imageViewHolder.setVisibility(View.VISIBLE);

      // Proactively notify the garbage collector that now is a good time to
      // reclaim unused resources
      System.gc();
   }

   /**
    * Sets the top margin of the image view based on the orientation of the photo: 16dp for
    * images taller than wide, 10dp otherwise.
    */
   private void adjustLayoutTopMargin(int imageViewHeight, int imageViewWidth)
   {
      final float scale = getResources().getDisplayMetrics().density;
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) (imageView.getLayoutParams());
      if (imageViewHeight > imageViewWidth)
      {
         // At density 2.0 this is (int)(32 + 0.5) = 32 pixels; the 10dp branch would give 20.
         int newMargin = (int) (16 * scale + 0.5f);
         params.topMargin = newMargin;
      }
      else
      {
         // If the image view isn't tall, use the smaller top margin.
         int correctedMargin = (int) (10 * scale + 0.5f);
         params.topMargin = correctedMargin;
      }
      imageView.setLayoutParams(params);
   }

   /**
    * Steps 0 to 3 each get a title. Step 4 and any other value use the default, which differs from
    * step 0 only in the capital A.
    */
   public void setUpPageHeader()
   {
      String header = "";
      switch (currentStep)
      {
         case 0:
            header = "Post An Offer";
            break;
         case 1:
            header = "Describe";
            break;
         case 2:
            header = "Price";
            break;
         case 3:
            header = "Share On";
            break;
         default:
            header = "Post an Offer";
            break;
      }
      headerView.setText(header);
   }

   /**
    * Offers replace, cancel or remove for the current photo. Replace opens the gallery picker.
    * Remove only puts the add-photo tiles back and clears imageForOfferExists, leaving the saved
    * file and mFilename as they were. Any exception from show is swallowed.
    */
   public void showRetakeImageDialog()
   {
      // Create a dialog builder instance
      final AlertDialog.Builder dialogBuilder = d.c(this);
      final View dialogView = getLayoutInflater().inflate(R.layout.retake_photo_dialog, null);

      // Define the camera instructions for the dialog
      dialogBuilder.setView(dialogView);
      // Create the dialog and display it
      final AlertDialog cameraDialog = dialogBuilder.create();
      final Button replacePhoto = (Button) dialogView.findViewById(R.id.buttonReplace);
      final Button cancelReplacePhoto = (Button) dialogView.findViewById(R.id.buttonCancel);
      final Button removePhoto = (Button) dialogView.findViewById(R.id.buttonRemove);

      replacePhoto.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            selectImageFromGallery();
            cameraDialog.dismiss();
         }
      });
      cancelReplacePhoto.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            cameraDialog.dismiss();
         }
      });

      removePhoto.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            imageForOfferExists = false;
            viewFlipper.setDisplayedChild(currentStep);
            imageViewHolder.setVisibility(View.GONE);
            addPhotos.setVisibility(View.VISIBLE);
            cameraDialog.dismiss();
         }
      });

      try
      {
         cameraDialog.show();
      }
      catch (final Exception e)
      {
      }
   }

/**
 * Decodes a gallery image from its content URI off the UI thread. The constructor runs on the
 * calling UI thread and replaces the shared progressBar with a new dialog. onPostExecute dismisses
 * that dialog and then either shows the error alert or hands the bitmap to
 * updateImageAfterTakingPhoto.
 */
private class setupImageViewFromUriAsync extends AsyncTask<Void, Void, Void>
{
   Uri uri;
   Bitmap pictureBitmap = null;

   public setupImageViewFromUriAsync(Uri uri)
   {
         super();
         this.uri = uri;
         progressBar = ProgressDialog.show(BaseTormeRoMultiScreenActivity.this, "", "Creating profile photo...");
   }

   @Override
   protected Void doInBackground(final Void... params)
   {
      try
      {
         // Read the image bounds first to pick a sample size within the maximum dimension
         final BitmapFactory.Options options = new BitmapFactory.Options();
         options.inJustDecodeBounds = true;
         // The stream is opened twice because the bounds-only pass reads through the first one.
         InputStream inputStream = getContentResolver().openInputStream(uri);
         BitmapFactory.decodeStream(inputStream, null, options);
         inputStream.close();

         int sampleSize = 1;
         // Doubles the sample size while half the current scaled width or height is still at least
         // 800. Example: a 3264 by 2448 image goes 1 → 2 (1632 ≥ 800) → 4 (816 ≥ 800) and stops at
         // 8 (408 and 306), so it decodes at 4, about 816 by 612.
         while (options.outWidth / (sampleSize * 2) >= maxPixelDimension
               || options.outHeight / (sampleSize * 2) >= maxPixelDimension)
         {
            sampleSize *= 2;
         }

         options.inJustDecodeBounds = false;
         options.inSampleSize = sampleSize;
         inputStream = getContentResolver().openInputStream(uri);
         pictureBitmap = BitmapFactory.decodeStream(inputStream, null, options);
         inputStream.close();
      }
      catch (final Exception e)
      {
         // Any failure leaves pictureBitmap null, which onPostExecute reports as a load error.
         LogHelper.e(TAG, e);
      }

      return null;
   }


   @Override
   protected void onPostExecute(final Void result)
   {
      if (progressBar != null)
      {
         progressBar.dismiss();
      }
      if (pictureBitmap == null)
      {
         showImageLoadError();
      }
      else
      {
         // Save the image and show it in the image view
         updateImageAfterTakingPhoto(pictureBitmap);
      }
   }
}

   /**
    * Uses the same two-pass decode as the URI task but reads from a file path; it serves the
    * stored draft image and camera captures. decodeFile returns null for a file it cannot read or
    * decode, and that null ends in the error alert.
    */
   private class LoadImageFromPath extends AsyncTask<Void, Void, Void>
   {

      String mLoadImagePath;
      Bitmap mLoadedImage;

      public LoadImageFromPath(final Context context, final String imagePath)
      {
         mLoadImagePath = imagePath;
         progressBar = ProgressDialog.show(context, "", "Loading image...");
      };

      @Override
      protected Void doInBackground(final Void... params)
      {
         try
         {
            // Read the image bounds first to pick a sample size within the maximum dimension
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mLoadImagePath, options);

            int sampleSize = 1;
            // Example: a 1000 by 600 file stays at sample size 1, since 500 and 300 are both under
            // 800.
            while (options.outWidth / (sampleSize * 2) >= maxPixelDimension
                  || options.outHeight / (sampleSize * 2) >= maxPixelDimension)
            {
               sampleSize *= 2;
            }

            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            mLoadedImage = BitmapFactory.decodeFile(mLoadImagePath, options);
         }
         catch (final Exception e)
         {
            LogHelper.e(TAG, e);
         }

         return null;
      }

      @Override
      protected void onPostExecute(final Void result)
      {
         try
         {

            if (progressBar != null)
            {
               progressBar.dismiss();
            }
            if (mLoadedImage == null)
            {
               showImageLoadError();
            }
            else
            {
               updateImageAfterTakingPhoto(mLoadedImage);
            }
         }
         catch (final Exception e)
         {
            // An exception while showing the image is reported the same way as a failed decode.
            showImageLoadError();
         }
      }
   }

   @Override
   public void onPrepareLoad(final Drawable placeHolderDrawable)
   {
      // A dialog is shown when Picasso starts a load into this activity; both completion callbacks
      // below dismiss it.
      progressBar = ProgressDialog.show(this, "", "Loading image...");
   }

   @Override
   public void onBitmapLoaded(final Bitmap bitmap, final LoadedFrom from)
   {
      try
      {
         if (progressBar != null)
         {
            progressBar.dismiss();
         }

         // A bitmap from Picasso follows the same save-and-display path as gallery and camera
         // images.
         updateImageAfterTakingPhoto(bitmap);
      }
      catch (Exception e)
      {
         Log.e(TAG, Log.getStackTraceString(e));
      }
   }

   @Override
   public void onBitmapFailed(Exception exception, final Drawable errorDrawable)
   {
      try
      {
         if (progressBar != null)
         {
            progressBar.dismiss();
         }
         showImageLoadError();
      }
      catch (Exception e)
      {
         Log.e(TAG, Log.getStackTraceString(e));
      }
   }


   /**
    * Saves and shows the bitmap, then marks that the offer has an image and clears the
    * camera-pending flag. Both flags change only if setUpImageView returns normally; an exception
    * is logged and leaves them as they were.
    */
   final void updateImageAfterTakingPhoto(final Bitmap bitmap)
   {
      try
      {
         setUpImageView(bitmap);
         imageForOfferExists = true;
         isProcessingPhotoTaken = false;

      }
      catch (final Exception e)
      {
         LogHelper.e(TAG, e);
      }
   }

   /**
    * Single-button alert used by every image source when decoding or loading fails.
    */
   final void showImageLoadError()
   {
      final AlertDialog.Builder builder = d.c(this);
      builder.setTitle(getString(R.string.error_title_text));
      builder.setMessage("An error occured using the selected image. Please try again.");
      builder.setNeutralButton("OK", new DialogInterface.OnClickListener()
      {
         public void onClick(final DialogInterface dialog, final int which)
         {
            dialog.dismiss();
         }
      });
      d.a(builder);
   }

   @Override
   public boolean onOptionsItemSelected(final MenuItem item)
   {
      // Home calls the framework back handling directly and skips this class's step-back override,
      // and only this case returns true. The activity, my-offers, explore and profile items each
      // start their screen and finish this one; the activity item prompts for login when the user
      // is not logged in. Help is handed to activityController.
      switch (item.getItemId())
      {
         // The home button at the top left of the
         // action bar (essentially the app icon)
         case android.R.id.home:
            super.onBackPressed(); // Sub back action
            return true;
         case R.id.menu_action_activity:
            if (isLoggedIn())
            {
               final Intent activity = new Intent(BaseTormeRoMultiScreenActivity.this, AlertsActivity.class);
               startActivity(activity);
               finish();
            }
            else
            {
               promptForLogin();
            }
            break;
         case R.id.menu_action_my_offers:
            final Intent myOffers = new Intent(BaseTormeRoMultiScreenActivity.this, MyOffersActivity.class);
            // The user id is passed under the key a_2.e.
            myOffers.putExtra(a_2.e, sharedUserPrefs.getUserId());
            startActivity(myOffers);
            finish();
            break;

         case R.id.menu_action_explore:
            final Intent explore = new Intent(BaseTormeRoMultiScreenActivity.this, ExploreActivity.class);
            startActivity(explore);
            finish();
            break;

         case R.id.menu_action_profile:
            final Intent profile = new Intent(BaseTormeRoMultiScreenActivity.this, ProfileActivity.class);
            startActivity(profile);
            finish();
            break;

         case R.id.menu_action_help:
         {
            activityController.goToZenDesk();
            break;
         }

      }
      return false;
   }

   @Override
   public int getMenuLayout()
   {
      return R.menu.generic;
   }

   /**
    * Clears the stored draft and puts the form back to blank: no file name, the placeholder image,
    * empty text fields, firm price unchecked, condition 2 and the category prompt on the button.
    * Exceptions are logged, so if a step fails, the fields after it keep their values.
    */
   @SuppressWarnings("deprecation")
   protected void resetPostData()
   {
      try
      {
         sharedUserPrefs.removePostData();
         mFilename = null;
         imageView.setImageResource(R.drawable.boardroom);
         titleView.setText("");
         descriptionView.setText("");
         priceView.setText("");
         firmPrice.setChecked(false);
         conditionSeekBar.setProgress(2);
         selectedCategory = null;
         categoryButton.setText(getString(R.string.draft_post_offer_category_prompt_text));
      }
      catch (Exception lException)
      {
         LogHelper.e(TAG, lException);
      }
   }

   private static final int REAUTH_ACTIVITY_CODE = 100;
   /**
    * handleFacebookPostPermission skips the permission request only when the session already has
    * both of these.
    */
   static final List<String> FB_PERMISSIONS = Arrays.asList("publish_stream", "publish_actions");

   /**
    * One callback instance is added and removed by onStart and onStop and attached by the session
    * open and permission requests.
    */
   Session.StatusCallback statusCallback = new SessionStatusCallback();

   /**
    * Static, so it is shared by every instance of this class within the process.
    */
   static boolean isProcessingPhotoTaken = false;

   boolean conditionChanged = false;
   boolean seenConditionMessage = false;

   /**
    * lockButton and lockAsyncButton write these flags and executeNextStep reads them; all three
    * methods are synchronized on the activity.
    */
   private boolean isLocked;
   private boolean isLockedAsync;

    
}
