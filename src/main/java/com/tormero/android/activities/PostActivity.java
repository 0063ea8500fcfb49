/*
 * Runs a multi-step wizard for posting an offer: a photo and a title, then a category, then a
 * price and condition, then sharing and location, and finally a result screen. getNextStepAction
 * checks the current step's input, then moves currentStep and viewFlipper together and sends that
 * step's screen name to analytics. On the last step buildRequestParams collects the form fields
 * into a w object, validateParams rejects bad input with PostItemException, and PostItemAsync
 * submits it. Its result comes back through onOfferPosted, which either shows the result screen or
 * opens a retry dialog. Both retry paths, and onActivityResult, run the same build, validate and
 * submit sequence.
 */
package com.tormero.android.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.tormero.android.R;
import com.tormero.android.d.a_2;
import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.network.TormeRoClientManager;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.d;
import com.tormero.android.utils.j;
import com.tormero.android.utils.w;
import com.dalrevo.android.utils.LogHelper;

import org.apache.commons.lang3.StringUtils;

public class PostActivity extends BaseTormeRoMultiScreenActivity {

    /**
     * Screen names sent to analytics under the "&cd" key: four for wizard steps 0 to 3 and one for
     * a completed post.
     */
    private static final String TRACKER_POST_1 = "Item Post 1";
    private static final String TRACKER_POST_2 = "Item Post 2";
    private static final String TRACKER_POST_3 = "Item Post 3";
    private static final String TRACKER_POST_4 = "Item Post 4";
    private static final String TRACKER_POST_COMPLETE = "Item Post Complete";
    /**
     * Set in onOfferPosted only when the response carries a full URL for the posted item; while it
     * is null the share button shows an error toast instead of opening a chooser.
     */
    public String mItemUrl;
    /**
     * Looked up lazily in the delayed runnable of updateProgressBar and resized there, not in
     * onCreate.
     */
    public ImageView bigSmile;
    /**
     * Also used by PostItemAsync as the log tag for failures in the background.
     */
    String TAG = PostActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts unchecked; the price step later restores the saved preference when it moves to
        // the share step.
        shareOnFB.setChecked(false);

        setUpToPost();

