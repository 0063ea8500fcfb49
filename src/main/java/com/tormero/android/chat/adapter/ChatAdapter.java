/*
 * Feeds a RecyclerView's chat list from a ChatMessagesContract.Model, choosing one row layout per
 * message. Each view type is itself a layout resource id. getItemViewType picks it from the
 * message's metadata type and sender, and onCreateViewHolder inflates that id and builds the
 * matching holder. onBindViewHolder then recomputes the type to cast the holder and bind the
 * message. Dependencies come from the ChatComponent in the constructor, and getItemId supplies
 * stable ids, covering unsent messages as well.
 */
package com.tormero.android.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.chat.dagger.ChatComponent;
import com.tormero.android.chat.data.ChatServicePaymentMetadata;
import com.tormero.android.chat.data.ChatServiceSystemMessageMetadata;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.Person;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These layout ids serve as view types, so they must be distinct, and every value
     * getItemViewType returns needs a case in both onCreateViewHolder and onBindViewHolder.
     */
    private static final int safetyTipLayout = R.layout.safety_tip_chat_row;
    private static final int systemMessageLayout = R.layout.system_message_row;
    private static final int asideMessageLayout = R.layout.aside_message_chat_row;
    private static final int outgoingChatLayout = R.layout.outgoing_chat_row;
    private static final int incomingChatLayout = R.layout.incoming_chat_row;
    private static final int outgoingBuyRequestLayout = R.layout.outgoing_buy_request_row;
    private static final int incomingBuyRequestLayout = R.layout.incoming_buy_request_row;
    private static final int outgoingMeetupLocationLayout =
            R.layout.outgoing_chat_meetup_location_row_new;
    private static final int incomingMeetupLocationLayout =
            R.layout.incoming_chat_meetup_location_row_new;
    private static final int incomingClickToCallLayout = R.layout.incoming_chat_row_click_to_call;

    private final ChatMessagesContract.Presenter presenter;

    /**
     * Filled by component.inject in the constructor; until that call they are null, so the
     * constructor must not use them before it.
     */
    @Inject ChatMessagesContract.Model chatMessagesModel;
    @Inject CurrentUserRepository currentUserRepository;
    @Inject DateUtils dateUtils;
    @Inject ResourceProvider resourceProvider;

    @Inject GateHelper gateHelper;
    @Inject Picasso picassoInstance;
    @Inject ActivityController activityController;
    @Inject ClickToCallModel clickToCallModel;

    /**
     * Read once in the constructor and handed to each chat and buy-request holder as it is
     * created, so a later change in the gate does not reach this adapter.
     */
    private final boolean urlHandlingEnabled;

    public ChatAdapter(ChatComponent component, ChatMessagesContract.Presenter presenter) {
        // Must come first, because the gateHelper read just below is only set by this injection.
        component.inject(this);
        this.presenter = presenter;
        this.urlHandlingEnabled = gateHelper.isChatURLHandlingEnabled();

        // Makes RecyclerView use getItemId, so a row keeps its identity when messages are inserted
        // or moved.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates viewType directly, since the type is the layout id. Chat and
        // buy-request holders also get the URL-handling flag; the other holders are built without
        // it.
        switch (viewType) {
            case incomingBuyRequestLayout:
                View incomingBuyRequestView =
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                // The incoming buy-request holder is held as an IncomingChatViewHolder, so it
                // extends that class. Unlike the plain incoming chat holder, it also receives the
                // ResourceProvider.
                IncomingChatViewHolder incomingBuyRequestViewHolder =
                        new IncomingBuyRequestViewHolder(
                                incomingBuyRequestView,
                                presenter,
                                dateUtils,
                                chatMessagesModel,
                                resourceProvider,
                                picassoInstance);
                incomingBuyRequestViewHolder.setURLHandlingEnabled(urlHandlingEnabled);
                return incomingBuyRequestViewHolder;

            case outgoingBuyRequestLayout:
                View outgoingBuyRequestView =
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                OutgoingChatViewHolder outgoingBuyRequestViewHolder =
                        new OutgoingBuyRequestViewHolder(
                                outgoingBuyRequestView,
                                presenter,
                                dateUtils,
                                chatMessagesModel,
                                resourceProvider,
                                picassoInstance);
                outgoingBuyRequestViewHolder.setURLHandlingEnabled(urlHandlingEnabled);
                return outgoingBuyRequestViewHolder;

            case incomingChatLayout:
                View incomingChatView =
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                IncomingChatViewHolder incomingChatViewHolder =
                        new IncomingChatViewHolder(
                                incomingChatView,
                                presenter,
                                dateUtils,
                                chatMessagesModel,
                                picassoInstance);
                incomingChatViewHolder.setURLHandlingEnabled(urlHandlingEnabled);
                return incomingChatViewHolder;
            case outgoingChatLayout:
                View outgoingChatView =
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                OutgoingChatViewHolder outgoingChatViewHolder =
                        new OutgoingChatViewHolder(
                                outgoingChatView,
                                presenter,
                                dateUtils,
                                chatMessagesModel,
                                picassoInstance);
                outgoingChatViewHolder.setURLHandlingEnabled(urlHandlingEnabled);
                return outgoingChatViewHolder;

            case asideMessageLayout:
                View asideMessageView =
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return new AsideMessageViewHolder(asideMessageView, picassoInstance);

            // Both meetup directions share one holder class; the direction is given later by the
            // flag that onBindViewHolder passes to bindLayout.
            case outgoingMeetupLocationLayout:
            case incomingMeetupLocationLayout:
                View meetupView =
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return new MeetupLocationViewHolder(
                        meetupView, presenter, chatMessagesModel, dateUtils, picassoInstance);

            case safetyTipLayout:
                View tipView =
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return new SafetyTipViewHolder(tipView, presenter);

            case systemMessageLayout:
                View systemMessageView =
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return new SystemMessageViewHolder(
                        systemMessageView,
                        presenter,
                        chatMessagesModel,
                        dateUtils,
                        picassoInstance);

            case incomingClickToCallLayout:
                View incomingClickToCallView =
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

                return new ClickToCallViewHolder(
                        incomingClickToCallView,
                        presenter,
                        clickToCallModel,
                        chatMessagesModel,
                        picassoInstance);
            default:
                return new UnknownViewHolder(parent);
        }
    }

    /**
     * Decides by getMetadataType. Type 2 splits into a system, aside or safety-tip row depending
     * on which context is set. Type 3 picks an outgoing or incoming meetup row by sender, and type
     * 6 may give a click-to-call row. Type 5, a type 6 that does not qualify, and every other type
     * go to getDefaultLayout.
     */
    @Override
    public int getItemViewType(int position) {
        ChatServiceMessage message = chatMessagesModel.getMessage(position);
        switch (message.getMetadataType()) {
            case 2: // system message
                ChatServiceSystemMessageMetadata metadata =
                        (ChatServiceSystemMessageMetadata) message.getMetadata();
                if (metadata.getSystemMessageContext() != null) {
                    return systemMessageLayout;
                } else if (metadata.getAsideMessageContext() != null) {
                    return asideMessageLayout;
                } else {
                    // TODO: Figure out what safety tip type enum we would want so we don't
                    // pull from any metadata. Not sure how we would hit this scenario so the
                    // default view might not show anything.
                    return safetyTipLayout;
                }
            // Click-to-call needs a known sender whose feature attributes allow it and who is not
            // the current user. Example: sender 42 with the flag set and current user 7 gives
            // incomingClickToCallLayout. If the current user is also 42, or the person lookup
            // returns null, control falls through to getDefaultLayout.
            case 6:
                Person sender =
                        chatMessagesModel.getPerson(String.valueOf(message.getSenderId()));
                if (sender != null
                        && sender.getFeatureAttributes() != null
                        && sender.getFeatureAttributes().getCanClickToCall()) {
                    if (currentUserRepository.getUserId() != message.getSenderId()) {
                        return incomingClickToCallLayout;
                    }
                }

            // Case 6 has no break or return, so it falls through here. Case 5 has no code of its
            // own and shares the default result.
            case 5: // payment info

            default:
                return getDefaultLayout(message);
            // This label sits after default but is still matched by value, since the order of
            // labels does not change which one is taken.
            case 3: // meetup location
                return currentUserRepository.getUserId() == message.getSenderId()
                        ? outgoingMeetupLocationLayout
                        : incomingMeetupLocationLayout;
        }
    }

    /**
     * Chooses among four layouts using two tests: did the current user send the message, and is it
     * a buy request. Example: a message from the current user with buy request id 15 gives
     * outgoingBuyRequestLayout. A message from someone else without payment metadata gives
     * incomingChatLayout.
     */
    private int getDefaultLayout(ChatServiceMessage message) {
        int layoutToReturn;
        if (currentUserRepository.getUserId() == message.getSenderId()) { // Mine
            if (isBuyRequestMessage(message)) { // Mine, BUY_REQUEST
                layoutToReturn = outgoingBuyRequestLayout;
            } else { // Mine, MESSAGE
                layoutToReturn = outgoingChatLayout;
            }
        } else { // Not mine
            if (isBuyRequestMessage(message)) { // Not mine, BUY_REQUEST
                layoutToReturn = incomingBuyRequestLayout;
            } else { // Not Mine, MESSAGE
                layoutToReturn = incomingChatLayout;
            }
        }
        return layoutToReturn;
    }

    /**
     * The && chain is ordered so the cast to ChatServicePaymentMetadata runs only after the null
     * checks and the type-5 check pass. A buy request id of 0 or below counts as a plain message.
     */
    private boolean isBuyRequestMessage(ChatServiceMessage message) {
        return (message != null
                && message.getMetadata() != null
                && message.getMetadata().getType() == 5
                && ((ChatServicePaymentMetadata) message.getMetadata()).getBuyRequestId() > 0L);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChatServiceMessage message = chatMessagesModel.getMessage(position);

        // The view type is recomputed from the same message, and each case casts the holder to the
        // class that onCreateViewHolder builds for that type.
        switch (getItemViewType(position)) {
            case safetyTipLayout:
                ((SafetyTipViewHolder) holder).bind(message);
                break;
            case systemMessageLayout:
                ((SystemMessageViewHolder) holder).bind(message);
                break;
            case asideMessageLayout:
                ((AsideMessageViewHolder) holder).bind(message);
                break;
            case outgoingChatLayout:
                OutgoingChatViewHolder outgoingChatViewHolder = (OutgoingChatViewHolder) holder;
                // Outgoing chat and buy-request holders also receive the position; the incoming
                // ones are bound from the message alone.
                outgoingChatViewHolder.bind(message, position);
                break;
            case outgoingBuyRequestLayout:
                ((OutgoingBuyRequestViewHolder) holder).bind(message, position);
                break;
            case incomingBuyRequestLayout:
                ((IncomingBuyRequestViewHolder) holder).bind(message);
                break;
            case incomingChatLayout:
                ((IncomingChatViewHolder) holder).bind(message);
                break;
            // The flag is false for outgoing and true for incoming, telling the shared meetup
            // holder which side it renders.
            case outgoingMeetupLocationLayout:
                ((MeetupLocationViewHolder) holder).bindLayout(message, false);
                break;
            case incomingMeetupLocationLayout:
                ((MeetupLocationViewHolder) holder).bindLayout(message, true);
                break;
            case incomingClickToCallLayout:
                ((ClickToCallViewHolder) holder).bind(message);
                break;
            default:
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        ChatServiceMessage message = chatMessagesModel.getMessage(position);

        // Persisted messages keep their own id. Unsent ones map the hash of their temporary
        // UUID to a negative id, so they never share an id with a persisted message.
        if (message.getId() >= 0) {
            return message.getId();
        } else { // Non-persisted message
            if (StringUtils.isNotEmpty(message.getTempMessageUuid())) {
                // The mask reads the hash as unsigned, from 0 to 4294967295, so ids fall between
                // -1 and -4294967296. A hash of 0 gives -1, and a hash of -1 gives -4294967296.
                return -1L - (message.getTempMessageUuid().hashCode() & 0xFFFFFFFFL);
            } else {
                // A message with neither a stored id nor a temporary UUID gets Long.MIN_VALUE,
                // which is below every value the UUID branch can produce.
                return Long.MIN_VALUE;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count and the messages both come from chatMessagesModel, so every position the other
        // methods receive indexes into the same list.
        return chatMessagesModel.getMessageCount();
    }
}
