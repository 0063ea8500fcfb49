package com.mivevel.beacon;

import android.annotation.TargetApi;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import org.json.JSONObject;

class StorageUtil {

	public static boolean isExternalMemoryMounted(JSONObject jso) {
		if (jso != null) {
			return jso.optBoolean("k7");
		} else {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				if (Environment.isExternalStorageRemovable()) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Returns the device's free internal storage space in bytes
	 * 
	 * @return The Available space in bytes
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static long getAvailableInternalStorage(JSONObject jso) {
		if (jso != null) {
			return jso.optLong("k6");
		} else {
			StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				return statFs.getFreeBlocksLong() * statFs.getBlockSizeLong();
			} else {
				return (long) statFs.getFreeBlocks() * statFs.getBlockSize();
			}
		}
	}

	/**
	 * Returns the device's total internal storage in bytes
	 * 
	 * @return The total space in bytes
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static long getTotalInternalStorage(JSONObject jso) {
		if (jso != null) {
			return jso.optLong("k5");
		} else {
			StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
			} else {
				return (long) statFs.getBlockCount() * statFs.getBlockSize();
			}
		}
	}

	/**
	 * Returns the device's free external storage space in bytes
	 * 
	 * @return The Available space in bytes
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static long getAvailableExternalStorage(JSONObject jso) {
		if (jso != null) {
			return jso.optLong("k9");
		} else {
			StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				return statFs.getFreeBlocksLong() * statFs.getBlockSizeLong();
			} else {
				return (long) statFs.getFreeBlocks() * statFs.getBlockSize();
			}
		}
	}

	/**
	 * Returns the device's total external storage in bytes
	 * 
	 * @return The total space in bytes
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	public static long getTotalExternalStorage(JSONObject jso) {
		if (jso != null) {
			return jso.optLong("k8");
		} else {
			StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
			} else {
				return (long) statFs.getBlockCount() * statFs.getBlockSize();
			}
		}
	}

	/**
	 * Returns the current storage encryption status
	 * 
	 * @return true/false representing enabled/disabled
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static boolean getStorageEncryptionStatus(Context context) {
		boolean isStorageEncrypted = false;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
			if (dpm != null) {
				int status = dpm.getStorageEncryptionStatus();
				isStorageEncrypted = (DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE == status
						|| DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_DEFAULT_KEY == status
						|| DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER == status);
			}
		}
		return isStorageEncrypted;
	}

}
