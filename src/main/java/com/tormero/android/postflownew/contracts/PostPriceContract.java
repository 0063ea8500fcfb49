/*
 * Declares the price step of a posting flow. The Presenter forwards view creation, focus,
 * firm-price and start/stop events. The Display reads and focuses the price field and shows a
 * validation error. Unlike the category and delivery steps, the Display is given a single
 * PresenterObserver rather than a list.
 */
package com.tormero.android.postflownew.contracts;

import android.content.Intent;
import android.view.View;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflownew.PostFlowCallback;

public interface PostPriceContract
{
    interface Display
    {
        void initUI(PostFlowCallback photoFlowCallback, String defaultPrice, boolean isFirmPrice);

        String getPriceText();

        void focusOnPriceView();

        void notifySetDisplay(PresenterObserver presenterObserver);

        void onViewCreated(boolean firmPriceEnabled);

        void showPriceValidationError();
    }

    interface Presenter
    {
        void setDisplay(Display display);

        void onViewCreated();

        void onPriceViewFocusChanged(boolean focused, String text);

        void onFirmPriceStatusChanged(boolean firmPrice);

        void onDestroy();

        void onNextClicked();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onStart();

        void onStop();
    }

    interface PresenterObserver
    {
        void setDisplay(BaseTormeRoActivity baseTormeRoActivity, View view);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onPriceViewFocusChange(boolean focused);

        void onStart();

        void onStop();

        void onDestroy();
    }

    /**
     * A callback for moving focus back to the price field; Display has a method of the same name.
     */
    interface SubPresenterListener
    {
        void focusOnPriceView();
    }
}
