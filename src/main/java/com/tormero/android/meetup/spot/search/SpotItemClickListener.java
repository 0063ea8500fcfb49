/*
 * Callback that receives a MeetupSpot picked by the user, together with a name string.
 */
package com.tormero.android.meetup.spot.search;

import com.tormero.android.meetup.data.MeetupSpot;

public interface SpotItemClickListener {
    void onSpotClick(MeetupSpot spot, String name);
}
