/*
 * Returns the device's ANDROID_ID setting, read through the given Context's ContentResolver.
 */
package com.dalrevo.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public class DeviceIDHelper {
	public static String getDeviceID(Context c) {
		ContentResolver cr = c.getContentResolver();
		return Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
	}
}
