/*
 * Screen that shows promotion results. inject builds a Dagger component from the base activity
 * module, a new PerformanceDashboardModel.Module and the application component, then fills the
 * @Inject fields. onCreate wires a presenter around the model and a displayer around the views,
 * dialogs, Picasso and that presenter. onStart starts the presenter for a logged-in user and
 * otherwise opens login, a successful activity result starts it again, and onStop stops it.
 */
package com.tormero.android.performancedashboard;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.performancedashboard.dagger.DaggerPerformanceDashboardComponent;
import com.tormero.android.performancedashboard.dagger.PerformanceDashboardComponent;
import com.tormero.android.performancedashboard.displayer.PerformanceDashboardDisplayer;
import com.tormero.android.performancedashboard.model.PerformanceDashboardModel;
import com.tormero.android.performancedashboard.presenter.PerformanceDashboardPresenter;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class PerformanceDashboardActivity extends BaseTormeRoActivity {

    PerformanceDashboardComponent component;
    @Inject PerformanceDashboardModel model;
    @Inject Picasso picassoInstance;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    @Inject ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper;
    @Inject UserUtilProvider userUtilProvider;

    PerformanceDashboardContract.Presenter presenter;
    PerformanceDashboardContract.Displayer displayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigator.setTitle(R.string.promotion_results).setAnalyticsIdentifier("PerformanceDashboard");
        // The same model object fills both presenter constructor arguments, so it must serve both
        // roles the presenter expects. The model must already be injected at this point.
        presenter =
            new PerformanceDashboardPresenter(model, model);

        // The presenter is passed three times under different types. The two casts only succeed if
        // PerformanceDashboardPresenter implements ResultsWrapper and AdapterDataObserver;
        // otherwise onCreate throws ClassCastException.
        displayer =
            new PerformanceDashboardDisplayer(
                activityController,
                genericDialogDisplayer,
                itemPromoLogicDisplayHelper,
                (SwipeRefreshLayout) findViewById(R.id.srl_perf_dash),
                presenter,
                (PerformanceDashboardContract.ResultsWrapper) presenter,
                (RecyclerView.AdapterDataObserver) presenter,
                picassoInstance
            );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A user who is not logged in gets the login flow instead of data, and the presenter is
        // not started on this path.
        if (userUtilProvider.isLoggedIn()) {
            presenter.start(displayer);
        } else {
            activityController.login("PerformanceDashboard");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored, so an OK result from any activity started here restarts the
        // presenter; RESULT_CANCELED or any other code leaves it as it was.
        if(resultCode == RESULT_OK) {
            presenter.start(displayer);
        }
    }

    @Override
    public void onStop() {
        // Stopping the presenter before the base class's onStop pairs with the start calls above.
        presenter.stop();
        super.onStop();

    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // All three of the base module, the presentation module and the application component go
        // into the builder, and build must come before component.inject, which fills the model,
        // Picasso, dialog helper, promo helper and user util fields.
        component = DaggerPerformanceDashboardComponent.builder()
            .baseTormeRoActivityModule(getBaseModule())
            .module(new PerformanceDashboardModel.Module())
            .applicationComponent(
                ((TormeRoApplication) getApplication()).getAppComponent())
            .build();

        component.inject(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_perf_dash;
    }
}
