/*
 * Binds the chat screen's footer views (message entry, send button, action icons, call progress
 * bar and bottom sheet) to the footer presenter. The constructor looks up every view in the
 * activity and then installs click, long-click and bottom-sheet listeners, so the activity's
 * layout must already be set. User input leaves through these listeners to the presenter, or to
 * the meetup presenter for the two meetup icons. The presenter calls back into the Displayer
 * methods to change visibility, tint, animations and tooltips. Apart from view references, the
 * only state kept is the running call progress animator, which each call-icon method cancels
 * before switching views.
 */
package com.tormero.android.chat.footer;

import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tormero.R;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.meetup.MeetupContract;
import com.tormero.android.tooltips.TooltipHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;

public class ChatFooterDisplayer implements ChatFooterContract.Displayer {

  private ChatFooterContract.Presenter chatFooterPresenter;
  private FragmentActivity activity;
  private EditText messageEditText;
  private ImageView sendButton;
  private View clickToCallIcon;
  private View meetupLocationIcon;
  private View meetupConfirmationIcon;
  private View sendPhotoIcon;
  private ImageView viewReceiptIcon;
  private View expandIcon;
  private View actionButtonsContainer;
  private View divider;
  /**
   * Receives the meetup location and confirmation icon taps instead of the footer presenter.
   */
  private final MeetupContract.Presenter meetupStatusPresenter;
  private BottomSheetBehavior bottomSheetBehavior;
  private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = null;
  private View bottomSheet;
  /**
   * Hidden by the bottom-sheet callback whenever the sheet collapses.
   */
  private View bottomSheetBackground;
  private ProgressBar callProgressBar;
  /**
   * Null until the first showPendingClickToCall, so every cancel on it is null-checked.
   */
  private ObjectAnimator callProgressAnimation;

  public ChatFooterDisplayer(
      FragmentActivity activity,
      ChatFooterContract.Presenter chatFooterPresenter,
      MeetupContract.Presenter meetupStatusPresenter) {
    this.activity = activity;
    this.chatFooterPresenter = chatFooterPresenter;

    messageEditText = activity.findViewById(R.id.send_message_edit_text);
    sendButton = activity.findViewById(R.id.send_button);
    clickToCallIcon = activity.findViewById(R.id.chat_footer_click_to_call);
    meetupLocationIcon = activity.findViewById(R.id.meetup_location);
    meetupConfirmationIcon = activity.findViewById(R.id.meetup_confirmation);
    sendPhotoIcon = activity.findViewById(R.id.send_photo);
    viewReceiptIcon = activity.findViewById(R.id.view_receipt);
    expandIcon = activity.findViewById(R.id.expand_button);
    actionButtonsContainer = activity.findViewById(R.id.action_buttons);
    divider = activity.findViewById(R.id.divider);
    callProgressBar = activity.findViewById(R.id.call_footer_progress_bar);
    bottomSheet = activity.findViewById(R.id.bottom_sheet_container);
    // BottomSheetBehavior.from throws unless the container's layout params are CoordinatorLayout
    // params carrying a BottomSheetBehavior.
    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    this.meetupStatusPresenter = meetupStatusPresenter;
    bottomSheetBackground = activity.findViewById(R.id.bottom_sheet_background);
    // Listener setup dereferences the views at once and the callback setup needs
    // bottomSheetBehavior, so these calls must come after all the lookups above.
    setupClickListeners();
    setupLongClickListeners();
    setUpBottomSheetCallback();
  }

  /**
   * A long press on each of the five icons shows its legend as a short toast; setPhotoIconHintText
   * can later swap the send-photo text.
   */
  private void setupLongClickListeners() {
    setLongClickHint(clickToCallIcon, R.string.chat_click_to_call_legend);
    setLongClickHint(meetupLocationIcon, R.string.chat_meetup_location_legend);
    setLongClickHint(meetupConfirmationIcon, R.string.chat_meetup_confirmation_legend);
    setLongClickHint(sendPhotoIcon, R.string.chat_send_photo_legend);
    setLongClickHint(viewReceiptIcon, R.string.chat_view_receipt_legend);
  }

