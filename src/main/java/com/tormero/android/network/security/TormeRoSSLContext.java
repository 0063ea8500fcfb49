/*
 * Enum singleton that holds one SSLComposer for the process. Because initTrustManager returns
 * null, the composer falls back to the platform default trust manager.
 */
package com.tormero.android.network.security;

import com.tormero.android.network.stats.TaggingSSLSocketFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

public enum TormeRoSSLContext {
  INSTANCE;

  private final SSLComposer composer;

  TormeRoSSLContext() {
    composer = new SSLComposer(initTrustManager());
  }

  public X509TrustManager getTrustManager() {
    return composer.getTrustManager();
  }

  public SSLContext getSSLContext() {
    return composer.getSSLContext();
  }

  public TaggingSSLSocketFactory getTaggedSocketFactory(int tag) {
    // Each call creates a new factory that wraps the shared context's socket factory with the
    // given tag.
    return new TaggingSSLSocketFactory(tag, getSSLContext().getSocketFactory());
  }

  private X509TrustManager initTrustManager() {
    return null;
  }

}
