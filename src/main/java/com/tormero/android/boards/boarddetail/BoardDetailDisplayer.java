/*
 * Carries out the UI actions that BoardDetailViewModel requests through UIActionListener. It turns
 * them into ActivityController navigation, dialogs, a share sheet, a tooltip and menu visibility
 * changes on BoardDetailActivity. It keeps the activity, view model, controller and navigator
 * given at construction, plus the menu items and the share fragment it last created, so later
 * calls can reach them. Item detail opens with request code 205, which the activity's
 * onActivityResult answers by refetching board data.
 */
package com.tormero.android.boards.boarddetail;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.data.Link;
import com.tormero.android.boards.share.BoardShareFragment;
import com.tormero.android.dto.Item;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.tooltips.TooltipHelper;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.views.TormeRoDialogInterface;

public class BoardDetailDisplayer implements UIActionListener {
    /**
     * This stays null until launchBoardShareSheet runs, and each new share sheet replaces it. The
     * update and dismiss methods below do nothing while it is null.
     */
    private BoardShareFragment boardShareFragment;
    /**
     * The two menu items are cached so the LiveData observers can toggle them. findItem returns
     * null when the menu lacks the id, hence the null checks in the observers.
     */
    private MenuItem editItem;
    private MenuItem leaveBoardItem;
    private BoardDetailActivity boardDetailActivity;
    private BoardDetailViewModel viewModel;
    private ActivityController activityController;
    private Navigator navigator;

    BoardDetailDisplayer(
            BoardDetailActivity boardDetailActivity,
            BoardDetailViewModel viewModel,
            ActivityController activityController,
            Navigator navigator) {
        this.boardDetailActivity = boardDetailActivity;
        this.viewModel = viewModel;
        this.activityController = activityController;
        this.navigator = navigator;
    }

    /**
     * Called from the activity's onPrepareOptionsMenu. The observers are tied to lifecycleOwner,
     * so LiveData drops them once that owner is destroyed, and a current value is delivered as
     * soon as the owner is active.
     */
    public void initializeOptionsMenu(Menu menu, LifecycleOwner lifecycleOwner) {
        editItem = menu.findItem(R.id.edit);
        viewModel.getEditBoardOptionMenuVisible().observe(lifecycleOwner,
                isVisible -> {
                    if(editItem != null) {
                        editItem.setVisible(isVisible);
                    }
            }
        );

        leaveBoardItem = menu.findItem(R.id.leave_board);
        viewModel.getLeaveBoardOptionMenuVisible().observe(lifecycleOwner,
                isVisible -> {
                    if(leaveBoardItem != null) {
                        leaveBoardItem.setVisible(isVisible);
                    }
            }
        );
    }

    @Override
    public void launchEditBoardScreen() {
        activityController.gotoBoardEdit();
    }

    @Override
    public void showLeaveBoardConfirmationDialog() {
        TormeRoDialogFragment leaveBoardDialog = new TormeRoDialogFragment.Builder(boardDetailActivity.getApplicationContext())
                .setTitle(R.string.board_detail_leave_board)
                .setNegativeButton(R.string.dialog_no, TormeRoDialogInterface::dismiss)
                .setPositiveButton(R.string.dialog_yes,
                        dialog -> {
                            dialog.dismiss();
                            viewModel.leaveBoard();
                        }
                )
                .build();
        DialogHelper.show(leaveBoardDialog, boardDetailActivity.getSupportFragmentManager());
    }

    @Override
    public void launchUserDetail(long userId) {
        activityController.launchFollowActivity(userId, navigator.getAnalyticsIdentifier());
    }

    @Override
    public void launchCollaborators() {
        activityController.gotoBoardCollaborator(false);
    }

    @Override
    public void launchSearch() {
        activityController.launchSearchToTopOfActivityStack();
    }

    // For Search intent by board name.
    @Override
    public void launchSearchByBoardName(String boardName) {
        // Only the board name is filled in. The other search arguments are passed as nulls, false
        // and an empty string.
        activityController.launchSearch(
            boardName,
            null,
            null,
            null,
            null,
            false,
            ""
        );
    }

    @Override
    public void launchBoardShareSheet(String boardId, Link inviteLink, Link acceptLink) {
        // Keeping the fragment lets the view model later push fresh links to it or close it
        // through the two methods below.
        boardShareFragment = BoardShareFragment.getInstance(boardId, inviteLink, acceptLink);
        DialogHelper.show(boardShareFragment, boardDetailActivity.getSupportFragmentManager());
    }

    @Override
    public void updateBoardShareSheetData(Link inviteLink, Link acceptLink) {
        // Links that arrive while the sheet is not resumed, such as after it was closed, are
        // dropped rather than queued.
        if(boardShareFragment != null && boardShareFragment.isResumed()) {
            boardShareFragment.setData(inviteLink, acceptLink);
        }
    }

    @Override
    public void dismissProgressDialogAndCloseShareDialog() {
        // Both the progress dialog and the sheet are closed only while the sheet is resumed;
        // otherwise the call has no effect.
        if(boardShareFragment != null && boardShareFragment.isResumed()) {
            boardShareFragment.dismissProgressDialog();
            boardShareFragment.dismiss();
        }
    }

    @Override
    public void launchItemDetail(Item item) {
        // Request code 205 is what BoardDetailActivity.onActivityResult matches to refetch the
        // board after the item screen returns OK.
        activityController.gotoItemDetailWithRequestCode(
                item,
                navigator.getAnalyticsIdentifier(),
                205);
    }

    @Override
    public void showBoardShareToolTip() {
        View shareButton = boardDetailActivity.findViewById(R.id.share_button);
        TooltipHelper.Builder tooltipBuilder = TooltipHelper.builder(shareButton.getContext())
                .setTarget(shareButton)
                .setBodyContextId(R.string.board_invite_tooltip)
                .setShowBackgroundOverlay(true, true)
                .setLayoutAlignmentRules(new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_TOP})
                .setDuration(TooltipHelper.Duration.LONG);

        // A height above zero is taken to mean the share button has been laid out, so the tooltip
        // can be anchored at once. At height 0, for example on a first call before layout, showing
        // is deferred.
        if (shareButton.getHeight() > 0) {
            tooltipBuilder.build().show();
        } else {
            // Wait for the share button to be laid out before anchoring the tooltip to it.
            shareButton.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tooltipBuilder.build().show();
                            // The listener removes itself after its first run, so the tooltip
                            // shows once. Left registered, every later layout pass would show
                            // another tooltip.
                            shareButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }
    }

    @Override
    public void showLeaveBoardConfirmationAndExit() {
        // The result is set before finish so the screen that launched this one receives RESULT_OK.
        boardDetailActivity.setResult(Activity.RESULT_OK);
        Toast.makeText(
                boardDetailActivity.getApplicationContext(),
                R.string.board_detail_leave_board_confirmation,
                Toast.LENGTH_SHORT
        ).show();
        boardDetailActivity.finish();
    }
}
