/*
 * Int codes for event kinds, which lint checks through IntDef; EventManager routes events on these
 * values.
 */
package com.tormero.android.events;

import androidx.annotation.IntDef;

@IntDef({
        Event$EventType.TYPE_UNKNOWN,
        Event$EventType.TYPE_ITEM_DETAIL_INFO,
        Event$EventType.TYPE_UI_EVENT
})
public @interface Event$EventType {
    int TYPE_UNKNOWN = 0;
    int TYPE_ITEM_DETAIL_INFO = 1;
    int TYPE_UI_EVENT = 2;
}
