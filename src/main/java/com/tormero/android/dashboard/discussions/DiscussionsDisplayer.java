/*
 * Implements UIActionListener by passing chat requests straight to an ActivityController, with the
 * item id and recipient unchanged.
 */
package com.tormero.android.dashboard.discussions;

import com.tormero.android.activities.ActivityController;

public class DiscussionsDisplayer implements UIActionListener {
    private final ActivityController activityController;

    public DiscussionsDisplayer(ActivityController activityController) {
        this.activityController = activityController;
    }

    @Override
    public void openChatActivity(long itemId, String recipient) {
        activityController.openChatActivity(itemId, recipient);
    }
}
