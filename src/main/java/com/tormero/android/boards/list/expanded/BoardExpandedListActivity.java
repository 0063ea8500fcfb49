/*
 * Shows the boards an item can be saved to, with quick-save and create-board rows, and returns the
 * outcome to the caller as a RESULT_OK intent carrying EXTRA_IS_ADDED_TO_BOARD_BOOLEAN. Clicks go
 * from the views and the adapter listener into the presenter. The presenter answers through the
 * inner displayer, which toggles the checkmark, refills the adapter or finishes with a result. The
 * board component built in inject must exist, and picassoInstance must be set, by the time
 * onCreate builds the adapter and the presenter.
 */
package com.tormero.android.boards.list.expanded;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.boards.dagger.BoardComponent;
import com.tormero.android.boards.dagger.DaggerBoardComponent;
import com.tormero.android.boards.list.BoardListAdapter;
import com.tormero.android.boards.list.BoardListItemListener;
import com.tormero.android.boards.list.ItemBoardViewModel;
import com.tormero.android.utils.BundleWrapper;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class BoardExpandedListActivity extends BaseTormeRoActivity {

  private View createNewBoard, quickSave, quickSaveCheckmark;
  private RecyclerView boardList;
  private BoardListAdapter boardListAdapter;
  private BoardExpandedListPresenter presenter;
  /**
   * Set by component.inject(this) and read when the adapter is built, so it must be injected
   * before that point.
   */
  @Inject Picasso picassoInstance;

  /**
   * Kept as a field because the presenter is built from this same component in onCreate.
   */
  private BoardComponent component;

  @Override
  protected void inject(Bundle savedInstanceState) {
    component =
        DaggerBoardComponent.builder()
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .baseTormeRoActivityModule(getBaseModule())
            .build();
    component.inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    navigator.setTitle(R.string.board_list_title);

    // A recreated activity reads the state the presenter saved in onSaveInstanceState instead of
    // the original intent extras.
    Bundle bundle =
        savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;

    boardListAdapter =
        new BoardListAdapter(
            getApplicationContext(),
            new BoardItemListenerImpl(),
            BoardListAdapter.BoardListType.EXPANDED_LIST,
            picassoInstance);
    presenter =
        new BoardExpandedListPresenter(
            component, new BoardExpandedListDisplayer(), genericDialogDisplayer);

    createNewBoard = findViewById(R.id.create_new_board_container);
    quickSave = findViewById(R.id.quick_save_container);
    quickSaveCheckmark = findViewById(R.id.quick_save_checkmark);
    boardList = (RecyclerView) findViewById(R.id.board_list);

    // The adapter and views are assigned before load, so any displayer call made during load finds
    // them set.
    boardList.setAdapter(boardListAdapter);

    presenter.load(new BundleWrapper(bundle));

    quickSave.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            presenter.addToQuickSave();
          }
        });

    createNewBoard.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            presenter.createNewBoard();
          }
        });
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    BundleWrapper wrapper = new BundleWrapper(outState);
    // The presenter writes into outState before super stores the bundle, so its entries come back
    // in onCreate after recreation.
    presenter.save(wrapper);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A successful result for request code 105 is passed on as added, and this screen closes.
    // Other codes and results other than OK are ignored.
    if (requestCode == 105) {
      if (resultCode == RESULT_OK) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(
            BoardExpandedListContract.EXTRA_IS_ADDED_TO_BOARD_BOOLEAN, true);
        setResult(RESULT_OK, resultIntent);
        finish();
      }
    }
  }

  @Override
  protected void onDestroy() {
    // The presenter is cleaned up before the base class runs its own teardown.
    presenter.cleanup();
    super.onDestroy();
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.empty_menu;
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_board_expanded_list;
  }

  /**
   * Both indicators end the screen. Each sets RESULT_OK with the flag true after an add or false
   * after a remove, then calls finish.
   */
  private class BoardExpandedListDisplayer
      implements BoardExpandedListContract.Displayer {
    @Override
    public void showQuickSaveCheckmark() {
      quickSaveCheckmark.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideQuickSaveCheckmark() {
      quickSaveCheckmark.setVisibility(View.GONE);
    }

    @Override
    public void showItemAddedToBoardIndicator() {
      Intent resultIntent = new Intent();
      resultIntent.putExtra(
          BoardExpandedListContract.EXTRA_IS_ADDED_TO_BOARD_BOOLEAN, true);
      setResult(RESULT_OK, resultIntent);
      finish();
    }

    @Override
    public void showItemRemovedFromBoardIndicator() {
      Intent resultIntent = new Intent();
      resultIntent.putExtra(
          BoardExpandedListContract.EXTRA_IS_ADDED_TO_BOARD_BOOLEAN, false);
      setResult(RESULT_OK, resultIntent);
      finish();
    }

    @Override
    public void updateBoardList(List<ItemBoardViewModel> viewModels) {
      // Replaces the adapter's rows with the presenter's current view models.
      boardListAdapter.set(viewModels);
    }
  }

  /**
   * Forwards the adapter's per-board clicks to the presenter, with the id passed on as it is.
   */
  private class BoardItemListenerImpl implements BoardListItemListener {
    @Override
    public void addItemToBoardClick(String itemId, boolean isItemInBoard) {
      presenter.addItemToBoard(itemId, false);
    }

    @Override
    public void removeItemFromBoardClick(String itemId) {
      presenter.removeItemFromBoard(itemId);
    }
  }
}
