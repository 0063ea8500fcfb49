/*
 * Loads ad configuration lists from bundled asset files whose names are a fixed set of variant
 * names, parsing the JSON with Gson and caching each parsed list by file name. fetchConfiguration
 * maps the variant to a file name with getFileName, returns the cached list when present, and
 * otherwise reads the asset through FileDataProvider and parses it. Unknown or empty variants,
 * unreadable files and malformed JSON all yield null.
 */
package com.tormero.android.ads.config;

import android.content.Context;
import androidx.annotation.StringDef;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalrevo.android.utils.LogHelper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LocalAssetsAdConfigProvider extends BaseAdConfigProvider {
    Gson gson;
    FileDataProvider fileDataProvider;
    /**
     * Keyed by asset file name; only parsed results are stored, so a missing or malformed file is
     * read again on every call.
     */
    Map<String, AdConfigList> localConfigs = new HashMap<>();

    public LocalAssetsAdConfigProvider(Gson gson, FileDataProvider fileDataProvider) {
        this.gson = gson;
        this.fileDataProvider = fileDataProvider;
    }

    @Override
    public AdConfigList fetchConfiguration(Context context, String adVariant) {
        String fileName = getFileName(adVariant);

        // A null or empty file name, as from an unknown variant, short-circuits to null before the
        // cache is consulted.
        return StringUtils.isEmpty(fileName) ? null :
                localConfigs.containsKey(fileName) ?
                        localConfigs.get(fileName) :
                        getConfiguration(fileDataProvider.getFileData(context, fileName), fileName);
    }

    private AdConfigList getConfiguration(String fileJsonData, String fileName) {
        AdConfigList config = null;

        if (StringUtils.isNotEmpty(fileJsonData)) {
            try {
                config = gson.fromJson(fileJsonData, AdConfigList.class);
                // The parsed list is cached only after fromJson returns without throwing.
                localConfigs.put(fileName, config);
            } catch (JsonSyntaxException e) {
                LogHelper.e(LocalAssetsAdConfigProvider.class, e);
            }
        }

        return config;
    }

    @StringDef({LocalAssetFiles.CONFIG1, LocalAssetFiles.CONFIG2, LocalAssetFiles.CONFIG3})
    public
    @interface LocalAssetFiles {
        // The variant names double as the asset file names, so each one must match a file in the
        // app's assets.
        String CONFIG1 = "google_banner1_1.0";
        String CONFIG2 = "google_banner2_1.0";
        String CONFIG3 = "facebook_native1_1.0";
    }

    public String getFileName(String adVariant) {
        String fileName;

        // A null or empty variant returns null without logging.
        if (StringUtils.isEmpty(adVariant)) {
            fileName = null;
        } else {
            // The trimmed variant must equal one of the three names exactly; e.g. "
            // google_banner1_1.0 " becomes "google_banner1_1.0", while any other value gets "",
            // which is logged and makes fetchConfiguration return null.
            switch (adVariant.trim()) {
                case LocalAssetFiles.CONFIG1:
                case LocalAssetFiles.CONFIG2:
                case LocalAssetFiles.CONFIG3:
                    fileName = adVariant.trim();
                    break;
                default:
                    fileName = "";
                    break;
            }
            if (StringUtils.isEmpty(fileName)) {
                LogHelper.d(LocalAssetsAdConfigProvider.class, "No config found for " + adVariant);
            }
        }

        return fileName;
    }
}
