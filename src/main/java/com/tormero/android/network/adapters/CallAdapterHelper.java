package com.tormero.android.network.adapters;

import com.google.gson.reflect.TypeToken;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.observables.TormeRoNetworkObservable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;

public class CallAdapterHelper
{
    /**
     * The RxJava 1 adapter (rx.Observable, Single, Completable return types), with every error it
     * delivers turned into a RetrofitException.
     */
    public static List<CallAdapter.Factory> provideCallAdapters()
    {
        final List<CallAdapter.Factory> callAdapters = new ArrayList<>();
        callAdapters.add(new NetworkObservableCallAdapterFactory(RxJavaCallAdapterFactory.create()));
        callAdapters.add(new RxErrorHandlingCallAdapterFactory(RxJavaCallAdapterFactory.create()));
        return callAdapters;
    }

    /**
     * TormeRoNetworkObservable return types: the call runs as an Observable of the whole retrofit
     * Response, and its network subscriber sorts success, error answers and failures itself.
     */
    private static class NetworkObservableCallAdapterFactory extends CallAdapter.Factory
    {
        private final CallAdapter.Factory delegate;

        NetworkObservableCallAdapterFactory(CallAdapter.Factory delegate)
        {
            this.delegate = delegate;
        }

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit)
        {
            if (getRawType(returnType) != TormeRoNetworkObservable.class) {
                return null;
            }
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException("TormeRoNetworkObservable return type must be parameterized");
            }
            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            Type observableOfResponse = TypeToken.getParameterized(Observable.class,
                    TypeToken.getParameterized(retrofit2.Response.class, body).getType()).getType();
            final CallAdapter<Object, ?> observableAdapter =
                    (CallAdapter<Object, ?>) delegate.get(observableOfResponse, annotations, retrofit);
            return new CallAdapter<Object, Object>()
            {
                @Override
                public Type responseType()
                {
                    return observableAdapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call)
                {
                    return TormeRoNetworkObservable.create((Observable<Object>) observableAdapter.adapt(call));
                }
            };
        }
    }

    private static class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory
    {
        private final CallAdapter.Factory delegate;

        RxErrorHandlingCallAdapterFactory(CallAdapter.Factory delegate)
        {
            this.delegate = delegate;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit)
        {
            CallAdapter<?, ?> adapter = delegate.get(returnType, annotations, retrofit);
            if (adapter == null) {
                return null;
            }
            return new RxCallAdapterWrapper<>(adapter);
        }
    }

    private static class RxCallAdapterWrapper<R> implements CallAdapter<R, Object>
    {
        private final CallAdapter<R, ?> wrapped;

        RxCallAdapterWrapper(CallAdapter<R, ?> wrapped)
        {
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType()
        {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call)
        {
            Object adapted = wrapped.adapt(call);
            if (adapted instanceof Observable) {
                return ((Observable<?>) adapted).onErrorResumeNext(
                        throwable -> Observable.error(asRetrofitException(throwable)));
            }
            if (adapted instanceof rx.Single) {
                return ((rx.Single<?>) adapted).onErrorResumeNext(
                        throwable -> rx.Single.error(asRetrofitException(throwable)));
            }
            if (adapted instanceof rx.Completable) {
                return ((rx.Completable) adapted).onErrorResumeNext(
                        throwable -> rx.Completable.error(asRetrofitException(throwable)));
            }
            return adapted;
        }
    }

    static RetrofitException asRetrofitException(Throwable throwable)
    {
        if (throwable instanceof RetrofitException) {
            return (RetrofitException) throwable;
        }
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            retrofit2.Response<?> response = httpException.response();
            String url = response != null ? response.raw().request().url().toString() : null;
            return RetrofitException.httpError(url, response);
        }
        if (throwable instanceof IOException) {
            return RetrofitException.networkError((IOException) throwable);
        }
        return RetrofitException.unexpectedError(throwable);
    }
}
