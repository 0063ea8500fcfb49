/*
 * Keeps a post's share checkbox, the item post's share flag and the current user's stored share
 * setting in step. initUIElements must be called before any other method, because the click and
 * result handlers read the checkbox it stores. In the edit flow the option is hidden and forced
 * off, and the user record is never written. Otherwise the checkbox starts from the post's flag,
 * which overrideFacebookShareStatus may force on first.
 */
package com.tormero.android.postflow;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.StringUtils;

/**
 * Handles share to Facebook functionality for an item post.
 */
public class FacebookShareController {

    private ItemPostRepository itemPostRepository;
    private CurrentUserRepository currentUserRepository;
    private EventFactory eventFactory;
    private Navigator navigator;
    private boolean isFromEditFlow;
    private ItemPost itemPost;

    private Checkable facebookShareCheckBox;
    private TextView shareSectionTitleText;

    public FacebookShareController(ItemPostRepository itemPostRepository,
                                   CurrentUserRepository currentUserRepository,
                                   EventFactory eventFactory,
                                   Navigator navigator, ItemPost itemPost,
                                   boolean isFromEditFlow) {
        this.itemPostRepository = itemPostRepository;
        this.currentUserRepository = currentUserRepository;
        this.isFromEditFlow = isFromEditFlow;
        this.eventFactory = eventFactory;
        this.navigator = navigator;
        this.itemPost = itemPost;
    }

    public void initUIElements(TextView shareSectionTitleText,
                               @NonNull Checkable facebookShareCheckBox) {
        // The checkbox is later cast to View to change its visibility, so it must be both.
        DeveloperUtil.Assert(facebookShareCheckBox instanceof View, "facebookShareCheckBox must also be a View.");
        this.facebookShareCheckBox = facebookShareCheckBox;
        this.shareSectionTitleText = shareSectionTitleText;
        initFacebookShare();
    }

    public void onActivityResult(int requestCode, boolean shouldShareToFacebook) {
        // When a result with requestCode 0 says not to share, a checked box is unchecked through
        // the normal click path, so the post and the user record follow.
        if (requestCode == 0 && !shouldShareToFacebook) {
            if (facebookShareCheckBox.isChecked()) {
                onFacebookShareClicked();
            }
        }
    }

    /**
     * Flips the checkbox and then applies the new state. For example, checked becomes unchecked,
     * then the post's share flag is set false and no event is sent.
     */
    public void onFacebookShareClicked() {
        if (facebookShareCheckBox.isChecked()) {
            facebookShareCheckBox.setChecked(false);
        } else {
            facebookShareCheckBox.setChecked(true);
        }
        onFacebookShareToggled();
    }

    public void onFacebookShareToggled() {
        // Outside the edit flow the choice is also written to the current user record. The item
        // post is stored in the repository before that record is updated.
        if (!isFromEditFlow) {
            CurrentUser currentPoster = currentUserRepository.getCurrentUserData();
            itemPostRepository.setItemPost(itemPost);
            currentPoster.setShareItemPost(facebookShareCheckBox.isChecked());
            currentUserRepository.updateCurrentUserData(currentPoster);
        }
        itemPost.setShareToFacebook(facebookShareCheckBox.isChecked());
        // An analytics click event is sent only when sharing is turned on. It is tagged with the
        // edit or post-flow screen id.
        if (facebookShareCheckBox.isChecked()) {
            String screenId = isFromEditFlow ? "EditItem_UI_Event" : "PostFlow_UI_Event";
            eventFactory.onUIEvent(screenId, navigator.getAnalyticsIdentifier(),
                    "ShareOn", ElementType.Button, ActionType.Click);
        }
    }

    private void initFacebookShare() {
        if (isFromEditFlow) {
            ((View) facebookShareCheckBox).setVisibility(View.GONE);
            if (shareSectionTitleText != null) {
                shareSectionTitleText.setVisibility(View.GONE);
            }
            // Sharing is turned off on the post whenever it is edited, whatever flag it arrived
            // with.
            itemPost.setShareToFacebook(false);
        } else {
            ((View) facebookShareCheckBox).setVisibility(View.VISIBLE);
            if (shareSectionTitleText != null) {
                shareSectionTitleText.setVisibility(View.VISIBLE);
            }
            // Runs before the checkbox is set, so a flag forced on here shows in the initial check
            // state.
            overrideFacebookShareStatus();
            facebookShareCheckBox.setChecked(itemPost.getShareToFacebook());
        }

    }

    private void overrideFacebookShareStatus() {
        CurrentUser currentPoster = currentUserRepository.getCurrentUserData();
        String facebookToken = currentUserRepository.getFacebookToken();
        // Forces sharing on only for a user who logged in that way, has a non-empty token and has
        // not yet made a first post. In any other case the post's flag is left as given.
        if (currentPoster.isLoggedInViaFacebook()
                && StringUtils.isNotEmpty(facebookToken)
                && !currentPoster.getMadeFirstPost()) {
            currentPoster.setShareItemPost(true);
            // The token is copied onto the user record before it is saved back.
            currentPoster.setFbToken(facebookToken);
            itemPost.setShareToFacebook(true);
            currentUserRepository.updateCurrentUserData(currentPoster);
        }
    }
}
