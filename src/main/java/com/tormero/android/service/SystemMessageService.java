/*
 * Fetches system messages for this app's client id and keeps at most one of them in
 * SystemMessagePrefs: the first whose context is "home". The UserServiceWrapper is injected in
 * onCreate, which runs before any onHandleIntent. The request is only subscribed here, and its
 * result is delivered on the main thread, possibly after onHandleIntent has already returned.
 */
package com.tormero.android.service;

import android.app.IntentService;
import android.content.Intent;

import com.tormero.android.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.SystemMessage;
import com.tormero.android.dto.SystemMessageResponse;
import com.tormero.android.network.UserServiceWrapper;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SystemMessagePrefs;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SystemMessageService extends IntentService {

    @Inject
    UserServiceWrapper userServiceWrapper;

    public SystemMessageService() {
        super("SystemMessageService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TormeRoApplication) getApplication()).getNetworkComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // observeOn moves the callbacks to the main thread; which thread performs the request
        // depends on the observable that getSystemMessage returns.
        userServiceWrapper.getSystemMessage(getString(R.string.android_client_id)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SystemMessageResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogHelper.e(getClass(), e);
            }

            @Override
            public void onNext(SystemMessageResponse systemMessageResponse) {
                SystemMessagePrefs sysMsgPrefs = SystemMessagePrefs.init(getApplicationContext());
                // Cleared before the response is checked, so a reply with no home message also
                // removes any previously saved one.
                sysMsgPrefs.reset();
                if(systemMessageResponse != null && systemMessageResponse.getTotal()>0) {
                    // The total only gates the loop, and iteration goes by list size. The break
                    // keeps only the first match; for example, contexts [banner, home, home] save
                    // the second message.
                    for (int i = 0; i < systemMessageResponse.getMessages().size(); i++) {
                        SystemMessage sm = systemMessageResponse.getMessages().get(i);
                        if ("home".equals(sm.getContext())) {
                            sysMsgPrefs.saveHomeSystemMessage(sm);
                            break;
                        }
                    }
                }
            }
        });
    }

}
