/*
 * Contract for the delivery step of the posting flow. The Presenter receives its Display in
 * onCreate along with the saved Bundle. Display.notifySetDisplay passes the activity and view to a
 * list of PresenterObservers. Those observers share the presenter's resume, pause and
 * activity-result events, and each can validate its own input.
 */
package com.tormero.android.postflow.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.views.ListItem;

import java.util.List;

public interface PostDeliveryContract
{
    /**
     * Shared string constant, implicitly public static final as an interface field.
     */
    String ALL_ERROR_POPUPS = "AllErrorPopups";

    interface PresenterObserver
    {
        void setDisplay(BaseTormeRoActivity activityInstance, View viewInstance);
        void onResume();
        boolean validateUserInput();
        void onCreate(ItemPost postFlowData);
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onPause();
    }

    interface Display
    {
        ListItem getLocationView();
        void showError(String errorMessage);
        void initUI(PostFlowCallback postFlowCallbackInstance, int screenTitleResId);
        void notifySetDisplay(List<PresenterObserver> presenterObservers);
    }

    interface Presenter
    {
        void onCreate(Bundle savedInstanceState, Display postDeliveryDisplay);
        String getNextButtonString();
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onNextClicked();
        int getScreenTitleResId();
        void onPause();
        void onResume();
        void onDestroy();
    }
}
