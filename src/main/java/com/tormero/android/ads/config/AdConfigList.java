/*
 * Holds a versioned list of AdConfig entries that Gson fills from a JSON config asset; the version
 * can be set but is not read back here.
 */
package com.tormero.android.ads.config;

import java.util.List;

public class AdConfigList {
    String version;

    List<AdConfig> configs;

    public List<AdConfig> getConfigs() {
        return configs;
    }

    public void setConfigs(List<AdConfig> configs) {
        this.configs = configs;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
