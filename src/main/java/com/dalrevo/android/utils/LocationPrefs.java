/*
 * Reads the old location store and moves it into the Room LocationDb. The old store is three
 * SharedPreferences files, for post, search and device locations, each behind its own lazily built
 * instance. upgradeSharedLocationPrefs runs migrateToRoom for each type. migrateToRoom parses the
 * Gson-serialized LegacyTormeRoLocation, copies its fields into a TormeRoLocation row, strips the
 * location keys from the file and deletes the file once nothing is left. The same files also hold
 * feed options stored as a JSON map, and migrate clears two older prefs files.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.google.gson.reflect.TypeToken;
import com.tormero.android.database.location.LocationDb;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.LegacyTormeRoLocation;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/***
 * @deprecated legacy shared-preferences location storage; stored locations are migrated to LocationDb.
 */
@Deprecated
public class LocationPrefs {

    /**
     * Holds the whole location as one JSON string; migrateToRoom does any work only when this key
     * is present.
     */
    public static final String SERIALIZED_LOCATION = "serialized_location";
    private static final String PERSISTED_FEED_OPTIONS = "persisted_feed_options";
    static final String POST_PREFS = "post_location";
    private static final String SEARCH_PREFS = "search_location";
    private static final String DEVICE_PREFS = "device_location";
    private static final String LEGACY_POST_PREFS = "POST_LOCATION_PREFS";
    private static final String LEGACY_SEARCH_PREFS = "SEARCH_LOCATION_PREFS";



    /**
     * These four keys are removed during migration; latitude, longitude and accuracy are never
     * read here, and the timestamp is read only to copy it.
     */
    private static final String KEY_LAT_DOUBLE = "latitude";
    private static final String KEY_LON_DOUBLE = "longitude";
    private static final String KEY_ACCURACY_DOUBLE = "accuracy";
    private static final String KEY_TIMESTAMP_LONG = "timestamp_epoch_ms";


    public SharedPreferences sharedPrefs;
    private static LocationPrefs postPrefsInstance;
    private static LocationPrefs searchPrefsInstance;
    private static LocationPrefs devicePrefsInstance;

    private LocationPrefs(Context context, final String type) {
        sharedPrefs = context.getApplicationContext().getSharedPreferences(type, Context.MODE_PRIVATE);
    }

    /**
     * Each of the three init methods is synchronized and caches one instance per file, so repeat
     * calls ignore their context.
     */
    public static synchronized LocationPrefs initPostPrefs(Context context) {
        if (postPrefsInstance == null) {
            postPrefsInstance = new LocationPrefs(context, POST_PREFS);
        }
        return postPrefsInstance;
    }

    public static synchronized LocationPrefs initSearchPrefs(Context context) {
        if (searchPrefsInstance == null) {
            searchPrefsInstance = new LocationPrefs(context, SEARCH_PREFS);
        }
        return searchPrefsInstance;
    }

    public static synchronized LocationPrefs initDevicePrefs(Context context) {
        if (devicePrefsInstance == null) {
            devicePrefsInstance = new LocationPrefs(context, DEVICE_PREFS);
        }
        return devicePrefsInstance;
    }

    public void reset() {
        final SharedPreferences.Editor editor = this.sharedPrefs.edit();
        editor.clear();
        editor.apply();
    }

    @Deprecated
    public LegacyTormeRoLocation getTormeRoLocation() {
        // Returns null when the key is missing or empty; otherwise Gson maps the JSON onto
        // LegacyTormeRoLocation.
        String serializedLocation = sharedPrefs.getString(SERIALIZED_LOCATION, "");

        if (StringUtils.isNotEmpty(serializedLocation)) {
            return GsonManager.getGson().fromJson(serializedLocation, LegacyTormeRoLocation.class);
        }
        return null;
    }

    public void setPersistedFeedOptions(final Map<String, String> feedOptions) {
        // The map is stored as JSON text, and getPersistedFeedOptions reads it back as a HashMap.
        sharedPrefs.edit()
                .putString(PERSISTED_FEED_OPTIONS, GsonManager.getGson().toJson(feedOptions))
                .apply();
    }

    public Map<String, String> getPersistedFeedOptions() {
        // With no stored value, getString gives null and Gson's fromJson returns null for null
        // input, so callers get null, not an empty map.
        return GsonManager.getGson().fromJson(sharedPrefs.getString(PERSISTED_FEED_OPTIONS, null), new TypeToken<HashMap<String, String>>(){}.getType());
    }

