/*
 * Pairs an X509 trust manager with a TLS SSLContext initialized from it. Both are built once in
 * the constructor and afterwards only read. When no trust manager is passed, the platform default
 * from TrustManagerFactory is used.
 */
package com.tormero.android.network.security;

import com.dalrevo.android.utils.LogHelper;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLComposer {
  private X509TrustManager trustManager;
  private SSLContext sslContext;

  public SSLComposer () {
    createDefaults(null);
  }

  public SSLComposer(X509TrustManager trustManager) {
    createDefaults(trustManager);
  }

  /**
   * The trust manager field must be set before createSSLContext runs, because that method reads
   * it.
   */
  private void createDefaults(X509TrustManager trustManager) {
    if (trustManager != null) {
      this.trustManager = trustManager;
    } else {
      this.trustManager = initDefaultTrustManager();
    }
    sslContext = createSSLContext();
  }

  private X509TrustManager initDefaultTrustManager() {
    X509TrustManager x509TrustManager = null;

    try {
      String algorithm = TrustManagerFactory.getDefaultAlgorithm();
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
      // A null KeyStore makes the factory load the system's default trusted certificates.
      trustManagerFactory.init((KeyStore) null);
      TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
      // The first manager is cast and returned. If the factory lookup or init fails, the failure
      // is logged and null is returned.
      x509TrustManager = (X509TrustManager) trustManagers[0];

    } catch (NoSuchAlgorithmException | KeyStoreException exc) {
      LogHelper.e(getClass(), "not trust manager available", exc);
    }

    return x509TrustManager;
  }

  private SSLContext createSSLContext() {
    SSLContext sslContext = null;
    try {
      sslContext = SSLContext.getInstance("TLS");
      // Null key managers mean no client certificate is offered, and a null random source selects
      // the default SecureRandom.
      sslContext.init(null, new TrustManager[]{trustManager}, null);
    } catch (GeneralSecurityException e) {
      // Any failure here surfaces from the constructor as an unchecked AssertionError instead of a
      // checked exception.
      throw new AssertionError();
    }
    return sslContext;
  }

  public X509TrustManager getTrustManager() {
    return trustManager;
  }

  public SSLContext getSSLContext() {
    return sslContext;
  }
}
