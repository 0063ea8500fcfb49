/*
 * Turns UI actions from the basic-info screen into navigation through ActivityController.
 */
package com.tormero.android.user.basicinfo;

import com.tormero.android.activities.ActivityController;

public class UserBasicInfoDisplayer implements UIActionListener {

    private final ActivityController activityController;

    public UserBasicInfoDisplayer(ActivityController activityController) {
        this.activityController = activityController;
    }

    /**
     * Passes the id and analytics position through unchanged, with no validation.
     */
    @Override
    public void openFollowActivity(long id, String analyticsPosition) {
        activityController.launchFollowActivity(id, analyticsPosition);
    }
}
