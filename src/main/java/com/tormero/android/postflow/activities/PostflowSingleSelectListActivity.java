/*
 * Shows a list of strings passed in the launching intent and returns the user's pick to the
 * caller. onCreate attaches an adapter, hands it the list and the preselected position, and the
 * adapter calls back with the selection. Both callbacks finish with RESULT_OK and an
 * "itemListPosition" extra.
 */
package com.tormero.android.postflow.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.adapters.PostflowSingleSelectAdapter;
import com.tormero.android.utils.DeveloperUtil;

import java.util.ArrayList;

public class PostflowSingleSelectListActivity extends BaseTormeRoActivity
    implements PostflowSingleSelectAdapter.ItemSelectionListener {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Setup the recycler view
    RecyclerView view = (RecyclerView) this.findViewById(R.id.recycler_view);
    view.setLayoutManager(new LinearLayoutManager(this));

    PostflowSingleSelectAdapter adapter = new PostflowSingleSelectAdapter(this);
    view.setAdapter(adapter);

    // Read the list from the intent and pass it to the adapter
    ArrayList<String> items = getIntent().getStringArrayListExtra("list");
    // -1 is used when the caller gives no preselected position.
    int positionOfSelectedItem = getIntent().getIntExtra("itemListPosition", -1);
    // Checked before setData so a missing "list" extra is reported with a clear message.
    DeveloperUtil.Assert(items != null, "You must supply a list of strings as an intent extra");
    adapter.setData(items, positionOfSelectedItem);

    // Set the title
    String title = getIntent().getStringExtra("title");
    navigator.setTitle(title);
  }

  /**
   * Sends the chosen index back under the same "itemListPosition" key the caller used to preselect
   * it.
   */
  @Override
  public void onNewItemSelected(int position) {
    Intent returnData = new Intent();
    returnData.putExtra("itemListPosition", position);
    setResult(Activity.RESULT_OK, returnData);
    finish();
  }

  /**
   * Picking the already selected row returns -1, the same value used for "nothing preselected", so
   * the caller cannot tell the two cases apart by position alone.
   */
  @Override
  public void onSameItemSelected() {
    Intent returnData = new Intent();
    returnData.putExtra("itemListPosition", -1);
    setResult(Activity.RESULT_OK, returnData);
    finish();
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_postflow_list;
  }
}
