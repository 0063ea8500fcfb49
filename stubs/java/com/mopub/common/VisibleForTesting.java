// Stand-in for MoPub's VisibleForTesting annotation (com.mopub.common); mopub-sdk-base's POM needs artifacts that are
// not served.
package com.mopub.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface VisibleForTesting {
}
