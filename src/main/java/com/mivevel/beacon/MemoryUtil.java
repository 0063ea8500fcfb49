package com.mivevel.beacon;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONObject;

class MemoryUtil {

	private static long totalMemory = 0;

	/*
	 * Method returns the percentage of used RAM using Activity Manager
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static long getUsedRAMPct(Context ctx) {
		ActivityManager actm = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		actm.getMemoryInfo(memoryInfo);
		long total = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN ? memoryInfo.totalMem : getTotalMemory();
		return ((total - memoryInfo.availMem) * 100) / total;
	}

	/*
	 * Method returns totalRAM using Activity Manager
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static long getTotalMemInfoFromAM(Context ctx, JSONObject jso) {
		if (jso != null) {
			return jso.optLong("j6");
		} else {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				ActivityManager actm = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
				ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
				actm.getMemoryInfo(memoryInfo);
				return memoryInfo.totalMem;
			} else {
				return getTotalMemory();
			}
		}
	}

	public static long getTotalMemory() {

		long memory = 0;
		if (totalMemory != 0) {
			memory = totalMemory;
		} else {
			// get from /proc/meminfo
			BufferedReader reader = null;
			try {
				FileReader fileReader = new FileReader("/proc/meminfo");
				reader = new BufferedReader(fileReader, 8192);
				String load = reader.readLine();
				String[] totrm = load.split("\\s+");
				// Total memory is in second part of the array, in kB; converted to bytes
				totalMemory = Long.valueOf(totrm[1]).longValue() << 10;
				reader.close();
				memory = totalMemory;
			} catch (IOException ex) {
				memory = 0;
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException ignored) {
					}
				}
			}
		}
		return memory;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static long getUsedMemInfoFromAM(Context ctx) {
		ActivityManager actm = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		actm.getMemoryInfo(memoryInfo);
		long usedRAM = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN ? memoryInfo.totalMem : getTotalMemory();
		usedRAM -= memoryInfo.availMem;
		return usedRAM;
	}

	/*
	 * Method returns availMemInfo
	 */
	public static long getAvailMemInfoFromAM(Context ctx, JSONObject jso) {
		if (jso != null) {
			return jso.optLong("j7");
		} else {
			ActivityManager actm = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			actm.getMemoryInfo(memoryInfo);
			return memoryInfo.availMem;
		}
	}

	/*
	 * Method returns lowMemory status
	 */
	public static boolean getLowMemInfoFromAM(Context ctx, JSONObject jso) {
		if (jso != null) {
			return jso.optBoolean("j8");
		} else {
			ActivityManager actm = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			actm.getMemoryInfo(memoryInfo);
			return memoryInfo.lowMemory;
		}
	}
}
