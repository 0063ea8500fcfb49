// Stand-in for Apollo's apollo-rx-support (com.apollographql.apollo.rx.RxApollo, RxJava 1), not served by any registry:
// each subscription enqueues a clone of the call, emits its responses, completes when the call completes, and
// cancels the call when unsubscribed.
package com.apollographql.apollo.rx;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import rx.Emitter;
import rx.Observable;

public final class RxApollo {
    private RxApollo() {
    }

    public static <T> Observable<Response<T>> from(final ApolloCall<T> call) {
        return Observable.create(emitter -> {
            final ApolloCall<T> clone = call.clone();
            emitter.setCancellation(clone::cancel);
            clone.enqueue(new ApolloCall.Callback<T>() {
                @Override
                public void onResponse(Response<T> response) {
                    emitter.onNext(response);
                }

                @Override
                public void onFailure(ApolloException e) {
                    emitter.onError(e);
                }

                @Override
                public void onStatusEvent(ApolloCall.StatusEvent event) {
                    if (event == ApolloCall.StatusEvent.COMPLETED) {
                        emitter.onCompleted();
                    }
                }
            });
        }, Emitter.BackpressureMode.BUFFER);
    }
}
