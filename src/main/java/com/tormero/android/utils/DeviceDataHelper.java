/*
 * Gathers a snapshot of app version, locale, SIM and network carrier, keyboard languages, display,
 * storage and build details into one mutable DeviceData object that the helper owns and reuses.
 * fetchDeviceData fills that object in a fixed order, reading some values directly and handing
 * each derived group to a private deriveSet method, then returns the same instance. Callers
 * holding an earlier reference therefore see later updates. Two opt-in flags make keyboard and
 * storage collection stop after their first successful run, which the matching collected flags
 * record. A nested Dagger module supplies one helper per application scope, built with the
 * application object as its Context.
 */
package com.tormero.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import java.util.Currency;
import java.util.Locale;

public class DeviceDataHelper {
    /**
     * Used for package, system-service, resource and files-directory lookups; the module passes
     * the application object here.
     */
    private Context appContext;
    /**
     * Created once in the constructor; each fetch overwrites its fields in place instead of making
     * a new object.
     */
    private DeviceData deviceData;
    private TormeRoUtils tormeRoUtils;
    /**
     * Set to true only when deriveSetMemoryInfo finishes without an exception, and never reset, so
     * with the only-once flag on, the first storage reading is kept for good.
     */
    private boolean isMemStatsCollected;
    /**
     * Set to true only after a keyboard scan completes; a failed scan leaves it false so the next
     * fetch tries again.
     */
    private boolean isKeyboardInfoCollected;
    /**
     * False by default, which means storage is read on every fetch.
     */
    private boolean collectMemStatsOnlyOnce;
    private boolean collectKeyboardInfoOnlyOnce;

    /**
     * Read at the start of each fetch, so it affects only later calls; turning it off again brings
     * back collection on every fetch.
     */
    public void setCollectMemStatsOnlyOnce(boolean collectMemStatsOnlyOnce) {
        this.collectMemStatsOnlyOnce = collectMemStatsOnlyOnce;
    }
	
	/**
	 * Same rule as the storage flag, applied to the keyboard-language scan.
	 */
	public void setCollectKeyboardInfoOnlyOnce(boolean collectKeyboardInfoOnlyOnce) {
	    this.collectKeyboardInfoOnlyOnce = collectKeyboardInfoOnlyOnce;
	}
    
    /**
     * Inner, non-static class, so each instance belongs to a helper. All setters except
     * setAppVersion and setUserAgent are private, so the other fields change only when the
     * enclosing helper fetches.
     */
    public class DeviceData {
        /**
         * Every string starts empty except androidId, which stays null until the first fetch.
         */
        private String androidId, appVersion = "",locale="", simCarrier="", simMcc="", simMnc=""; 
        private String networkCarrier= "", networkType= "", currency= "", enabledKeyboardsLanguages= ""; 
        private String deviceType= "", deviceName= "", displayResolution= "", availableStorageCapacity= ""; 
        private String totalStorageCapacity= "", osVersion= "", osBuild= "", vendor= ""; 
        private String platform= "", defaultBrowser= "", userAgent = "";
                        
        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
        
