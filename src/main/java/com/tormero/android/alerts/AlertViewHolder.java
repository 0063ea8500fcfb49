package com.tormero.android.alerts;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.utils.StringUtils;
import com.squareup.picasso.Picasso;

/**
 * Binds a message or notification row (view type 3). Only swipeHolder slides when the row is
 * swiped; the popup container anchors the archived list's unhide menu.
 */
public class AlertViewHolder extends RecyclerView.ViewHolder {

  public final LinearLayout swipeHolder;
  private final View popupContainer;
  private final ImageView senderAvatar;
  private final TextView senderLetter;
  private final ImageView itemImage;
  private final TextView title;
  private final TextView text;
  private final TextView date;
  private final View unreadDot;
  private final View selectedCheck;

  private final boolean enableAlertsSingleLetterDefaultProfile;
  private final boolean isArchivedAdapter;
  private final Picasso picassoInstance;
  private final boolean enableLastMessageSent;

  AlertViewHolder(View view, boolean enableAlertsSingleLetterDefaultProfile, boolean isArchivedAdapter,
                  Picasso picassoInstance, boolean enableLastMessageSent) {
    super(view);
    this.enableAlertsSingleLetterDefaultProfile = enableAlertsSingleLetterDefaultProfile;
    this.isArchivedAdapter = isArchivedAdapter;
    this.picassoInstance = picassoInstance;
    this.enableLastMessageSent = enableLastMessageSent;
    swipeHolder = (LinearLayout) view.findViewById(R.id.alert_swipe_holder);
    popupContainer = view.findViewById(R.id.alert_popup_container);
    senderAvatar = (ImageView) view.findViewById(R.id.alert_sender_avatar);
    senderLetter = (TextView) view.findViewById(R.id.alert_sender_letter);
    itemImage = (ImageView) view.findViewById(R.id.alert_item_image);
    title = (TextView) view.findViewById(R.id.alert_title);
    text = (TextView) view.findViewById(R.id.alert_text);
    date = (TextView) view.findViewById(R.id.alert_date);
    unreadDot = view.findViewById(R.id.alert_unread_dot);
    selectedCheck = view.findViewById(R.id.alert_selected);
  }

  public void bind(final Alert alert, final AlertsAdapter.Callback callback, boolean isBulkEditMode,
                   boolean isSelected) {
    // With the last-message flag on, the title and text of the newer notification format are shown.
    boolean useV2 = enableLastMessageSent && StringUtils.isNotEmpty(alert.getNotificationTextV2());
    title.setText(useV2 ? alert.getNotificationTitle() : alert.getSenderFirstName());
    text.setText(useV2 ? alert.getNotificationTextV2() : alert.getNotificationText());
    date.setText(alert.getDisplayDate());

    bindSenderAvatar(alert);
    if (alert.getItemAvatar() != null) {
      itemImage.setVisibility(View.VISIBLE);
      picassoInstance.load(alert.getItemAvatar())
          .transform(new RoundedCornersTransform())
          .into(itemImage);
    } else {
      itemImage.setVisibility(View.GONE);
    }

    selectedCheck.setVisibility(isBulkEditMode && isSelected ? View.VISIBLE : View.GONE);
    // Archived rows are always drawn as read: reading state is not managed in the hidden list.
    if (alert.isRead() || isArchivedAdapter) {
      drawAsRead();
    } else {
      drawAsUnread();
    }

    itemView.setOnClickListener(v -> callback.click(alert, AlertViewHolder.this));
    itemView.setOnLongClickListener(v -> {
      callback.longClick(alert, AlertViewHolder.this);
      return true;
    });
    View.OnClickListener profileClick = v -> {
      if (alert.getSenderId() != -1L) {
        callback.profileClick(alert.getSenderId());
      }
    };
    senderAvatar.setOnClickListener(profileClick);
    senderLetter.setOnClickListener(profileClick);
  }

  private void bindSenderAvatar(Alert alert) {
    String firstName = alert.getSenderFirstName();
    // Without a sender photo, the flag shows the first letter of the sender's name instead of
    // the default avatar.
    if (StringUtils.isEmpty(alert.getSenderAvatar()) && enableAlertsSingleLetterDefaultProfile
        && StringUtils.isNotEmpty(firstName)) {
      senderAvatar.setVisibility(View.GONE);
      senderLetter.setVisibility(View.VISIBLE);
      senderLetter.setText(firstName.substring(0, 1).toUpperCase());
      return;
    }
    senderLetter.setVisibility(View.GONE);
    senderAvatar.setVisibility(View.VISIBLE);
    if (StringUtils.isNotEmpty(alert.getSenderAvatar())) {
      picassoInstance.load(alert.getSenderAvatar())
          .placeholder(R.drawable.alert_default_avatar)
          .transform(new CircleBorderTransform(itemView.getContext(), false))
          .into(senderAvatar);
    } else {
      senderAvatar.setImageResource(R.drawable.alert_default_avatar);
    }
  }

  public void drawAsRead() {
    title.setTypeface(null, Typeface.NORMAL);
    text.setTypeface(null, Typeface.NORMAL);
    unreadDot.setVisibility(View.INVISIBLE);
    swipeHolder.setBackgroundResource(R.color.alert_row_read);
  }

  public void drawAsUnread() {
    title.setTypeface(null, Typeface.BOLD);
    text.setTypeface(null, Typeface.BOLD);
    unreadDot.setVisibility(View.VISIBLE);
    swipeHolder.setBackgroundResource(R.color.alert_row_unread);
  }

  public LinearLayout getSwipeHolder() {
    return swipeHolder;
  }

  public View getPopupContainer() {
    return popupContainer;
  }
}
