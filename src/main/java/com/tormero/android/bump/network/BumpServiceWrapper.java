package com.tormero.android.bump.network;

import androidx.annotation.NonNull;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.PurchasePayload;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.iab.util.Purchase;
import com.tormero.android.network.RetrofitFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dagger.Provides;
import rx.Observable;

/**
 * Wraps the user service's bump endpoint. The price string and the purchase are sent together in a
 * PurchasePayload.
 */
public interface BumpServiceWrapper {
    Observable<BaseResponse> bumpItem(long id, @NonNull String priceString,
                                                   @NonNull Purchase purchase);

    class BumpServiceWrapperImpl implements BumpServiceWrapper {

        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        @Override
        public Observable<BaseResponse> bumpItem(long id, @NonNull String priceString,
                                                 @NonNull Purchase purchase) {
            // Uses the default client adapter, where the boards wrapper uses the service client
            // adapter. All calls share one single-thread executor.
            return RetrofitFactory.getUserService(RetrofitFactory
                    .getDefaultClientAdapter(executor)).bumpItem(id,
                    new PurchasePayload(priceString, purchase));
        }
    }

    @dagger.Module
    class Module {
        /**
         * Application-scoped, so there is one implementation per component. It keeps no per-call state.
         */
        @ApplicationScope
        @Provides
        public BumpServiceWrapper provideBumpServiceWrapper() {
            return new BumpServiceWrapperImpl();
        }
    }
}