        public String getUserAgent() {
        	return this.userAgent;
        }
        void setUserAgent(String userAgent) {
        	this.userAgent = userAgent;
        }
        public String getAndroidId() {
			return androidId;
		}
		private void setAndroidId(String androidId) {
		    this.androidId = androidId;
		}
		public String getLocale() {
			return locale;
		}
		private void setLocale(String locale) {
		    this.locale = locale;
		}
		public String getSimCarrier() {
			return simCarrier;
		}
		private void setSimCarrier(String simCarrier) {
		    this.simCarrier = simCarrier;
		}
		public String getSimMcc() {
			return simMcc;
		}
		private void setSimMcc(String simMcc) {
		    this.simMcc = simMcc;
		}
		public String getSimMnc() {
			return simMnc;
		}
		private void setSimMnc(String simMnc) {
		    this.simMnc = simMnc;
		}
		public String getNetworkCarrier() {
			return networkCarrier;
		}
		private void setNetworkCarrier(String networkCarrier) {
		    this.networkCarrier = networkCarrier;
		}
		public String getNetworkType() {
			return networkType;
		}
		private void setNetworkType(String networkType) {
		    this.networkType = networkType;
		}
		public String getCurrency() {
			return currency;
		}
		private void setCurrency(String currency) {
		    this.currency = currency;
		}
		public String getEnabledKeyboardsLanguages() {
			return enabledKeyboardsLanguages;
		}
		private void setEnabledKeyboardsLanguages(String enabledKeyboardsLanguages) {
		    this.enabledKeyboardsLanguages = enabledKeyboardsLanguages;
		}
		public String getDeviceType() {
			return deviceType;
		}
		private void setDeviceType(String deviceType) {
		    this.deviceType = deviceType;
		}
		public String getDeviceName() {
			return deviceName;
		}
		private void setDeviceName(String deviceName) {
		    this.deviceName = deviceName;
		}
		public String getDisplayResolution() {
			return displayResolution;
		}
		private void setDisplayResolution(String displayResolution) {
			this.displayResolution = displayResolution;
		}	
		public String getAvailableStorageCapacity() {
			return availableStorageCapacity;
		}
		private void setAvailableStorageCapacity(String availableStorageCapacity) {
		    this.availableStorageCapacity = availableStorageCapacity;
		}
		public String getTotalStorageCapacity() {
		    return totalStorageCapacity;
		}
		private void setTotalStorageCapacity(String totalStorageCapacity) {
		    this.totalStorageCapacity = totalStorageCapacity;
		}
		public String getOsVersion() {
			return osVersion;
		}
		private void setOsVersion(String osVersion) {
		    this.osVersion = osVersion;
		}
		public String getOsBuild() {
			return osBuild;
		}
		private void setOsBuild(String osBuild) {
		    this.osBuild = osBuild;
		}
		public String getVendor() {
			return vendor;
		}
		private void setVendor(String vendor) {
		    this.vendor = vendor;
		}
		public String getPlatform() {
			return platform;
		}
		private void setPlatform(String platform) {
		    this.platform = platform;
		}
		public String getDefaultBrowser() {
			return defaultBrowser;
		}
		private void setDefaultBrowser(String defaultBrowser) {
			this.defaultBrowser = defaultBrowser;
		}				
		
        /**
         * Prints each field quoted, in declaration order; a null androidId or defaultBrowser
         * prints as the text null.
         */
        @Override
        public String toString() {
            return "DeviceData{" +
                    "androidId='" + androidId + '\'' +
                    ", appVersion='" + appVersion + '\'' +
                    ", locale='" + locale + '\'' +
                    ", simCarrier='" + simCarrier + '\'' +
                    ", simMcc='" + simMcc + '\'' +
                    ", simMnc='" + simMnc + '\'' +
                    ", networkCarrier='" + networkCarrier + '\'' +
                    ", networkType='" + networkType + '\'' +
                    ", currency='" + currency + '\'' +
                    ", enabledKeyboardsLanguages='" + enabledKeyboardsLanguages + '\'' +
                    ", deviceType='" + deviceType + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", displayResolution='" + displayResolution + '\'' +
                    ", availableStorageCapacity='" + availableStorageCapacity + '\'' +
                    ", totalStorageCapacity='" + totalStorageCapacity + '\'' +
                    ", osVersion='" + osVersion + '\'' +
                    ", osBuild='" + osBuild + '\'' +
                    ", vendor='" + vendor + '\'' +
                    ", platform='" + platform + '\'' +
                    ", defaultBrowser='" + defaultBrowser + '\'' +
                    ", userAgent='" + userAgent + '\'' +
                    '}';
        }    
    }
    
