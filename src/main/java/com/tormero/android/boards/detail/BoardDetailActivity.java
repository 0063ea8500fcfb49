/*
 * Shows one board's item grid and collaborator row. onCreate builds a Dagger component, the
 * presenter and an inner displayer, then finds the views. It has the presenter load its state,
 * from the saved bundle after recreation or from the intent extras otherwise, and then asks for
 * the board data. The presenter answers through BoardDetailDisplayer, which writes straight into
 * this activity's view and menu fields, so those fields are state shared by the two classes. The
 * menu items exist only after onPrepareOptionsMenu stores them, and updateBoardHeader re-enters
 * that path through invalidateOptionsMenu. Every finish() call passes through the presenter first.
 */
package com.tormero.android.boards.detail;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormero.android.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.boards.data.Board;
import com.tormero.android.boards.data.Link;
import com.tormero.android.boards.share.BoardShareFragment;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.views.TormeRoDialogInterface;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

/**
 * Shows the items and collaborators of a board. Data is handled by {@link BoardDetailPresenter},
 * which updates the UI through {@link BoardDetailDisplayer}.
 */

public class BoardDetailActivity extends BaseTormeRoActivity {
    /**
     * Built once per onCreate and handed to the presenter. It depends on the application-wide
     * component, so the application must be an TormeRoApplication.
     */
    private BoardDetailComponent component;

    /**
     * Assigned in onCreate. The click listeners and the displayer read this field only when events
     * fire, so it must be set before any of them run.
     */
    BoardDetailPresenter presenter;
    BoardDetailAdapter adapter;
    /**
     * Keeps the last share sheet shown, so later link updates and dismissal reach the same
     * fragment. It is null until a sheet is shown.
     */
    BoardShareFragment boardShareFragment;
    /**
     * Shared by the presenter and the displayer; updateBoardItems uses it to dismiss the progress
     * dialog.
     */
    GenericDialogDisplayer genericDialogDisplayer;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView itemList;
    TextView numOfItems;
    TextView numOfItemsLabel;
    LinearLayout collaboratorContainer;   // View used to display the collaborator information
    View share;                           // Share button
    View emptyState;                      // View for EmptyState
    View findItem;                        // Button in the EmptyState

