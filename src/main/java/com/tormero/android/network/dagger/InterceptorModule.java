/*
 * A Dagger module that provides three application-scoped interceptor lists, told apart by name:
 * network, application and s3_network. The network and S3 lists each start from their own new
 * build-type list, which holds an ExpressoInterceptor followed by any extra interceptors from the
 * application helper; the S3 list then appends an S3Interceptor. The application list starts from
 * an overridable empty list and adds a metrics interceptor and a timeout interceptor. A feedback
 * interceptor is added after them when the gate allows it.
 */
package com.tormero.android.network.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.tormero.android.application.TormeRoApplicationHelper;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.ApiMetricsProfiler;
import com.tormero.android.network.ExpressoInterceptor;
import com.tormero.android.network.interceptors.ApiMetricsInterceptor;
import com.tormero.android.network.interceptors.InstabugInterceptor;
import com.tormero.android.network.interceptors.S3Interceptor;
import com.tormero.android.network.interceptors.TimeOutInterceptor;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.ExpressoOverridePrefs;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

import okhttp3.Interceptor;

@dagger.Module
public class InterceptorModule
{
    private Context appContext;

    public InterceptorModule(Context appContext)
    {
        this.appContext = appContext;
    }

    @ApplicationScope
    @Provides
    @Named("network")
    public List<Interceptor> provideNetworkInterceptors()
    {
        return getBuildTypeInterceptors();
    }

    @ApplicationScope
    @Provides
    @Named("application")
    public List<Interceptor> provideApplicationInterceptors(ApiMetricsProfiler apiMetricsProfiler, ServerTimeHelper serverTimeHelper, GateHelper gateHelper, Gson gson)
    {
        // Starts from an overridable hook, so a subclass can put interceptors ahead of the ones
        // added below. Whatever the hook returns must be mutable, because entries are added to it
        // straight away.
        List<Interceptor> application = getDefaultApplicationInterceptors();

        application.add(new ApiMetricsInterceptor(apiMetricsProfiler));
        application.add(new TimeOutInterceptor(apiMetricsProfiler, serverTimeHelper, gson));

        // The gate is read only while this list is being built, so changing it later does not
        // change a list already built.
        if (gateHelper.isSendFeedbackEnabled()) {
            application.add(new InstabugInterceptor());
        }
        return application;
    }

    @ApplicationScope
    @Provides
    @Named("s3_network")
    public List<Interceptor> provideS3Interceptors()
    {
        // Each call gives a new list, so appending the S3 interceptor does not touch the list
        // given to the network binding.
        List<Interceptor> s3Impl = getBuildTypeInterceptors();
        s3Impl.add(new S3Interceptor());

        return s3Impl;
    }

    protected List<Interceptor> getDefaultApplicationInterceptors()
    {
        return new ArrayList<>();
    }

    private List<Interceptor> getBuildTypeInterceptors()
    {
        List<Interceptor> dev = new ArrayList<>();

        dev.add(new ExpressoInterceptor(ExpressoOverridePrefs.init(appContext)));

        // The helper is called twice, once for the check and once for the copy. A null result
        // leaves the ExpressoInterceptor as the only entry.
        if (TormeRoApplicationHelper.addBuildTypeInterceptors() != null) {
            dev.addAll(TormeRoApplicationHelper.addBuildTypeInterceptors());
        }

        return dev;
    }

}
