/*
 * Declares the chat footer's view/presenter pair. The Displayer side shows, hides and animates the
 * message entry, send button, action icons, tooltips and call progress. The Presenter side takes
 * user input and results from other screens. ChatFooterDisplayer's listeners call onSendClicked,
 * onTextEntryFocusChanged, collapseActionButtons, setEnteredText, expandActionButtons and the icon
 * click methods, and the presenter drives the Displayer methods in return.
 */
package com.tormero.android.chat.footer;

import com.tormero.android.core.BaseContract;

public interface ChatFooterContract
    extends BaseContract<ChatFooterContract.Displayer, ChatFooterContract.Presenter> {
  interface Displayer extends BaseContract.BaseDisplayer {
    void hideSend();

    void showSend();

    boolean isChatEmpty();

    void hide();

    void show();

    /**
     * Empties the entry only when clear is true; false leaves the typed text in place.
     */
    void clearMessage(boolean clear);

    void disableSend();

    void enableSend();

    void showViewReceiptIcon();

    void hideViewReceiptIcon();

    void showExpandIcon();

    void hideExpandIcon();

    void startExpandAnimation();

    void startCollapseAnimation();

    void showDivider();

    void hideDivider();

    void displayMeetupLocationIcon();

    void hideMeetupLocationIcon();

    void displayMeetupConfirmationIcon();

    void hideMeetupConfirmationIcon();

    void showSendPhotoIcon();

    void hideSendPhotoIcon();

    void setPhotoIconHintText(int hintTextId);

    void showViewReceiptTooltip();

    /**
     * hintTextId is a string resource id used as the tooltip body.
     */
    void showSendPhotoTooltip(int hintTextId);

    void showIconContainer();

    void hideIconContainer();

    void hideActionButtons();

    void displayClickToCallFooterIcon();

    void hideClickToCallFooterIcon();

    void showPendingClickToCall();

    void showCallCompleted();
  }

  interface Presenter extends BaseContract.BasePresenter<Displayer> {
    void onSendClicked(String text);

    void onTextEntryFocusChanged(boolean inFocus);

    void onViewReceiptIconClicked();

    void onReturnFromSpotActivity(int requestCode);

    void showConfirmationErrorDialog();

    void onSendPhotoIconClicked();

    void expandActionButtons();

    void collapseActionButtons();

    void setEnteredText(String enteredText);

    /**
     * Called when either footer tooltip, view-receipt or send-photo, is closed.
     */
    void onTooltipClosed();

    void onClickToCallClicked();

    void onReturnFromInspectAndPayActivity();

    void onReturnFromConfirmationActivity(int responseCode);
  }
}
