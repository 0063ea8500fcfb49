/*
 * Shows the seller return screen. inject builds a self-resolution component from the saved state,
 * or from the launching intent's extras on a first start. onCreate hands that component to a
 * SellerReturnPresenter, which is wired to a SellerReturnDisplayer. The presenter starts and stops
 * with the activity. The injected model is put back into the saved state so that a recreated
 * activity can rebuild its component from it.
 */
package com.tormero.android.shipping.activities;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.shipping.dagger.DaggerSelfResolutionComponent;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.dagger.SelfResolutionModule;
import com.tormero.android.shipping.displayers.SellerReturnDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.SellerReturnPresenter;

import javax.inject.Inject;

public class SellerReturnActivity extends BaseTormeRoActivity {

	@Inject
	SelfResolutionModel model;

	private SelfResolutionComponent component;
	private SellerReturnPresenter presenter;

	@Override
	public int getContentViewLayoutId() {
		return R.layout.activity_shipping_return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		navigator.setTitle(R.string.self_res_refund_text);
		// component is set only in inject, so inject must have run before this line, or the
		// presenter gets null.
		presenter = new SellerReturnPresenter(component);

		SellerReturnDisplayer displayer = new SellerReturnDisplayer(this);
		presenter.setDisplayer(displayer);
	}

	@Override
	protected void onStart() {
		super.onStart();
		presenter.onStart();
	}

	@Override
	public void onStop() {
		presenter.onStop();
		super.onStop();
	}

	@Override protected void onSaveInstanceState(Bundle outState) {
		// This entry goes into the same bundle that inject passes to SelfResolutionModule when the
		// activity is recreated.
		outState.putParcelable("SelfResolutionModel::Model", model);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void inject(Bundle savedInstanceState) {
		// A non-null saved bundle wins over the intent, so after recreation the module never sees
		// the original extras.
		Bundle b = (savedInstanceState == null) ? getIntent().getExtras() : savedInstanceState;

		component = DaggerSelfResolutionComponent.builder()
				.applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
				.selfResolutionModule(new SelfResolutionModule(b))
				.baseTormeRoActivityModule(getBaseModule())
				.build();

		component.inject(this);
	}

	public void setScreenNameAndTitle(String identifier, String title, boolean setUpNavigation) {
		// When true, setTitle is used; when false, setTitleWithoutUp is used. Either way, the
		// identifier and screen tracking below run after the title is set.
		if (setUpNavigation) {
			navigator.setTitle(title);
		} else {
			navigator.setTitleWithoutUp(title);
		}
		navigator.setAnalyticsIdentifier(identifier);
		navigator.initAfterContentViewSet();
		trackScreenView();
	}
}
