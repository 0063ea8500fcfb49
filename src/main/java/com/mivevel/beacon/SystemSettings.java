/*
 * Fills a DNA object with device settings, either read live through the ContentResolver or, when a
 * JSON object is passed in, copied from stored values under keys named like the fields. The live
 * path sends every lookup through three typed helpers. Each helper picks the System, Global or
 * Secure table from a SettingsType tag, so each call site chooses its table by API level. Boolean
 * results come from int settings as "greater than zero", and unset settings fall back to the
 * default given at the call.
 */
package com.mivevel.beacon;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONObject;

class SystemSettings {

	/**
	 * Tags that choose which settings table a helper reads; any other int makes the int and float
	 * helpers return the caller's default.
	 */
	public interface SettingsType {
		int SYSTEM = 0;
		int GLOBAL = 1;
		int SECURE = 2;
	}

	/**
	 * Takes the live path only when sdkData is null. Any non-null object, even an empty one, takes
	 * the JSON path, where missing keys give false, 0, null or the listed defaults.
	 */
	public static void addSystemSettingsValues(Context context, DNA dna, JSONObject sdkData)
	{
		if (sdkData == null ) {
			boolean finalValue = false;
			ContentResolver cr = context.getContentResolver();
			int sdkInt = Build.VERSION.SDK_INT;
			dna.l2 = getIntValueForSetting(cr, Settings.System.ACCELEROMETER_ROTATION, 0, SettingsType.SYSTEM) > 0;
			// From API 17 these reads use the Settings.Global constant with the GLOBAL tag; older
			// releases read the older constant through the SYSTEM tag.
			dna.l3 = sdkInt >= 17 ? getIntValueForSetting(cr, Settings.Global.ADB_ENABLED, 0, SettingsType.GLOBAL) > 0 :
					getIntValueForSetting(cr, Settings.Secure.ADB_ENABLED, 0, SettingsType.SYSTEM) > 0;
			dna.l4 = sdkInt >= 17 ? getIntValueForSetting(cr, Settings.Global.AIRPLANE_MODE_ON, 0, SettingsType.GLOBAL) > 0 :
					getIntValueForSetting(cr, Settings.System.AIRPLANE_MODE_ON, 0, SettingsType.SYSTEM) > 0;
			dna.l5 = sdkInt >= 17 ? getIntValueForSetting(cr, Settings.Global.AUTO_TIME, 0, SettingsType.GLOBAL) > 0 :
					getIntValueForSetting(cr, "auto_time", 0, SettingsType.SYSTEM) > 0;
			dna.l6 = sdkInt >= 17 ? getIntValueForSetting(cr, Settings.Global.AUTO_TIME_ZONE, 0, SettingsType.GLOBAL) > 0 :
					getIntValueForSetting(cr, "auto_time_zone", 0, SettingsType.SYSTEM) > 0;
			dna.l7 = sdkInt >= 17 ? getIntValueForSetting(cr, Settings.Global.BLUETOOTH_ON, 0, SettingsType.GLOBAL) > 0 :
					getIntValueForSetting(cr, Settings.Secure.BLUETOOTH_ON, 0, SettingsType.SYSTEM) > 0;
			// The string helper passes through what the table holds, so this can be null when the
			// key is unset.
			dna.l8 = getStringValueForSettings(cr, Settings.System.DATE_FORMAT, "", SettingsType.SYSTEM);
			dna.l9 = sdkInt >= 17 ? getIntValueForSetting(cr, Settings.Global.DEVICE_PROVISIONED, 0, SettingsType.GLOBAL) > 0 :
				getIntValueForSetting(cr, Settings.Secure.DEVICE_PROVISIONED, 0, SettingsType.SYSTEM) > 0;
			// API 17 and up read Global and API 16 reads Secure; anything older leaves finalValue
			// at its starting false.
			if (sdkInt >= 17)
				finalValue = getIntValueForSetting(cr, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0, SettingsType.GLOBAL) > 0;
			else {
				if (sdkInt == 16)
					finalValue = getIntValueForSetting(cr, Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0, SettingsType.SECURE) > 0;
			}
			dna.m1 = finalValue;
			dna.m2 = getIntValueForSetting(cr, Settings.System.DTMF_TONE_WHEN_DIALING, 0, SettingsType.SYSTEM) > 0;
			dna.m3 = getIntValueForSetting(cr, "end_button_behavior", 0, SettingsType.SYSTEM);
			dna.m4 = getFloatValueForSetting(cr, Settings.System.FONT_SCALE, 1.0f, SettingsType.SYSTEM);
			dna.m5 = getIntValueForSetting(cr, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0, SettingsType.SYSTEM) > 0;
			dna.m6 = sdkInt >= 17? getStringValueForSettings(cr, Settings.Global.HTTP_PROXY, "", SettingsType.GLOBAL) :
				getStringValueForSettings(cr, Settings.Secure.HTTP_PROXY, "", SettingsType.SYSTEM);
			dna.m7 = sdkInt >= 17?
					getIntValueForSetting(cr, Settings.Secure.INSTALL_NON_MARKET_APPS, 0, SettingsType.SECURE) > 0 :
					getIntValueForSetting(cr, Settings.Secure.INSTALL_NON_MARKET_APPS, 0, SettingsType.SYSTEM) > 0;
			// A SecurityException from this read is caught and stored as false, so the rest of the
			// snapshot still gets filled.
			try {
				finalValue = sdkInt >= 8 ? getIntValueForSetting(cr, Settings.Secure.LOCK_PATTERN_ENABLED, 0, SettingsType.SECURE) > 0 :
						getIntValueForSetting(cr, Settings.System.LOCK_PATTERN_ENABLED, 0, SettingsType.SYSTEM) > 0;
			} catch (SecurityException e) { finalValue = false; }
			dna.m8 = finalValue;
			// finalValue can be reused here because the try and the catch both assign it before it
			// is copied.
			try {
				finalValue = (sdkInt >= 8 ? getIntValueForSetting(cr, Settings.Secure.LOCK_PATTERN_VISIBLE, 0, SettingsType.SECURE) > 0 :
						getIntValueForSetting(cr, Settings.System.LOCK_PATTERN_VISIBLE, 0, SettingsType.SYSTEM) > 0);
			} catch (SecurityException e) { finalValue = false; }
			dna.m9 = finalValue;

			// The raw ringer mode is handed to Util.getRingerType, and its result is stored; the
			// mode defaults to RINGER_MODE_NORMAL when unset.
			dna.n1 = Util.getRingerType(sdkInt >= 17?
					getIntValueForSetting(cr, Settings.Global.MODE_RINGER, AudioManager.RINGER_MODE_NORMAL, SettingsType.GLOBAL) :
					getIntValueForSetting(cr, Settings.System.MODE_RINGER, AudioManager.RINGER_MODE_NORMAL, SettingsType.SYSTEM));
			// -1 marks an unset brightness, so it stays distinct from a real 0.
			dna.n2 = getIntValueForSetting(cr, Settings.System.SCREEN_BRIGHTNESS, -1, SettingsType.SYSTEM);
			dna.n3 = sdkInt >= 8 ?
					getIntValueForSetting(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, 0, SettingsType.SYSTEM) > 0 : false;
			// As with brightness, -1 means the timeout setting was absent.
			dna.n4 = getIntValueForSetting(cr, Settings.System.SCREEN_OFF_TIMEOUT, -1, SettingsType.SYSTEM);
			// Read with a literal key, from the Secure table on API 3 and up.
			dna.n5 = sdkInt >= 3? getStringValueForSettings(cr, "settings_classname", "", SettingsType.SECURE) :
				getStringValueForSettings(cr, "settings_classname", "", SettingsType.SYSTEM);
			dna.n6 = getIntValueForSetting(cr, Settings.System.SOUND_EFFECTS_ENABLED, 0, SettingsType.SYSTEM) > 0;
			dna.n7 = sdkInt >= 17?
				getIntValueForSetting(cr, Settings.Global.STAY_ON_WHILE_PLUGGED_IN, 0, SettingsType.GLOBAL) > 0 :
				getIntValueForSetting(cr, Settings.System.STAY_ON_WHILE_PLUGGED_IN, 0, SettingsType.SYSTEM) > 0;
			dna.n8 = getIntValueForSetting(cr, Settings.System.TEXT_AUTO_CAPS, 0, SettingsType.SYSTEM) > 0;
			dna.n9 = getIntValueForSetting(cr, Settings.System.TEXT_AUTO_PUNCTUATE, 0, SettingsType.SYSTEM) > 0;
			dna.o1 = getIntValueForSetting(cr, Settings.System.TEXT_AUTO_REPLACE, 0, SettingsType.SYSTEM) > 0;
			dna.o2 = getIntValueForSetting(cr, Settings.System.TEXT_SHOW_PASSWORD, 0, SettingsType.SYSTEM) > 0;
			// Only an exact "24" gives true. An unset value, which defaults to "12", or any other
			// string gives false.
			dna.o3 = ("24".equals(getStringValueForSettings(cr, Settings.System.TIME_12_24, "12", SettingsType.SYSTEM)));
			dna.o4 = getIntValueForSetting(cr, Settings.System.VIBRATE_ON, 0, SettingsType.SYSTEM) > 0;
			dna.o5 = getStringValueForSettings(cr, Settings.Secure.TTS_DEFAULT_SYNTH, "", SettingsType.SECURE);
			// Speech rate and pitch both default to 100 when unset.
			dna.o6 = getIntValueForSetting(cr, Settings.Secure.TTS_DEFAULT_RATE, 100, SettingsType.SECURE);
			dna.o7 = getIntValueForSetting(cr, Settings.Secure.TTS_DEFAULT_PITCH, 100, SettingsType.SECURE);
			return;
		} else {
			// JSON path: booleans read with optBoolean are false when their key is missing.
			dna.l2 = sdkData.optBoolean("l2");
			dna.l3 = sdkData.optBoolean("l3");
			dna.l4 = sdkData.optBoolean("l4");
			dna.l5 = sdkData.optBoolean("l5");
			dna.l6 = sdkData.optBoolean("l6");
			dna.l7 = sdkData.optBoolean("l7");
			dna.l8 = sdkData.optString("l8", null);
			dna.l9 = sdkData.optBoolean("l9");
			dna.m1 = sdkData.optBoolean("m1");
			dna.m2 = sdkData.optBoolean("m2");
			dna.m3 = sdkData.optInt("m3");
			// The 1.0 default matches the live font-scale default; the double is then narrowed to
			// float.
			dna.m4 = (float) sdkData.optDouble("m4", 1.0f);
			dna.m5 = sdkData.optBoolean("m5");
			dna.m6 = sdkData.optString("m6", null);
			dna.m7 = sdkData.optBoolean("m7");
			dna.m8 = sdkData.optBoolean("m8");
			dna.m9 = sdkData.optBoolean("m9");
			dna.n1 = sdkData.optString("n1", "NORMAL");
			// Missing brightness and timeout keys get -1, the same marker the live path uses.
			dna.n2 = sdkData.optInt("n2", -1);
			dna.n3 = sdkData.optBoolean("n3");
			dna.n4 = sdkData.optInt("n4", -1);
			dna.n5 = sdkData.optString("n5", null);
			dna.n6 = sdkData.optBoolean("n6");
			dna.n7 = sdkData.optBoolean("n7");
			dna.n8 = sdkData.optBoolean("n8");
			dna.n9 = sdkData.optBoolean("n9");
			dna.o1 = sdkData.optBoolean("o1");
			dna.o2 = sdkData.optBoolean("o2");
			dna.o3 = sdkData.optBoolean("o3");
			dna.o4 = sdkData.optBoolean("o4");
			dna.o5 = sdkData.optString("o5", null);
			dna.o6 = sdkData.optInt("o6", 100);
			dna.o7 = sdkData.optInt("o7", 100);
			return;
		}

	}

