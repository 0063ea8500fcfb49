/*
 * Drives the return-reason list. initialize gives the recycler in the content view a vertical
 * layout. initReturnReasonAdapter then binds the reason options together with the presenter
 * through RequestReturnReasonAdapter. When a reason leads onward, loadDescribeReasonFragment pops
 * the current back-stack entry and puts the describe-reason screen in the activity's content root.
 * Finishing and titling go to the hosting activity.
 */
package com.tormero.android.shipping.displayers;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dto.SelfResolutionData;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.adapter.RequestReturnReasonAdapter;
import com.tormero.android.shipping.fragments.BuyerDescribeReasonFragment;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.BuyerReturnReasonPresenter;

import java.util.List;

public class BuyerReturnReasonDisplayer
        implements SelfResolutionContract.Displayer<BuyerReturnReasonPresenter> {

    /**
     * Root of the inflated screen, searched for the recycler and used for its context.
     */
    private View contentView;
    private BuyerReturnReasonPresenter presenter;

    private RecyclerView returnReasonRecycler;
    private RequestReturnReasonAdapter requestReturnReasonAdapter;

    private final BuyerReturnActivity activity;

    public BuyerReturnReasonDisplayer(BuyerReturnActivity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public void initialize(BuyerReturnReasonPresenter presenter) {

        this.presenter = presenter;

        returnReasonRecycler = contentView.findViewById(R.id.return_reasons_recycler);
        // Vertical with reverseLayout false, so reasons appear top to bottom in list order.
        returnReasonRecycler.setLayoutManager(
                new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void setScreenNameAndTitle(String screenName, String activityTitle, boolean backButton) {
        activity.setScreenNameAndTitle(screenName, activityTitle, backButton);
    }

    public void initReturnReasonAdapter(List<SelfResolutionData.ReturnReasonOption> reasons) {
        // Relies on initialize having set returnReasonRecycler. The presenter goes into the
        // adapter along with the reasons.
        requestReturnReasonAdapter = new RequestReturnReasonAdapter(reasons, presenter);
        returnReasonRecycler.setAdapter(requestReturnReasonAdapter);
    }

    public void loadDescribeReasonFragment(
            SelfResolutionModel model, SelfResolutionData.ReturnReasonOption reason) {

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The describe screen slides up on entry with no exit animation for the outgoing screen.
        // Fades are used if this change is later popped.
        fragmentTransaction.setCustomAnimations(R.anim.slide_up, 0, R.anim.fadein, R.anim.fadeout);

        // The pop is queued before the replace is committed, so it runs first. It removes the top
        // back-stack entry, such as the one the waiting-for-inspection screen adds when it opens
        // this reason list, and the describe screen then takes that place.
        fragmentManager.popBackStack();
        // This transaction is not added to the back stack itself.
        fragmentTransaction.replace(
                android.R.id.content, BuyerDescribeReasonFragment.newInstance(model, reason));

        fragmentTransaction.commit();
    }
}
