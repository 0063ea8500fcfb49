/*
 * Turns Ably connection state changes into app signals. Reaching connected posts onConnection to
 * the callback on the main thread. Reaching failed records an engineering event. Every other state
 * is only logged.
 */
package com.tormero.android.streams;

import android.os.Handler;
import android.os.Looper;

import com.tormero.android.tracker.EngineeringEventTracker;
import com.dalrevo.android.utils.LogHelper;

import io.ably.lib.realtime.ConnectionState;
import io.ably.lib.realtime.ConnectionStateListener;

class AblyConnectionStateListener implements ConnectionStateListener {
  private final Looper looper;
  private final AblyConnectionStateCallback connectionStateCallback;

  AblyConnectionStateListener(AblyConnectionStateCallback ablyConnectionStateCallback) {
    this.connectionStateCallback = ablyConnectionStateCallback;
    this.looper = Looper.getMainLooper();
  }

  @Override
  public void onConnectionStateChanged(ConnectionStateChange connectionStateChange) {
    handleConnectionStateChange(connectionStateChange);
  }

  private void handleConnectionStateChange(ConnectionStateChange connectionStateChange) {
    LogHelper.i(getClass(), "Ably Connection state changed to %s", connectionStateChange.current.name());
    if (connectionStateChange.current == ConnectionState.connected) {
      // Posting hands the callback to the UI thread. The failed branch instead runs on whatever
      // thread Ably reports from.
      new Handler(looper).post(new Runnable() {
        @Override
        public void run() {
          connectionStateCallback.onConnection();
        }
      });
    } else if (connectionStateChange.current == ConnectionState.failed) {
      EngineeringEventTracker.getInstance().logAblyConnectionStatus(ConnectionState.failed.name());
    }
  }

  interface AblyConnectionStateCallback {
    void onConnection();
  }
}
