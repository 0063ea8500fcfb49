/*
 * Shows the signed-in user's account page: a header with name, email, avatar and verification
 * badge, a version line, and buttons for logout, settings, about, sharing, support, cards and
 * TruYou. setUpActivity builds the page from the user stored in SharedUserPrefs and is rerun
 * whenever fresh data is wanted: after the profile-photo screen returns, and after the server
 * profile fetch that any other returning activity triggers. The activity is itself the Picasso
 * Target, so the avatar download arrives in onBitmapLoaded, which resizes the image view to fit
 * the picture. Two static nested classes handle the server callback and the pressed look of the
 * avatar.
 */
package com.tormero.android.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.d.a_2;
import com.tormero.android.dto.User;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.network.TormeRoClientManager;
import com.tormero.android.network.UserServiceWrapper;
import com.tormero.android.utils.d;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Picasso.LoadedFrom;
import com.squareup.picasso.Target;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ProfileActivity extends BaseTormeRoActivity implements Target
{
    Button buttonLogout;
    Button buttonAbout;
    Button buttonShareThisApp;
    Button buttonSettings;
    Button buttonTruYou;
    Button buttonSupport;
    Button cardsButton;
    View headerSection;
    View headerFieldsSection;
    ImageView profileImage;
    TextView nameTextView;
    TextView emailTextView;
    TextView versionTextView;
    View truyouVerifiedSection;
    /**
     * Set from sharedUserPrefs on every setUpActivity run; not read anywhere else in this class.
     */
    private long mUserId;
    View getTruyouVerifiedSectionSpacer;
    TextView truyouVerifiedText;
    ImageView profileImageCamera;

    private String TAG = "ProfileActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setTitle("Account");

        versionTextView = (TextView) findViewById(R.id.textview_version);

        buttonTruYou = (Button) findViewById(R.id.button_truyou);
        buttonLogout = (Button) findViewById(R.id.button_logout);
        buttonSettings = (Button) findViewById(R.id.button_settings);
        buttonAbout = (Button) findViewById(R.id.button_about);
        buttonShareThisApp = (Button) findViewById(R.id.button_share_this_app);
        buttonSupport = (Button) findViewById(R.id.button_support);
        cardsButton = (Button) findViewById(R.id.button_cards);

        headerSection = findViewById(R.id.profile_header_section);
        headerFieldsSection = findViewById(R.id.profile_header_fields_section);
        profileImage = (ImageView) findViewById(R.id.profile_image);
        profileImageCamera = (ImageView) findViewById(R.id.profile_image_camera);
        nameTextView = (TextView) findViewById(R.id.profile_name_textview);
        emailTextView = (TextView) findViewById(R.id.profile_email_textview);
        truyouVerifiedSection = findViewById(R.id.profile_truyou_verified_section);
        getTruyouVerifiedSectionSpacer = findViewById(R.id.profile_truyou_verified_section_spacer);
        truyouVerifiedText = (TextView) findViewById(R.id.profile_truyou_verified_text);

        profileImage.setImageResource(R.drawable.default_user_photo);

        setUpActivity();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A logged-out user is sent to login with request code 2; when that returns,
        // onActivityResult treats it like any code other than 6 and refetches the profile.
        if (!isLoggedIn())
        {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 2);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6) {
            // Reset the profile image to default when we return from the change photo page
            // and then load a fresh copy after the fact.
            profileImage.setImageResource(R.drawable.default_user_photo);
            setUpActivity();
            return;
        }

        // For anything other than reloading the profile picture, just reload the information from the server
        progressBar = ProgressDialog.show(this, "", "Please wait");
        UserServiceWrapper.getUserProfile(new ProfileCallback(this));
    }

    /**
     * Runs the initial setup for this page.  Can be run from onCreate and onActivityResult.
     */
    final void setUpActivity(){
        TormeRoClientManager.getInstance(getApplicationContext());
        mUserId = sharedUserPrefs.getUserId();

        User user = SharedUserPrefs.getInstance().getUser();

        // The whole header, including avatar loading, touch handling and the TruYou button setup,
        // depends on both email and first name being non-empty; otherwise the header is hidden and
        // those steps are skipped.
        if (StringUtils.isNotEmpty(user.getEmail()) && StringUtils.isNotEmpty(user.getFirstName()))
        {
            headerSection.setVisibility(View.VISIBLE);
            emailTextView.setText(user.getEmail());

            nameTextView.setText(user.getFirstName());

            if(StringUtils.isNotEmpty(user.getAvatarLarge())) {
                Picasso picasso = Picasso.get();
                // The result comes back asynchronously through onBitmapLoaded, onBitmapFailed or
                // onPrepareLoad below.
                picasso.load(user.getAvatarLarge()).into(this);
            }

            // A new touch listener is created on each setup, so its cached drawable is taken from
            // whatever the image view shows at the first press after this run.
            profileImage.setOnTouchListener(new ProfilePicOnTouchListener(this, profileImage));
            profileImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToProfileImage();
                }
            });
            profileImageCamera.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToProfileImage();
                }
            });

            headerFieldsSection.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    activityController.goToSettings();
                }
            });

            // Check if user has a pending/active truyou application and alter the button accordingly.
            switch (user.getVerificationStatus()) {
                case 0:
                case 3:
                    buttonTruYou.setVisibility(View.VISIBLE);
                    buttonTruYou.setText("Join TruYou");
                    buttonTruYou.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            goToTruYou();
                        }
                    });
                    break;
                case 1:
                case 2:
                    buttonTruYou.setVisibility(View.VISIBLE);
                    buttonTruYou.setText("TruYou Pending");
                    buttonTruYou.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            showTruYouAlert();
                        }
                    });
                    break;
                default:
                    buttonTruYou.setVisibility(View.GONE);
            }

            if(user.isVerifiedUser()) {
                truyouVerifiedSection.setVisibility(View.VISIBLE);
                getTruyouVerifiedSectionSpacer.setVisibility(View.VISIBLE);

                // The font is loaded from assets on every setup run for a verified user.
                Typeface appFont = Typeface.createFromAsset(getAssets(), "segoesc.ttf");
                truyouVerifiedText.setTypeface(appFont);
                truyouVerifiedText.setTextColor(getResources().getColor(R.color.brand_action_color));
            } else {
                truyouVerifiedSection.setVisibility(View.GONE);
                getTruyouVerifiedSectionSpacer.setVisibility(View.GONE);
            }

        }
        else
        {
            headerSection.setVisibility(View.GONE);
        }


        versionTextView.setTextColor(getResources().getColor(R.color.menu_grey));
        String verName = "";
        // If the package lookup throws, these defaults remain, giving "version:" with an empty
        // name and "build: 0".
        int verCode = 0;
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(),0);
            verName = pinfo.versionName;
            verCode = pinfo.versionCode;
        } catch (Exception e) {
            LogHelper.e(TAG, e);
        }

        // Runs after the status switch, so on API levels below 14 it hides the TruYou button
        // whatever the verification status is.
        if (Build.VERSION.SDK_INT < 14) {
            buttonTruYou.setVisibility(View.GONE);
        }

        String server = TormeRoClientManager.getInstance(getApplicationContext()).getBaseUrl();
        // The server address is shown only when the base URL is non-empty and lacks ".com". The
        // build number keeps only the last four digits, e.g. versionCode 1234567 prints as "build:
        // 4567".
        if (!StringUtils.isEmpty(server) && !server.contains(".com"))
            versionTextView.setText("server: " + server + "   version: " + verName + "   build: "
                    + verCode % 10000);

        else {
            versionTextView.setText("version: " + verName + "   build: "
                    + verCode % 10000);
        }

        buttonLogout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // After logout the user is sent to the explore screen and this activity is
                // finished so back does not return to the account page.
                TormeRoClientManager.getInstance(getApplicationContext())
                        .logout();
                Intent intent = new Intent(ProfileActivity.this, ExploreActivity.class);
                startActivity(intent);
                finish();
            }
        });

        buttonSettings.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                activityController.goToSettings();
            }
        });

        buttonAbout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                activityController.goToAbout();
            }
        });


        buttonShareThisApp.setOnClickListener(new OnClickListener() {

        	@Override
            public void onClick(View v)
            {            	
            	// Builds a chooser around an email intent, then adds Facebook, Twitter and
            	// messaging apps as extra labelled entries at the top of the list.
            	Resources resources = getResources();
        		
        		Intent email = new Intent();
        		email.setAction(Intent.ACTION_SEND);
        		email.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.share_description));
        		email.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share_description_subject));        
        		// The message/rfc822 type limits the chooser's main list to apps that accept
        		// email.
        		email.setType("message/rfc822");
        		
        		//Find the apps that can by used to share
        		PackageManager pm = getPackageManager();
        		List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();        		

        		// Used only to query which installed activities accept plain text; it is never
        		// started itself.
        		Intent shareIntent = new Intent(Intent.ACTION_SEND);
        		shareIntent.setType("text/plain");
        	
        		Intent openInChooser = Intent.createChooser(email, resources.getString(R.string.share_description_chooser));

        		LabeledIntent customIntent1=null, customIntent2=null, customIntent3=null;

        		//fill the list with relvant intents
        		List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
        		for (int i = 0; i < resInfo.size(); i++) { 
        			// Extract the label and repackage it in a LabeledIntent
        			ResolveInfo ri = resInfo.get(i);
        			String packageName = ri.activityInfo.packageName;
        			        		
        			// Package names are matched by substring. If several installed packages match
        			// the same word, the last one returned by the query replaces earlier ones, so
        			// at most one entry per word is kept. The twitter test comes first, so a name
        			// containing both words counts as twitter.
        			if(packageName.contains("twitter") || packageName.contains("facebook") || packageName.contains("mms")) {
        				Intent intent = new Intent();
        				intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
        				intent.setAction(Intent.ACTION_SEND);
        				intent.setType("text/plain");

        				if(packageName.contains("twitter")) {
                            intent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.share_description));
        					customIntent1 = new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon);
        				}
        				else if(packageName.contains("facebook")) {
        					intent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.share_description));
        					customIntent2 = new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon);
        				}
        				else if(packageName.contains("mms")) {
        					intent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.share_description));
        					customIntent3 = new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon);
        				}
        			} 
        		} 

        		// Facebook first, then Twitter, then messaging
        		if(customIntent2!=null)
        			 intentList.add(customIntent2);
        		if(customIntent1!=null)
        			 intentList.add(customIntent1);
        		if(customIntent3!=null)
        			 intentList.add(customIntent3);
        		
           		openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new LabeledIntent[intentList.size()]));
           		startActivity(openInChooser);  

           		com.tormero.android.g.a_2.a();
            }
        });


        buttonSupport.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                activityController.goToZenDesk();
            }
        });

        // The cards button is only ever made visible here; when purchasing is disabled its
        // visibility is left unchanged.
        if (SharedUserPrefs.getInstance().isPaymentsPurchasingEnabled()) {
            cardsButton.setVisibility(View.VISIBLE);
            cardsButton.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    Intent intent = new Intent(ProfileActivity.this, CardsActivity.class);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Shows the alert dialog with text
     */
    final void showTruYouAlert() {
        // Any exception while building or showing the dialog is logged and swallowed, so the page
        // stays usable if the alert cannot be displayed.
        try
        {
            AlertDialog.Builder alertDialog = d.c(this);
            alertDialog.setTitle("Pending Review");
            alertDialog.setMessage("Your TruYou application is being processed.");
            alertDialog.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // Showing Alert Message
            d.a(alertDialog);
        }
        catch (Exception e)
        {
            Log.e(TAG , Log.getStackTraceString(e));
        }
    }

    final void goToTruYou() {
        Intent intent = new Intent(this, TruYouInfoActivity.class);
        // Request code 5; onActivityResult handles it with the default branch and refetches the
        // profile.
        startActivityForResult(intent, 5);
    }

    final void goToProfileImage() {
        Intent intent = new Intent(this, ProfileImageActivity.class);
        // Request code 6 is the one onActivityResult treats specially, reloading the page from
        // stored data without a server call.
        startActivityForResult(intent, 6);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item reports the event as handled; every other branch starts its screen
        // and still returns false.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
            case R.id.menu_post:
            case R.id.menu_post_burger:
                Intent intent = new Intent(this, PostActivity.class);
                startActivity(intent);
                return false;
            case R.id.menu_search_browse:
                intent = new Intent(this, ExploreActivity.class);
                startActivity(intent);
                return false;
            case R.id.menu_search_alerts:
                intent = new Intent(this, AlertsActivity.class);
                startActivity(intent);
                return false;
            case R.id.menu_search_profile:
                intent = new Intent(this, MyOffersActivity.class);
                // Passes the current user id so the offers screen shows this user's own offers.
                intent.putExtra(a_2.e, sharedUserPrefs.getUserId());
                startActivity(intent);
                return false;
            case R.id.menu_change_location:
                intent = new Intent(this, ChangeLocationActivity.class);
                startActivity(intent);
                return false;
            case R.id.menu_search_help:
                activityController.goToZenDesk();
                return false;
            default:
                return false;
        }
    }

    @Override
    public int getMenuLayout() {
        return R.menu.profile_menu;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, LoadedFrom from) {
        // Fits the picture inside a 100dp square while keeping its aspect ratio, centring it with
        // equal margins. For example, at density 2 px is 200; a 400x300 bitmap is landscape, ratio
        // 0.75, newHeight 150, and top and bottom margins of 25 each.
        if (bitmap != null){
            profileImage.setImageBitmap(bitmap);

            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();

            float dpVal = 100;
            //Convert to pixel of the display device,	depending on pixel density
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                    getResources().getDisplayMetrics());

            RelativeLayout.LayoutParams layoutParams = null;

            // Landscape
            if (bitmapWidth > bitmapHeight) {
                float ratio = bitmapHeight / bitmapWidth;
                int newHeight = (int) (px * ratio);
                layoutParams = new RelativeLayout.LayoutParams((int) px, newHeight);
                layoutParams.setMargins(0,((int)px - newHeight)/2,0,((int)px - newHeight)/2);
            }
            // Portrait
            else
            {
                // Square images also take this branch: ratio 1 gives a px by px view with zero
                // margins. A 300x600 bitmap at px 200 gives width 100 and side margins of 50.
                float ratio = bitmapWidth / bitmapHeight;
                int newWidth = (int) (px * ratio);
                layoutParams = new RelativeLayout.LayoutParams(newWidth, (int) px);
                layoutParams.setMargins(((int)px - newWidth)/2,0,((int)px - newWidth)/2,0);

            }
            profileImage.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    /*
     * This is a static internal class so we don't leak the outer class to a static
     * long running reference.
     *
     * This is the callback used to take the response from
     * {@link com.tormero.android.network.UserServiceWrapper#getUserProfile(retrofit.Callback)}
     */
    static class ProfileCallback implements Callback<UserResponse> {

        /**
         * Kept as a plain field, so the activity stays referenced until the request completes.
         */
        final ProfileActivity activity;

        ProfileCallback(ProfileActivity activity) {
            this.activity = activity;
        }

        @Override
        // Store the refreshed user data and rebuild the page
        public void success(final UserResponse userResponse, final Response resp) {
            if (activity.progressBar != null && activity.progressBar.isShowing())
                activity.progressBar.dismiss();

            if (userResponse != null && userResponse.isSuccess()) {
                TormeRoClientManager.getInstance(activity.getApplicationContext()).updateUserData(userResponse.getUser());
            }

            // Resetting to the default photo first keeps the old avatar from showing if the
            // refreshed user has no large avatar.
            activity.profileImage.setImageResource(R.drawable.default_user_photo);
            activity.setUpActivity();
        }


        @Override
        public void failure(final RetrofitError error) {
            if (activity.progressBar != null && activity.progressBar.isShowing())
                activity.progressBar.dismiss();
            LogHelper.e(ProfileActivity.class.getSimpleName(), error);
        }
    }

    /*
     * This is a static internal class so we don't leak the outer class to a static
     * long running reference.
     *
     * This listener gets the touch events to overlay the profile pic so the user can see it is pressed.
     */
    static class ProfilePicOnTouchListener implements View.OnTouchListener {

        final ProfileActivity activity;

        /**
         * Cached on the first press and reused for every later press, so the overlay and the
         * restore both use that first drawable.
         */
        private Drawable otherProfileDrawable;

        private ImageView imageView;

        public ProfilePicOnTouchListener(ProfileActivity activity, ImageView imageView) {
            this.activity = activity;
            this.imageView = imageView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Get our drawable or fall back
                    if (otherProfileDrawable == null) {
                        otherProfileDrawable = imageView.getDrawable();
                    }
                    if (otherProfileDrawable == null) {
                        otherProfileDrawable = activity.getResources().getDrawable(R.drawable.default_user_photo);
                    }

                    Drawable[] layers = new Drawable[2];
                    layers[0] = otherProfileDrawable;
                    layers[1] = activity.getResources().getDrawable(R.drawable.profile_selector);

                    LayerDrawable layerDrawable = new LayerDrawable(layers);
                    imageView.setImageDrawable(layerDrawable);

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    imageView.setImageDrawable(otherProfileDrawable);
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the image view's click listener
            // still fires and opens the profile-photo screen.
            return false;
        }
    }
}
