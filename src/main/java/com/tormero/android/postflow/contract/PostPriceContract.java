/*
 * Defines the price screen contract, in which one Presenter drives a Display and passes events on
 * to PresenterObserver sub-presenters. The display receives an observer through notifySetDisplay.
 * Each observer then gets the activity and root view in setDisplay and mirrors the presenter's
 * start, stop, destroy and activity-result callbacks, plus changes in price-field focus.
 */
package com.tormero.android.postflow.contract;

import android.content.Intent;
import android.view.View;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.PostFlowCallback;

public interface PostPriceContract {
    interface Display {
        void notifySetDisplay(PresenterObserver presenterObserver);
        void initUI(PostFlowCallback postFlowCallback, String nextButtonString, boolean isFirmPrice);
        String getPriceText();
        void showPriceValidationError();
        void focusOnPriceView();
        void onViewCreated(boolean isPriceSection);
    }

    /**
     * Narrow callback through which another party can ask for the price view to take focus.
     */
    interface SubPresenterListener {
        void focusOnPriceView();
    }

    interface Presenter {
        void onViewCreated();
        void onNextClicked();
        void onActivityResult(int requestCode, int resultCode, Intent date);
        void setDisplay(Display display);
        void onStart();
        void onStop();
        void onDestroy();
        void onFirmPriceStatusChanged(boolean isFirmPriceStatus);
        void onPriceViewFocusChanged(boolean isPriceViewFocused, String priceValue);
    }

    interface PresenterObserver {
        void setDisplay(BaseTormeRoActivity activity, View rootView);
        void onActivityResult(int requestCode, int resultCode, Intent date);
        void onStart();
        void onStop();
        void onDestroy();
        void onPriceViewFocusChange(boolean focused);
    }
}