    @dagger.Module
    public static class DeviceDataHelperModule {
        @ApplicationScope
        @Provides
        public DeviceDataHelper deviceDataHelper(TormeRoApplication app) {
            return new DeviceDataHelper(app);
        }
    }
    
    /**
     * Until fetchDeviceData runs, getDeviceData returns this container with its default values.
     */
    public DeviceDataHelper(Context appContext) {
        this.appContext = appContext;
        
        deviceData = new DeviceData();
        tormeRoUtils = new TormeRoUtils(this.appContext);
    }
    
    /**
     * Returns the live container without collecting anything; its fields hold whatever the last
     * fetch wrote.
     */
    public DeviceData getDeviceData() {
        return deviceData;
    }
        
    /**
     * Fields from a skipped or failed step keep their previous values, since nothing is cleared
     * first. Network type is not written in this sequence, so it keeps its empty default.
     */
    public DeviceData fetchDeviceData() {
    	LogHelper.d(getClass(), "Device Data Collection started");
    	
        deviceData.setAndroidId(AndroidIdHelper.getAndroidId(appContext));
        deviceData.setUserAgent(this.tormeRoUtils.getUserAgent());
        deriveSetAppVersion();
        // Stores only the language code, for example en from the locale en_US.
        deviceData.setLocale(Locale.getDefault().getLanguage());
        deriveSetCarrierData();
        // Currency.getInstance throws IllegalArgumentException when the default locale has no
        // supported country, as with a language-only locale such as en; USD is stored in that
        // case.
        try {
            deviceData.setCurrency(Currency.getInstance(Locale.getDefault()).getCurrencyCode());
        } catch (IllegalArgumentException e) {
            deviceData.setCurrency("USD");
        }
        // Runs on every fetch unless the only-once flag is set; then it runs only until one scan
        // has completed.
        if (!this.collectKeyboardInfoOnlyOnce || (this.collectKeyboardInfoOnlyOnce && !isKeyboardInfoCollected)) {
        	deriveSetEnabledLanguages();
        }
        deviceData.setDeviceName(Build.MODEL);
        deviceData.setDeviceType(Build.TYPE);
        deriveSetDisplayResolution();
        // Uses the same pattern as the keyboard check, with the storage flags.
        if (!collectMemStatsOnlyOnce || (this.collectMemStatsOnlyOnce && !isMemStatsCollected)) {
        	deriveSetMemoryInfo();
        }
        // For example, release 13 with SDK level 33 is stored as 13 (API33).
        deviceData.setOsVersion(Build.VERSION.RELEASE + " (API" + String.valueOf(Build.VERSION.SDK_INT) +")");
        deviceData.setOsBuild(Build.ID);
        deviceData.setVendor(Build.MANUFACTURER);
        deviceData.setPlatform("Android");
        // Reads the JVM http.agent system property; a null value is stored as it is.
        deviceData.setDefaultBrowser(System.getProperty("http.agent"));
        
        LogHelper.d(getClass(), "Device Data Collection finished");
        
        return deviceData;
    }

    /**
     * Not used by fetchDeviceData. It formats the versionName and the last four decimal digits of
     * versionCode into a string resource; for example, versionCode 2050123 supplies 123. Any
     * failure is logged and the result is null.
     */
    public String getAppVersion() {
        String appVersion = null;
        try {
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            String versionName = pInfo.versionName;
            int buildId = pInfo.versionCode;
            appVersion = appContext.getString(R.string.app_version, versionName, buildId % 10000);
        } catch(Exception e) {
            LogHelper.e(TormeRoUtils.class, e);
        }

        return appVersion;
    }
    
    /**
     * Formats the device model and OS release into a string resource; it reads no helper state.
     */
    public String getDeviceVersion() {
        return appContext.getString(R.string.device_version,android.os.Build.MODEL,android.os.Build.VERSION.RELEASE);
    }
    
