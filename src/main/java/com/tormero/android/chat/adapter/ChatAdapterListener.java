/*
 * Callbacks for taps in chat rows: an avatar with its user id, a safety tip URL, a meetup spot, a
 * call, and buy requests, split into the other user's and one's own.
 */
package com.tormero.android.chat.adapter;

import com.tormero.android.dto.BuyRequest;
import com.tormero.android.meetup.data.MeetupSpot;

public interface ChatAdapterListener {
    void onAvatarClick(long userId);

    void onSafetyTipClick(String url);

    void onMeetupSpotClick(MeetupSpot meetupSpot);

    void onCallClick();

    void onOtherUserBuyRequestClicked();

    void onSelfBuyRequestClicked(BuyRequest message);
}
