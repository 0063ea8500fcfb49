// Stand-in for the renamed ID-verification SDK (com.ixrerex), not served by any registry:
// a module's default texts under their keys, with the prefix of its resource names.
package com.ixrerex.core.data;

import java.util.HashMap;
import java.util.Map;

public class Strings {
    protected String mPrefix = "";
    protected final Map<String, String> stringProvider = new HashMap<>();

    public interface SDKStringFactory {
        Strings createInstance();
    }
}
