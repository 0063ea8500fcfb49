/*
 * Fragment base that reports a screen view to EventTracker each time a payment screen resumes.
 */
package com.tormero.android.fragments;

import androidx.fragment.app.Fragment;

import com.tormero.android.tracker.EventTracker;

public abstract class BasePaymentFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, on every resume, so returning to the screen counts again.
        EventTracker.screenView(getAnalyticsScreenName());
    }

    abstract String getAnalyticsScreenName();

}
