/*
 * Keeps app-status flags in the private "APPLICATION_STATUS_PREFS" file behind one process-wide
 * instance returned by init, with gateHelper set by injection in the constructor. Most getters and
 * setters map one key to one value. setLastVersionRun and updateLeanplumPrefs work as a pair: the
 * first reads the stored version before overwriting it and records a fresh install in memory only,
 * and the second uses that flag to store the banner-dismissed value once. If updateLeanplumPrefs
 * runs before setLastVersionRun in a process, it sees the flag as false.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.gating.GateHelper;

import dagger.Provides;

import javax.inject.Inject;

public class ApplicationStatusPrefs {
    static final String LAST_VERSION_RUN = "lastVersionRun";
    static final String HAS_DISMISSED_LETGO_FTUE_BANNER = "hasDismissedLetgoFtueBanner";
    /**
     * Value written by setUrbanAirshipUpgraded; getUrbanAirshipUpgradeValue returns 0 until then
     * and 1 after.
     */
    public static final int URBAN_AIRSHIP_VERSION = 1;

    /**
     * Default for LAST_VERSION_RUN; reading it back means no version was ever stored, which
     * updateVersionSpecificPrefs treats as a fresh install.
     */
    private static final int NO_LAST_VERSION = 0;

    private static final String SHARED_PREFS_NAME = "APPLICATION_STATUS_PREFS";
    private static final String USER_UPGRADE_STATE = "userUpgradeState";
    private static final String LATER_DATE = "laterDate";
    private static final String USER_UPGRADE_DISMISSED_BUILD = "userUpgradeDismissedBuild";
    private static final String HAS_SEEN_SORT_FILTER_TOOLTIP = "hasSeenSortFilterTooltip";
    private static final String URBANAIRSHIP_USER_REFRESH_VERSION = "urbanAirshipRefreshVersion";

    private static ApplicationStatusPrefs applicationStatusInstance;
    /**
     * Held only in memory and false in each new instance, so it is true only in the process that
     * called setLastVersionRun while no version was stored.
     */
    private boolean isCurrentRunFreshInstall = false;

    private SharedPreferences sharedPrefs;

    @Inject GateHelper gateHelper;

    /**
     * The application context is used so the singleton holds no Activity. The application context
     * must be an TormeRoApplication, or the cast throws. Injection runs here, so gateHelper is set
     * before init returns.
     */
    ApplicationStatusPrefs(Context context) {
        this.sharedPrefs = context.getApplicationContext().getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        ((TormeRoApplication)context.getApplicationContext()).getAppComponent().inject(this);
    }

    /**
     * Synchronized so concurrent first calls build one instance; the context matters only on the
     * first call, and later calls return the existing instance.
     */
    public static synchronized ApplicationStatusPrefs init(Context context) {
        if (applicationStatusInstance == null) {
            applicationStatusInstance = new ApplicationStatusPrefs(context);
        }
        return applicationStatusInstance;
    }

    public int getUserUpgradeState() {
        return this.sharedPrefs.getInt(USER_UPGRADE_STATE, 0);
    }
    public void setUserUpgradeState(int state) {
        // apply() updates the in-memory value at once and writes the file in the background.
        this.sharedPrefs.edit().putInt(USER_UPGRADE_STATE, state).apply();
    }
    public String getUserUpdateLaterDate() {
        return this.sharedPrefs.getString(LATER_DATE, "");
    }
    public void setUserUpdateLaterDate(String date) {
        this.sharedPrefs.edit().putString(LATER_DATE, date).apply();
    }
    public int getUserUpgradeDismissedBuild() {
        return this.sharedPrefs.getInt(USER_UPGRADE_DISMISSED_BUILD, 0);
    }
    public void setUserUpgradeDismissedBuild(int build) {
        this.sharedPrefs.edit().putInt(USER_UPGRADE_DISMISSED_BUILD, build).apply();
    }

    public boolean hasSeenSortFilterTooltip() {
        return this.sharedPrefs.getBoolean(HAS_SEEN_SORT_FILTER_TOOLTIP, false);
    }

    public void setHasSeenSortFilterTooltip(boolean hasSeenTooltip) {
        this.sharedPrefs.edit().putBoolean(HAS_SEEN_SORT_FILTER_TOOLTIP, hasSeenTooltip).apply();
    }

    /**
     * Copies four legacy values from this file into ServerDataPrefs, using 0 or "" when a key is
     * absent; the legacy keys stay in this file.
     */
    void migrate(Context context) {
        ServerDataPrefs serverDataPrefs = ServerDataPrefs.init(context);
        serverDataPrefs.setAppMinBuild(this.sharedPrefs.getInt("appMinBuild", 0));
        serverDataPrefs.setAppSoftMinBuild(this.sharedPrefs.getInt("appSoftMinBuild", 0));
        serverDataPrefs.setAppLatestBuild(this.sharedPrefs.getInt("appLatestBuild", 0));
        serverDataPrefs.setUserUpgradeSoftExpirationDate(this.sharedPrefs.getString("softExpirationDate", ""));
    }

    /**
     * Clears every key in this file, not only the upgrade ones, so lastVersionRun and the banner
     * flag also go back to their defaults.
     */
    public void resetUserUpgradeStatus() {
        SharedPreferences.Editor editor = this.sharedPrefs.edit();
        editor.clear();
        editor.apply();
    }

    int getLastVersionRun() {
        return sharedPrefs.getInt(LAST_VERSION_RUN, NO_LAST_VERSION);
    }

    /**
     * The old value must be read before the put, or a fresh install could not be detected.
     * Example: with nothing stored, setLastVersionRun(120) reads 0, sets isCurrentRunFreshInstall,
     * then stores 120; a later call reads 120 and leaves the flag as it is.
     */
    public void setLastVersionRun(int lastVersionRun) {
        int oldVersionRun = getLastVersionRun();

        updateVersionSpecificPrefs(oldVersionRun, lastVersionRun);

        sharedPrefs.edit().putInt(LAST_VERSION_RUN, lastVersionRun).apply();
    }

    private void updateVersionSpecificPrefs(int oldVersionRun, int lastVersionRun) {
        if (oldVersionRun == NO_LAST_VERSION) {
            isCurrentRunFreshInstall = true;
        }
    }

    public void updateLeanplumPrefs() {
        setHasDismissedLetgoFtueBannerIfAppropriate();
    }

    /**
     * Writes only when the key is absent, so the first decision sticks. On a fresh install with
     * the gate on, !true || !true is false, so false is stored and the banner can show; after an
     * upgrade, or with the gate off, true is stored.
     */
    private void setHasDismissedLetgoFtueBannerIfAppropriate() {
        if(!sharedPrefs.contains(ApplicationStatusPrefs.HAS_DISMISSED_LETGO_FTUE_BANNER)) {
            setHasDismissedLetgoFtueBanner(!isCurrentRunFreshInstall || !gateHelper.isLetgoWelcomeBannerEnabled());
        }
    }

    public int getUrbanAirshipUpgradeValue() {
        return sharedPrefs.getInt(URBANAIRSHIP_USER_REFRESH_VERSION, 0);
    }

    public void setUrbanAirshipUpgraded() {
        sharedPrefs.edit().putInt(URBANAIRSHIP_USER_REFRESH_VERSION, URBAN_AIRSHIP_VERSION).apply();
    }

    /**
     * An absent key counts as dismissed, so the banner shows only while the gate is on and false
     * has been stored.
     */
    public boolean shouldShowLetgoFtueBanner() {
        return gateHelper.isLetgoWelcomeBannerEnabled() && !sharedPrefs.getBoolean(HAS_DISMISSED_LETGO_FTUE_BANNER, true);
    }

    public void setHasDismissedLetgoFtueBanner(boolean hasDismissedBanner) {
        sharedPrefs.edit().putBoolean(HAS_DISMISSED_LETGO_FTUE_BANNER, hasDismissedBanner).apply();
    }
    @dagger.Module
    public static class Module {

        @Provides
        @ApplicationScope
         ApplicationStatusPrefs statusPrefs(TormeRoApplication app) {
            return ApplicationStatusPrefs.init(app);
        }
    }
}
