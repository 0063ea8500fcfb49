// Stand-in for Google Pay / Instant Buy (com.google.android.gms.wallet, play-services-wallet <=15), not served by any registry:
// the Api handle, options and the old Instant-Buy Payments calls. The old calls never report a wallet: isReadyToPay
// answers false, and loadMaskedWallet/loadFullWallet start nothing.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;

public final class Wallet {
    public static final Api<WalletOptions> API = new Api<>("Wallet.API",
            new Api.AbstractClientBuilder<Api.Client, WalletOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, WalletOptions options,
                        GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
                    return new NoWalletClient();
                }
            }, new Api.ClientKey<Api.Client>());

    public static final Payments Payments = new Payments();

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(context, options);
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(activity, options);
    }

    public static final class Payments {
        public PendingResult<BooleanResult> isReadyToPay(GoogleApiClient client) {
            return PendingResults.immediatePendingResult(new BooleanResult(Status.RESULT_SUCCESS, false));
        }

        public void loadMaskedWallet(GoogleApiClient client, MaskedWalletRequest request, int requestCode) {
        }

        public void loadFullWallet(GoogleApiClient client, FullWalletRequest request, int requestCode) {
        }
    }

    public static final class WalletOptions implements Api.ApiOptions.HasOptions {
        public final int environment;
        public final int theme;

        private WalletOptions(Builder builder) {
            environment = builder.environment;
            theme = builder.theme;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_TEST;
            private int theme = WalletConstants.THEME_DARK;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public Builder setTheme(int theme) {
                this.theme = theme;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
