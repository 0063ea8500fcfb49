/*
 * Declares the contract for sending a contact-invite payload and receiving the server's base
 * response as an Observable.
 */
package com.tormero.android.network;

import com.tormero.android.dto.contact.InviteContactsPayLoad;
import com.tormero.android.dto.response.BaseResponse;

import rx.Observable;

public interface InviteContactsServiceWrapper {

    Observable<BaseResponse> inviteContacts(InviteContactsPayLoad inviteContactsPayLoad);

}
