/*
 * Fetches the system message payload from UserService on a background thread and stores its parts
 * in SystemMessageHelper and ServerTimeHelper. Dependencies are injected in the constructor;
 * doBackgroundLoad starts the request and returns, and the response is handled later on an io
 * scheduler thread. Each delivered response resets the helper, then updates server time, saves the
 * first message and any campaigns, and sets the takeover flag.
 */
package com.tormero.android.loaders;

import com.tormero.android.dto.SystemMessageResponse;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.UserService;
import com.tormero.android.user.dagger.UserSingletonComponent;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ServerTimeHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.SystemMessageHelper;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SystemMessageLoader extends AsyncLoader {

    @Inject UserService userService;
    @Inject SystemMessageHelper systemMessageHelper;
    @Inject ServerTimeHelper serverTimeHelper;
    @Inject GateHelper gateHelper;
    @Inject ResourceProvider resourceProvider;

    private String screenSize;

    public SystemMessageLoader(UserSingletonComponent singletonComponent) {
        // Injection runs here, so every @Inject field is set before doBackgroundLoad can use it.
        singletonComponent.inject(this);
    }

    @Override
    protected void doBackgroundLoad() {
        screenSize = resourceProvider.getScreenSize();
        // A blank gate value is sent as null; the gate helper is queried twice, once for the check
        // and once for the value itself.
        String additionalSystemMessages = StringUtils.isBlank(gateHelper.getAllowedAdditionalSystemMessages()) ? null :
                gateHelper.getAllowedAdditionalSystemMessages();

        userService.getSystemMessage(screenSize, additionalSystemMessages)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<SystemMessageResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the helper is not reset, so state saved from an
                        // earlier response stays in place.
                        LogHelper.e(getClass(), e);
                    }

                    @Override
                    public void onNext(SystemMessageResponse systemMessageResponse) {
                        processSystemMessageResponse(systemMessageResponse);
                    }
                });
    }

    private void processSystemMessageResponse(SystemMessageResponse systemMessageResponse) {
        // Reset runs even for a null response, while the takeover flag below is set only for a
        // non-null one.
        systemMessageHelper.reset();

        if (systemMessageResponse != null) {
            // grab server time
            if (systemMessageResponse.getStatus() != null) {
                try {
                    serverTimeHelper.updateServerTime(systemMessageResponse.getStatus().getServerTime());
                } catch (ServerTimeHelper.ServerTimeHelperException stse) {
                    // Server time failures are reported as non-fatal, so the message, campaign and
                    // takeover steps still run.
                    LogHelper.eReportNonFatal(getClass(), stse);
                }
            }

            // save system messages only if non-zero system messages were retrieved
            if (systemMessageResponse.getTotal() > 0) {
                // Only the first message is saved, and a positive total is relied on to mean the
                // messages list has an entry; a total of 3 still saves just index 0.
                systemMessageHelper.saveSystemMessage(systemMessageResponse.getMessages().get(0));
            }

            // save campaigns, if returned
            if (systemMessageResponse.getCampaigns() != null && systemMessageResponse.getCampaigns().size() > 0) {
                systemMessageHelper.saveCampaigns(systemMessageResponse.getCampaigns());
            }

            // True exactly when the response carries a takeover object, so a response without one
            // clears a flag set by an earlier load.
            systemMessageHelper.setTakeoverNeeded(systemMessageResponse.getTakeover() != null);
        }
    }
}
