/*
 * Sends a contact-invite payload to the user service through Retrofit and hands back the server's
 * base response as an Observable.
 */
package com.tormero.android.network;

import com.tormero.android.dto.contact.InviteContactsPayLoad;
import com.tormero.android.dto.response.BaseResponse;

import java.util.concurrent.Executors;

import rx.Observable;

public class InviteContactsServiceWrapper$InviteContactsServiceWrapperImpl implements InviteContactsServiceWrapper {

    @Override
    public Observable<BaseResponse> inviteContacts(InviteContactsPayLoad inviteContactsPayLoad) {
        // Each call builds a new single-thread executor and client adapter before getting the user
        // service.
        return RetrofitFactory.getUserService(RetrofitFactory.getDefaultClientAdapter(Executors.newSingleThreadExecutor())).inviteContacts(inviteContactsPayLoad);
    }
}
