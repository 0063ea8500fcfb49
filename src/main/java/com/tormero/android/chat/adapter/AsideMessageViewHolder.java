/*
 * Shows a side note inside the chat list: its text, plus an optional icon that Picasso loads from
 * a URL. ChatAdapter creates this holder for the aside-message row and calls bind each time the
 * row shows another message.
 */
package com.tormero.android.chat.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.chat.data.ChatServiceSystemMessageMetadata;
import com.tormero.android.dto.AsideMessageMeta;
import com.tormero.android.dto.ChatServiceMessage;
import com.squareup.picasso.Picasso;

public class AsideMessageViewHolder extends RecyclerView.ViewHolder {

    private TextView messageTextView;
    private ImageView iconImageView;
    private Picasso picassoInstance;

    public AsideMessageViewHolder(View itemView, Picasso picassoInstance) {
        super(itemView);
        this.picassoInstance = picassoInstance;
        this.iconImageView = (ImageView) itemView.findViewById(R.id.message_icon);
        this.messageTextView = (TextView) itemView.findViewById(R.id.message_text);
    }

    /**
     * Assumes the metadata is a ChatServiceSystemMessageMetadata with a non-null aside context,
     * which is how ChatAdapter routes messages here; other metadata fails on the cast.
     */
    protected void bind(ChatServiceMessage message) {

        ChatServiceSystemMessageMetadata metadata =
                (ChatServiceSystemMessageMetadata) message.getMetadata();

        AsideMessageMeta asideMessageMeta = metadata.getAsideMessageContext();

        messageTextView.setText(asideMessageMeta.getMessage());

        // Hide the icon when no icon URL is given
        if (Uri.EMPTY.equals(asideMessageMeta.getIconUrl())) {
            iconImageView.setVisibility(View.GONE);
        } else {
            // Visibility is reset here because a recycled holder may still be GONE from an earlier
            // message without an icon.
            iconImageView.setVisibility(View.VISIBLE);
            picassoInstance.load(asideMessageMeta.getIconUrl()).into(iconImageView);
        }
    }
}
