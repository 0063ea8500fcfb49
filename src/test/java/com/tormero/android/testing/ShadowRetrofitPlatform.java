package com.tormero.android.testing;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of Retrofit's platform, as on Android: an enqueued call's answer is delivered on the main thread.
 * Retrofit takes its Android platform only when {@code java.vm.name} is Dalvik, which this JVM's is not, so without
 * this the app's {@code enqueue} callbacks would run on OkHttp's threads here.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
