/*
 * Throwable that carries a ConnectionResult, read back with getConnectionResult(); because it is
 * not an Exception, catch (Exception) clauses miss it.
 */
package com.tormero.android.location.exceptions;

import com.google.android.gms.common.ConnectionResult;

public class GoogleConnectionFailedException extends Throwable {
        private ConnectionResult connectionResult;

        public GoogleConnectionFailedException(ConnectionResult connectionResult) {
                this.connectionResult = connectionResult;
        }

        public ConnectionResult getConnectionResult() {
                return connectionResult;
        }
}
