/*
 * Base for the self-resolution screens. On attach it builds a Dagger SelfResolutionComponent from
 * the application component, the fragment's arguments and the host activity's base module, then
 * asks the subclass for a presenter. After the view is inflated from the subclass's layout, it
 * asks the subclass for a displayer and gives it to the presenter. Start and stop are forwarded to
 * the presenter. Because the presenter is created in onAttach, it exists before onViewCreated,
 * onStart and onStop use it.
 */
package com.tormero.android.shipping.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.dagger.DaggerSelfResolutionComponent;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.dagger.SelfResolutionModule;

/**
 * P and D refer to each other, so a presenter can only be paired with its own displayer; A is the
 * concrete host activity handed to the displayer.
 */
public abstract class BaseSelfResolutionFragment
        <P extends SelfResolutionContract.Presenter<D>, D extends SelfResolutionContract.Displayer<P>, A extends
            BaseTormeRoActivity> extends Fragment {

  protected P presenter;

  @Override
  public void onStart() {
    super.onStart();
    presenter.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.onStop();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(getLayoutId(), container, false);
  }

  protected abstract int getLayoutId();

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The host must really be an A; the cast in getSelfResolutionActivity is unchecked, so a
    // different host fails only when the subclass uses it as A.
    D displayer = createDisplayer(getSelfResolutionActivity(), view);
    presenter.setDisplayer(displayer);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The cast below and getBaseModule need a BaseTormeRoActivity, so any other host fails here
    // with a message.
    if (!(context instanceof BaseTormeRoActivity)) {
      throw new RuntimeException(
              context.toString() + " must implement BaseTormeRoActivity");
    }
    // Runs on every attach, so a re-attached fragment gets a fresh component and presenter.
    presenter = createPresenter(createSelfResolutionComponent((BaseTormeRoActivity) context));

  }

  private SelfResolutionComponent createSelfResolutionComponent(BaseTormeRoActivity context){
    // The arguments set by a subclass's newInstance go into SelfResolutionModule, so they must be
    // set before the fragment is attached.
    return DaggerSelfResolutionComponent.builder()
            .applicationComponent(((TormeRoApplication) context.getApplication()).getAppComponent())
            .selfResolutionModule(new SelfResolutionModule(getArguments()))
            .baseTormeRoActivityModule(context.getBaseModule())
            .build();
  }

  protected abstract P createPresenter(SelfResolutionComponent selfResolutionComponent);

  protected abstract D createDisplayer(A activity, View contentView);

  private A getSelfResolutionActivity() {
    return (A) getActivity();
  }
}
