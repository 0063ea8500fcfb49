/*
 * Base activity that every screen extends to get shared services, lifecycle wiring and common
 * dialogs. onCreate builds a Dagger component, injects the collaborators, and reads the up URI and
 * attribution context from saved state or intent extras. It then sets the subclass layout and
 * passes those values to the navigator and attribution provider. onStart/onStop and
 * onResume/onPause register and release the user-state observer, the server-status receiver, the
 * Leanplum helper, feedback, the location provider for periodic tasks and running async tasks, so
 * each pair must stay balanced. onResume also reports screen views, runs the startup loader on a
 * new calendar day, shows upgrade prompts and may divert to the terms-of-service page. A single
 * progress dialog, the fragment-transaction safety flag and a process-wide last-used day are the
 * state its methods share.
 */
package com.tormero.android.activities;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.leanplum.LeanplumActivityHelper;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.bus.TakeoverRxBus;
import com.tormero.android.dagger.BaseActivityComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.dagger.DaggerBaseActivityComponent;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.engineering.EngineeringEventData;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.loaders.ApplicationStartupLoader;
import com.tormero.android.loaders.ServerStatusLoader;
import com.tormero.android.location.GeocodeUtils;
import com.tormero.android.location.GeocoderLocationProvider;
import com.tormero.android.location.LocationProvider;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.providers.UserStateObserver;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.PeriodicTasksHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.UpgradeStatusHelper;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.ServerDataPrefs;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Subclasses must supply getContentViewLayoutId and may override hooks such as inject,
 * initializeLayout, getBaseActionMenuId, getURIReferrer and checkAndLaunchTos; the activity
 * receives user-state events and attribution-context updates through the two interfaces.
 */