    /**
     * Both stay null until onPrepareOptionsMenu runs. The displayer's menu methods dereference
     * them, so those methods must not be called earlier.
     */
    MenuItem editItem;
    MenuItem leaveBoardItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blip_board_detail);

        // Init dagger2 component
        component = DaggerBoardDetailComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .boardDetailModule(new BoardDetailModule(this))
                .build();

        genericDialogDisplayer = new GenericDialogDisplayer.Impl(this);
        // The item listener and the displayer wrap this activity and read presenter at call time,
        // so building the adapter before presenter is assigned is fine.
        adapter = new BoardDetailAdapter(getApplicationContext(), new ItemClickListenerImpl(this));
        presenter = new BoardDetailPresenter(component, new BoardDetailDisplayer(this), genericDialogDisplayer);

        itemList = findViewById(R.id.board_detail_recycler);
        collaboratorContainer = findViewById(R.id.collaborator_container);
        swipeRefreshLayout = findViewById(R.id.refresh_container);
        numOfItems = findViewById(R.id.num_items_textview);
        numOfItemsLabel = findViewById(R.id.num_items_label);

        share = findViewById(R.id.share_button);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.launchBoardShareSheet();
            }
        });
        emptyState = findViewById(R.id.board_detail_empty_container);
        findItem = findViewById(R.id.find_item_button);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.retrieveBoardData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.ou_blue);
        // The column count comes from a resource, so it can vary by configuration. The staggered
        // layout lets cells keep the differing heights set in the adapter's bind.
        itemList.setLayoutManager(new StaggeredGridLayoutManager(
                getResources().getInteger(R.integer.collection_detail_grid_column_number), StaggeredGridLayoutManager.VERTICAL));
        itemList.setAdapter(adapter);

        // Handle the state change caused by config change
        if (savedInstanceState != null) {
            // The saved bundle holds what presenter.save wrote in onSaveInstanceState, so state
            // from the moment of the config change wins over the launch extras.
            presenter.load(new BundleWrapper(savedInstanceState));
        } else {
            // Otherwise the state comes from the intent extras
            presenter.load(new BundleWrapper(this.getIntent().getExtras()));
        }

        // Runs after load on every creation, including recreation after a config change.
        presenter.retrieveBoardData();
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        super.setupActionBar(actionBar);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the presenter's state into outState, which onCreate hands back to presenter.load
        // when the activity is recreated.
        BundleWrapper bundleWrapper = new BundleWrapper(outState);
        presenter.save(bundleWrapper);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.menu_board_detail;
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy, while the activity and its views still exist.
        presenter.cleanup();
        super.onDestroy();
    }

    @Override
    public String getAnalyticsScreenName() {
        return "BoardDetail";
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Captures the items each time the menu is prepared, then lets the presenter pick which to
        // show through the displayer's menu methods. invalidateOptionsMenu in updateBoardHeader
        // re-enters here after each header update.
        editItem = menu.findItem(R.id.edit_board_menu);
        leaveBoardItem = menu.findItem(R.id.leave_board_menu);
        presenter.updateActionBar();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the two board menu items; for any other item it returns whatever the
        // base class reports.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.edit_board_menu:
                presenter.editBoard();
                break;
            case R.id.leave_board_menu:
                presenter.leaveBoardConfirmation();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the board and this screen's result untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // For request 202, a non-empty returned board name triggers a reload and passes RESULT_OK
        // on to this screen's caller. An OK result with null data closes the screen instead.
        if (requestCode == 202) {
            if (data != null) {
                String boardName = data.getStringExtra("BoardEditContract:BoardName");
                if (StringUtils.isNotEmpty(boardName)) {
                    // The board was edited, reload it
                    setResult(RESULT_OK);
                    presenter.retrieveBoardData();
                }
            } else {
                // No result data, close the board detail
                setResult(RESULT_OK);
                finish();
            }
        } else if (requestCode == 205) {
            // Any OK result for request 205 reloads the board and marks this screen's result as OK
            // as well.
            setResult(RESULT_OK);
            presenter.retrieveBoardData();
        }
    }

    @Override
    public void finish() {
        // Every finish call, including those from onActivityResult and showLeaveBoardIndicator,
        // lets the presenter act before the activity closes.
        presenter.launchMyOffersIfExternal();
        super.finish();
    }

    /**
     * Forwards taps on grid cells to the presenter, which is looked up through the activity at
     * click time.
     */
    class ItemClickListenerImpl implements BoardDetailAdapter.ItemClickListener {
        final BoardDetailActivity activity;

        ItemClickListenerImpl(BoardDetailActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onItemClick(Item item) {
            activity.presenter.launchItemDetail(item);
        }
    }

    /**
     * Implements the contract's view side by writing directly into the outer activity's fields.
     * Every method assumes onCreate has already found the views.
     */
    class BoardDetailDisplayer implements BoardDetailContract.Displayer {

        final BoardDetailActivity activity;

        BoardDetailDisplayer(BoardDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void updateBoardHeader(Board board) {
            // The action bar can be absent, so the title is set only when it exists.
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(board.getName());
            }
            activity.numOfItems.setText(String.valueOf(board.getItemCount()));

            // The label's form follows the count. For example, in English a count of 1 picks the
            // singular form of the plurals resource and other counts pick the plural form.
            activity.numOfItemsLabel.setText(getResources().getQuantityText(R.plurals.items,
                    board.getItemCount()));
            // trigger updateActionBar event
            invalidateOptionsMenu();
        }

        @Override
        public void updateBoardItems(Board board) {
            // Replaces the whole grid with the board's items, then dismisses the progress dialog.
            activity.adapter.set(board.getItems());
            activity.genericDialogDisplayer.dismissProgressDialog();
        }

        @Override
        public void appendOwnerIntoCollaboratorList(UserProfile userProfile) {
            appendCollaborator(userProfile);
        }

        @Override
        public void showCollaborators(int itemPosition, List<UserProfile> collaborators) {
            // Appends only the first itemPosition collaborators, in list order. For example,
            // itemPosition 3 with five collaborators adds indices 0 to 2. itemPosition must not
            // exceed the list size.
            for (int index = 0; index < itemPosition; index++) {
                appendCollaborator(collaborators.get(index));
            }
        }

        @Override
        public void appendCollapsedCollaboratorView(int numOfCollaboratorsLeft) {
            // Append a view to show +more in Detail page
            LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // after any collaborator avatars already appended.
            View collapsedView = inflater.inflate(
                    R.layout.item_collaborator_collapsed_profile, activity.collaboratorContainer, false);
            ((TextView)collapsedView.findViewById(R.id.collapsed_collaborator_textview))
                    .setText(activity.getString(R.string.n_more, numOfCollaboratorsLeft));
            // Tapping the +N view asks the presenter to expand the collaborators.
            collapsedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.presenter.launchExpandedCollaborator();
                }
            });
            activity.collaboratorContainer.addView(collapsedView);
        }

        @Override
        public void showEmptyState(final Board board) {
            activity.itemList.setVisibility(View.GONE);
            activity.emptyState.setVisibility(View.VISIBLE);
            // The listener captures this board. A regular board searches by its name; a quick-save
            // board opens search with no query.
            activity.findItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!board.isQuickSave()) {
                        activity.presenter.launchSearch(board.getName());
                    } else {
                        activity.presenter.launchSearch();
                    }
                }
            });
        }

        @Override
        public void hideEmptyState() {
            activity.itemList.setVisibility(View.VISIBLE);
            activity.emptyState.setVisibility(View.GONE);
            // Drops the listener so the empty-state button no longer holds the earlier board.
            activity.findItem.setOnClickListener(null);
        }

        @Override
        public void showEditBoardOptionMenu() {
            // Edit and leave are shown one at a time. These three methods need the menu items
            // captured in onPrepareOptionsMenu.
            activity.editItem.setVisible(true);
            activity.leaveBoardItem.setVisible(false);
        }

        @Override
        public void showLeaveBoardOptionMenu() {
            activity.editItem.setVisible(false);
            activity.leaveBoardItem.setVisible(true);
        }

        @Override
        public void hideOptionsMenu() {
            activity.editItem.setVisible(false);
            activity.leaveBoardItem.setVisible(false);
        }

        @Override
        public void showLeaveBoardConfirmationDialog() {
            // Cancel only dismisses the dialog. Leave dismisses it first, then asks the presenter
            // to leave the board.
            TormeRoDialogFragment dialog = new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                    .setTitle(R.string.leave_board)
                    .setNegativeButton(R.string.cancel, new TormeRoDialogInterface.OnClickListener() {
                        @Override
                        public void onClick(TormeRoDialogInterface dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(R.string.leave, new TormeRoDialogInterface.OnClickListener() {
                        @Override
                        public void onClick(TormeRoDialogInterface dialog) {
                            dialog.dismiss();
                            activity.presenter.leaveBoard();
                        }
                    })
                    .build();
            DialogHelper.show(dialog, getSupportFragmentManager());
        }

        @Override
        public void showLeaveBoardIndicator() {
            // Go back to previous activity after leaving board
            activity.setResult(RESULT_OK);
            Toast.makeText(getApplicationContext(), R.string.leave_board_confirmation, Toast.LENGTH_SHORT).show();
            // finish runs through this activity's override, so the presenter also gets its
            // launchMyOffersIfExternal call here.
            activity.finish();
        }

        @Override
        public void showBoardShareSheet(String boardName) {
            // Passes the board name as the first argument with no links. The fragment is kept so
            // later link updates and dismissal reach it.
            activity.boardShareFragment = BoardShareFragment.getInstance(boardName, null, null);
            DialogHelper.show(activity.boardShareFragment, getSupportFragmentManager());
        }

        @Override
        public void showBoardShareSheet(String boardId, Link editLink, Link readOnlyLink) {
            // Same as above, but with the board id and both links known up front.
            activity.boardShareFragment = BoardShareFragment.getInstance(boardId, editLink, readOnlyLink);
            DialogHelper.show(activity.boardShareFragment, getSupportFragmentManager());
        }

        @Override
        public void updateBoardShareSheetData(Link editLink, Link readOnlyLink) {
            // Updates are dropped when no sheet exists or it is not resumed; they are not stored
            // for later.
            if (activity.boardShareFragment != null && activity.boardShareFragment.isResumed()) {
                // If the BoardShareFragment still exists, refresh it with the new link
                activity.boardShareFragment.setData(editLink, readOnlyLink);
            }
        }

        @Override
        public void dismissShareSheetDialog() {
            // Null when no share sheet has been shown yet.
            if (activity.boardShareFragment != null) {
                activity.boardShareFragment.dismiss();
            }
        }

        @Override
        public void stopSwipeLayoutRefreshing() {
            // Clears the spinner only when a refresh is running.
            if (activity.swipeRefreshLayout.isRefreshing()) {
                activity.swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void clearCollaborator() {
            // Removes every avatar and +N view appended earlier, when there are any.
            if (activity.collaboratorContainer.getChildCount() > 0) {
                activity.collaboratorContainer.removeAllViews();
            }
        }

        @Override
        public void hideCollaboratorContainer() {
            activity.collaboratorContainer.setVisibility(View.GONE);
        }

        @Override
        public void hideShareButton() {
            activity.share.setVisibility(View.GONE);
        }

        @Override
        public void showCollaboratorContainer() {
            activity.collaboratorContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void showShareButton() {
            activity.share.setVisibility(View.VISIBLE);
        }

        /**
         * Inflates one avatar cell and loads the square avatar fitted to the view, with a grey
         * placeholder and a circular border. Tapping it opens that user's detail. Cells appear in
         * call order.
         */
        private void appendCollaborator(final UserProfile collaboratorUserProfile) {
            LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
            View layout = inflater.inflate(
                    R.layout.item_collaborator_profile, activity.collaboratorContainer, false);
            ImageView collaboratorImage = layout.findViewById(R.id.small_collaborator_image);
            Picasso.get()
                    .load(collaboratorUserProfile.getAvatarSquare())
                    .fit()
                    .placeholder(R.mipmap.avatar_grey)
                    .transform(new CircleBorderTransform(activity.getApplicationContext(), false))
                    .into(collaboratorImage);
            collaboratorImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // go to user detail
                    activity.presenter.goToUserDetail(collaboratorUserProfile.getUserId());
                }
            });
            activity.collaboratorContainer.addView(layout);
        }
    }
}
