/*
 * Delivery step of the post flow. The displayer holds the activity and root view, sets the footer,
 * shows errors as short toasts and hands the location row to the presenter. Observers receive the
 * activity and root view through notifySetDisplay, so they can attach behaviour to their own
 * views.
 */
package com.tormero.android.postflow.displayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.contract.PostDeliveryContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.views.ListItem;

import java.util.List;

public class PostDeliveryDisplayer implements PostDeliveryContract.Display {

    private BaseTormeRoActivity activity;
    private View contentView;

    public PostDeliveryDisplayer(PostFlowComponent component, BaseTormeRoActivity activity, View rootView) {
        this.activity = activity;
        this.contentView = rootView;
        component.inject(this);
    }

    @Override
    public void initUI(PostFlowCallback callback, int footerIndex) {
        callback.setupFooterView((ImageView) contentView.findViewById(R.id.postItemFooter), footerIndex);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifySetDisplay(List<PostDeliveryContract.PresenterObserver> presenterObserverList) {
        for (PostDeliveryContract.PresenterObserver presenterObserver : presenterObserverList) {
            presenterObserver.setDisplay(activity, contentView);
        }
    }

    @Override
    public ListItem getLocationView() {
        return (ListItem) contentView.findViewById(R.id.change_location);
    }
}