public abstract class BaseTormeRoActivity extends AppCompatActivity implements UserStateObserver,
        AttributionProvider.AttributionCallback {

    static {
        // Runs once when the class is first loaded, so AppCompat can inflate vector drawables from
        // resources in every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final int MIN_SOFT_KEYBOARD_HEIGHT = 128;
    /* Calendar object to hold last day the application was used */
    private static Calendar lastDayUsed = null;
    /**
     * The one progress dialog shared by all showProgressDialog overloads; each new show dismisses
     * and replaces it, and onPause dismisses it.
     */
    protected ProgressDialog progressBar;
    /**
     * Set true in onCreate and onResume and false in onSaveInstanceState; onBackPressed and
     * onHomePressed read it to decide how to leave the screen.
     */
    protected boolean isSafeForFragmentTransaction;
    TakeoverRxBus takeoverRxBus;
    /**
     * Created on the first onResume and reused afterwards; it listens for broadcasts whose action
     * is the ServerStatusLoader class name.
     */
    ServerStatusReceiver searchReceiver;
    @Inject
    protected AttributionProvider attributionProvider;
    @Inject
    protected EventFactory eventFactory;
    @Inject
    protected ActivityController activityController;
    @Inject
    protected Navigator navigator;
    @Inject
    protected GeocoderLocationProvider geocoderLocationProvider;
    @Inject
    protected LocationProvider locationProvider;
    @Inject
    protected LocationRepository locationRepository;
    @Inject
    protected GeocodeUtils geocodeUtils;
    @Inject
    protected ServiceController serviceController;
    @Inject
    protected UserUtilProvider userUtilProvider;
    @Inject
    protected CurrentUserRepository currentUserRepository;
    @Inject
    protected NetworkUtils networkUtils;
    @Inject
    protected FeedbackHelper feedbackHelper;
    @Inject
    protected Picasso picassoInstance;
    @Inject
    protected ApplicationStatusPrefs applicationStatusPrefs;
    @Inject
    protected GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    protected GateHelper gateHelper;
    @Inject
    protected EventRouter eventRouter;
    /**
     * Keeps registration of searchReceiver balanced, so onResume registers it at most once and
     * onPause unregisters it only when registered.
     */
    private boolean myReceiverIsRegistered = false;
    private LeanplumActivityHelper leanplumHelper;
    private CompositeSubscription subscriptions;
    /**
     * Tasks keyed by name; onPause cancels any that have not finished and empties the map.
     */
    private Map<String, AsyncTask> asyncTasks = new HashMap<>();
    /**
     * The upgrade prompt currently tracked; showUpgradeMessageIfNecessary dismisses it before
     * building a new one, so at most one is tracked at a time.
     */
    private TormeRoDialogFragment upgradeDialog;
    /**
     * Target for up navigation; restored from saved state or intent extras, replaced in
     * onNewIntent, and saved again in onSaveInstanceState.
     */
    private Uri upUri;
    private String attributionContext;
    private PeriodicTasksHelper syncHelper;
    /* Allow activity to choose whether or not to report screen view events within Activity class */
    protected boolean reportScreenViewsInBaseActivity = true;
    /**
     * Message resource id of the dialog shown through showProgressDialog(int, boolean);
     * dismissProgressBar resets it to 0, and onResume re-shows a dialog only while it is positive.
     */
    private int progressDialogMessageId;
    /**
     * Both are built lazily on first use by getBaseComponent and getBaseModule and then kept for
     * the life of the activity.
     */
    private BaseActivityComponent component;
    private BaseTormeRoActivityModule baseModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before attributionProvider and navigator are used below; an
        // override of inject that skips the base component leaves those fields null and fails
        // there.
        inject(savedInstanceState);
        // A saved instance state takes priority over the launching intent, so after recreation the
        // values saved in onSaveInstanceState win even if the intent carries different extras.
        if (savedInstanceState != null) {
            this.upUri = savedInstanceState.getParcelable("upUriPath");
            this.attributionContext = savedInstanceState.getString("attributionContext");
        } else {
            this.upUri = getIntent().getParcelableExtra("upUriPath");
            this.attributionContext = getIntent().getStringExtra("attributionContext");
        }

        attributionProvider.updateCallbackWithPageName(this, navigator.getAnalyticsIdentifier(),
                attributionContext);

        // The navigator is initialised only after the layout has been set, and it gets the up URI
        // only after that.
        initializeLayout(getContentViewLayoutId());
        navigator.initAfterContentViewSet();

        navigator.setUpUri(upUri);
        isSafeForFragmentTransaction = true;

        takeoverRxBus = TakeoverRxBus.getInstance();
        // syncHelper is created only here; onResume and onPause use it without a null check, so
        // they rely on onCreate having run.
        syncHelper = new PeriodicTasksHelper(getApplicationContext(),
                ((TormeRoApplication) getApplication()).getAppComponent());
        // These subscriptions stay active until onDestroy clears them.
        startBusSubscriptions();
    }

    /**
     * Hook that lets subclasses wrap or replace how the layout id is applied.
     */
    protected void initializeLayout(int contentViewLayoutId) {
        setContentView(contentViewLayoutId);
    }

    /**
     * The bundle is ignored here; it is passed so overrides can choose how to inject based on
     * saved state.
     */
    protected void inject(Bundle savedInstanceState) {
        this.getBaseComponent().inject(this);
    }

    public boolean isSafeForFragmentTransaction() {
        return this.isSafeForFragmentTransaction;
    }

    /**
     * Reuses a showing dialog by changing only its message; if none is showing, a new
     * non-cancelable dialog with no title is shown.
     */
    public void showOrUpdateProgressBar(String message) {
        //try to just update the current progress bar
        if (this.progressBar != null && this.progressBar.isShowing()) {
            try {
                this.progressBar.setMessage(message);
            } catch (Exception e) {
                //Just incase SetMessage throws an exception, instead of giving user weird UI, just leave it as is.
                //no need to spam the user or people monitoring crashes.
            }
        }
        //Otherwise, create a new one.
        else {
            showProgressDialog(message, false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Cleared before state is written so that later back or up presses avoid fragment
        // transactions until onResume sets it again.
        this.isSafeForFragmentTransaction = false;
        // Null values are not written, so on restore getParcelable and getString return null for
        // them, just as when no extra was given.
        if (this.upUri != null) {
            outState.putParcelable("upUriPath", this.upUri);
        }
        if (this.attributionContext != null) {
            outState.putString("attributionContext", attributionContext);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        navigator.start();
        // Paired with unregisterUserStateObserver in onStop, so INVALIDATION events arrive only
        // while the activity is started.
        this.userUtilProvider.registerUserStateObserver(this);
        //Update attribution
        this.attributionProvider.updateCallbackWithPageName(this, navigator.getAnalyticsIdentifier(),
                attributionContext);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Report Screen View
        this.trackScreenView();

        // The location provider is attached before doPeriodicTasks runs below and detached again
        // in onPause.
        this.syncHelper.setLocationProvider(this.locationProvider);
        this.isSafeForFragmentTransaction = true;
        // Re-shows a progress dialog by resource id when one is still recorded; a dismissed dialog
        // has id 0 and is not shown again.
        if (this.progressDialogMessageId > 0) {
            this.showProgressDialog(this.progressDialogMessageId);
        }

        //Run the startup loader once per day of use
        Calendar today = Calendar.getInstance();
        // lastDayUsed is static, so the check is shared by all activities in the process: with
        // resumes on day 45, again on day 45, then on day 46, the loader starts on the first and
        // third resume only.
        if (lastDayUsed == null || lastDayUsed.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)) {
            lastDayUsed = today;
            // The startup load is not started when the application reports it is running under
            // test, though lastDayUsed is still updated.
            if (!((TormeRoApplication) getApplication()).isUnderTest()) {
                new ApplicationStartupLoader(((TormeRoApplication) this.getApplicationContext()).getAppComponent())
                        .startLoad();
            }
        }
        // Periodic tasks are offered on every resume; PeriodicTasksHelper decides whether any are
        // due.
        this.syncHelper.doPeriodicTasks();

        // The receiver is local to the app and is unregistered in onPause, so server-status
        // broadcasts are handled only while the activity is resumed.
        if (!myReceiverIsRegistered) {
            if (this.searchReceiver == null) {
                this.searchReceiver = new ServerStatusReceiver();
            }
            LocalBroadcastManager.getInstance(this).registerReceiver((searchReceiver),
                    new IntentFilter(ServerStatusLoader.class.getName())
            );
            myReceiverIsRegistered = true;
        }

        // A stored state of 0 or below shows nothing here; positive states are passed on to
        // showUpgradeMessageIfNecessary.
        int userUpgradeStatus = this.applicationStatusPrefs.getUserUpgradeState();
        if (userUpgradeStatus > 0) {
            this.showUpgradeMessageIfNecessary(userUpgradeStatus);
        }

        resumeLeanplumHelper();
        // Enabled only when the gate allows, and disabled again unconditionally in onPause.
        if (isSendFeedbackEnabled()) feedbackHelper.enableSendFeedback();

        // Check to see if user accepted the latest TOS.
        // If not, launch the TOS page
        if (checkAndLaunchTos()) {
            // When the terms page is launched, the rest of onResume is skipped, so third-party
            // initialisation waits for a later resume after the terms are accepted.
            return;
        }

        //Make sure we have all third party SDKs initialized
        ((TormeRoApplication) getApplication()).ensureThirdPartiesInitialized();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes the takeover bus subscription created in onCreate before the activity is
        // torn down.
        this.stopBusSubscriptions();
        super.onDestroy();
    }

    /**
     * Sends one engineering event that sums the dialogs shown during this started period and their
     * total time. It is skipped when there is no analytics identifier or when both the count and
     * the time are 0.
     */
    private void logDialogInformation() {
        if (navigator != null && navigator.getAnalyticsIdentifier() != null &&
                (genericDialogDisplayer.getTotalDialogCount() != 0 || genericDialogDisplayer.getTotalDialogTime() != 0)) {
            EngineeringEventData engineeringEventData = new EngineeringEventData.Builder()
                    .setEventCount(genericDialogDisplayer.getTotalDialogCount())
                    .setEventDuration(genericDialogDisplayer.getTotalDialogTime())
                    .setType("Dialog")
                    .setScreenName(navigator.getAnalyticsIdentifier())
                    .build();
            eventRouter.onEvent(engineeringEventData);
        }
    }

    /**
     * Any exception from the helper is logged so that resuming the screen continues.
     */
    private void resumeLeanplumHelper() {
        try {
            this.getLeanplumHelper().onResume();
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    @Override
    public void onPause() {
        // Dialogs, location updates, async tasks, feedback, the receiver and the progress dialog
        // are all released before super.onPause, in line with what onResume set up.
        stopUpgradeDialog();
        syncHelper.setLocationProvider(null);
        // Tasks are cancelled with interruption allowed, and each one is dropped from the map even
        // if it had already finished.
        killCurrentAsyncTasks();
        feedbackHelper.disableSendFeedback();

        // Unregisters only if onResume registered it, and clears the flag so the next onResume
        // registers again.
        if (myReceiverIsRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(searchReceiver);
            myReceiverIsRegistered = false;
        }

        //clear progress bar if present.  Progress bars and content switches across activities are bad for UX.
        dismissProgressBar();

        pauseLeanplumHelper();

        super.onPause();
    }

    @Override
    public void finish() {
        // The extra step runs only on API levels 24 and 25 (N and N_MR1), after the normal finish.
        super.finish();

        //Handle focus drop if on android N
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)) {
            androidNTaskStackFocusHack();
        }
    }

    /**
     * Only when this activity was launched with FLAG_ACTIVITY_REORDER_TO_FRONT does it move its
     * own task to the front without counting as user action.
     */
    private void androidNTaskStackFocusHack() {
        //Handle focus drop if on android N
        Intent intent = this.getIntent();
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            ActivityManager activityManagerForRaceConditionHack = (ActivityManager) getSystemService(android.content.Context.ACTIVITY_SERVICE);
            // The task list only gates the move: if it is null or empty, moveTaskToFront is not
            // called.
            List<ActivityManager.RunningTaskInfo> recentTasks = activityManagerForRaceConditionHack.getRunningTasks(Integer.MAX_VALUE);
            if (recentTasks != null && recentTasks.size() > 0) {
                activityManagerForRaceConditionHack.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
            }
        }
    }

    /**
     * Unlike the resume and stop helpers, this one catches Throwable, so errors as well as
     * exceptions are logged and onPause still reaches super.onPause.
     */
    private void pauseLeanplumHelper() {
        try {
            this.getLeanplumHelper().onPause();
        } catch (Throwable e) {
            LogHelper.e(getClass(), e);
        }
    }

    @Deprecated
    public void dismissProgressBar() {
        // The recorded message id is cleared even if the dialog is not showing, so onResume will
        // not bring it back.
        this.progressDialogMessageId = 0;
        try {
            // Dismissal also runs while finishing. A failure is reported as a non-fatal with a
            // fixed message instead of crashing.
            if (this.progressBar != null && this.progressBar.isShowing()) {
                this.progressBar.dismiss();
            }
        } catch (Exception e) {
            // The original exception is not passed on; only the fixed message is reported.
            LogHelper.eReportNonFatal(BaseTormeRoActivity.class, new Exception("Attempt to dismiss progress bar failed!"));
        }
    }

    @Deprecated
    public void showProgressDialog(int message) {
        // Delegates with cancelable set to false, so the user cannot close the dialog with back.
        this.showProgressDialog(message, false);
    }

    public void showProgressDialog(int message, boolean cancelable) {
        // The id is recorded before delegating, but the four-argument overload calls
        // dismissProgressBar, which resets it to 0.
        this.progressDialogMessageId = message;
        this.showProgressDialog(null, getString(message), cancelable, null);
    }

    //Keeping this in, but setting it as deprecated.  Lint just ignore it.
    @Deprecated
    public void showProgressDialog(String message, boolean cancelable) {
        // A null title is turned into an empty title by the four-argument overload.
        this.showProgressDialog(null, message, cancelable, null);
    }

    public void showProgressDialog(int title, int message, DialogInterface.OnCancelListener cancelListener) {
        // Always cancelable, because a cancel listener is supplied.
        showProgressDialog(getString(title), getString(message), true, cancelListener);
    }

    @Deprecated
    public void showProgressDialog(final String title,
                                   final String message,
                                   boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {

        // Any dialog already showing is dismissed first, so at most one progress dialog is on
        // screen.
        this.dismissProgressBar();

        try {
            // Nothing is shown while the activity is finishing; progressBar then keeps the
            // dismissed previous dialog.
            if (!isFinishing()) {
                progressBar = new ProgressDialog(this);
                // A throwaway ProgressBar supplies the default indeterminate and progress
                // drawables, which are tinted with R.color.green and handed to the dialog.
                ProgressBar pb = new ProgressBar(this);
                Drawable drawable = pb.getIndeterminateDrawable();
                if (drawable != null) {
                    drawable.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.green),
                            PorterDuff.Mode.SRC_ATOP);
                    progressBar.setIndeterminateDrawable(drawable);
                }

                drawable = pb.getProgressDrawable();
                if (drawable != null) {
                    drawable.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.green),
                            PorterDuff.Mode.SRC_ATOP);
                    progressBar.setProgressDrawable(drawable);
                }
                // A null title becomes an empty string rather than being passed to setTitle.
                if (title == null) {
                    progressBar.setTitle("");
                } else {
                    progressBar.setTitle(title);
                }
                progressBar.setMessage(message);
                progressBar.setIndeterminate(false);
                progressBar.setCancelable(cancelable);
                // A listener given with cancelable false is ignored, because the dialog cannot be
                // cancelled.
                if (cancelable && cancelListener != null) {
                    progressBar.setOnCancelListener(cancelListener);
                }

                progressBar.show();
            }
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    @Deprecated
    private void stopUpgradeDialog() {
        try {
            // Only a visible dialog is dismissed; failures, for example after state is saved, are
            // logged instead of thrown.
            if (upgradeDialog != null && upgradeDialog.isVisible()) {
                upgradeDialog.dismiss();
            }
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * check if user accepts the latest terms of service.
     *
     * @return true if not accept latest TOS.See @link checkAndLaunchTos
     */
    protected boolean checkAndLaunchTos() {
        // Applies only to logged-in users; the stored user record must report the terms as
        // accepted, or the terms page is launched and true is returned to stop onResume early.
        if (userUtilProvider.isLoggedIn() &&
                !(currentUserRepository.getCurrentUserData().getTermsAccepted())) {
            activityController.launchTermsOfServicePage();
            return true;
        }
        return false;
    }

    private void killCurrentAsyncTasks() {
        if (this.asyncTasks != null && this.asyncTasks.size() > 0) {
            Iterator iter = this.asyncTasks.values().iterator();
            while (iter.hasNext()) {
                AsyncTask task = (AsyncTask) iter.next();
                // Finished tasks are not cancelled again but are still removed from the map.
                if (task.getStatus() != AsyncTask.Status.FINISHED) {
                    task.cancel(true);
                }

                iter.remove();
            }
        }
    }

    @Override
    public void onStop() {
        // The Leanplum helper and navigator stop first, then the observer is removed, then dialog
        // metrics are logged and cleared.
        stopLeanplumHelper();
        navigator.stop();

        this.userUtilProvider.unregisterUserStateObserver(this);

        // Metrics are logged only when the gate allows, but they are cleared below either way, so
        // each started period begins counting from zero.
        if (gateHelper.shouldLogAdvancedEngineeringMetrics()) {
            this.logDialogInformation();
        }

        genericDialogDisplayer.clearLoggedMetrics();

        super.onStop();
    }

    private void stopLeanplumHelper() {
        try {
            this.getLeanplumHelper().onStop();
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        // A base action menu must be defined
        this.getMenuInflater().inflate(getBaseActionMenuId(), menu);
        // Always returns true, so the menu from getBaseActionMenuId, which is empty by default, is
        // displayed.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogHelper.logTraceSteps(getClass(), "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

        // 2 is the login request code
        if (requestCode == 2) {
            this.handleLoginActivityResult(resultCode, data);
        }
    }

    /**
     * Handles a login activity's result.
     * If the resultCode is ok, then tries to launch the intent forward saved in data. If it doesn't need to goTo the intent, then it needs to be null.
     * Otherwise, if the data targets this activity, shows a dialog to the user letting him know that login unsuccessful.
     *
     * @param resultCode The resultCode returned by the activity.
     * @param data       The intent data attached, if need be.
     */
    protected void handleLoginActivityResult(int resultCode, Intent data) {
        // On success the returned intent itself is started as the next screen; a null intent means
        // there is nowhere to go.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                startActivity(data);
            }
        } else {
            String defaultDialogMessageForLoginFailed = getString(R.string.you_must_be_logged_in);
            // On failure, a dialog is shown only when the returned intent targets this activity's
            // component; the intent's message extra overrides the default "must be logged in"
            // text, and the dialog's button finishes the screen.
            if ((data != null) && (this.getComponentName().equals(data.getComponent()))) {
                //Get message to display with the logic to set it.
                String actualDialogMessageForLoginFailed = data.hasExtra("login_failed_dialog_message_intent_key") ?
                        data.getStringExtra("login_failed_dialog_message_intent_key") : defaultDialogMessageForLoginFailed;
                genericDialogDisplayer.showAppStyleErrorDialogWithFinishButton(R.string.generic_error_title, actualDialogMessageForLoginFailed);
            }
        }
    }

    @Override
    public void onBackPressed() {
        LogHelper.logTraceSteps(getClass(), "onBackPressed");
        EventTracker.hardwareBackPressed(this, navigator.getAnalyticsIdentifier());
        // After onSaveInstanceState the normal back handling, which may pop fragments, is replaced
        // by finishing after any shared-element transition.
        if (isSafeForFragmentTransaction) {
            super.onBackPressed();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * This method was added so that navigation bar items can also use this.
     * Currently redirects to up button. Left pointing arrow. back.
     */
    public final void onUpPressed() {
        // Final so that the navigation-bar path and the action-bar home item both go through
        // onHomePressed.
        onHomePressed();
    }

    protected void onHomePressed() {
        EventTracker.softBackPressed(this, navigator.getAnalyticsIdentifier());
        // protecting aganist non fragment transaction safe up navigation.
        EngineeringEventTracker.getInstance().logHomeButtonPress(navigator.getAnalyticsIdentifier(), isSafeForFragmentTransaction);
        // The safety flag is only logged here; up navigation proceeds either way.
        this.navigator.goUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Only the action-bar home item is handled; every other id returns false without
            // calling super, leaving it to subclasses.
            case android.R.id.home:
                onUpPressed();
                return true;
        }

        return false;
    }

    /**
     * Report screen view with current analytics identifier
     */
    public void trackScreenView() {
        // Nothing is reported when the subclass opts out or the navigator has no analytics
        // identifier.
        if (reportScreenViewsInBaseActivity && StringUtils.isNotEmpty(navigator.getAnalyticsIdentifier())) {
            if (this.shouldScreenViewEventIncludeDisplayMetrics()) {
                // Display size is sent only when a subclass opts in through
                // shouldScreenViewEventIncludeDisplayMetrics.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier(),
                        getFontScalePercentage(), getWidthInDP(displayMetrics), getHeightInDP(displayMetrics));
            } else {
                eventFactory.onScreenViewEvent(navigator.getAnalyticsIdentifier());
            }
        }
    }

    /**
     * Truncates, not rounds: a font scale of 1.5 gives 150.
     */
    private int getFontScalePercentage() {
        return (int) (getResources().getConfiguration().fontScale * 100);
    }

    /**
     * Converts pixels to density-independent pixels with truncation, for example 1080 px at
     * density 2.625 gives 411.
     */
    private int getWidthInDP(DisplayMetrics displayMetrics) {
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    /**
     * Same conversion for height: 2160 px at density 2.625 gives 822.
     */
    private int getHeightInDP(DisplayMetrics displayMetrics) {
        return (int) (displayMetrics.heightPixels / displayMetrics.density);
    }

    //helper to create only once
    private LeanplumActivityHelper getLeanplumHelper() {
        // Created on first use and reused by resume, pause and stop for this activity instance.
        if (leanplumHelper == null) {
            leanplumHelper = new LeanplumActivityHelper(this);
        }
        return leanplumHelper;
    }

    private void showUpgradeMessageIfNecessary(int upgradeState) {
        // Any visible prompt is dismissed and the reference dropped first, so a repeat call, for
        // example from the receiver, replaces the prompt rather than stacking it.
        this.stopUpgradeDialog();
        this.upgradeDialog = null;

        // A state of 0 only clears the current prompt; states other than 1, 2 and 3 fall to the
        // default case and also show nothing.
        if (upgradeState == 0) {
            return;
        }

        TormeRoDialogFragment.Builder dialogBuilder = new TormeRoDialogFragment.Builder(this);
        final ServerDataPrefs userPreferences = ServerDataPrefs.getInstance();
        DateTime today = DateTime.now(DateUtils.TIME_ZONE_UTC);
        String futureTxt;
        int daysToAlertSubtext;
        switch (upgradeState) {
            // State 3 offers only an upgrade button and no way to postpone.
            case 3:
                dialogBuilder.setTitle(R.string.upgrade_header);
                dialogBuilder.setMessage(R.string.upgrade_message);
                dialogBuilder.setPositiveButton(R.string.upgrade_now, new TormeRoDialogInterface.OnClickListener() {
                    public void onClick(TormeRoDialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        activityController.goToPlayStore();
                    }
                });
                upgradeDialog = dialogBuilder.build();
                DialogHelper.show(upgradeDialog, getSupportFragmentManager());
                break;
            // State 2 shows how many days remain before the soft expiration date and lets the user
            // postpone.
            case 2:
                dialogBuilder.setTitle(R.string.upgrade_available);
                DateTime futureDate = new DateTime(userPreferences.getUserUpgradeSoftExpirationDate());
                // The day count selects the text: 3 days uses the plural "will stop working"
                // string, 1 uses the "tomorrow" string, and 0 or a past date uses the "today"
                // string.
                daysToAlertSubtext = today.numDaysFrom(futureDate);
                if (daysToAlertSubtext > 1) {
                    futureTxt = getResources().getQuantityString(R.plurals.upgrade_app_will_stop_working, daysToAlertSubtext);
                } else if (daysToAlertSubtext == 1) {
                    futureTxt = getString(R.string.upgrade_app_will_stop_working_tomorrow);
                } else {
                    futureTxt = getString(R.string.upgrade_app_will_stop_working_today);
                }
                dialogBuilder.setMessage(futureTxt + " \n" + getString(R.string.upgrade_message_prompt_alt));
                dialogBuilder.setPositiveButton(R.string.upgrade_now, new TormeRoDialogInterface.OnClickListener() {
                    public void onClick(TormeRoDialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        activityController.goToPlayStore();
                    }
                });
                dialogBuilder.setNegativeButton(R.string.later, new TormeRoDialogInterface.OnClickListener() {
                    public void onClick(TormeRoDialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        // Records today's UTC date as the postpone date, then recomputes the
                        // stored upgrade status from it.
                        applicationStatusPrefs.setUserUpdateLaterDate(today.toString());
                        UpgradeStatusHelper.updateUserUpgradeStatus(getApplicationContext());
                    }
                });
                upgradeDialog = dialogBuilder.build();
                DialogHelper.show(upgradeDialog, getSupportFragmentManager());
                break;
            // State 1 offers an update or a skip for the current latest build.
            case 1:
                dialogBuilder.setTitle(R.string.upgrade_available);
                dialogBuilder.setMessage(R.string.upgrade_message_prompt);
                dialogBuilder.setPositiveButton(R.string.update, new TormeRoDialogInterface.OnClickListener() {
                    public void onClick(TormeRoDialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        activityController.goToPlayStore();
                    }
                });
                dialogBuilder.setNegativeButton(R.string.skip, new TormeRoDialogInterface.OnClickListener() {
                    public void onClick(TormeRoDialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        // Stores the latest build number as dismissed, then recomputes the stored
                        // status so the prompt is not repeated for that build.
                        applicationStatusPrefs.setUserUpgradeDismissedBuild(userPreferences.getAppLatestBuild());
                        UpgradeStatusHelper.updateUserUpgradeStatus(getApplicationContext());
                    }
                });
                upgradeDialog = dialogBuilder.build();
                DialogHelper.show(upgradeDialog, getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    public void showNeutralError(int title, int message) {
        genericDialogDisplayer.showAppStyleError(title, message);
    }

    @Deprecated
    protected void showNeutralError(final String title, final String message) {

        this.dismissProgressBar();
        // Any progress dialog is dismissed first so the error is not hidden behind it; the dismiss
        // listener does nothing.
        genericDialogDisplayer.showAppStyleError(title, message, new TormeRoDialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(TormeRoDialogInterface dialog) {
                //Nothing to do here
            }
        });

    }

    public Navigator getNavigator() {
        return this.navigator;
    }

    /**
     * override this with the base action menu id for the specific activity
     *
     * @return this is the main menu asset id
     */
    public int getBaseActionMenuId() {
        // Default is an empty menu; subclasses return their own menu resource.
        return R.menu.empty_menu;
    }

    public abstract int getContentViewLayoutId();

    /**
     * Read only once, when getBaseModule first builds the module during injection in onCreate, so
     * an override must not depend on state set later.
     */
    protected String getURIReferrer() {
        return "";
    }

    /**
     * Whether or not screen view event should include display metrics width and height
     */
    public boolean shouldScreenViewEventIncludeDisplayMetrics() {
        return false;
    }

    public BaseTormeRoActivityModule getBaseModule() {
        if (this.baseModule == null) {
            // Built with this activity and its referrer and reused by the component below.
            this.baseModule = new BaseTormeRoActivityModule(this, getURIReferrer());
        }
        return this.baseModule;
    }

    public final BaseActivityComponent getBaseComponent() {
        if (this.component == null) {
            // Combines the activity module with the application component, so the activity's
            // dependencies can draw on app-wide bindings.
            this.component = DaggerBaseActivityComponent.builder()
                    .baseTormeRoActivityModule(getBaseModule())
                    .applicationComponent(((TormeRoApplication) this.getApplication()).getAppComponent())
                    .build();
        }
        return this.component;
    }

    @Override
    public void onAttributionContextUpdated(String context) {
        // Stored so it is passed on in later attribution updates and saved in onSaveInstanceState.
        attributionContext = context;
    }

    @Override
    public void onUserStateEvent(UserStateEvent event) {
        switch (event) {
            case INVALIDATION:
                // On invalidation the app restarts at search on a new task with a cleared back
                // stack, using the cached location stored under the "search" key; other events are
                // ignored.
                activityController.launchSearchAsNewTaskAndClearBackStack(locationRepository.getCachedLocation("search"));
                break;
            default:
                break;
        }
    }

    private void startBusSubscriptions() {
        this.subscriptions = new CompositeSubscription();
        // Events are observed on the main thread and only logged; errors end the subscription
        // after being logged.
        this.subscriptions.add(takeoverRxBus.toObserverable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogHelper.e(getClass(), e);
                            }

                            @Override
                            public void onNext(Object event) {
                                LogHelper.i(getClass(), "Received event from RxBus of " + event.toString());
                            }
                        }
                )
        );
    }

    private void stopBusSubscriptions() {
        // clear unsubscribes every added subscription; it relies on onCreate having created the
        // CompositeSubscription.
        this.subscriptions.clear();
    }

    protected boolean isSendFeedbackEnabled() {
        return this.gateHelper.isSendFeedbackEnabled();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogHelper.logTraceSteps(getClass(), "onNewIntent");
        super.onNewIntent(intent);

        // The activity needs to change its upUri if it gets a new one from this intent.
        // Otherwise, up navigation will place the user at the old upUri, which is not what most
        // of our activities intend.
        this.upUri = intent.getParcelableExtra("upUriPath");
        // The field is overwritten even with null, while the navigator keeps its previous up URI
        // when the new intent carries none.
        if (this.upUri != null) {
            this.navigator.setUpUri(this.upUri);
        }
    }

    private class ServerStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The state is re-read from preferences; a state of 0 dismisses any current prompt
            // without showing a new one.
            showUpgradeMessageIfNecessary(applicationStatusPrefs.getUserUpgradeState());
        }
    }

}
