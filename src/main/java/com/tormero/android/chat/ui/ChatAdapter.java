/*
 * Shows a chat conversation in a RecyclerView, giving each message one of several row layouts:
 * sent or received plain messages, meetup confirmations, meetup locations, and safety tips.
 * getItemViewType reads each message's metadata type, the allowMeetup flag and whether the sender
 * id equals the stored user id, and returns a layout resource id that also serves as the view
 * type. onCreateViewHolder inflates that layout into the matching holder, and onBindViewHolder
 * switches on the same value to call that holder's bind. Each holder keeps the sender id, spot or
 * url from its last bind, so click listeners wired once at creation report the current row through
 * the shared callbacks.
 */
package com.tormero.android.chat.ui;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dto.Message;
import com.tormero.android.meetup.data.MeetupConfirmation;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.Place;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.views.CircularAvatarTarget;
import com.tormero.android.views.DynamicHeightImageView;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType when the list is null or the position is past its end. It
     * matches no case, so onCreateViewHolder falls to UnknownViewHolder and onBindViewHolder binds
     * nothing.
     */
    private final int INVALID_VIEW_TYPE = -1;
    /**
     * List owned by the adapter. set copies the caller's elements into it rather than keeping the
     * caller's list, and add appends at the end.
     */
    private List<Message> messages = new ArrayList<>();
    private final ChatAdapterCallbacks callbacks;
    /**
     * Supplies the current user's id, which is compared with each message's sender id to choose
     * between sent and received layouts.
     */
    private SharedUserPrefs sharedUserPrefs;

    //region CONSTRUCTION

    public ChatAdapter(final ChatAdapterCallbacks callbacks, final SharedUserPrefs sharedUserPrefs) {
        this.callbacks = callbacks;
        this.sharedUserPrefs = sharedUserPrefs;
    }

    //endregion

    //region OVERRIDE

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // View types are the layout resources to inflate
        View v;
        RecyclerView.ViewHolder viewHolder;
        // The sent and received variants of each kind share one holder class; only the inflated
        // layout differs, so the holder finds the same view ids in both.
        switch (viewType) {
            case 2130968792: // received meetup confirmation
                v = LayoutInflater.from(parent.getContext()).inflate(2130968792, parent, false);
                viewHolder = new MeetupConfirmationViewHolder(v, callbacks);
                break;
            case 2130968793: // received meetup location
                v = LayoutInflater.from(parent.getContext()).inflate(2130968793, parent, false);
                viewHolder = new MeetupLocationViewHolder(v, callbacks);
                break;
            case 2130968794: // received chat message
                v = LayoutInflater.from(parent.getContext()).inflate(2130968794, parent, false);
                viewHolder = new ChatViewHolder(v, callbacks);
                break;
            case 2130968870: // sent meetup confirmation
                v = LayoutInflater.from(parent.getContext()).inflate(2130968870, parent, false);
                viewHolder = new MeetupConfirmationViewHolder(v, callbacks);
                break;
            case 2130968871: // sent meetup location
                v = LayoutInflater.from(parent.getContext()).inflate(2130968871, parent, false);
                viewHolder = new MeetupLocationViewHolder(v, callbacks);
                break;
            case 2130968872: // sent chat message
                v = LayoutInflater.from(parent.getContext()).inflate(2130968872, parent, false);
                viewHolder = new ChatViewHolder(v, callbacks);
                break;
            case 2130968885: // safety tip
                v = LayoutInflater.from(parent.getContext()).inflate(2130968885, parent, false);
                viewHolder = new SafetyTipViewHolder(v, callbacks);
                break;
            // Any other value, including INVALID_VIEW_TYPE, gets a holder built around the parent
            // itself, with nothing inflated.
            default:
                viewHolder = new UnknownViewHolder(parent);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        Message message = messages.get(position);

        // Recomputes the view type instead of checking the holder's class, so each cast below
        // depends on the message at this position still mapping to the type this holder was
        // created for. A -1 type matches no case and leaves the holder unbound.
        switch (getItemViewType(position)) {
            case 2130968872:
            case 2130968794:
                ChatViewHolder chatViewHolder = (ChatViewHolder)holder;
                chatViewHolder.bind(message);
                break;

            case 2130968793:
            case 2130968871:
                MeetupLocationViewHolder locationViewHolder = (MeetupLocationViewHolder)holder;
                locationViewHolder.bind(message);
                break;

            case 2130968792:
            case 2130968870:
                MeetupConfirmationViewHolder meetupConfirmationViewHolder = (MeetupConfirmationViewHolder)holder;
                meetupConfirmationViewHolder.bind(message);
                break;

            case 2130968885:
                SafetyTipViewHolder safetyTipViewHolder = (SafetyTipViewHolder)holder;
                safetyTipViewHolder.bind(message);
                break;
        }
    }

    @Override
    public int getItemViewType(final int position) {

        int viewType = INVALID_VIEW_TYPE;

        //Case to avoid crash
        if (messages == null) {
            LogHelper.e(getClass(), new Exception("List of messages is null"));
            return viewType; //-1
        } else if (position >= messages.size()) {
            LogHelper.e(getClass(), new Exception("Position index is out of message list bounds"));
            return viewType;
        }

        Message m = messages.get(position);
        // Types 3 and 4 get meetup layouts only when allowMeetup is on. Otherwise each case falls
        // through to the next and ends in default, so a meetup message is shown as a plain sent or
        // received chat row.
        switch (m.getMetadataType()) {

            case 3: // meetup location
                if (LeanplumConstants.allowMeetup) {
                    // For example, sender id 42 with stored user id 42 gives the sent location
                    // layout; sender 42 with user 7 gives the received one.
                    if (m.getSender().getId() == this.sharedUserPrefs.getUserId()) {
                        viewType = 2130968871;
                    } else {
                        viewType = 2130968793;
                    }
                    break;
                }
            case 4: // meetup confirmation
                if (LeanplumConstants.allowMeetup) {
                    // The cast expects type-4 messages to carry a MeetupConfirmation as meta; a
                    // null meta is handled in meetupMessageType.
                    MeetupConfirmation meta = (MeetupConfirmation) m.getMeta();
                    viewType = meetupMessageType(m.getSender().getId(), meta);
                    break;
                }
            default:
                // message type 1 is a safety tip
                if (m.getMessageType() == 1) {
                    viewType = 2130968885;
                } else {
                    // Every other message is a plain chat row, using the sent layout when the
                    // current user is the sender.
                    viewType = sharedUserPrefs.getUserId() == m.getSender().getId() ?
                            2130968872 : 2130968794;
                }
        }

        return viewType;
    }

    /**
     * Maps a confirmation message to a layout. A null meta falls back to the plain sent or
     * received chat layouts; otherwise the confirmation layouts are used. For example, sender 7,
     * user 7 and a non-null meta give the sent confirmation layout, while sender 7, user 9 and a
     * null meta give the received chat layout.
     */
    @LayoutRes
    private int meetupMessageType(final long senderId, final MeetupConfirmation meta) {
        return (meta == null) ?
                sharedUserPrefs.getUserId() == senderId ? 2130968872
                        : 2130968794
                : sharedUserPrefs.getUserId() == senderId ? 2130968870
                        : 2130968792;

    }

    /**
     * Uses the message's own id as the item id. This only matters to RecyclerView when stable ids
     * are enabled.
     */
    @Override
    public long getItemId(final int position) {
        return messages.get(position).getId();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Empties the list and refreshes every row; no per-item removal notices are sent.
     */
    public void clear() {
        messages.clear();
        notifyDataSetChanged();
    }

    //endregion

    //region UPDATE

    public void add(final Message m) {
        messages.add(m);
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * Replaces the contents in place: clear, then addAll, then a full refresh. A null list would
     * throw at addAll after the old contents were already cleared.
     */
    public void set(final List<Message> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    //endregion

    public interface ChatAdapterCallbacks {
        /**
         * Receives the sender id that the tapped holder stored at its last bind.
         */
        void onAvatarClick(long userId);
        void onMeetupSpotClick(MeetupSpot meetupSpot);
        void onSafetyTipClick(String url);

    }

    /**
     * Plain chat row used for both sent and received messages. bind fills the text, a relative
     * send time and the sender's avatar.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {

        TextView date;
        TextView message;
        DynamicHeightImageView profilePic;
        /**
         * Set on each bind, so the avatar listener created once in the constructor reports the
         * sender of the message now shown, even after the row is recycled.
         */
        long profileId;

        public ChatViewHolder(final View itemView, final ChatAdapterCallbacks callbacks) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.chat_user_tile_date);
            message = (TextView) itemView.findViewById(2131821134);
            profilePic = (DynamicHeightImageView) itemView.findViewById(R.id.chat_user_tile_profile_image);
            profilePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    callbacks.onAvatarClick(profileId);
                }
            });
        }

        final void bind(final Message msg) {

            this.profileId = msg.getSender().getId();
            this.message.setText(msg.getMessage());

            DateTime dateTime = msg.getSendDate();
            // A new ResourceProvider and DateUtils are built on every bind from the row's context,
            // to turn the send date into relative-time text.
            ResourceProvider resources = new ResourceProvider.Impl(this.message.getContext());
            DateUtils dateUtils = new DateUtils(resources);
            final String timeAgo = dateUtils.getTimeAgo(dateTime);
            // A null or empty relative time clears the date text, so a recycled row does not keep
            // the previous message's time.
            if (StringUtils.isEmpty(timeAgo)) {
                this.date.setText("");
            } else {
                this.date.setText(timeAgo);
            }

            // Loads the sender's square avatar, falls back to an error drawable if loading fails,
            // passes the image through CircleBorderTransform, and hands it to a
            // CircularAvatarTarget that fills profilePic.
            Picasso// avatar
                    .get()
                    .load(msg.getSender().getGetProfile().getAvatarSquare())
                    .error(2130837911)
                    .transform(new CircleBorderTransform(this.profilePic.getContext(), false))
                    .into(new CircularAvatarTarget(this.profilePic.getContext(), this.profilePic));
        }
    }

    /**
     * Row for a confirmation message. It shows the confirmation's own text rather than the message
     * text.
     */
    static class MeetupConfirmationViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView messageBody;
        DynamicHeightImageView profilePic;
        long profileId;

        public MeetupConfirmationViewHolder(final View view, final ChatAdapterCallbacks callbacks) {
            super(view);
            date = (TextView) view.findViewById(R.id.chat_user_tile_date);
            messageBody = (TextView) view.findViewById(R.id.label_message_body);
            profilePic = (DynamicHeightImageView) view.findViewById(R.id.chat_user_tile_profile_image);
            profilePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    callbacks.onAvatarClick(profileId);
                }
            });
        }

        final void bind(final Message msg) {
            this.profileId = msg.getSender().getId();
            DateTime dateTime = msg.getSendDate();
            ResourceProvider resources = new ResourceProvider.Impl(this.date.getContext());
            DateUtils dateUtils = new DateUtils(resources);
            final String timeAgo = dateUtils.getTimeAgo(dateTime);
            if (StringUtils.isEmpty(timeAgo)) {
                this.date.setText("");
            } else {
                this.date.setText(timeAgo);
            }

            // Reached only when meetupMessageType saw a non-null meta, so this cast and the
            // getMessage call depend on that earlier choice.
            MeetupConfirmation meta = (MeetupConfirmation) msg.getMeta();
            messageBody.setText(meta.getMessage());

            Picasso.get()
                    .load(msg.getSender().getGetProfile().getAvatarSquare())
                    .error(2130837911)
                    .transform(new CircleBorderTransform(this.profilePic.getContext(), false))
                    .into(new CircularAvatarTarget(this.profilePic.getContext(), this.profilePic));
        }
    }

    /**
     * Row showing a proposed meetup spot. Tapping the container reports the bound spot, and
     * tapping the avatar reports the sender.
     */
    static class MeetupLocationViewHolder extends RecyclerView.ViewHolder {

        TextView date;
        TextView title;
        TextView address;
        View separator;
        DynamicHeightImageView profilePic;
        long userId;
        /**
         * Kept from the last bind for the container's click listener; it stays null until the
         * first bind.
         */
        MeetupSpot spot;

        public MeetupLocationViewHolder(final View view, final ChatAdapterCallbacks callbacks) {
            super(view);
            date = (TextView) view.findViewById(R.id.chat_user_tile_date);
            title = (TextView) view.findViewById(R.id.item_description);
            address = (TextView) view.findViewById(R.id.label_list_meetup_spot_address);
            profilePic = (DynamicHeightImageView) view.findViewById(R.id.chat_user_tile_profile_image);
            profilePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    callbacks.onAvatarClick(userId);
                }
            });
            separator = view.findViewById(R.id.separator_grey_view);
            View container = view.findViewById(R.id.item_meetup_select_location);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    callbacks.onMeetupSpotClick(spot);
                }
            });
        }

        final void bind(final Message msg) {
            this.userId = msg.getSender().getId();
            this.spot = (MeetupSpot) msg.getMeta();
            DateTime dateTime = msg.getSendDate();
            ResourceProvider resources = new ResourceProvider.Impl(this.date.getContext());
            DateUtils dateUtils = new DateUtils(resources);
            final String timeAgo = dateUtils.getTimeAgo(dateTime);
            if (StringUtils.isEmpty(timeAgo)) {
                this.date.setText("");
            } else {
                this.date.setText(timeAgo);
            }

            // Reads and casts the meta again instead of reusing spot; both refer to the same
            // object.
            final Place place = ((MeetupSpot) msg.getMeta()).getPlace();
            this.title.setText(place.getName());
            this.address.setText(place.getFormattedAddress());

            Picasso.get()
                    .load(msg.getSender().getGetProfile().getAvatarSquare())
                    .error(2130837911)
                    .transform(new CircleBorderTransform(this.profilePic.getContext(), false))
                    .into(new CircularAvatarTarget(this.profilePic.getContext(), this.profilePic));

            // Align the separator with the end of the longer text
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)separator.getLayoutParams();
            // Missing text counts as length 0. For example, a title of 12 characters and an address
            // of 30 aligns to the address, and equal lengths also align to the address.
            int titleCount = place.getName() == null ? 0 : place.getName().length();
            int addressCount = place.getFormattedAddress() == null ? 0 : place.getFormattedAddress().length();
            if (titleCount > addressCount) {
                relativeParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.item_description);
            } else {
                relativeParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.label_list_meetup_spot_address);
            }
            // addRule replaces any earlier ALIGN_RIGHT target on the same params, so a recycled
            // row is realigned rather than keeping its old anchor. Setting the params again makes
            // the view lay out with the new rule.
            separator.setLayoutParams(relativeParams);
        }
    }

    /**
     * Row for a safety tip. Its button reports the url stored at the last bind.
     */
    static class SafetyTipViewHolder extends RecyclerView.ViewHolder {
        TextView message;
        TextView messageTitle;
        TormeRoFlatButton messageButtonText;
        String url;

        public SafetyTipViewHolder(final View view, final ChatAdapterCallbacks callbacks) {
            super(view);
            message = (TextView) view.findViewById(R.id.message);
            messageTitle = (TextView) view.findViewById(R.id.messageTitle);
            messageButtonText = (TormeRoFlatButton) view.findViewById(R.id.messageButtonText);
            messageButtonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    callbacks.onSafetyTipClick(url);
                }
            });
        }

        /**
         * Safety tips show no date or avatar; the title, body and button label all come from the
         * message.
         */
        final void bind(final Message msg) {
            this.url = msg.getMessageUrl();
            this.message.setText(msg.getMessage());
            this.messageTitle.setText(msg.getMessageTitle());
            this.messageButtonText.setText(msg.getMessageButtonText());
        }
    }

    /**
     * Holder for unrecognised view types; onBindViewHolder never binds anything to it.
     */
    static class UnknownViewHolder  extends RecyclerView.ViewHolder {

        public UnknownViewHolder(final View view) {
            super(view);
        }
    }

}
