/*
 * Declares the final share-and-submit step of a posting flow. The Presenter takes its Display
 * along with saved state and reports post success or failure, including whether a failure came
 * from the network. PresenterObserver hooks are given to the Display as a list. The Display
 * exposes the submit listener and location view and can change the next-button text or scroll.
 */
package com.tormero.android.postflownew.contracts;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.FacebookShareController;
import com.tormero.android.postflow.contract.PostItemSubmitContract;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.views.ListItem;

import java.util.List;

public interface PostShareContract
{
    interface Display
    {
        void initUI(PostFlowCallback photoFlowCallback, int screenTitleResId, FacebookShareController facebookShareController);

        void notifySetDisplay(List<PresenterObserver> presenters);

        ListItem getLocationView();

        PostItemSubmitContract.SubmitListener getPostSubmitListener();

        void setNextButtonText(String nextButtonText);

        void verticalScrollToPosition(int position);

        void showError(String error);
    }

    interface Presenter
    {
        void setDisplay(Display display, @Nullable Bundle savedInstanceState);

        void onDestroy();

        void onNextClicked();

        int getScreenTitleResId();

        String getNextButtonText();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onPostResponseSuccessful();

        void onPostResponseError(boolean networkError);
    }

    interface PresenterObserver
    {
        void setDisplay(BaseTormeRoActivity baseTormeRoActivity, View view);

        boolean validateUserInput();

        String getNextButtonText();

        /**
         * handleActivityResult and handleUserInputValidationSuccess return a boolean, unlike the
         * void versions of these hooks in the other steps' observers.
         */
        boolean handleActivityResult(int requestCode, int resultCode, Intent data);

        boolean handleUserInputValidationSuccess();

        void onPostResponseSuccessful();

        void onPostResponseError(boolean networkError);
    }

    /**
     * Runs the other way from PresenterObserver: an implementer can update the next-button text,
     * scroll the screen or report that submit was clicked and passed validation.
     */
    interface SubPresenterListener
    {
        void updateNextButtonText(String nextButtonText);

        void verticalScrollToPosition(int position);

        void onSubmitItemClickedAndValidated();
    }
}
