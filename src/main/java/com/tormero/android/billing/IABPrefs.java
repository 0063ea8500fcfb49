/*
 * Keeps billing records as one JSON string of IABDataPreRoom objects under a single key in private
 * SharedPreferences, read and written through Gson. migrateToRoom moves that list into the Room
 * DAO as IABData rows, copying nine fields one to one. It then wipes the preferences file, so a
 * later call finds it empty and does nothing.
 */
package com.tormero.android.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tormero.android.billing.datatype.IABData;
import com.tormero.android.billing.datatype.IABDataPreRoom;
import com.tormero.android.database.iab.IABDataDao;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Deprecated
public class IABPrefs {
  private static final String BILLING_SHARED_PREFS_NAME = "billing_data_preferences";
  private static final String IAB_DATA_KEY = "iab_data_list";

  private SharedPreferences billingDataSharedPrefs;
  private Gson gson;

  public IABPrefs(Context context, Gson gson) {
    billingDataSharedPrefs = context.getSharedPreferences(BILLING_SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    this.gson = gson;
  }

  public void writeIABDataList(List<IABDataPreRoom> iabDataList) {
    String jsonIABDataList = gson.toJson(iabDataList);
    getBillingDataSharedPrefs().edit()
            .putString(IAB_DATA_KEY, jsonIABDataList)
            .apply();
  }

  /**
   * A missing key yields an empty list instead of null. Otherwise Gson rebuilds a LinkedList
   * through the TypeToken, which keeps the element type that erasure would drop.
   */
  public LinkedList<IABDataPreRoom> getIABDataList() {
    String jsonIabDataList = getBillingDataSharedPrefs().getString(IAB_DATA_KEY, null);

    if (jsonIabDataList == null) {
      return new LinkedList<>();
    }

    Type IABDataListType = new TypeToken<LinkedList<IABDataPreRoom>>(){}.getType();
    return gson.fromJson(jsonIabDataList, IABDataListType);
  }

  public SharedPreferences getBillingDataSharedPrefs() {
    return billingDataSharedPrefs;
  }

  public static void migrateToRoom(IABPrefs iabPrefs, IABDataDao iabDao) {
    // getAll covers every key in the file, so any stored key, not only IAB_DATA_KEY, lets the
    // migration proceed.
    if (iabPrefs.getBillingDataSharedPrefs().getAll().isEmpty()) return;
    LinkedList<IABDataPreRoom> dataPreRoom = iabPrefs.getIABDataList();

    List<IABData> iabDataListToInsert = new ArrayList<>();

    for (IABDataPreRoom data : dataPreRoom) {
      iabDataListToInsert.add(new IABData(
        data.getPurchaseState(),
        data.getPurchaseType(),
        data.getPromoExperimentHeaderData(),
        data.getPriceToDisplay(),
        data.getPromoType(),
        data.getItemId(),
        data.getSku(),
        data.isConsumable(),
        data.isHasFreeTrialAvailable()
      ));
    }

    // An empty list skips the DAO call, yet the clear below still runs.
    if (!dataPreRoom.isEmpty()) iabDao.writeIABDataList(iabDataListToInsert);
    // commit writes synchronously, unlike the apply used in writeIABDataList, so the data is gone
    // before this method returns.
    iabPrefs.getBillingDataSharedPrefs().edit().clear().commit();
  }
}
