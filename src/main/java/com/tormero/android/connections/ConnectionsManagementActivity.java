/*
 * Screen for managing a user's connections. It builds its own Dagger component from the
 * application component, the intent extras and the base activity module, and injects itself with
 * it. It then hands that same component to a retained view model that is bound to the layout. The
 * invite entry in the options menu is routed to the view model, and activity results go to the
 * injected Facebook callback manager.
 */
package com.tormero.android.connections;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.CallbackManager;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.databinding.ActivityConnectionsManagementBinding;

import javax.inject.Inject;

public class ConnectionsManagementActivity extends BaseTormeRoActivity {

  private ConnectionsManagementComponent component;

  @Inject
  CallbackManager fbCallbackManager;

  private ConnectionsManagementViewModel viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigator.setAnalyticsIdentifier("Connections");
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    // getExtras() returns null when the intent carries no extras, and that null is passed to the
    // module unchanged.
    component = DaggerConnectionsManagementComponent.builder()
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
        .connectionsManagementModule(new ConnectionsManagementModule(getIntent().getExtras()))
        .baseTormeRoActivityModule(getBaseModule())
        .build();
    component.inject(this);
  }

  @Override
  protected void initializeLayout(int contentViewLayoutId) {
    // Needs component to be set by inject already. ViewModelProviders returns the same view model
    // across configuration changes, so initializeComponent can be called again on an existing
    // instance with a newly built component.
    viewModel = ViewModelProviders.of(this).get(ConnectionsManagementViewModel.class);
    viewModel.initializeComponent(component, this);

    // picassoInstance, eventRouter and genericDialogDisplayer are inherited fields that the
    // members injector writes, so injection must have happened before this line.
    ActivityConnectionsManagementBinding activityConnectionsManagementBinding = DataBindingUtil
        .setContentView(this, contentViewLayoutId, new ConstructedBindingAdapters
            (picassoInstance, eventRouter, genericDialogDisplayer));

    // Without a lifecycle owner, LiveData values read by the binding would not update the views.
    activityConnectionsManagementBinding.setLifecycleOwner(this);
    activityConnectionsManagementBinding.setViewModel(viewModel);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.invite_friends:
        viewModel.launchInviteDialog();
        return true;
    }
    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Login or share results from the Facebook SDK only reach their callbacks if they are
    // forwarded to the manager those callbacks were registered on.
    fbCallbackManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.connections_management_menu;
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_connections_management;
  }
}
