/*
 * Declares the delivery step of a posting flow. The Presenter is created with a saved-state Bundle
 * together with its Display, and the Display shows errors and exposes a location list item.
 * PresenterObserver hooks are passed to the Display as a list; each receives the ItemPost in
 * onCreate and the activity and view in setDisplay.
 */
package com.tormero.android.postflownew.contracts;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.views.ListItem;

import java.util.List;

public interface PostDeliveryContract
{
    String ALL_ERROR_POPUPS = "AllErrorPopups";

    interface Display
    {
        void initUI(PostFlowCallback photoFlowCallback, int screenTitleResId);

        void notifySetDisplay(List<PresenterObserver> presenters);

        ListItem getLocationView();

        void showError(String error);
    }

    interface Presenter
    {
        /**
         * The Display arrives in onCreate itself, so this Presenter has no separate setDisplay
         * call.
         */
        void onCreate(@Nullable Bundle savedInstanceState, Display display);

        void onResume();

        void onDestroy();

        void onNextClicked();

        int getScreenTitleResId();

        String getNextButtonString();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onPause();
    }

    interface PresenterObserver
    {
        void onCreate(ItemPost itemPost);

        void setDisplay(BaseTormeRoActivity baseTormeRoActivity, View view);

        void onResume();

        boolean validateUserInput();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onPause();
    }
}