        // Help for first-time posters opens on top of the wizard; the flag is set only after a
        // successful post, so the help shows again until one succeeds.
        if (!sharedUserPrefs.hasMadeFirstPost()) {
            showPrePostHelp();
        }

    }

    private void showPrePostHelp() {
        Intent i = new Intent(this, PrePostingHelpActivity.class);
        startActivity(i);
    }

    private void showPostPostHelp() {
        Intent i = new Intent(this, PostPostingHelpActivity.class);
        startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this result code the post is resubmitted directly, skipping the per-step checks and
        // the network check in getNextStepAction; only validateParams guards it.
        if (resultCode == a_2.c) {
            w params = buildRequestParams();

            try {
                validateParams(params);
            } catch (PostItemException piex) {
                messageString = piex.getMessage();
                showErrorMessage(piex.getMessage());
                return;
            }
            // Passes the activity twice: once as the target of progress and result calls, and once
            // as the Context for the dialog.
            new PostItemAsync(this, this).execute(params);
        }
    }

    protected void setUpToPost() {
        imageViewHolder.setVisibility(View.GONE);
        addPhotos.setVisibility(View.VISIBLE);
        Button postAnother = (Button) findViewById(R.id.post_another);

        postAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts the wizard as a fresh PostActivity and finishes this one, so no posted
                // form data carries over.
                Intent intent = new Intent(PostActivity.this, PostActivity.class);
                startActivity(intent);
                finish();
            }
        });
        Button share = (Button) findViewById(R.id.share);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemUrl != null) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = mItemUrl;
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this offer on TormeRo");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "Share this Offer:"));
                } else {
                    Toast.makeText(PostActivity.this, "Error, please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button backToMyOffers = (Button) findViewById(R.id.back_to_my_items);
        backToMyOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PostActivity.this, MyOffersActivity.class);
                intent.putExtra(a_2.e, sharedUserPrefs.getUserId());
                startActivity(intent);
                finish();
            }
        });
        // Runs after the buttons are wired, so saved preferences fill the form before the first
        // analytics view is sent.
        loadValuesFromUserPrefs();
        Tracker tracker = EasyTracker.getInstance(getApplicationContext());
        tracker.set("&cd", TRACKER_POST_1);
        tracker.send(MapBuilder
                .createAppView()
                .build());
    }

    @Override
    public void setUpPageHeader() {
        String headerText;
        // Maps step 0 to 3 to a title; any other value, including the result step 4, falls back to
        // the generic title.
        switch (currentStep) {
            case 0:
                headerText = "Post An Offer";
                break;

            case 1:
                headerText = "Describe";
                break;

            case 2:
                headerText = "Price";
                break;

            case 3:
                headerText = "Share On";
                break;

            default:
                headerText = "Post an Offer";
                break;

        }
        headerView.setText(headerText);
    }

    @Override
    public void getNextStepAction() {
        Tracker tracker = EasyTracker.getInstance(getApplicationContext());

        switch (currentStep) {
            case 0:
                // Throwing and catching at once only logs a stack trace; the toast is what the
                // user sees, and return keeps the wizard on step 0.
                if (StringUtils.isEmpty(mFilename)) {
                    try {
                        Toast.makeText(this, "Please supply an image", Toast.LENGTH_SHORT).show();
                        throw new PostItemException(this, "Please attach a picture of the item.");
                    } catch (PostItemException piex) {
                        LogHelper.i(TAG, Log.getStackTraceString(piex));
                        return;
                    }
                }
                EditText postTitle = (EditText) findViewById(R.id.title);
                String postString = postTitle.getText().toString();
                if (StringUtils.isEmpty(postString)) {
                    postTitle.setError("Please enter an appropriate title for your offer");
                    return;
                } else if (postString.length() > 150) {
                    postTitle.setError("Please limit your title to 150 characters");
                    return;
                } else {
                    currentStep = 1;
                    viewFlipper.setDisplayedChild(currentStep);
                    headerView.setText("Describe");
                    tracker.set("&cd", TRACKER_POST_2);
                    tracker.send(MapBuilder
                            .createAppView()
                            .build());
                    // Only the valid-title branch reaches this break; every other branch returns
                    // first, so case 0 never falls through into case 1.
                    break;
                }

            case 1:
                if (selectedCategory == null) {
                    categoryButton.setError("Please select a category for your offer");
                    return;
                }
                currentStep = 2;
                // Focus moves before the flip to step 2, so the newly shown page starts with the
                // photo button focused.
                addPhotoButton.requestFocus();
                viewFlipper.setDisplayedChild(currentStep);
                headerView.setText("Price");
                tracker.set("&cd", TRACKER_POST_3);
                tracker.send(MapBuilder
                        .createAppView()
                        .build());
                break;
            case 2:
                EditText priceEdit = (EditText) findViewById(R.id.price);
                String priceString = priceEdit.getText().toString();
                if (StringUtils.isEmpty(priceString)) {
                    priceEdit.setError("Please set price for your offer");
                    return;
                } else {
                    double price = 0;
                    try {
                        // A leading dollar sign is stripped first, so "$12.50" parses to 12.5;
                        // "-1" fails the check below and "abc" lands in the catch, and both leave
                        // the user on step 2.
                        price = Double.parseDouble(priceString.replace("$", ""));
                        if (price < 0) {
                            priceEdit.setError("Please enter appropriate price for your offer");
                            return;
                        }
                    } catch (NumberFormatException nfex) {
                        priceEdit.setError("Please enter appropriate price for your offer");
                        return;
                    }
                }
                if (!sharedUserPrefs.hasMadeFirstPost()) {
                    // The condition reminder appears once for a first-time poster who has not
                    // touched the slider; seenConditionMessage lets the next press go on to step 3
                    // without changing the condition.
                    if (!conditionChanged && !seenConditionMessage) {
                        seenConditionMessage = true;
                        AlertDialog.Builder builder = d.c(this);
                        builder.setTitle("Verify Item Condition");
                        builder.setMessage("Please verify item condition. Slide left or right to change.");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        d.a(builder);
                        return;
                    }
                }
                currentStep = 3;
                viewFlipper.setDisplayedChild(currentStep);
                headerView.setText("Share On");
                // The next button now submits, because on step 3 getNextStepAction runs the
                // posting branch instead of advancing.
                nextStep.setText("Post Item");
                shareOnFB.setChecked(sharedUserPrefs.getOfferFBShare());
                tracker.set("&cd", TRACKER_POST_4);
                tracker.send(MapBuilder
                        .createAppView()
                        .build());
                break;
            case 3:
                // Blocks posting when there is no location object, or when d() or c() is zero and
                // a() is also empty; a non-empty a() is enough even with zero values.
                if (tormeRoLocation == null || ((tormeRoLocation.d() == 0 || tormeRoLocation
                        .c() == 0) && StringUtils
                        .isEmpty(tormeRoLocation.a()))) {
                    changeLocation.setError("Please set a post location");
                    Toast.makeText(this, "Please set a location", Toast.LENGTH_SHORT).show();
                    return;
                }
                w params = buildRequestParams();

                try {
                    validateParams(params);
                } catch (PostItemException piex) {
                    messageString = piex.getMessage();
                    showErrorMessage(piex.getMessage());
                    // Uses break rather than return, so setUpFooter still runs after the error
                    // dialog opens.
                    break;
                }
                // Without a network no task is started, and the retry dialog offers to resubmit
                // later.
                if (TormeRoClientManager.isNetworkAvailable(this)) {
                    new PostItemAsync(this, this).execute(params);
                } else {
                    showNetworkError(null);
                }
                break;
        }
        // Reached only on paths that break; the validation failures that return skip the footer
        // refresh.
        setUpFooter();
    }

    private void showNetworkError(final String msg) {
        AlertDialog.Builder builder = d.c(this);
        // A null or empty message gives the generic network error; otherwise the server's status
        // message is shown under the oops title.
        if (StringUtils.isEmpty(msg)) {
            builder.setTitle(getString(R.string.network_error_title));
            builder.setMessage(getString(R.string.network_message));
        } else {
            builder.setTitle(getString(R.string.alert_oops));
            builder.setMessage(msg);
        }
        builder.setPositiveButton(getString(R.string.retry),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Retry repeats the network check: if it passes, the params are rebuilt
                        // from the current form and validated before posting; if not, the same
                        // builder is shown again.
                        if (TormeRoClientManager.isNetworkAvailable(PostActivity.this)) {
                            w params = buildRequestParams();
                            try {
                                validateParams(params);
                            } catch (PostItemException piex) {
                                messageString = piex.getMessage();
                                showErrorMessage(piex.getMessage());
                                return;
                            }
                            new PostItemAsync(PostActivity.this, PostActivity.this)
                                    .execute(params);
                        } else {
                            d.a(builder);
                        }
                    }

                });
        builder.setNegativeButton(getString(R.string.network_error_no_retry),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // re-run the price step, which moves on to the share step again
                        currentStep = 2;
                        getNextStepAction();

                    }

                });
        d.a(builder);
    }

    /**
     * Shown for validation failures, with a single OK button that only dismisses the dialog.
     */
    final void showErrorMessage(String msg) {
        AlertDialog.Builder builder = d.c(this);
        builder.setTitle(getString(R.string.alert_oops));
        builder.setMessage(msg);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        d.a(builder);
    }

    final void onOfferPosted(TormeRoResponse response) {
        // Success moves to result step 4 and hides the next button; the result layout stays
        // INVISIBLE until the delayed runnable in updateProgressBar reveals it.
        if (response != null && response.isSuccess()) {
            currentStep = 4;
            viewFlipper.setDisplayedChild(currentStep);
            headerView.setText("Posting ...");
            setUpFooter();
            nextStep.setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.result))
                    .setVisibility(View.INVISIBLE);
            // The first-post flag is set only here, on a successful post, which also stops the
            // pre-post help and the condition reminder from showing later.
            if (!sharedUserPrefs.hasMadeFirstPost()) {
                showPostPostHelp();
                sharedUserPrefs.setMadeFirstPost(true);
            }
            j.g();
            // Each link of the chain is checked for null, so a successful response without a URL
            // leaves mItemUrl null and sharing shows an error toast.
            if (response.getData() != null && response.getData().getPostedItem() != null &&
                    response.getData().getPostedItem().getGetFullUrl() != null) {
                mItemUrl = response.getData().getPostedItem().getGetFullUrl();
            }
            hasBeenSubmitted = true;
            // hasBeenSubmitted is set before the form data is reset.
            resetPostData();
            updateProgressBar(PostActivity.this, "Your item has been posted", getResources().getDrawable(R.drawable.progressbar_spinner));
            Tracker tracker = EasyTracker.getInstance(getApplicationContext());
            tracker.set("&cd", TRACKER_POST_COMPLETE);
            tracker.send(MapBuilder
                    .createAppView()
                    .build());
        } else if (response == null) {
            showNetworkError(null);
        } else if (response.isAuthenticationError()) {
            promptForLogin();
        } else {
            showNetworkError(response.getStatus().getMessage());
        }
        // Runs on every outcome, releasing the lock taken in PostItemAsync.onPreExecute so the
        // button works again after success or failure.
        lockAsyncButton(false);
    }

    public w buildRequestParams() {
        w p = new w();
        p.a(titleView.getText().toString());
        // The w object's a() is called three times, with the title, the saved category and the
        // location, so the argument type decides which value each call sets.
        p.a(sharedUserPrefs.getSelectedCategory());
        // Falls back to the category button's label when no category object has been chosen.
        p.b(selectedCategory != null ? selectedCategory.getName()
                : String.valueOf(categoryButton.getText()));
        p.c(descriptionView.getText().toString());
        p.d(priceView.getText().toString().replace("$", ""));
        // A checked firm-price box sends "1" and an unchecked one sends "2", so this value is
        // never null.
        p.e(firmPrice.isChecked() ? "1" : "2");
        // The slider position is scaled by 20, so position 3 gives "60"; validateParams accepts 0
        // to 100, which means positions 0 to 5.
        p.f(String.valueOf(conditionSeekBar.getProgress() * 20));
        p.k(mFilename);
        // The share flag and the saved token are set only when the box is checked and
        // authentication has succeeded; otherwise g() and h() stay unset.
        if (shareOnFB.isChecked() && facebookAuthSuccess) {
            p.g("1");
            p.h(sharedUserPrefs.getFbToken());
        }
        // Without a location object the location stays unset, and validateParams then needs g()
        // and h() to pass its last check.
        if (tormeRoLocation != null) {
            p.a(tormeRoLocation);
        }
        return p;
    }

    /**
     * The checks run in order and the first failure throws, so the user sees one message at a
     * time.
     */
    final void validateParams(w params) throws PostItemException {
        if (params.i() == null) {
            throw new PostItemException(this, "Please attach a picture of the item.");
        }
        if (StringUtils.isEmpty(params.a())) {
            throw new PostItemException(this, "Please give your item a title.");
        }
        if (params.a().length() > 150) {
            throw new PostItemException(this,
                    "Please limit the title to 150 letters.");
        }
        if (Integer.valueOf(params.b()) <= 0) {
            throw new PostItemException(this, "Please select a category");
        }
        try {
            // Re-parses the already stripped price, so input like "12.5.3" that slipped past the
            // step check is caught here.
            if (Double.valueOf(params.d()) < 0) {
                throw new PostItemException(this, "Please give your item a price.");
            }
        } catch (NumberFormatException nfex) {
            throw new PostItemException(this, "Please give your item a price.");
        }
        if (params.e() == null) {
            throw new PostItemException(this, "Please choose a listing type.");
        }
        if (Integer.valueOf(params.f()) == null) {
            throw new PostItemException(this, "Please state the condition of your item.");
        }
        if (Integer.valueOf(params.f()) > 100 || Integer.valueOf(params.f()) < 0) {
            throw new PostItemException(this, "Please state the condition of your item.");
        }
        // Passes if j() is non-empty, or if both g() and h() are non-empty; PostItemAsync relies
        // on the first case to resolve coordinates.
        if (StringUtils.isEmpty(params.j()) && (StringUtils.isEmpty(params.g()) || StringUtils.isEmpty(params.h()))) {
            throw new PostItemException(this, "Please enable GPS to post an item.");
        }
    }

    protected void updateProgressBar(Context ctx, String msg, Drawable indicator) {
        try {
            // Dismisses the "Posting Your Offer" dialog, if one is still showing, before the
            // completion spinner replaces it.
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            progressBar = ProgressDialog.show(ctx, "", "");
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setIndeterminateDrawable(indicator);
            progressBar.setMessage(msg);

            headerView.setText("All Done!");

            progressBar.show();

            // onOfferPosted runs from onPostExecute on the main thread, so this Handler posts the
            // runnable back to the main thread after the 3000 ms delay.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        progressBar.dismiss();
                        bigSmile = (ImageView) findViewById(R.id.image_view_post_success);

                        ViewGroup.LayoutParams layoutParams = bigSmile.getLayoutParams();
                        // The success image is made square at 65% of the display width; for
                        // example, a 1080-pixel-wide screen gives 702 by 702.
                        layoutParams.height = (int) (TormeRoUtils.getDisplayDimensions(PostActivity.this).x * 0.65);
                        layoutParams.width = layoutParams.height;
                        bigSmile.setLayoutParams(layoutParams);
                        ((LinearLayout) findViewById(R.id.result)).setVisibility(View.VISIBLE);

                    } catch (Exception ex) {
                        LogHelper.i(TAG, Log.getStackTraceString(ex));
                    }
                }
            }, 3000);


        } catch (Throwable exception) {
            Log.i(TAG, Log.getStackTraceString(exception));
        }
    }


}
