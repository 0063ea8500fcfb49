/*
 * Renders one chat system message in a list row: a title, a body, a relative timestamp, a header
 * icon and a row of action buttons whose layout depends on how many actions the message carries.
 * bind stores the message's SystemMessageMeta in the shared meta field and sets up the views. The
 * click listeners, installed once in the constructor, read meta only when tapped, so a recycled
 * holder always acts on the message it last bound, and bind must run before any click. One action
 * uses the vertical container with a single button, two actions use the horizontal pair, and three
 * or more show the first action plus an overflow menu for the rest. Every tap ends in
 * handleAction, which passes the action to the presenter.
 */
package com.tormero.android.chat.adapter;

import android.net.Uri;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.chat.data.ChatServiceSystemMessageMetadata;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.SystemMessageMeta;
import com.tormero.android.dto.SystemMessageMeta.SystemMessageAction;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageViewHolder extends RecyclerView.ViewHolder {

  /**
   * Positions in meta's action list; index 0 has its own button in both layouts, and index 1 is
   * the second horizontal button or the first overflow menu entry.
   */
  private static final int FIRST_ACTION_INDEX = 0;
  private static final int SECOND_ACTION_INDEX = 1;

  /**
   * Supplies the server time that bind measures the message's age against.
   */
  ChatMessagesContract.Model chatMessagesModel;

  // Default container used for a single action or more than two actions.
  private View defaultActionContainer;
  /**
   * Looked up from itemView with the same id as firstActionHorizontalContainer, which is instead
   * looked up inside horizontalActionContainer.
   */
  private TormeRoFlatButton firstAction;
  private View firstActionDivider;
  private TormeRoFlatButton overflowActions;
  private View divider;
  private View horizontalActionContainer;
  private AppCompatTextView titleText;
  private AppCompatTextView bodyText;
  private AppCompatTextView timestamp;
  private AppCompatImageView icon;

  private TormeRoFlatButton firstActionHorizontalContainer;
  private TormeRoFlatButton secondActionHorizontalContainer;
  private final DateUtils dateUtils;

  /**
   * Written by bind and read by every click listener, so a click resolves against whatever message
   * this recycled holder showed last.
   */
  private SystemMessageMeta meta;

  private Picasso picassoInstance;

  /**
   * Views are found once here, and the listeners stay attached for the holder's whole life, so
   * binding a new message needs no re-registration.
   */
  SystemMessageViewHolder(
      View itemView,
      final ChatMessagesContract.Presenter presenter,
      ChatMessagesContract.Model chatMessagesModel,
      DateUtils dateUtils,
      Picasso picassoInstance) {
    super(itemView);
    this.divider = itemView.findViewById(R.id.divider);
    this.horizontalActionContainer = itemView.findViewById(R.id.action_container_two_actions);
    this.firstActionHorizontalContainer =
        horizontalActionContainer.findViewById(R.id.action_1);
    this.secondActionHorizontalContainer =
        horizontalActionContainer.findViewById(R.id.action_2);
    this.defaultActionContainer = itemView.findViewById(R.id.action_container_vertical);
    this.firstAction = itemView.findViewById(R.id.action_1);
    this.firstActionDivider = itemView.findViewById(R.id.divider_action_1);
    this.overflowActions = itemView.findViewById(R.id.more_actions);
    this.titleText = itemView.findViewById(R.id.title_text);
    this.bodyText = itemView.findViewById(R.id.body_text);
    this.timestamp = itemView.findViewById(R.id.timestamp);
    this.icon = itemView.findViewById(R.id.icon);
    this.dateUtils = dateUtils;
    this.chatMessagesModel = chatMessagesModel;
    this.picassoInstance = picassoInstance;

    firstAction.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            SystemMessageAction action = meta.getAction(FIRST_ACTION_INDEX);
            handleAction(presenter, action);
          }
        });

    overflowActions.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            showMoreActions(presenter);
          }
        });

    // The horizontal buttons do nothing when getAction gives null for their index.
    firstActionHorizontalContainer.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            SystemMessageAction action = meta.getAction(FIRST_ACTION_INDEX);
            if (action != null) {
              handleAction(presenter, action);
            }
          }
        });

    secondActionHorizontalContainer.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(View v) {
            SystemMessageAction action = meta.getAction(SECOND_ACTION_INDEX);
            if (action != null) {
              handleAction(presenter, action);
            }
          }
        });
  }

  /**
   * Lists actions from index 1 onward, because index 0 already has its own button; with four
   * actions the menu shows actions 1, 2 and 3 in order.
   */
  private void showMoreActions(final ChatMessagesContract.Presenter presenter) {
    PopupMenu popupMenu =
        new PopupMenu(overflowActions.getContext(), overflowActions, Gravity.END);
    final List<SystemMessageAction> actions = new ArrayList<>(meta.getActionCount());
    for (int i = 1; i < meta.getActionCount(); i++) {
      actions.add(meta.getAction(i));
    }

    Menu menu = popupMenu.getMenu();

    for (int i = 0; i < actions.size(); i++) {
      menu.add(actions.get(i).getActionText());
    }

    // Menu items carry only their titles, so a tapped item is matched back to an action by its
    // text; if two actions share a text, the earlier one wins. Returning true marks the click as
    // handled.
    popupMenu.setOnMenuItemClickListener(
        new PopupMenu.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            for (SystemMessageAction action : actions) {
              if (item.getTitle().equals(action.getActionText())) {
                handleAction(presenter, action);
                break;
              }
            }
            return true;
          }
        });
    popupMenu.show();
  }

  /**
   * An in-app action path takes priority over an external URL, which is parsed into a Uri and
   * opened through the presenter.
   */
  private void handleAction(ChatMessagesContract.Presenter presenter, SystemMessageAction action) {
    if (action.getActionPath() != null) {
      presenter.onSystemMessageClick(action.getActionPath());
    } else if (action.getExternalUrl() != null) {
      presenter.launchExternalWebsite(Uri.parse(action.getExternalUrl()));
    } else {
      presenter.onSystemMessageClick(action.getActionPath());
    }
  }

  /**
   * The message's metadata must be a ChatServiceSystemMessageMetadata, or the cast throws
   * ClassCastException.
   */
  void bind(ChatServiceMessage message) {
    ChatServiceSystemMessageMetadata metadata = (ChatServiceSystemMessageMetadata) message.getMetadata();
    meta = metadata.getSystemMessageContext();

    DateTime sendDate = message.getSendDate();
    String timeAgo = dateUtils.getTimeAgo(sendDate, chatMessagesModel.getServerTime());
    // An empty result still sets the text, so a recycled row never keeps the timestamp of the
    // message it showed before.
    if (StringUtils.isEmpty(timeAgo)) {
      timestamp.setText("");
    } else {
      timestamp.setText(timeAgo);
    }

    // actionOne is read before the switch and used by every case with at least one action.
    int actionCount = meta.getActionCount();
    SystemMessageAction actionOne = meta.getAction(FIRST_ACTION_INDEX);

    // The count picks the layout; for example, three actions show the vertical container with the
    // first action's text, its divider and the overflow button, while the horizontal pair is
    // hidden.
    switch (actionCount) {
      case 0:
        divider.setVisibility(View.GONE);
        firstAction.setVisibility(View.GONE);
        firstActionDivider.setVisibility(View.GONE);
        overflowActions.setVisibility(View.GONE);
        horizontalActionContainer.setVisibility(View.GONE);
        break;
      case 1:
        defaultActionContainer.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        firstAction.setVisibility(View.VISIBLE);
        firstAction.setText(actionOne.getActionText());
        firstActionDivider.setVisibility(View.GONE);
        overflowActions.setVisibility(View.GONE);
        horizontalActionContainer.setVisibility(View.GONE);
        break;
      case 2:
        defaultActionContainer.setVisibility(View.GONE);
        horizontalActionContainer.setVisibility(View.VISIBLE);
        firstActionHorizontalContainer.setVisibility(View.VISIBLE);
        firstActionHorizontalContainer.setText(actionOne.getActionText());
        SystemMessageAction actionTwo = meta.getAction(SECOND_ACTION_INDEX);
        secondActionHorizontalContainer.setVisibility(View.VISIBLE);
        secondActionHorizontalContainer.setText(actionTwo.getActionText());
        break;
      default: // total actions > 2
        defaultActionContainer.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        firstAction.setVisibility(View.VISIBLE);
        firstAction.setText(actionOne.getActionText());
        firstActionDivider.setVisibility(View.VISIBLE);
        overflowActions.setVisibility(View.VISIBLE);
        horizontalActionContainer.setVisibility(View.GONE);
        break;
    }

    // A null, empty or whitespace-only title or body hides its view, so it takes no space in the
    // row.
    if (StringUtils.isNotBlank(meta.getTitleText())) {
      titleText.setVisibility(View.VISIBLE);
      titleText.setText(meta.getTitleText());
    } else {
      titleText.setVisibility(View.GONE);
    }
    if (StringUtils.isNotBlank(meta.getBodyText())) {
      bodyText.setVisibility(View.VISIBLE);
      bodyText.setText(meta.getBodyText());
    } else {
      bodyText.setVisibility(View.GONE);
    }

    // Picasso shows ic_info when the load fails, and centerInside with fit scales the image down
    // to fit within the icon view's measured size.
    String headerIconUrl = meta.getHeaderIconUrl();
    picassoInstance
        .load(headerIconUrl)
        .error(R.drawable.ic_info)
        .centerInside()
        .fit()
        .into(icon);
  }
}