  /**
   * Replaces any earlier long-click listener on the view. Returning true consumes the long press,
   * so no click follows it.
   */
  private void setLongClickHint(View view, int hint) {
    view.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View view) {
            Toast.makeText(view.getContext().getApplicationContext(), hint, Toast.LENGTH_SHORT)
                .show();
            return true;
          }
        });
  }

  @Override
  public boolean isChatEmpty() {
    // Counts raw characters, so text made only of spaces is not empty.
    return messageEditText.getText().length() == 0;
  }

  private void setupClickListeners() {
    sendButton.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            // Passes the raw, untrimmed text as it stands at the moment of the tap.
            chatFooterPresenter.onSendClicked(messageEditText.getText().toString());
          }
        });

    messageEditText.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View view, boolean hasFocus) {
            // Both gaining and losing focus are forwarded.
            chatFooterPresenter.onTextEntryFocusChanged(hasFocus);
          }
        });

    messageEditText.addTextChangedListener(
        new TextWatcher() {

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // If there is a change in text, while the buttons are expanded,
            // collapse them back.
            // Don't call the collapse method on focus. Only on text.
            if (!StringUtils.isEmpty(s) || start != 0 || before != 0 || count != 0) {
              chatFooterPresenter.collapseActionButtons();
            }
          }

          @Override
          public void afterTextChanged(Editable s) {
            // Sends the full current text after every edit, including the empty string after
            // clearMessage(true).
            chatFooterPresenter.setEnteredText(s.toString());
          }
        });

    messageEditText.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard's send action goes to the same presenter method as the button but
            // without ThrottleClickListener. It returns true to consume the action; any other
            // action returns false and keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
              chatFooterPresenter.onSendClicked(messageEditText.getText().toString());
            } else {
              return false;
            }
            return true;
          }
        });

    meetupLocationIcon.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            meetupStatusPresenter.gotoDraftLocation();
          }
        });

    meetupConfirmationIcon.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            // Passes ElementType.Button to the meetup presenter along with the confirmation
            // request.
            meetupStatusPresenter.launchDraftConfirmation(ElementType.Button);
          }
        });

    expandIcon.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            chatFooterPresenter.expandActionButtons();
          }
        });

    clickToCallIcon.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            chatFooterPresenter.onClickToCallClicked();
          }
        });

    sendPhotoIcon.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            chatFooterPresenter.onSendPhotoIconClicked();
          }
        });

    viewReceiptIcon.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            chatFooterPresenter.onViewReceiptIconClicked();
          }
        });
  }

  @Override
  public void enableSend() {
    Animation fadeInSendMessageButton =
        AnimationUtils.loadAnimation(
            messageEditText.getContext().getApplicationContext(), R.anim.chat_send_message_fade_in);

    sendButton.setColorFilter(
        ContextCompat.getColor(
            messageEditText.getContext().getApplicationContext(), R.color.green));
    sendButton.setAnimation(fadeInSendMessageButton);
    sendButton.setClickable(true);
    fadeInSendMessageButton.start();
  }

  @Override
  public void disableSend() {
    Animation fadeOutSendMessageButton =
        AnimationUtils.loadAnimation(
            messageEditText.getContext().getApplicationContext(),
            R.anim.chat_send_message_fade_out);

    sendButton.setAnimation(fadeOutSendMessageButton);
    sendButton.setColorFilter(
        ContextCompat.getColor(
            messageEditText.getContext().getApplicationContext(), R.color.lighter_grey));
    // Blocks taps even though a click listener is set. setOnClickListener makes a view clickable
    // again, so re-registering the listener would undo this.
    sendButton.setClickable(false);
    fadeOutSendMessageButton.start();
  }

  @Override
  public void showSend() {
    sendButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideSend() {
    sendButton.setVisibility(View.GONE);
  }

  @Override
  public void show() {
    // Toggles the icon container and the text entry together; the send button keeps its own
    // visibility.
    actionButtonsContainer.setVisibility(View.VISIBLE);
    messageEditText.setVisibility(View.VISIBLE);
  }

  @Override
  public void hide() {
    messageEditText.setVisibility(View.GONE);
    actionButtonsContainer.setVisibility(View.GONE);
  }

  @Override
  public void clearMessage(boolean clear) {
    if (clear) {
      // setText fires the text watcher. When text was present, the presenter therefore gets
      // collapseActionButtons and setEnteredText("").
      messageEditText.setText("");
    }
  }

  @Override
  public void showViewReceiptIcon() {
    viewReceiptIcon.setVisibility(View.VISIBLE);
  }

  @Override
  public void showViewReceiptTooltip() {

    // Builds and shows the tooltip from the icon's message queue after a 1 ms delay rather than
    // inside this call. Closing it reports to onTooltipClosed.
    viewReceiptIcon.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            int[] alignmentRules = new int[] {RelativeLayout.ALIGN_BOTTOM};

            TooltipHelper.builder(viewReceiptIcon.getContext())
                .setTarget(viewReceiptIcon)
                .setBodyContextId(R.string.chat_view_receipt_tooltip)
                .setShowBackgroundOverlay(false, false)
                .setLayoutAlignmentRules(alignmentRules)
                .setInsetHintCase(true)
                .setOnClosedListener(chatFooterPresenter::onTooltipClosed)
                .build()
                .show();
          }
        },
        1);
  }

  @Override
  public void hideViewReceiptIcon() {
    viewReceiptIcon.setVisibility(View.GONE);
  }

  @Override
  public void showExpandIcon() {
    Animation fadeInAnimation =
        AnimationUtils.loadAnimation(
            expandIcon.getContext().getApplicationContext(), R.anim.quick_fade_in);

    expandIcon.setVisibility(View.VISIBLE);
    // Drops any animation still attached to the icon before the fade-in is set and started.
    expandIcon.clearAnimation();
    expandIcon.setAnimation(fadeInAnimation);
    fadeInAnimation.start();
  }

  @Override
  public void hideExpandIcon() {
    expandIcon.setVisibility(View.GONE);
  }

  @Override
  public void startExpandAnimation() {
    Animation horizontalExpandAnimation =
        AnimationUtils.loadAnimation(
            actionButtonsContainer.getContext().getApplicationContext(),
            R.anim.horizontal_expand);

    // Only animates the container; its visibility is set separately through showIconContainer or
    // hideIconContainer.
    actionButtonsContainer.clearAnimation();
    actionButtonsContainer.setAnimation(horizontalExpandAnimation);
    horizontalExpandAnimation.start();
  }

  @Override
  public void startCollapseAnimation() {
    Animation horizontalCollapseAnimation =
        AnimationUtils.loadAnimation(
            actionButtonsContainer.getContext().getApplicationContext(),
            R.anim.horizontal_collapse);

    actionButtonsContainer.clearAnimation();
    actionButtonsContainer.setAnimation(horizontalCollapseAnimation);
    horizontalCollapseAnimation.start();
  }

  @Override
  public void showDivider() {
    divider.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideDivider() {
    divider.setVisibility(View.GONE);
  }

  @Override
  public void hideMeetupLocationIcon() {
    meetupLocationIcon.setVisibility(View.GONE);
  }

  @Override
  public void hideMeetupConfirmationIcon() {
    meetupConfirmationIcon.setVisibility(View.GONE);
  }

  @Override
  public void showSendPhotoIcon() {
    sendPhotoIcon.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideSendPhotoIcon() {
    sendPhotoIcon.setVisibility(View.GONE);
  }

  @Override
  public void setPhotoIconHintText(int hintTextId) {
    // Replaces the long-press toast text installed in setupLongClickListeners.
    setLongClickHint(sendPhotoIcon, hintTextId);
  }

  @Override
  public void showSendPhotoTooltip(int hintTextId) {
    // Uses the same 1 ms post and tooltip layout as the view-receipt tooltip, but the body text
    // comes from the caller.
    sendPhotoIcon.postDelayed(
        () -> {
          int[] alignmentRules = new int[] {RelativeLayout.ALIGN_BOTTOM};

          TooltipHelper.builder(sendPhotoIcon.getContext())
              .setTarget(sendPhotoIcon)
              .setBodyContextId(hintTextId)
              .setShowBackgroundOverlay(false, false)
              .setLayoutAlignmentRules(alignmentRules)
              .setInsetHintCase(true)
              .setOnClosedListener(chatFooterPresenter::onTooltipClosed)
              .build()
              .show();
        },
        1);
  }

  @Override
  public void hideClickToCallFooterIcon() {
    // Hides both the idle icon and the progress bar and stops the animator, so no pending-call
    // state is left running.
    clickToCallIcon.setVisibility(View.GONE);
    callProgressBar.setVisibility(View.GONE);
    if (callProgressAnimation != null) callProgressAnimation.cancel();
  }

  @Override
  public void displayMeetupLocationIcon() {
    meetupLocationIcon.setVisibility(View.VISIBLE);
  }

  @Override
  public void displayMeetupConfirmationIcon() {
    meetupConfirmationIcon.setVisibility(View.VISIBLE);
  }

  @Override
  public void showIconContainer() {
    actionButtonsContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideIconContainer() {
    actionButtonsContainer.setVisibility(View.GONE);
  }

  @Override
  public void displayClickToCallFooterIcon() {
    // Same reset as hideClickToCallFooterIcon, except that the idle call icon stays visible.
    clickToCallIcon.setVisibility(View.VISIBLE);
    callProgressBar.setVisibility(View.GONE);
    if (callProgressAnimation != null) callProgressAnimation.cancel();
  }

  @Override
  public void hideActionButtons() {
    // Hides the five action icons only; the expand icon, divider and container keep their
    // visibility.
    hideMeetupLocationIcon();
    hideMeetupConfirmationIcon();
    hideViewReceiptIcon();
    hideClickToCallFooterIcon();
    hideSendPhotoIcon();
  }

  @Override
  public void showPendingClickToCall() {
    // Cancels any earlier animator before replacing it, so only one ever drives the bar.
    if (callProgressAnimation != null) callProgressAnimation.cancel();
    callProgressAnimation =
        ObjectAnimator.ofInt(callProgressBar, "progress", 0, 500); // see setProgress
    // Each 2000 ms cycle runs progress from 0 to 500, fast at first and then slowing. It restarts
    // at 0 with no end until displayClickToCallFooterIcon, hideClickToCallFooterIcon or
    // showCallCompleted cancels it.
    callProgressAnimation.setDuration(2000);
    callProgressAnimation.setInterpolator(new DecelerateInterpolator());
    callProgressAnimation.setRepeatCount(Animation.INFINITE);
    clickToCallIcon.setVisibility(View.GONE);
    callProgressBar.setVisibility(View.VISIBLE);
    callProgressAnimation.start();
  }

  @Override
  public void showCallCompleted() {
    callProgressBar.setVisibility(View.GONE);
    // clearAnimation affects only view Animations, not the ObjectAnimator, so the animator is
    // cancelled separately below.
    callProgressBar.clearAnimation();
    if (callProgressAnimation != null) callProgressAnimation.cancel();
    clickToCallIcon.setVisibility(View.VISIBLE);
  }

  /**
   * Only STATE_COLLAPSED is acted on, by hiding the background; other states and slide offsets
   * leave it unchanged. setBottomSheetCallback replaces any callback set earlier on this behavior.
   */
  private void setUpBottomSheetCallback() {
    bottomSheetCallback =
        new BottomSheetBehavior.BottomSheetCallback() {
          @Override
          public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
              bottomSheetBackground.setVisibility(View.GONE);
            }
          }

          @Override
          public void onSlide(@NonNull View bottomSheet, float slideOffset) {}
        };

    bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
  }
}