	/**
	 * Every GLOBAL call in addSystemSettingsValues sits behind an sdkInt >= 17 check, which keeps
	 * Settings.Global off older releases.
	 */
	@TargetApi(17)
	public static int getIntValueForSetting(ContentResolver cr, String key, int defaultValue, int settingsType) {
		int value = defaultValue;
		switch (settingsType) {
			case SettingsType.SYSTEM:
				// getInt with a default returns defaultValue when the key is absent or its value
				// cannot be parsed as an int.
				value = Settings.System.getInt(cr, key, defaultValue);
				break;
			case SettingsType.GLOBAL:
				value = Settings.Global.getInt(cr, key, defaultValue);
				break;
			case SettingsType.SECURE:
				value = Settings.Secure.getInt(cr, key, defaultValue);
				break;
			default:
				value = defaultValue;
		}
		return value;
	}

	@TargetApi(17)
	public static String getStringValueForSettings(ContentResolver cr, String key, String defaultValue, int settingsType) {
		String value = defaultValue;
		switch (settingsType) {
		case SettingsType.SYSTEM:
			value = Settings.System.getString(cr, key);
			break;
		case SettingsType.GLOBAL:
			value = Settings.Global.getString(cr,key);
			break;
			case SettingsType.SECURE:
				value = Settings.Secure.getString(cr,key);
				break;
			default:
				value = defaultValue;
		}
		return value;
	}

	@TargetApi(17)
	public static float getFloatValueForSetting(ContentResolver cr, String key, float defaultValue, int settingsType) {
		float value = defaultValue;
		switch (settingsType) {
			case SettingsType.SYSTEM:
				value = Settings.System.getFloat(cr, key, defaultValue);
				break;
			case SettingsType.GLOBAL:
				value = Settings.Global.getFloat(cr, key, defaultValue);
				break;
			case SettingsType.SECURE:
				value = Settings.Secure.getFloat(cr, key, defaultValue);
				break;
			default:
				value = defaultValue;
		}
		return value;
	}
}