    public void migrate(Context context) {
        // Empties the two legacy files through the application context; the files themselves stay
        // on disk, empty.
        context.getApplicationContext().getSharedPreferences(LEGACY_POST_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        context.getApplicationContext().getSharedPreferences(LEGACY_SEARCH_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Each type has its own try block, so if post locations fail to migrate, the error is logged
     * and the device and search migrations still run.
     */
    public static void upgradeSharedLocationPrefs(Context context) {
        try {
            migrateToRoom(context, "post");
        } catch (Exception ex) {
            LogHelper.e(LocationPrefs.class, ex);
        }

        try {
            migrateToRoom(context, "device");
        } catch (Exception ex) {
            LogHelper.e(LocationPrefs.class, ex);
        }

        try {
            migrateToRoom(context, "search");
        } catch (Exception ex) {
            LogHelper.e(LocationPrefs.class, ex);
        }
    }

    public static void migrateToRoom(final Context context, final String type) {
        LocationPrefs prefs;
        String nsp;
        // Example: "device" selects the device_location instance and file name; any other string
        // throws before anything is read.
        switch (type) {
            case "post":
                prefs = LocationPrefs.initPostPrefs(context);
                nsp = LocationPrefs.POST_PREFS;
                break;
            case "device":
                prefs = LocationPrefs.initDevicePrefs(context);
                nsp = LocationPrefs.DEVICE_PREFS;
                break;
            case "search":
                prefs = LocationPrefs.initSearchPrefs(context);
                nsp = LocationPrefs.SEARCH_PREFS;
                break;
            default:
                throw new IllegalStateException("unknown shared prefs to migrate");
        }
        // With no serialized location there is nothing to move, and the file is left untouched,
        // including the emptiness check below.
        if (!prefs.sharedPrefs.contains(SERIALIZED_LOCATION)) {
            return;
        }

        final String spName = nsp;

        LocationDb db = null;
        try {
            // allowMainThreadQueries lets the insert run on whatever thread calls this, the main
            // thread included.
            db = Room.databaseBuilder(context, LocationDb.class, "location")
                    .allowMainThreadQueries()
                    .build();

            final LegacyTormeRoLocation old = prefs.getTormeRoLocation();
            final TormeRoLocation location = new TormeRoLocation();

            // A blank serialized value gives null here; then no row is written, yet the finally
            // block still removes the keys.
            if (old != null) {
                location.setAccuracy(old.getAccuracy());
                location.setCity(old.getCity());
                location.setState(old.getState());
                location.setLatitude(old.getLatitude());
                location.setLongitude(old.getLongitude());
                location.setProvider(old.getSource());
                location.setZip(old.getZip());
                // The timestamp is copied only when stored; otherwise the row keeps the
                // TormeRoLocation default.
                if (prefs.sharedPrefs.contains(KEY_TIMESTAMP_LONG)) {
                    location.setTimestamp(prefs.sharedPrefs.getLong(KEY_TIMESTAMP_LONG, 0));
                }

                // The row is tagged with the short type, such as "post", not with the prefs file
                // name.
                location.setLocationType(type);

                db.locationDao().setLocation(location);
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (db != null) {
                db.close();
            }

            // Runs even when parsing or the insert threw, so the location keys are dropped either
            // way; commit() writes synchronously, so the removal is on disk before the file check
            // below.
            prefs.sharedPrefs.edit().remove(LocationPrefs.KEY_LAT_DOUBLE)
                    .remove(LocationPrefs.KEY_LON_DOUBLE)
                    .remove(LocationPrefs.KEY_ACCURACY_DOUBLE)
                    .remove(LocationPrefs.KEY_TIMESTAMP_LONG)
                    .remove(SERIALIZED_LOCATION).commit();
        }

        // delete the file if empty
        try {
            // The path is built from the parent of getFilesDir() plus "shared_prefs", where the
            // platform keeps these XML files; for "search" the file is search_location.xml. It is
            // deleted only when no key is left, so stored feed options keep it.
            if (prefs.sharedPrefs.getAll().isEmpty()) {
                final File data = context.getFilesDir();
                final String dirPath = data.getParent() + File.separator + "shared_prefs";
                final File dir = new File(dirPath);
                final File file = new File(dir, spName + ".xml");

                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception ex) {
            throw ex;
        }
    }
}
