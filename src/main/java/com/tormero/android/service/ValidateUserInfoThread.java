/*
 * A Runnable that ApplicationStartupService posts with a delay. When it runs and a network is
 * available, it starts a ValidateUser task on the thread-pool executor, so the check can run
 * alongside other AsyncTasks instead of queuing on the default serial one. Errors while starting
 * it are only logged.
 */
package com.tormero.android.service;

import android.content.Context;
import android.os.AsyncTask;

import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.LogHelper;

class ValidateUserInfoThread implements Runnable {
    final ApplicationStartupService service;
    Context context;

    ValidateUserInfoThread(ApplicationStartupService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // Checked again at run time, because the connection may have changed during the delay.
            if (NetworkUtils.isNetworkAvailable(context)) {
                new ValidateUser(service).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch(Throwable e) {
            LogHelper.e(getClass(), e);
        }
    }
}
