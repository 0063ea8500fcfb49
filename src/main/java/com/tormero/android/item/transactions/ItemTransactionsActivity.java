/*
 * Screen for item transactions. inject() builds the component from the intent extras and
 * application component and fills this activity's fields. onCreate() then creates the presenter
 * from that component and attaches a displayer, and onStart()/onStop() start and stop the
 * presenter.
 */
package com.tormero.android.item.transactions;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ItemTransactionsActivity extends BaseTormeRoActivity {
  //region Members
  @Inject
  Picasso picassoInstance;

  private ItemTransactionsComponent component;
  private ItemTransactionsContract.Presenter presenter;
  //endregion

  //region BaseTormeRoActivity
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigator.setAnalyticsIdentifier("ItemTransactions");
    // Reads this.component, so inject() must have run first; otherwise the presenter receives
    // null.
    this.presenter = new ItemTransactionsPresenter(this.component);
    final ItemTransactionsDisplayerImpl displayer =
        new ItemTransactionsDisplayerImpl(this, this.presenter, picassoInstance);
    presenter.attachDisplayer(displayer);
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    // No module() call, so the builder's default service module is used.
    this.component =
        DaggerItemTransactionsComponent.builder()
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .itemTransactionsModule(new ItemTransactionsModule(getIntent().getExtras()))
            .baseTormeRoActivityModule(getBaseModule())
            .build();

    component.inject(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.start();
  }

  @Override
  public void onStop() {
    // Stops the presenter before the base class, mirroring onStart(), where it starts after super.
    presenter.stop();
    super.onStop();
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_item_transactions;
  }
  //endregion
}
