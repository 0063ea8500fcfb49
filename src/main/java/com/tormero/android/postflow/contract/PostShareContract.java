/*
 * Defines the share screen contract, in which one Presenter coordinates a Display and a list of
 * PresenterObserver sub-presenters. The display receives the observers through notifySetDisplay.
 * Each observer then gets the activity and root view, can claim an activity result, validates its
 * own input and hears whether the post succeeded or failed. Sub-presenters call back through
 * SubPresenterListener to scroll, relabel the next button or report a validated submit.
 */
package com.tormero.android.postflow.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.FacebookShareController;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.views.ListItem;

import java.util.List;

public interface PostShareContract {

    interface Display {
        void notifySetDisplay(List<PresenterObserver> presenters);
        void initUI(PostFlowCallback postFlowCallback, int titleID, FacebookShareController facebookShareController);
        ListItem getLocationView();
        PostItemSubmitContract.SubmitListener getPostSubmitListener();
        void setNextButtonText(String text);
        void verticalScrollToPosition(int y);
        void showError(String errorMessage);
    }

    interface Presenter {
        String getNextButtonText();
        int getScreenTitleResId();
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onPostResponseError(boolean isRetryable);
        void onPostResponseSuccessful();
        void onNextClicked();
        void setDisplay(Display display, Bundle savedInstanceState);
        void onDestroy();
    }

    interface PresenterObserver {
        void setDisplay(BaseTormeRoActivity activity, View rootView);
        /**
         * Returns a boolean so an observer can report whether it handled the result.
         */
        boolean handleActivityResult(int requestCode, int resultCode, Intent data);
        boolean validateUserInput();
        String getNextButtonText();
        boolean handleUserInputValidationSuccess();
        void onPostResponseError(boolean isRetryable);
        void onPostResponseSuccessful();
    }

    interface SubPresenterListener {
        void verticalScrollToPosition(int y);
        void updateNextButtonText(String text);
        void onSubmitItemClickedAndValidated();
    }
}
