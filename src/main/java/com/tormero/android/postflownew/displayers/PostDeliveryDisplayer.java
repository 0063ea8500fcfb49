/*
 * Shows the delivery step of the post flow inside a supplied content view: initUI wires the step
 * footer through the activity callback, showError shows a short toast, and notifySetDisplay hands
 * the activity and content view to each presenter observer. The constructor keeps both references
 * before injecting through the component.
 */
package com.tormero.android.postflownew.displayers;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.contracts.PostDeliveryContract;
import com.tormero.android.views.ListItem;

import java.util.List;

public class PostDeliveryDisplayer implements PostDeliveryContract.Display {

    private BaseTormeRoActivity activity;
    private View contentView;

    public PostDeliveryDisplayer(PostFlowComponent component, BaseTormeRoActivity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
        component.inject(this);
    }

    @Override
    public void initUI(PostFlowCallback activityCallback, int step) {
        ImageView stepView = contentView.findViewById(R.id.postItemFooter);
        activityCallback.setupFooterView(stepView, step);
    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifySetDisplay(List<PostDeliveryContract.PresenterObserver> observers) {
        for (PostDeliveryContract.PresenterObserver o : observers) {
            o.setDisplay(activity, contentView);
        }
    }

    @Override
    public ListItem getLocationView() {
        return contentView.findViewById(R.id.change_location);
    }
}