    /**
     * Stores only the raw versionName, unlike getAppVersion. On failure the stored value is left
     * as it was.
     */
    private void deriveSetAppVersion() {
        try {
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            String versionName = pInfo.versionName;
            deviceData.setAppVersion(versionName);
        } catch(Exception e) {
            LogHelper.e(TormeRoUtils.class, e);
        }
    }
    
    /**
     * Does nothing when no telephony service is returned. The SIM operator code is split after its
     * third character, so a code of 12345 gives mcc 123 and mnc 45. A code of three characters or
     * fewer leaves mcc and mnc unchanged, while the carrier names are still updated.
     */
    private void deriveSetCarrierData() {
        String simCarrier, simMcc, simMnc;
        TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if(manager != null) {
            String networkOperatorCode = manager.getSimOperator();
            simCarrier = manager.getSimOperatorName();
            deviceData.setSimCarrier(simCarrier);
            deviceData.setNetworkCarrier(manager.getNetworkOperatorName());

            if(StringUtils.isNotEmpty(networkOperatorCode) && networkOperatorCode.length() > 3) {
                simMcc = networkOperatorCode.substring(0, 3);
                deviceData.setSimMcc(simMcc);
                simMnc = networkOperatorCode.substring(3);
                deviceData.setSimMnc(simMnc);
            }
        }
    }
    
    /**
     * Walks every enabled input method and its enabled subtypes, with implicitly selected subtypes
     * included, and keeps the locale of each subtype in keyboard mode. Every entry is prefixed
     * with a semicolon, so en_US and de give ;en_US;de. Duplicates are kept, and the value is
     * empty when nothing matches. Any exception is logged and leaves the collected flag false.
     */
    private void deriveSetEnabledLanguages() {
    	try {
    	    String enabledKeyboardsLanguages = "";
	    	InputMethodManager ime = (InputMethodManager) appContext.
	    	        getSystemService(Context.INPUT_METHOD_SERVICE);
	    	for (InputMethodInfo imi : ime.getEnabledInputMethodList()) {
	    		for (InputMethodSubtype ims : ime.getEnabledInputMethodSubtypeList(imi, true)) {
	    			// keyboard mode
	    			if (ims.getMode().equals("keyboard")){
	    				enabledKeyboardsLanguages += ";" + ims.getLocale();
	    			}
	    		}
	    	}
	    	deviceData.setEnabledKeyboardsLanguages(enabledKeyboardsLanguages);
	    	isKeyboardInfoCollected = true;
    	} catch (Exception e) {
            LogHelper.e(TormeRoUtils.class, e);
        }
    }
    
    private void deriveSetNetworkType() {
    	
    }
    
    /**
     * Joins the width and height in pixels from the resources' display metrics, for example
     * 1080,2340.
     */
    private void deriveSetDisplayResolution() {
    	DisplayMetrics displayMetrics = this.appContext.getResources().getDisplayMetrics();
    	
    	deviceData.setDisplayResolution(
    			String.valueOf(displayMetrics.widthPixels) + "," + String.valueOf(displayMetrics.heightPixels));
    }
    
    /**
     * Both figures are byte counts for the partition that holds the app's files directory, stored
     * as decimal strings; getFreeSpace counts all free bytes, not only those usable by this app.
     * The collected flag is set only when both reads succeed.
     */
    private void deriveSetMemoryInfo() {
    	try {
    		long availableStorageCapacity = this.appContext.getFilesDir().getFreeSpace();
    		long totalStorageCapacity = this.appContext.getFilesDir().getTotalSpace();
    		deviceData.setTotalStorageCapacity(String.valueOf(totalStorageCapacity));
    		deviceData.setAvailableStorageCapacity(String.valueOf(availableStorageCapacity));
	    	isMemStatsCollected = true;
    	} catch (Exception e) {
            LogHelper.e(TormeRoUtils.class, e);
        }
    }
}
