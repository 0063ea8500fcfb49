/*
 * Hosts the item dashboard screen by building a per-screen dependency component, injecting itself,
 * then fetching three view models and binding them to the layout. The steps must run in order
 * because each reads fields the one before it set: inject comes before initializeLayout, and both
 * come before the rest of onCreate. After setup the activity mostly forwards lifecycle calls to
 * the view models, and a finished flag from the item view model closes the screen.
 */
package com.tormero.android.dashboard;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.dashboard.dagger.DaggerItemDashboardComponent;
import com.tormero.android.dashboard.dagger.ItemDashboardComponent;
import com.tormero.android.dashboard.dagger.ItemDashboardModule;
import com.tormero.android.dashboard.discussions.DiscussionsDisplayer;
import com.tormero.android.dashboard.discussions.DiscussionsViewModel;
import com.tormero.android.dashboard.item.ItemInfoViewModel;
import com.tormero.android.dashboard.promotions.PromosViewModel;
import com.tormero.android.itemactions.ItemActionsDisplayer;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.databinding.ActivityItemDashboardMvvmBinding;

import javax.inject.Inject;

public class ItemDashboardMVVMActivity extends BaseTormeRoActivity {

   private ItemDashboardComponent itemDashboardComponent;

   private DiscussionsViewModel discussionsViewModel;
   private ItemInfoViewModel itemInfoViewModel;
   private PromosViewModel promosViewModel;

   /**
    * This field is not private, so ItemDashboardMVVMActivity_MembersInjector, which is in the same
    * package, can assign it directly when itemDashboardComponent.inject runs.
    */
   @Inject ItemActionsDisplayer itemActionsDisplayer;
   private DiscussionsDisplayer discussionsDisplayer;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      navigator.setTitle(R.string.item_dashboard_title);
      navigator.setAnalyticsIdentifier("ItemDashboard");
      // discussionsViewModel and itemInfoViewModel are assigned only in initializeLayout, so the
      // next two lines need super.onCreate to have called it already.
      discussionsDisplayer = new DiscussionsDisplayer(activityController);

      discussionsViewModel.getUiActionListener().setEventReceiver(this, discussionsDisplayer);
      itemInfoViewModel.getActivityChangeListener().setEventReceiver(this, itemActionsDisplayer);
   }

   @Override
   protected void inject(Bundle savedInstanceState) {
      Bundle extras;
      // A restored bundle takes priority over the launch intent, so after recreation the module is
      // built from what onSaveInstanceState wrote; on a first launch with no extras, extras is
      // null.
      if (savedInstanceState == null) {
         extras = getIntent().getExtras();
      }
      else
         extras = savedInstanceState;

      itemDashboardComponent = DaggerItemDashboardComponent.builder()
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .baseTormeRoActivityModule(getBaseModule())
            .itemDashboardModule(new ItemDashboardModule(extras))
            .build();
      itemDashboardComponent.inject(this);
   }

   /**
    * This method reads itemDashboardComponent, so inject must have run first. ViewModelProviders
    * returns the same view model instances across configuration changes, so the initialize calls
    * run again on retained objects with the new component and activity.
    */
   @Override protected void initializeLayout(int contentViewLayoutId) {
      discussionsViewModel = ViewModelProviders.of(this).get(DiscussionsViewModel.class);
      discussionsViewModel.initializeDaggerDependencies(itemDashboardComponent, this);

      itemInfoViewModel = ViewModelProviders.of(this).get(ItemInfoViewModel.class);
      itemInfoViewModel.initializeDaggerComponents(itemDashboardComponent, this);

      promosViewModel = ViewModelProviders.of(this).get(PromosViewModel.class);
      promosViewModel.initializeDaggerComponents(itemDashboardComponent, this);

      ActivityItemDashboardMvvmBinding binding = DataBindingUtil
            .setContentView(this, contentViewLayoutId, new ConstructedBindingAdapters(picassoInstance,
                  eventRouter, genericDialogDisplayer));
      // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
      // update the views.
      binding.setLifecycleOwner(this);
      binding.setPromosViewModel(promosViewModel);
      binding.setItemViewModel(itemInfoViewModel);
      binding.setDiscussionsViewModel(discussionsViewModel);

      // A null or false value is ignored, and only true finishes the activity.
      itemInfoViewModel.getScreenFinished().observe(this, dataGetter -> {
         if (dataGetter != null && dataGetter) {
            finish();
         }
      });
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The item view model gets the result first, and a false return passes it on to the
      // promotions view model; the discussions view model never receives it.
      if (!itemInfoViewModel.onActivityResult(requestCode, resultCode)) {
         promosViewModel.onActivityResult(requestCode, resultCode);
      }
   }

   @Override protected void onSaveInstanceState(Bundle outState) {
      // View model state is written into outState before super, so it ends up in the bundle that
      // inject reads on recreation; the promotions view model writes nothing here.
      BundleWrapper bundleWrapper = new BundleWrapper(outState);
      discussionsViewModel.onSaveInstanceState(bundleWrapper);
      itemInfoViewModel.onSaveInstanceState(bundleWrapper);

      super.onSaveInstanceState(outState);
   }

   @Override public void onStart() {
      super.onStart();

      itemInfoViewModel.onStart();
   }

   @Override public int getBaseActionMenuId() {
      return R.menu.empty_menu;
   }

   @Override public int getContentViewLayoutId() {
      return R.layout.activity_item_dashboard_mvvm;
   }
}
