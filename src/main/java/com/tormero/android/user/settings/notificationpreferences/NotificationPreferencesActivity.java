/*
 * Shows one list of notification preferences, either the e-mail list or the push list chosen by an
 * intent extra, and lets the user toggle entries and save them. onCreate reads the type, shows a
 * progress dialog and asks the injected model to fetch. The model reports back through the
 * observer callbacks, which are registered only between onStart and onStop. The RecyclerView
 * adapter reads rows through this activity's pass-through methods, which forward to the model, and
 * sends toggles back the same way. Saving shows the progress dialog again and finishes the
 * activity once the model reports success, or finishes at once if nothing changed.
 */
package com.tormero.android.user.settings.notificationpreferences;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.user.settings.DaggerNotificationPreferencesComponent;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoDialogInterface;

import javax.inject.Inject;

public class NotificationPreferencesActivity extends BaseTormeRoActivity implements NotificationPreferencesModel.NotificationPreferencesModelObserver
{
    /**
     * Intent extra holding the int preference type; onCreate reads it back with getIntExtra.
     */
    public static final String NOTIFICATION_PREFERENCES_TYPE_KEY = "notificationPreferenceType";

    /**
     * Key passed with every progress dialog this screen shows.
     */
    private static final String DIALOG_KEY = "NotificationPreferencesActivity";

    @Inject
    NotificationPreferencesModel model;

    @Inject
    TormeRoUtils tormeRoUtils;

    @Inject
    ActivityController activityController;

    NotificationPreferencesAdapter adapter;
    RecyclerView recyclerView;
    FrameLayout saveButtonContainer;
    /**
     * Fixed once in onCreate from the intent extra; the adapter receives its own copy when it is
     * constructed.
     */
    boolean isEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without the extra the type is UNKNOWN, and that value is still handed to the model
        // unchanged below.
        int notificationPreferenceType =
                getIntent().getIntExtra(NOTIFICATION_PREFERENCES_TYPE_KEY, NotificationPreferencesModel.NotificationPreferenceType.UNKNOWN);
        // Type 2 is the e-mail preference list; anything else is push
        isEmail = notificationPreferenceType == NotificationPreferencesModel.NotificationPreferenceType.EMAIL;

        // The analytics identifier set here is the one later passed along with retrofit errors in
        // onError.
        navigator
            .setAnalyticsIdentifier(isEmail ? "EmailPreferences" : "PushPreferences")
            .setTitle(getString((isEmail ?
                R.string.notification_preferences_title_email :
                R.string.notification_preferences_title_push)));

        // This progress dialog stays up until onNotificationPreferencesAvailable or onError
        // dismisses it.
        genericDialogDisplayer.showProgressDialog(DIALOG_KEY, R.string.loading);
        // The adapter is built before any data arrives; it holds no list and draws its count and
        // rows from the model through this activity.
        adapter = new NotificationPreferencesAdapter(this, tormeRoUtils, isEmail);
        // The type is handed to the model ahead of the first fetch.
        model.setNotificationPreferenceType(notificationPreferenceType);
        model.fetchNotificationPreferences();

        recyclerView = findViewById(R.id.notification_preferences_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        findViewById(R.id.save).setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                // With no changes the screen closes without a save call; otherwise the outcome
                // arrives through onNotificationPreferencesSaved, which finishes, or onError,
                // which keeps the screen open.
                if (model.havePreferencesChanged())
                {
                    genericDialogDisplayer.showProgressDialog(DIALOG_KEY, R.string.loading);
                    model.saveNotificationPreferences();
                }
                else
                {
                    finish();
                }
            }
        });

        saveButtonContainer = findViewById(R.id.button_container);
    }

    @Override
    protected void inject(Bundle savedInstanceState)
    {
        DaggerNotificationPreferencesComponent.builder()
                .baseTormeRoActivityModule(getBaseModule())
                .applicationComponent(((TormeRoApplication)getApplication()).getAppComponent())
                .build().inject(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Registering here and removing in onStop means model callbacks reach this activity only
        // while it is started.
        model.addObserver(this);
        // Rebinds every row so the checkmarks follow the current system notification setting,
        // which bind checks each time.
        adapter.notifyDataSetChanged();

        // This check applies only to the push list, since e-mail preferences do not depend on it.
        if (!isEmail && !tormeRoUtils.isNotificationEnabled())
        {
            // For the push list with notifications off, the save buttons are hidden, so nothing
            // can be saved from this screen.
            saveButtonContainer.setVisibility(View.GONE);
        }
        else
        {
            saveButtonContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop()
    {
        model.removeObserver(this);
        super.onStop();
    }

    //region NotificationPreferencesModel.NotificationPreferencesModelObserver
    @Override
    public void onNotificationPreferencesAvailable()
    {
        // Closes the loading dialog from onCreate, the save click or a refetch, then redraws the
        // rows.
        genericDialogDisplayer.dismissProgressDialog();
        adapter.onNotificationPreferencesAvailable();
    }

    @Override
    public void onNotificationPreferencesSaved()
    {
        finish();
    }

    @Override
    public void onError(RetrofitException retrofitException)
    {
        genericDialogDisplayer.dismissProgressDialog();

        // A null exception still gets the generic network error message.
        if (retrofitException != null)
        {
            genericDialogDisplayer.showRetrofitError(retrofitException, navigator.getAnalyticsIdentifier());
        }
        else
        {
            genericDialogDisplayer.showAppStyleError(getString(R.string.network_generic_error_message));
        }
    }

    @Override
    public void onPreferencesModifiedElsewhereError(String header, String message)
    {
        genericDialogDisplayer.dismissProgressDialog();

        // Dismissing this message shows a new progress dialog and fetches the preferences again.
        genericDialogDisplayer.showAppStyleError(header, message,
            new TormeRoDialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(TormeRoDialogInterface dialog)
                {
                    genericDialogDisplayer.showProgressDialog(DIALOG_KEY, R.string.loading);
                    model.fetchNotificationPreferences();
                }
            });
    }
    //endregion

    @Override
    public void displayGoToNotificationSettingErrorDialog()
    {
        // Called by the adapter when a push row is tapped while notifications are off; the button
        // opens the app's settings page through ActivityController.
        genericDialogDisplayer.showCancelableAppStyleError(
            R.string.notification_preferences_dialog_title_enable_push,
            R.string.notification_preferences_dialog_message_enable_push,
            R.string.go_to_settings,
            new TormeRoDialogInterface.OnClickListener()
            {
                @Override
                public void onClick(TormeRoDialogInterface dialog)
                {
                    activityController.gotoApplicationSettingsPage();
                }
            }
        );
    }

    //region Model Pass-Through for RecyclerView Adapter Callbacks
    public int getPreferenceCount()
    {
        // These pass-throughs let the adapter reach the model without holding a reference to it.
        return model.getPreferenceCount();
    }

    public NotificationPreferencesResponse.NotificationPreferenceData.NotificationPreference getNotificationPreference(int position)
    {
        return model.getNotificationPreference(position);
    }

    public void togglePreference(String preferenceTag)
    {
        model.togglePreference(preferenceTag);
    }
    //endregion

    @Override
    public int getBaseActionMenuId()
    {
        // The empty menu leaves this screen with no extra action items.
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_notification_preferences;
    }
}
