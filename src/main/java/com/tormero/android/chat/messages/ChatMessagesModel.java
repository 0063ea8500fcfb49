/*
 * Holds the state of one chat screen about an item and runs its network work: finding the buyer's
 * existing discussion for the item, loading the newest and older message pages, sending text and
 * photo messages, fetching shipping details and sending read receipts. Messages are kept in a map
 * keyed by a uuid string, plus a separate list that fixes their display order. Every change is
 * pushed to the registered observer sets instead of being returned to the caller. The networkState
 * field is a busy flag shared by the loading and sending entry points: each returns early while it
 * is ACTIVE, and the subscribers set it back when a response or error arrives. The model is
 * Parcelable so an activity can save it, and the nested Dagger module either restores it from the
 * bundle and re-attaches its services, or builds a fresh one whose constructor starts the first
 * load.
 */
package com.tormero.android.chat.messages;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Menu;

import com.tormero.android.chat.ChatLoggingHelper;
import com.tormero.android.chat.activities.PhotoChatResultReceiver;
import com.tormero.android.chat.data.ChatServicePaymentMetadata;
import com.tormero.android.chat.data.ChatServiceSendMessageResponse;
import com.tormero.android.chat.data.ChatSuggestedMessage;
import com.tormero.android.chat.data.SendMessagePayload;
import com.tormero.android.chat.data.UnsentPhotoMessageMeta;
import com.tormero.android.chat.services.PhotoMessageService;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.BuyRequest;
import com.tormero.android.dto.ChatImage;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.FollowProfile;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.PhotoMessageMeta;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.VisualTag;
import com.tormero.android.dto.response.ChatServiceMessagesResponse;
import com.tormero.android.dto.response.ShippingTransactionResponse;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.myoffers.data.UserLastPostDate;
import com.tormero.android.myoffers.dto.Discussion;
import com.tormero.android.myoffers.dto.UserReadStatus;
import com.tormero.android.network.ChatService;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.NetworkState;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.service.ServiceController;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.ServerTimeHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.math.NumberUtils;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx subscriber callbacks arrive on the Android main thread because every request here observes on
 * AndroidSchedulers.mainThread, so the maps and lists they change are updated on that thread.
 */
public class ChatMessagesModel implements ChatMessagesContract.Model
{
    /**
     * Bundle key under which the Module looks for a saved instance of this model; whoever saves
     * the model must store it under this same key for it to be restored.
     */
    public static final String PARCELABLE_KEY = "ChatMessagesModel";
    /**
     * Rebuilds the model through the Parcel constructor; the result has no services, receiver or
     * observers until initializeFromBundle is called on it, as the Module does.
     */
    public static final Parcelable.Creator<ChatMessagesModel> CREATOR = new Parcelable.Creator<ChatMessagesModel>()
    {
        @Override
        public ChatMessagesModel createFromParcel(Parcel in)
        {
            return new ChatMessagesModel(in);
        }

        @Override
        public ChatMessagesModel[] newArray(int size)
        {
            return new ChatMessagesModel[size];
        }
    };
    /**
     * Read from the "screenSource" bundle entry and carried through the parcel; this class only
     * hands it out through getScreenSource.
     */
    private String screenSource;
    /**
     * Busy flag for the guarded requests: set to ACTIVE before a request starts and back to
     * INACTIVE by the matching subscriber or result handler. While it is ACTIVE, a second load or
     * send is ignored rather than queued.
     */
    private NetworkState networkState;
    /**
     * Reset to NONE when a guarded request starts and set by failure handlers; non-Retrofit
     * failures in some subscribers leave it at NONE.
     */
    private ErrorState errorState;
    private UserUtilProvider userUtilProvider;
    private CurrentUserRepository currentUserRepository;
    /**
     * Each request kind keeps its own subscription so that starting it again can unsubscribe the
     * previous call through RxUtil before the new one begins.
     */
    private Subscription loadBuyerDiscussionsSubscription;
    private ChatService chatService;
    private ShippingService shippingService;
    private Subscription getMessagesSubscription;
    private Subscription sendMessageSubscription;
    private Subscription sendFirstMessageForItemSubscription;
    private Subscription markItemAsShippedSubscription;
    private Subscription shippingTransactionSubscription;
    /**
     * Stored only for the view to read back through getMenu; it is not written to the parcel.
     */
    private Menu menu;
    /**
     * These two flags are only set and read by callers and are not parceled, so a restored model
     * starts with both false.
     */
    private boolean shouldShowHashStateError;
    private boolean shouldShowInvalidTransactionError;
    private ServiceController serviceController;
    /**
     * Callback handed to the PhotoChatResultReceiver; it turns photo service results into
     * onPhotoMessageSuccessfullySent or onPhotoMessageFailedToSend calls.
     */
    private PhotoChatResultReceiver.Receiver photoChatReceiver;
    private PhotoChatResultReceiver photoChatResultReceiver;
    /**
     * Supplies the server clock used to stamp locally created pending messages, so their cursors
     * come from the server's time rather than the device's.
     */
    private ServerTimeHelper serverTimeHelper;
    private PromotedTileData promotedTileData;
    /**
     * Read from the "chatShippingPrompt" bundle entry; it can be changed later through its setter
     * but is not parceled.
     */
    private boolean shouldShowShippingPromptFromActionPath;

    /**
     * Keys come from getMessageUuid: the server id as a decimal string for stored messages, or the
     * temporary uuid for pending ones.
     */
    private Map<String, ChatServiceMessage> messages = new HashMap<>();
    /**
     * Display order, oldest first: prepended pages go to index 0 and newer messages are added at
     * the end. Every key here is expected to have an entry in messages, because getMessage(int)
     * and appendMessages look them up directly.
     */
    private List<String> messageUuidOrder = new ArrayList<>();
    /**
     * Filled from buyer discussion and message responses, and cleared before each reload or when
     * the view calls clearSuggestedMessages.
     */
    private List<ChatSuggestedMessage> suggestedMessageList = new ArrayList<>();
    /**
     * Becomes true once any loaded or sent message has the item owner as sender; it is only ever
     * ORed, never reset, and is not parceled.
     */
    private boolean hasSellerResponded;
    /**
     * HashSets, so adding the same observer twice registers it once, and observers are notified in
     * no fixed order.
     */
    private Set<ChatMessagesObserver> messagesModelObservers = new HashSet<>();
    private Set<ChatTextChangedObserver> textChangedObservers = new HashSet<>();
    private Set<ChatFirstLoadObserver> firstLoadObservers = new HashSet<>();
    private Set<ChatMessageSendObserver> messageSentObservers = new HashSet<>();
    private Set<ChatShippingObserver> shippingObservers = new HashSet<>();
    private Set<BuyerDiscussionsObserver> buyerDiscussionsObservers = new HashSet<>();
    /**
     * Used by the send and prepend error paths to tell a missing connection apart from other
     * failures.
     */
    private NetworkUtils networkUtils;
    /**
     * Keyed by user id as a decimal string; getSeller looks people up with String.valueOf of the
     * owner id.
     */
    private Map<String, Person> personMap = new HashMap<>();
    /**
     * Replaced wholesale by each appendMessages pass with the response's list.
     */
    private List<VisualTag> visualTags = new ArrayList<>();
    /**
     * A positive value means a thread exists. Zero or less means none is known yet, and sends then
     * go through sendFirstMessageForItem.
     */
    private long discussionId;
    /**
     * Server error text taken from ErrorHelper for non-network Retrofit failures;
     * resetApiErrorMessage sets it back to null at the start of the error and success handlers
     * that use it.
     */
    private String errorMsg;
    /**
     * Merged from each response with putAll, so a later response replaces an entry that has the
     * same key.
     */
    private Map<String, BuyRequest> buyRequestMap = new HashMap<>();
    private String searchKey;
    /**
     * Last text passed to setEnteredText; it is parceled so the typed text survives a save and
     * restore.
     */
    private String newText;
    //Field to keep track of unsent photo messages
    private List<ChatServiceMessage> unsentPhotoMessageList = new ArrayList<>();
    /**
     * May be replaced by processResponse with the first item in a messages response.
     */
    private Item item;
    /**
     * Set only by GetShippingTransactionInfoSubscriber.onNext.
     */
    private ShippingTransactionInfo shippingTransactionInfo;
    /**
     * Holds one Uri per photo message, taken from the first photo only. Prepended pages add the
     * medium-size Uri at the front, while appendMessages adds the large-size Uri at the end when
     * it is not already present.
     */
    private List<Uri> sentPhotosUriList = new ArrayList<>();
    //Position of the newest buy request message in the message list
    private int positionOfLastBuyRequest = Integer.MIN_VALUE;
    //Keep track of uuids for lastSeen and lastSent messages to update read states when items are loaded from api
    private String lastSeenMessageUuid = "";
    /**
     * Both values are reset to empty at the start of every appendMessages pass; the previous
     * values are kept in locals there so their old indicators can be cleared.
     */
    private String lastSentMessageUuid = "";

    // Paging cursors
    private String previousPage;
    /**
     * Written from response.getNext in appendMessages and carried through the parcel.
     */
    private String nextPage;
    /**
     * True once a thread for this buyer is known, either from the constructor's discussionId or
     * from a non-empty buyer discussions response.
     */
    private boolean buyerHasExistingChat;
    /**
     * Stays false while a buyer discussions lookup is pending, and becomes true once it succeeds
     * or fails, or when the constructor has nothing to look up.
     */
    private boolean buyerDiscussionsLoaded;

    /**
     * Placeholder id for messages created locally that the server has not accepted yet;
     * getMessageUuid sees it and keys those messages by their temporary uuid instead of this id.
     */
    private static final long MESSAGE_NOT_SENT_ID = -10000;

    /**
     * Builds a new model from the activity bundle and starts the first request. With a positive
     * discussionId it loads the newest messages. With no thread but an item, it looks up the
     * buyer's discussion for that item. With neither, it sets errorState UNKNOWN and does no
     * network work.
     */
    public ChatMessagesModel(
        ChatService chatService,
        ShippingService shippingService,
        NetworkUtils networkUtils,
        CurrentUserRepository currentUserRepository,
        ServerTimeHelper serverTimeHelper,
        ServiceController serviceController,
        UserUtilProvider userUtilProvider,
        BundleWrapper bundle
    )
    {
        // Services and the photo receiver must be set before the branch below, since the load
        // started there uses chatService.
        initializeFromBundle(
            chatService,
            shippingService,
            networkUtils,
            currentUserRepository,
            serverTimeHelper,
            serviceController,
            userUtilProvider
        );
        networkState = NetworkState.INACTIVE;
        errorState = ErrorState.NONE;
        discussionId = bundle.getLong("discussionId");
        searchKey = bundle.getString("searchKey");
        screenSource = bundle.getString("screenSource");
        promotedTileData = (PromotedTileData)bundle.getParcelable("promotedTileData");
        shouldShowShippingPromptFromActionPath = bundle.getBoolean("chatShippingPrompt");

        // The item is optional in the bundle; without this entry the field stays null.
        if (bundle.containsKey("item"))
        {
            this.item = (Item)bundle.getParcelable("item");
        }
        buyerDiscussionsLoaded = false;
        // For example, discussionId 0 with no item gives errorState UNKNOWN and
        // buyerDiscussionsLoaded true, so nothing waits on a lookup. The same discussionId 0 with
        // an item goes to loadBuyerDiscussions instead.
        if (discussionId <= 0 && getItem() == null)
        {
            networkState = NetworkState.INACTIVE;
            errorState = ErrorState.UNKNOWN;
            buyerDiscussionsLoaded = true;
            LogHelper.logDebug("item is null for when no message thread exists, discussion Id from bundle is " + discussionId);
            ChatLoggingHelper.logItemNullWithInvalidDiscussionIdInChat(getClass());
        }
        else if (!doesMessageThreadExist())
        {
            // Reaching here means discussionId is not positive but item is set, which
            // loadBuyerDiscussions needs for getItem().getId().
            loadBuyerDiscussions();
        }
        else
        {
            // A known thread id skips the lookup; reloadNewestMessages marks the state ACTIVE and
            // replaces the whole message list when the page arrives.
            buyerHasExistingChat = true;
            LogHelper.e(getClass(), "Calling reload all chat messages on first load of chat activity");
            reloadNewestMessages();
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other or every later field is read from the wrong offset. Fields that are
     * not read here, such as networkState, errorState, searchKey, promotedTileData,
     * hasSellerResponded and the services, come back as their initializers or Java defaults.
     */
    protected ChatMessagesModel(Parcel in)
    {
        newText = in.readString();
        item = in.readParcelable(Item.class.getClassLoader());
        shippingTransactionInfo = in.readParcelable(ShippingTransactionInfo.class.getClassLoader());
        // All uuids come first, then one message per uuid in the same order, so each message is
        // keyed by the uuid at its position in messageUuidOrder.
        int uuidListSize = in.readInt();
        for (int i = 0; i < uuidListSize; i++)
        {
            messageUuidOrder.add(in.readString());
        }
        for (String id : messageUuidOrder)
        {
            messages.put(id, (ChatServiceMessage)in.readParcelable(ChatServiceMessage.class.getClassLoader()));
        }
        int numSuggestedMessages = in.readInt();
        for (int i = 0; i < numSuggestedMessages; i++)
        {
            suggestedMessageList.add((ChatSuggestedMessage)in.readParcelable(ChatSuggestedMessage.class.getClassLoader()));
        }
        // Each buy request entry is a key string followed by its parcelable; the count says how
        // many pairs follow.
        int numBuyRequest = in.readInt();
        for (int i = 0; i < numBuyRequest; i++)
        {
            buyRequestMap.put(
                in.readString(),
                (BuyRequest)in.readParcelable(BuyRequest.class.getClassLoader())
            );
        }
        int numPeople = in.readInt();
        for (int i = 0; i < numPeople; i++)
        {
            personMap.put(in.readString(), (Person)in.readParcelable(Person.class.getClassLoader()));
        }
        visualTags = new ArrayList<>();
        // Visual tags use Parcel's list format, so they are read with readList and VisualTag's
        // class loader rather than in a counted loop.
        in.readList(visualTags, VisualTag.class.getClassLoader());
        int unsentPhotoMessageListSize = in.readInt();
        for (int i = 0; i < unsentPhotoMessageListSize; i++)
        {
            unsentPhotoMessageList.add(in.readParcelable(ChatServiceMessage.class.getClassLoader()));
        }
        int sentPhotoUrisListSize = in.readInt();
        for (int i = 0; i < sentPhotoUrisListSize; i++)
        {
            sentPhotosUriList.add(in.readParcelable(Uri.class.getClassLoader()));
        }
        previousPage = in.readString();
        nextPage = in.readString();
        discussionId = in.readLong();
        positionOfLastBuyRequest = in.readInt();
        errorMsg = in.readString();
        // Booleans are stored as ints, with 1 for true and 0 for false.
        buyerHasExistingChat = in.readInt() != 0;
        buyerDiscussionsLoaded = in.readInt() != 0;
        screenSource = in.readString();
    }

    /**
     * Lets a caller set the busy flag directly. Setting it to ACTIVE makes every guarded load and
     * send return early until a handler or this setter sets it back.
     */
    public void setNetworkState(final NetworkState networkState)
    {
        this.networkState = networkState;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each collection is written as a count followed by its entries, so the Parcel constructor
        // knows how many to read back.
        dest.writeString(newText);
        dest.writeParcelable(item, flags);
        dest.writeParcelable(shippingTransactionInfo, flags);
        dest.writeInt(messageUuidOrder.size());
        for (String id : messageUuidOrder)
        {
            dest.writeString(id);
        }
        // Messages are written in display order after all the uuids, matching the two separate
        // loops in the Parcel constructor.
        for (String id : messageUuidOrder)
        {
            dest.writeParcelable(messages.get(id), flags);
        }
        dest.writeInt(suggestedMessageList.size());
        for (int i = 0; i < suggestedMessageList.size(); i++)
        {
            dest.writeParcelable(suggestedMessageList.get(i), flags);
        }
        // The keySet iteration order is whatever the HashMap gives, which is fine because the
        // reader puts each pair back by key.
        dest.writeInt(buyRequestMap.keySet().size());
        for (String key : buyRequestMap.keySet())
        {
            dest.writeString(key);
            dest.writeParcelable(buyRequestMap.get(key), flags);
        }
        dest.writeInt(personMap.keySet().size());
        for (String key : personMap.keySet())
        {
            dest.writeString(key);
            dest.writeParcelable(personMap.get(key), flags);
        }
        dest.writeList(visualTags);
        dest.writeInt(unsentPhotoMessageList.size());
        for (int i = 0; i < unsentPhotoMessageList.size(); i++)
        {
            dest.writeParcelable(unsentPhotoMessageList.get(i), flags);
        }
        dest.writeInt(sentPhotosUriList.size());
        for (int i = 0; i < sentPhotosUriList.size(); i++)
        {
            dest.writeParcelable(sentPhotosUriList.get(i), flags);
        }
        dest.writeString(previousPage);
        dest.writeString(nextPage);
        dest.writeLong(discussionId);
        dest.writeInt(positionOfLastBuyRequest);
        dest.writeString(errorMsg);
        dest.writeInt(buyerHasExistingChat ? 1 : 0);
        dest.writeInt(buyerDiscussionsLoaded ? 1 : 0);
        dest.writeString(screenSource);
    }

    /**
     * Attaches the services and a fresh PhotoChatResultReceiver whose callback routes photo
     * service results into this model. It is called by the main constructor and again by the
     * Module after restoring from a parcel, because neither services nor receivers are written to
     * the parcel.
     */
    private void initializeFromBundle(
        ChatService chatService,
        ShippingService shippingService,
        NetworkUtils networkUtils,
        CurrentUserRepository currentUserRepository,
        ServerTimeHelper serverTimeHelper,
        ServiceController serviceController,
        UserUtilProvider userUtilProvider
    )
    {
        this.chatService = chatService;
        this.shippingService = shippingService;
        this.networkUtils = networkUtils;
        this.currentUserRepository = currentUserRepository;
        this.serverTimeHelper = serverTimeHelper;
        this.serviceController = serviceController;
        this.userUtilProvider = userUtilProvider;
        this.photoChatReceiver = new PhotoChatResultReceiver.Receiver()
        {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData)
            {
                // 0 = photo message sent, 1 = photo message failed
                if (resultCode == PhotoMessageService.RESULT_SUCCESS)
                {
                    // A success result carries the server's send response, which replaces the
                    // pending photo message at its position.
                    onPhotoMessageSuccessfullySent(
                        (ChatServiceSendMessageResponse)resultData.getParcelable("sent_photo_message_response")
                    );
                }
                else if (resultCode == PhotoMessageService.RESULT_FAILURE)
                {
                    // A failure result carries the failed temporary uuid;
                    // onPhotoMessageFailedToSend treats an empty one as meaning every unsent photo
                    // message failed.
                    String tempUuid = resultData.getString("send_photo_message_failed_uuid");
                    onPhotoMessageFailedToSend(
                        tempUuid,
                        (ErrorState)resultData.get("send_photo_message_error_state"),
                        (Throwable)resultData.get("send_photo_message_error_exception")
                    );
                }
            }
        };
        // Each call creates a new receiver; later uploads started through
        // createIntentAndStartPhotoMessageService pass this one to the service.
        photoChatResultReceiver = new PhotoChatResultReceiver();
        photoChatResultReceiver.setReceiver(photoChatReceiver);
    }

    @Override
    public ErrorState getErrorState()
    {
        return errorState;
    }

    @Override
    public boolean isBuyerDiscussionsLoaded()
    {
        return buyerDiscussionsLoaded;
    }

    @Override
    public boolean isBuyerHasExistingChat()
    {
        return buyerHasExistingChat;
    }

    @Override
    public boolean hasSellerReponded()
    {
        return hasSellerResponded;
    }

    @Override
    public PromotedTileData getPromotedTileData()
    {
        return promotedTileData;
    }

    @Override
    public String getSearchKey()
    {
        return searchKey;
    }

    @Override
    public DateTime getServerTime()
    {
        return serverTimeHelper.getServerTime();
    }

    /**
     * Finds the buyer as the participant who is not the item owner, so it needs the item. For
     * example, with owner id 5 and personMap holding ids 5 and 9, it returns person 9.
     */
    @Override
    public Person getBuyer()
    {
        if (getItem() == null)
        {
            return null;
        }
        long sellerId = getItem().getOwnerId();
        // Before any response has filled personMap, the current user is taken to be the buyer.
        if (personMap.isEmpty())
        {
            return currentUserRepository.getPerson();
        }
        // Returns the first non-owner entry in the map's iteration order, or null if every loaded
        // person is the owner.
        for (Map.Entry<String, Person> entry : personMap.entrySet())
        {
            if (entry.getValue().getId() != sellerId)
            {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public Person getSeller()
    {
        if (getItem() == null)
        {
            return null;
        }
        if (personMap.isEmpty())
        {
            return getItem().getOwner();
        }
        // Looks up the owner id as a decimal string and returns null if the owner is not among the
        // loaded users.
        return personMap.get(String.valueOf(getItem().getOwnerId()));
    }

    @Override
    public Person getPerson(String key)
    {
        return personMap.get(key);
    }

    @Override
    public List<VisualTag> getVisualTags()
    {
        return visualTags;
    }

    @Override
    public long getDiscussionId()
    {
        return discussionId;
    }

    @Override
    public boolean doesMessageThreadExist()
    {
        return discussionId > 0;
    }

    @Override
    public void setMenu(Menu menu)
    {
        this.menu = menu;
    }

    @Override
    public Menu getMenu()
    {
        return menu;
    }

    @Override
    public boolean hasMoreMessages()
    {
        return previousPage != null;
    }

    @Override
    public Item getItem()
    {
        return item;
    }

    @Override
    public ShippingTransactionInfo getShippingTransactionInfo()
    {
        return shippingTransactionInfo;
    }

    @Override
    public BuyRequest getBuyRequest(String key)
    {
        return buyRequestMap.get(key);
    }

    @Override
    public NetworkState getNetworkState()
    {
        return networkState;
    }

    @Override
    public boolean allowInteraction()
    {
        long buyerId = getBuyer() != null ? getBuyer().getId() : 0;
        FollowProfile profile = null;
        Person otherPerson = null;
        Item item = getItem();
        if (currentUserRepository.getUserId() == buyerId)
        {
            otherPerson = getSeller();
        }
        else
        {
            otherPerson = getBuyer();
        }
        if (otherPerson != null)
        {
            profile = otherPerson.getGetProfile();
        }
        // Returns false when the other person, their profile or the item is missing, before
        // userUtilProvider is asked.
        return profile != null
            && item != null
            && userUtilProvider.allowInteraction(profile)
            && userUtilProvider.allowInteraction(getItem());
    }

    @Override
    public List<Uri> getSentPhotoMessageUris()
    {
        return sentPhotosUriList;
    }

    @Override
    public void removeObserver(ChatMessageSendObserver observer)
    {
        messageSentObservers.remove(observer);
    }

    @Override
    public void removeObserver(ChatMessagesObserver observer)
    {
        messagesModelObservers.remove(observer);
    }

    @Override
    public void removeObserver(ChatFirstLoadObserver observer)
    {
        firstLoadObservers.remove(observer);
    }

    @Override
    public void removeObserver(ChatTextChangedObserver observer)
    {
        textChangedObservers.remove(observer);
    }

    @Override
    public void removeObserver(ChatShippingObserver observer)
    {
        shippingObservers.remove(observer);
    }

    @Override
    public void removeObserver(BuyerDiscussionsObserver observer)
    {
        buyerDiscussionsObservers.remove(observer);
    }

    /**
     * Registering only stores the observer; no past event is replayed, so an observer added after
     * a load finishes hears only later events.
     */
    @Override
    public void addObserver(ChatMessageSendObserver observer)
    {
        messageSentObservers.add(observer);
    }

    @Override
    public void addObserver(ChatMessagesObserver observer)
    {
        messagesModelObservers.add(observer);
    }

    @Override
    public void addObserver(ChatTextChangedObserver observer)
    {
        textChangedObservers.add(observer);
    }

    @Override
    public void addObserver(ChatFirstLoadObserver observer)
    {
        firstLoadObservers.add(observer);
    }

    @Override
    public void addObserver(ChatShippingObserver observer)
    {
        shippingObservers.add(observer);
    }

    @Override
    public void addObserver(BuyerDiscussionsObserver observer)
    {
        buyerDiscussionsObservers.add(observer);
    }

    @Override
    public void setUserEnteringText(boolean isTextFocus)
    {
        for (ChatTextChangedObserver observer : textChangedObservers)
        {
            observer.onUserFocusChanged(isTextFocus);
        }
    }

    @Override
    public void setEnteredText(String newText)
    {
        this.newText = newText;
        for (ChatTextChangedObserver observer : textChangedObservers)
        {
            observer.onEnteredTextChanged(newText);
        }
    }

    @Override
    public CharSequence getEnteredText()
    {
        return newText;
    }

    @Override
    public String getScreenSource()
    {
        return screenSource;
    }

    @Override
    public void loadBuyerDiscussions()
    {
        // Buyer discussions count as not loaded until the request finishes
        buyerDiscussionsLoaded = false;
        // The loaded flag is cleared before the busy check, so even a call that returns early here
        // leaves buyerDiscussionsLoaded false.
        if (networkState == NetworkState.ACTIVE)
        {
            return;
        }
        networkState = NetworkState.ACTIVE;
        errorState = ErrorState.NONE;

        // cancel any previous load
        RxUtil.unsubscribeSubscription(loadBuyerDiscussionsSubscription);

        // Prior lookup results are dropped so observers notified next see no stale thread or
        // suggestions.
        buyerHasExistingChat = false;
        suggestedMessageList.clear();
        notifyObserversOfGettingBuyerDiscussions();
        // Requires a non-null item; the constructor only reaches this path when one was supplied.
        loadBuyerDiscussionsSubscription = chatService.getAllBuyerDiscussionsForAnItemId(getItem().getId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LoadBuyerDiscussionsForItemResponseSubscriber());
    }

    @Override
    public void reloadNewestMessages()
    {
        // An invalid id is only reported as a non-fatal error; the request below is still made
        // with it.
        if (discussionId <= 0)
        {
            LogHelper.eReportNonFatal(
                getClass(),
                new Exception("Cannot load messages for invalid discussion Id or non-existent thread, discussionId is " + discussionId)
            );
        }
        if (networkState == NetworkState.ACTIVE)
        {
            return;
        }
        networkState = NetworkState.ACTIVE;
        errorState = ErrorState.NONE;
        // cancel any previous load
        RxUtil.unsubscribeSubscription(getMessagesSubscription);
        // Observers hear that loading has begun before the request is made, so a loading indicator
        // can show at once.
        notifyObserversGettingFirstMessages();
        // The true flag tells RefreshMessagesSubscriber to clear the stored lists before merging
        // the page.
        getMessagesSubscription = chatService.getMessages(discussionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RefreshMessagesSubscriber(true));
    }

    @Override
    public void appendNewestMessages()
    {
        if (networkState == NetworkState.ACTIVE)
        {
            return;
        }
        networkState = NetworkState.ACTIVE;
        errorState = ErrorState.NONE;
        // cancel any previous load
        RxUtil.unsubscribeSubscription(getMessagesSubscription);
        getMessagesSubscription = chatService.getMessages(discussionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RefreshMessagesSubscriber(false));
    }

    @Override
    public void retrievePreviousPageMessages()
    {
        if (networkState == NetworkState.ACTIVE)
        {
            return;
        }
        networkState = NetworkState.ACTIVE;
        errorState = ErrorState.NONE;
        // cancel any previous load
        RxUtil.unsubscribeSubscription(getMessagesSubscription);
        notifyObserversGettingNextSetMessages();
        // The send-date cursor of the oldest loaded message is the paging point, so at least one
        // message must already be stored.
        getMessagesSubscription = chatService.getMessages(
            discussionId,
            messages.get(messageUuidOrder.get(0)).getSendDateCursor()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PrependMessagesSubscriber());
    }

    @Override
    public void sendMessage(String newPrepopulatedMsg, String suggestedMessageId)
    {
        String uuid = UUID.randomUUID().toString();
        sendMessage(
            suggestedMessageId != null
                ? new SendMessagePayload(newPrepopulatedMsg, uuid, item.getId(), 10, suggestedMessageId)
                : new SendMessagePayload(newPrepopulatedMsg, uuid, item.getId())
        );
    }

    @Override
    public void retrySendingMessage(final String tempUuid)
    {
        if (networkState == NetworkState.ACTIVE)
        {
            return;
        }
        errorState = ErrorState.NONE;
        networkState = NetworkState.ACTIVE;
        ChatServiceMessage message = getMessage(tempUuid);
        if (message != null)
        {
            message.setSentState(ChatServiceMessage.MessageSentState.RETRYING);
            LogHelper.e(getClass(), "Calling notify message updated at a position with messageUuidOrder size " + messageUuidOrder.size());
            notifyObserversOfMessageUpdate(messageUuidOrder.indexOf(message.getTempMessageUuid()));
            notifyObserversMessageSent(message.getTempMessageUuid());
            // cancel any previous load
            RxUtil.unsubscribeSubscription(sendMessageSubscription);
            // The payload is rebuilt from the stored text and temporary uuid, so
            // SendMessageSubscriber finds the same pending entry; no suggested message id is sent
            // on retry, and the send always targets the existing discussionId.
            sendMessageSubscription = chatService.sendMessage(
                discussionId,
                new SendMessagePayload(message.getMessage(), message.getTempMessageUuid(), item.getId())
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendMessageSubscriber(message.getTempMessageUuid()));
        }
        else
        {
            LogHelper.eReportNonFatal(
                this.getClass(),
                new Exception("attempted to retry sending a null message")
            );
            // The busy flag was already set above, so it must be cleared here or every later load
            // and send would be ignored.
            networkState = NetworkState.INACTIVE;
        }
    }

    @Override
    public void sendMessage(SendMessagePayload payload)
    {
        if (networkState == NetworkState.ACTIVE)
        {
            return;
        }
        errorState = ErrorState.NONE;
        networkState = NetworkState.ACTIVE;
        // Storing before the request means the pending row exists when observers are told, and the
        // subscriber can replace it by uuid.
        storeUnsentMessage(payload);
        notifyObserversMessageSent(payload.getTempMessageUuid());
        // With a thread, the subscriber gets the uuid and swaps the pending entry for the server's
        // message. The first-message path uses the no-uuid subscriber, which leaves the local
        // pending entry as it is and only reports through the suggested response callbacks.
        if (discussionId > 0)
        {
            // cancel any previous load
            RxUtil.unsubscribeSubscription(sendMessageSubscription);

            sendMessageSubscription = chatService.sendMessage(discussionId, payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendMessageSubscriber(payload.getTempMessageUuid()));
        }
        else
        {
            // cancel any previous load
            RxUtil.unsubscribeSubscription(sendFirstMessageForItemSubscription);

            sendFirstMessageForItemSubscription = chatService.sendFirstMessageForItem(payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendMessageSubscriber());
        }
    }

    @Override
    public void sendPhotoMessages(ArrayList<ItemPostPhoto> itemPostPhotos)
    {
        if (itemPostPhotos == null || itemPostPhotos.isEmpty())
        {
            return;
        }
        if (networkState == NetworkState.ACTIVE)
        {
            return;
        }
        errorState = ErrorState.NONE;
        networkState = NetworkState.ACTIVE;

        // A new list is started so that only this batch is passed to the service and marked failed
        // by a uuid-less failure result.
        unsentPhotoMessageList = new ArrayList<>();

        // A snapshot of the order taken before the inserts lets observers compare the old and new
        // lists in a single update.
        List<String> oldMessageUuidOrder = new ArrayList<>(messageUuidOrder);
        for (ItemPostPhoto it : itemPostPhotos)
        {
            String uuid = UUID.randomUUID().toString();
            storeUnsentPhotoMessage(uuid, it.getImageUri());
            notifyObserversOfPhotoMessageSent(uuid);
            notifyObserversOfPhotoUrisReceived();
        }
        notifyObserversOfMessageUpdate(oldMessageUuidOrder, new ArrayList<>(messageUuidOrder), false);
        // Sending happens outside this class; results come back through photoChatResultReceiver to
        // the success and failure handlers.
        createIntentAndStartPhotoMessageService(unsentPhotoMessageList);
    }

    @Override
    public void retrySendingPhotoMessage(final String tempUuid)
    {
        if (networkState == NetworkState.ACTIVE)
        {
            return;
        }
        errorState = ErrorState.NONE;
        networkState = NetworkState.ACTIVE;

        ChatServiceMessage message = getMessage(tempUuid);
        // A message that is already RETRYING is not queued a second time; that case and a missing
        // message only clear the busy flag.
        if (message != null && message.getSentState() != ChatServiceMessage.MessageSentState.RETRYING)
        {
            message.setSentState(ChatServiceMessage.MessageSentState.RETRYING);
            notifyObserversOfPhotoMessageSent(message.getTempMessageUuid());
            LogHelper.e(getClass(), "Calling notify message updated at a position with messageUuidOrder size " + messageUuidOrder.size());
            notifyObserversOfMessageUpdate(messageUuidOrder.indexOf(message.getTempMessageUuid()));
            createIntentAndStartPhotoMessageService(new ArrayList<>(Collections.singletonList(message)));
        }
        else
        {
            networkState = NetworkState.INACTIVE;
        }
    }

    private void resetApiErrorMessage()
    {
        errorMsg = null;
    }

    @Override
    public void retrieveShippingInfo()
    {
        Item item = getItem();
        Person buyer = getBuyer();
        if (item != null && buyer != null)
        {
            RxUtil.unsubscribeSubscription(shippingTransactionSubscription);

            shippingTransactionSubscription = shippingService.getTransactionInfo(item.getId(), buyer.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetShippingTransactionInfoSubscriber());
        }
    }

    @Override
    public boolean isChatItemShippable()
    {
        return item.getShippingAttributes() != null && item.getShippingAttributes().canShipToBuyer();
    }

    @Override
    public void clearSuggestedMessages()
    {
        suggestedMessageList.clear();
        for (ChatMessagesObserver observer : messagesModelObservers)
        {
            observer.onSuggestedMessagesCleared();
        }
    }

    /**
     * Start the photo messages service with the provided photo messages
     *
     * @param photoMessages - List of photo messages to send to the server
     */
    private void createIntentAndStartPhotoMessageService(List<ChatServiceMessage> photoMessages)
    {
        ArrayList<ChatServiceMessage> messages = new ArrayList<>(photoMessages);
        serviceController.startPhotoMessageService(messages, discussionId, photoChatResultReceiver);
    }

    private void notifyObserversOfGettingBuyerDiscussions()
    {
        for (BuyerDiscussionsObserver observer : buyerDiscussionsObservers)
        {
            observer.onLoadingBuyerDiscussionsForItem();
        }
    }

    private void notifyObserversOfLoadBuyerDiscussionsFailed()
    {
        for (BuyerDiscussionsObserver observer : buyerDiscussionsObservers)
        {
            observer.onLoadBuyerDiscussionsForItemFailure();
        }
    }

    private void notifyObserversOfBuyerDiscussionsLoaded()
    {
        for (BuyerDiscussionsObserver observer : buyerDiscussionsObservers)
        {
            observer.onLoadBuyerDiscussionsForItemResponseReceived();
        }
    }

    private void notifyObserversGettingFirstMessages()
    {
        for (ChatMessagesObserver observer : messagesModelObservers)
        {
            observer.gettingLatestMessages();
        }
    }

    private void notifyObserversGettingNextSetMessages()
    {
        for (ChatMessagesObserver observer : messagesModelObservers)
        {
            observer.gettingOlderMessages();
        }
    }

    private void notifyObserversOfPhotoMessageSent(String uuid)
    {
        // The false flag marks a photo send here, while notifyObserversMessageSent passes true for
        // a text send.
        for (ChatMessageSendObserver observer : messageSentObservers)
        {
            observer.onMessageSent(uuid, false);
        }
    }

    private void notifyObserversMessageSent(String uuid)
    {
        for (ChatMessageSendObserver observer : messageSentObservers)
        {
            observer.onMessageSent(uuid, true);
        }
    }

    /**
     * Passing both the old and new order lets observers work out which rows were inserted, moved
     * or removed.
     */
    private void notifyObserversOfMessageUpdate(
        List<String> oldMessageUuidOrder,
        List<String> newMessageUuidOrder,
        boolean isFirstMessageLoad
    )
    {
        for (ChatMessagesObserver observer : messagesModelObservers)
        {
            observer.onMessageUpdates(oldMessageUuidOrder, newMessageUuidOrder, isFirstMessageLoad);
        }
    }

    private void notifyObserversOfMessageUpdate(int position)
    {
        for (ChatMessagesObserver observer : messagesModelObservers)
        {
            observer.onMessageUpdate(position);
        }
    }

    private void notifyObserversOfMessagesLoaded()
    {
        for (ChatFirstLoadObserver observer : firstLoadObservers)
        {
            observer.onChatLoaded();
        }
    }

    private void notifyObserversOfPhotoUrisReceived()
    {
        for (ChatMessagesObserver observer : messagesModelObservers)
        {
            observer.onPhotoUrisReceived();
        }
    }

    private void notifyObserversOfNewMessages()
    {
        for (ChatMessagesObserver observer : messagesModelObservers)
        {
            observer.onNewMessagesRetrieved();
        }
    }

    private void notifyObserversOfMessageFail(ErrorState errorState, Throwable e)
    {
        for (ChatMessageSendObserver observer : messageSentObservers)
        {
            observer.onMessageFailed(errorState, e);
        }
    }

    private void notifyObserversAboutGetMessagesError()
    {
        for (ChatMessagesObserver observer : messagesModelObservers)
        {
            observer.onGetMessagesError(errorState, errorMsg);
        }
    }

    private void notifyObserversAboutShippingInfo(ShippingTransactionInfo shippingTransactionInfo)
    {
        for (ChatShippingObserver observer : shippingObservers)
        {
            observer.onShippingInfoReady(shippingTransactionInfo);
        }
    }

    private void notifyObserversAboutFailedToGetShippingInfo()
    {
        for (ChatShippingObserver observer : shippingObservers)
        {
            observer.onFailedToGetShippingInfo();
        }
    }

    private void notifyObserversItemMarkedAsShipped()
    {
        for (ChatShippingObserver observer : shippingObservers)
        {
            observer.onItemMarkedAsShippedReady();
        }
    }

    private void notifyObserversItemMarkedAsShippedFailed()
    {
        for (ChatShippingObserver observer : shippingObservers)
        {
            observer.onItemMarkedAsShippedFailed(errorState, errorMsg);
        }
    }

    private void notifyObserversMarkingItemAsShippedInProgress()
    {
        for (ChatShippingObserver observer : shippingObservers)
        {
            observer.onItemMarkedAsShippedInProgress();
        }
    }

    private void notifyObserversOfAskSuggestedResponseSent()
    {
        for (ChatMessagesObserver messagesModelObserver : messagesModelObservers)
        {
            messagesModelObserver.onAskSuggestedResponseMessageSent();
        }
    }

    private void notifyObserversOfAskSuggestedResponseFailed()
    {
        for (ChatMessagesObserver messagesModelObserver : messagesModelObservers)
        {
            messagesModelObserver.onAskSuggestedResponseMessageFailedToSend();
        }
    }

    /**
     * Merges users and buy requests from a response into the stored maps and takes the item from
     * the response if one is present. Null maps are skipped; with several items, the first one the
     * map's iterator yields wins.
     */
    private void processResponse(
        Map<String, Person> userMap, Map<String, BuyRequest> buyRequestMap,
        Map<String, Item> items
    )
    {
        if (userMap != null)
        {
            personMap.putAll(userMap);
        }
        if (buyRequestMap != null)
        {
            this.buyRequestMap.putAll(buyRequestMap);
        }
        if (items != null && items.keySet().size() > 0)
        {
            this.item = items.entrySet().iterator().next().getValue();
        }
    }

    /**
     * Inserts an older page ahead of the stored messages, keeping the page's own order. For
     * example, stored [c, d] plus page [a, b] gives [a, b, c, d].
     */
    private void prependMessages(ChatServiceMessagesResponse response)
    {
        List<String> newUuidList = new ArrayList<>(response.getMessages().size());
        List<Uri> uriList = new ArrayList<>();
        processResponse(response.getusers(), response.getBuyRequestMap(), response.getItems());
        // Every stored message moves down by the page size, so a buy request at position 3 moves
        // to 23 when 20 older messages arrive; the MIN_VALUE marker for none seen is left alone.
        if (positionOfLastBuyRequest != Integer.MIN_VALUE)
        {
            positionOfLastBuyRequest += response.getMessages().size();
        }
        for (int i = 0; i < response.getMessages().size(); i++)
        {
            ChatServiceMessage message = response.getMessages().get(i);
            // item must be set here; any message sent by the owner marks the seller as having
            // replied.
            hasSellerResponded = hasSellerResponded || message.getSenderId() == item.getOwnerId();
            // we check to see if we have already saved this message id so we can remove it and put it at the front
            int positionWhereMessageExists = messageUuidOrder.indexOf(getMessageUuid(message));
            // A message already stored is removed from its old place so it appears only once,
            // inside the new front block.
            if (positionWhereMessageExists > -1)
            {
                messageUuidOrder.remove(positionWhereMessageExists);
            }
            messages.put(getMessageUuid(message), message);
            newUuidList.add(getMessageUuid(message));
            // i is also the final position, because the block is inserted at index 0; the tracker
            // only ever moves to a higher position.
            updateBuyRequestIndices(message, i);
            if (message.getMetadataType() == 7
                && message.getMetadata() instanceof PhotoMessageMeta)
            {
                PhotoMessageMeta photoMessageMeta = (PhotoMessageMeta)message.getMetadata();
                //Only the first photo of a photo message is used
                uriList.add(photoMessageMeta.getPhotos().get(0).getMediumUri());
            }
        }
        // The uuid block and the photo Uris are both prepended, so each list keeps oldest-first
        // order.
        messageUuidOrder.addAll(0, newUuidList);
        sentPhotosUriList.addAll(0, uriList);
        // A null prev cursor means there is no older page, and hasMoreMessages then returns false.
        previousPage = response.getPrev();
    }

    /**
     * Finds the first loaded person who is not the current user and returns their last read cursor
     * for this discussion, or an empty string when there is no such person or read status.
     */
    private String getOppositeUserLastReadCursor(Discussion discussion)
    {
        Person other = null;
        for (Person person : personMap.values())
        {
            if (person.getId() != currentUserRepository.getUserId())
            {
                other = person;
                break;
            }
        }
        if (other != null)
        {
            UserReadStatus status = discussion.getUserReadStatus(String.valueOf(other.getId()));
            if (status != null)
            {
                return status.getLastReadDateCursor();
            }
        }
        return "";
    }

    /**
     * Merges a newest page at the end of the order and recomputes which of the current user's
     * messages show the seen and sent indicators. It then replaces the suggestions and moves any
     * message that still has a temporary uuid to the bottom.
     */
    private void appendMessages(ChatServiceMessagesResponse response)
    {
        LogHelper.e(getClass(), "Reloading all chat message lists ");

        processResponse(response.getusers(), response.getBuyRequestMap(), response.getItems());
        // Visual tags are taken from this response in full rather than merged.
        visualTags = response.getVisualTags();
        Double otherPersonLastRead = null;
        String otherPersonLastReadCursor = getOppositeUserLastReadCursor(response.getDiscussion());
        String lastSeen = lastSeenMessageUuid;
        String lastSent = lastSentMessageUuid;
        // The other user's cursor is only used when it parses as a number; otherwise every own
        // message falls to the sent-only branch below.
        if (StringUtils.isNotBlank(otherPersonLastReadCursor)
            && NumberUtils.isNumber(otherPersonLastReadCursor))
        {
            otherPersonLastRead = Double.parseDouble(otherPersonLastReadCursor);
        }
        // reset seen and sent messages
        lastSeenMessageUuid = "";
        lastSentMessageUuid = "";
        // Existing messages are removed from their old place and added again at the end, so one
        // that appears again moves to its newest position.
        for (int i = 0; i < response.getMessages().size(); i++)
        {
            ChatServiceMessage message = response.getMessages().get(i);
            hasSellerResponded = hasSellerResponded || message.getSenderId() == item.getOwnerId();
            int positionWhereMessageExists = messageUuidOrder.indexOf(getMessageUuid(message));
            if (positionWhereMessageExists > -1)
            {
                messageUuidOrder.remove(positionWhereMessageExists);
            }
            messages.put(getMessageUuid(message), message);
            messageUuidOrder.add(getMessageUuid(message));
            updateBuyRequestIndices(message, messages.size() - 1);
            if (message.getMetadataType() == 7
                && message.getMetadata() instanceof PhotoMessageMeta)
            {
                PhotoMessageMeta photoMessageMeta = (PhotoMessageMeta)message.getMetadata();
                //Only the first photo of a photo message is used
                Uri photoUri = photoMessageMeta.getPhotos().get(0).getLargeUri();
                // Large-size Uris are added only once, so repeated appends of the same photo do
                // not grow the list.
                if (!sentPhotosUriList.contains(photoUri))
                {
                    sentPhotosUriList.add(photoUri);
                }
            }
            // Only the current user's messages with a metadata type other than 2 take part in the
            // seen and sent indicators.
            if (message.getSenderId() == currentUserRepository.getUserId() && message.getMetadataType() != 2)
            {
                if (otherPersonLastRead != null)
                {
                    Double messageTime = null;
                    if (NumberUtils.isNumber(message.getSendDateCursor()))
                    {
                        messageTime = Double.parseDouble(message.getSendDateCursor());
                    }
                    if (messageTime != null)
                    {
                        // Messages are visited in response order, so each variable ends on the
                        // latest match. For example, with the other user's read cursor 1500 and
                        // own cursors 1000, 1400 and 1800, lastSeen becomes the 1400 message and
                        // lastSent the 1800 message.
                        if (messageTime.compareTo(otherPersonLastRead) <= 0)
                        {
                            lastSeenMessageUuid = getMessageUuid(message);
                        }
                        else if (messageTime.compareTo(otherPersonLastRead) > 0)
                        {
                            lastSentMessageUuid = getMessageUuid(message);
                        }
                    }
                }
                else
                {
                    // Without a read cursor, the sent marker goes to the last message in the
                    // response, whoever sent it.
                    lastSentMessageUuid = getMessageUuid(response.getMessages().get(response.getMessages().size() - 1));
                }
            }
        }
        // The previous seen indicator is cleared and its row refreshed only when the seen marker
        // moved to another message; the same applies to the sent indicator below.
        if (StringUtils.isNotBlank(lastSeen) && !lastSeen.equals(lastSeenMessageUuid))
        {
            ChatServiceMessage oldMessage = getMessage(lastSeen);
            if (oldMessage != null)
            {
                // clear the indicator on the previously marked message
                oldMessage.setSentState(ChatServiceMessage.MessageSentState.UNKNOWN);
                LogHelper.e(
                    getClass(),
                    "Calling notify message updated at a position for message seen indicator with messageUuidOrder size "
                        + messageUuidOrder.size()
                );
                notifyObserversOfMessageUpdate(messageUuidOrder.indexOf(lastSeen));
            }
        }
        if (StringUtils.isNotBlank(lastSent) && !lastSent.equals(lastSentMessageUuid))
        {
            ChatServiceMessage oldMessage = getMessage(lastSent);
            if (oldMessage != null)
            {
                // clear the indicator on the previously marked message
                oldMessage.setSentState(ChatServiceMessage.MessageSentState.UNKNOWN);
                LogHelper.e(
                    getClass(),
                    "Calling notify message updated at a position for message seen indicator with messageUuidOrder size "
                        + messageUuidOrder.size()
                );
                notifyObserversOfMessageUpdate(messageUuidOrder.indexOf(lastSent));
            }
        }
        // New indicators are set without a row notification; the caller's whole-list update after
        // this pass shows them.
        if (StringUtils.isNotBlank(lastSeenMessageUuid))
        {
            ChatServiceMessage newMessage = getMessage(lastSeenMessageUuid);
            if (newMessage != null)
            {
                newMessage.setSentState(ChatServiceMessage.MessageSentState.SEEN);
            }
        }
        if (StringUtils.isNotBlank(lastSentMessageUuid))
        {
            ChatServiceMessage newMessage = getMessage(lastSentMessageUuid);
            if (newMessage != null)
            {
                newMessage.setSentState(ChatServiceMessage.MessageSentState.SENT);
            }
        }
        //Suggested messages are handled after all the new messages are added
        suggestedMessageList.clear();
        suggestedMessageList.addAll(response.getSuggestedMessages());
        // Messages that still carry a temporary uuid are moved to the bottom
        List<String> messagesToMoveToBottom = new ArrayList<>();
        for (int i = 0; i < messageUuidOrder.size(); i++)
        {
            String uuid = messageUuidOrder.get(i);
            if (StringUtils.isNotEmpty(messages.get(uuid).getTempMessageUuid()))
            {
                messagesToMoveToBottom.add(uuid);
            }
        }
        // Removing and re-adding in collection order keeps these messages in their relative order.
        // For example, [a, t1, b, t2] with t1 and t2 pending becomes [a, b, t1, t2].
        for (String uuid : messagesToMoveToBottom)
        {
            messageUuidOrder.remove(uuid);
            messageUuidOrder.add(uuid);
        }
        nextPage = response.getNext();
    }

    /**
     * Produces the key used in both messages and messageUuidOrder: an empty string for null, the
     * temporary uuid for a placeholder message, and the decimal id otherwise.
     */
    private String getMessageUuid(ChatServiceMessage message)
    {
        if (message == null)
        {
            return "";
        }

        if (message.getId() == MESSAGE_NOT_SENT_ID)
        {
            return message.getTempMessageUuid();
        }

        return String.valueOf(message.getId());
    }

    /**
     * Records a buy request's position only when it is later than the one already recorded, so the
     * tracker never moves backward within a pass.
     */
    private void updateBuyRequestIndices(ChatServiceMessage message, final int position)
    {
        if (isBuyRequest(message))
        {
            if (position > this.positionOfLastBuyRequest)
            {
                this.positionOfLastBuyRequest = position;
            }
        }
    }

    /**
     * The cast assumes type 5 metadata is ChatServicePaymentMetadata; the && chain only evaluates
     * the cast after the null and type checks pass.
     */
    private boolean isBuyRequest(ChatServiceMessage message)
    {
        // A payment metadata carrying a buy request id marks a buy request
        return message.getMetadata() != null
            && message.getMetadata().getType() == 5
            && ((ChatServicePaymentMetadata)message.getMetadata()).getBuyRequestId() > 0;
    }

    /**
     * Adds a pending text message at the end of the order. Its id is the placeholder and its
     * temporary uuid is the key; the server time in milliseconds is both its cursor string and
     * send time, so 5000 gives cursor "5000".
     */
    private void storeUnsentMessage(SendMessagePayload message)
    {
        long sendDateCursor = getServerTime().getMilliseconds(DateUtils.TIME_ZONE_UTC);
        ChatServiceMessage chatMessage = new ChatServiceMessage(
            MESSAGE_NOT_SENT_ID, null, currentUserRepository.getUserId(), discussionId,
            String.valueOf(sendDateCursor), sendDateCursor, 1, message.getMessage(),
            null, message.getTempMessageUuid(), ChatServiceMessage.MessageSentState.PENDING
        );
        messages.put(message.getTempMessageUuid(), chatMessage);
        messageUuidOrder.add(message.getTempMessageUuid());
    }

    /**
     * Create a chat service message and add it to the list of unsent photo messages
     *
     * @param uuid - Temporary uuid for tracking the message before its sent to the server
     * @param uri  - Uri of the unsent photo message
     */
    void storeUnsentPhotoMessage(String uuid, Uri uri)
    {
        // Built like storeUnsentMessage, but with type 7 (the value appendMessages checks for
        // photo metadata), empty text and the local Uri wrapped as metadata.
        long sendDateCursor = getServerTime().getMilliseconds(DateUtils.TIME_ZONE_UTC);
        ChatServiceMessage chatMessage = new ChatServiceMessage(
            MESSAGE_NOT_SENT_ID,
            null,
            currentUserRepository.getUserId(),
            discussionId,
            String.valueOf(sendDateCursor),
            sendDateCursor,
            7,
            "",
            getUnsentPhotoMessageMeta(uri),
            uuid,
            ChatServiceMessage.MessageSentState.PENDING
        );
        // The message is also added to the unsent batch, which is what gets passed to the photo
        // service and marked failed by a uuid-less failure.
        unsentPhotoMessageList.add(chatMessage);
        messages.put(uuid, chatMessage);
        messageUuidOrder.add(uuid);
    }

    /**
     * Create an unsent photo message meta object using this Uri
     *
     * @param uri - uri of the image file to send
     * @return UnsentPhotoMessageMeta object to store in unsent photo message list
     */
    private UnsentPhotoMessageMeta getUnsentPhotoMessageMeta(Uri uri)
    {
        return new UnsentPhotoMessageMeta(uri);
    }

    @Override
    public ChatSuggestedMessage getSuggestedMessage(int index)
    {
        // The index must be below getSuggestedMessagesCount.
        return suggestedMessageList.get(index);
    }

    @Override
    public ChatServiceMessage getMessage(String uuid)
    {
        return messages.get(uuid);
    }

    @Override
    public ChatServiceMessage getMessage(int position)
    {
        // The position is an index into the display order, so it must be below getMessageCount.
        return messages.get(messageUuidOrder.get(position));
    }

    @Override
    public int getPositionOfLastBuyRequest()
    {
        return positionOfLastBuyRequest;
    }

    @Override
    public void setShouldShowHashStateError(boolean shouldShowHashStateError)
    {
        this.shouldShowHashStateError = shouldShowHashStateError;
    }

    @Override
    public boolean isShowHashStateError()
    {
        return shouldShowHashStateError;
    }

    @Override
    public void setShouldShowInvalidTransactionError(boolean shouldShowInvalidTransactionError)
    {
        this.shouldShowInvalidTransactionError = shouldShowInvalidTransactionError;

    }

    @Override
    public boolean isShowInvalidTransactionError()
    {
        return shouldShowInvalidTransactionError;
    }

    @Override
    public int getMessageCount()
    {
        // Counts the display order, which includes pending placeholder messages.
        return messageUuidOrder.size();
    }

    @Override
    public int getSuggestedMessagesCount()
    {
        return suggestedMessageList.size();
    }

    @Override
    public String getBlockedUserToken()
    {
        return null;
    }

    /**
     * Mark the newest message as read when the current user's read cursor does not match it
     *
     * @param response - Chat service messages response with messages to parse
     */
    private void markNewestMessagesAsRead(ChatServiceMessagesResponse response)
    {
        // If there are no messages then we don't need to do anything
        if (response == null || response.getMessages() == null || response.getMessages().isEmpty())
        {
            return;
        }
        // Start off with last read cursor being blank since we may not have a valid read status
        String lastReadCursor = "";
        // Requires the response to carry a discussion; the read status is looked up under the
        // current user's id as a string.
        UserReadStatus readStatus = response.getDiscussion().getUserReadStatus(String.valueOf(currentUserRepository.getUserId()));
        if (readStatus != null)
        {
            lastReadCursor = readStatus.getLastReadDateCursor();
        }
        // Only mark as read if the read cursor doesn't match the newest message
        String readReceiptMessageId = response.getMessages().get(response.getMessages().size() - 1).getSendDateCursor();
        // For example, if the newest message's cursor is "900" and the stored read cursor is
        // "850", a receipt for "900" is posted; if both are "900", nothing is sent.
        if (!StringUtils.equals(readReceiptMessageId, lastReadCursor))
        {
            // The subscription is not kept, so this request is not cancelled by later calls;
            // ReadUnreadSubscriber only logs failures.
            chatService.markAsRead(discussionId, new UserLastPostDate(readReceiptMessageId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReadUnreadSubscriber());
        }
    }

    int getUnsentPhotoMessageListSize()
    {
        return unsentPhotoMessageList.size();
    }

    /**
     * Replace the pending photo message with the sent one, update the UI and append messages from the server
     *
     * @param sendMessageResponse Response message from the server on successfully sending a message
     */
    void onPhotoMessageSuccessfullySent(ChatServiceSendMessageResponse sendMessageResponse)
    {
        // The busy flag is cleared first so appendNewestMessages at the end is not turned away by
        // the guard.
        networkState = NetworkState.INACTIVE;
        ChatServiceMessage message = new ChatServiceMessage(
            sendMessageResponse.getId(),
            sendMessageResponse.getRecipientIds(),
            sendMessageResponse.getSenderId(),
            sendMessageResponse.getThreadId(),
            sendMessageResponse.getSentDateCursor(),
            sendMessageResponse.getSentDateMs(),
            sendMessageResponse.getMetadataType(),
            sendMessageResponse.getMessage(),
            sendMessageResponse.getMetadata(),
            sendMessageResponse.getTempMessageUuid(),
            ChatServiceMessage.MessageSentState.SENT
        );
        // The index is read before removal so the server message can be inserted into the same
        // slot the pending one held.
        int indexOfPendingMessage = messageUuidOrder.indexOf(sendMessageResponse.getTempMessageUuid());
        messages.remove(sendMessageResponse.getTempMessageUuid());
        messageUuidOrder.remove(indexOfPendingMessage);
        //Check if the same photo message exists in unsent photo message list. If it does, remove it from list of unsent photo messages.
        removeMessageFromUnsentPhotoMessageList(sendMessageResponse.getTempMessageUuid());
        // The confirmed message is now keyed by its server id, matching how later loads of the
        // same message are keyed.
        messages.put(String.valueOf(message.getId()), message);
        messageUuidOrder.add(indexOfPendingMessage, String.valueOf(message.getId()));
        hasSellerResponded = hasSellerResponded || message.getSenderId() == item.getOwnerId();
        notifyObserversOfMessageUpdate(indexOfPendingMessage);

        LogHelper.e(getClass(), "Calling append chat messages on successfully sending photo message");
        // Fetching the newest page picks up replies and read states since the send.
        appendNewestMessages();
    }

    /**
     * Remove photo from unsent photo list if the same message exists in there.
     *
     * @param uuid - Temporary uuid for tracking the message before its sent to the server
     */
    private void removeMessageFromUnsentPhotoMessageList(String uuid)
    {
        // The match is found first and removed after the loop, since removing from the list while
        // a for-each loop runs over it would throw ConcurrentModificationException.
        int pos = -1;
        for (ChatServiceMessage chatServiceMessage : unsentPhotoMessageList)
        {
            if (chatServiceMessage.getTempMessageUuid().equals(uuid))
            {
                pos = unsentPhotoMessageList.indexOf(chatServiceMessage);
                break;
            }
        }
        if (pos > -1)
        {
            unsentPhotoMessageList.remove(pos);
        }
    }

    /**
     * Handle photo message send error by setting the send state of the failed message, or of all unsent photo
     * messages when no uuid is given, and notifying the message send observers
     *
     * @param uuid       - Temporary uuid of the failed message, or empty for all unsent photo messages
     * @param errorState - Error state depicting reason for the Photo message failing to send
     * @param throwable  - Throwable returned from the photo message send failure. Contains info on the failure
     */
    void onPhotoMessageFailedToSend(String uuid, ErrorState errorState, Throwable throwable)
    {
        // Clearing the busy flag lets the user retry straight away.
        networkState = NetworkState.INACTIVE;
        // A uuid marks one message as failed. An empty uuid marks every message in the current
        // unsent batch, each with its own row update, followed by one failure notice.
        if (StringUtils.isNotEmpty(uuid))
        {
            ChatServiceMessage message = getMessage(uuid);
            if (message != null)
            {
                message.setSentState(ChatServiceMessage.MessageSentState.ERROR);
            }
            else
            {
                LogHelper.eReportNonFatal(
                    this.getClass(),
                    new Exception("attempted to set state on null message")
                );
            }
            notifyObserversOfMessageUpdate(messageUuidOrder.indexOf(uuid));
            notifyObserversOfMessageFail(errorState, throwable);
        }
        else
        {
            for (ChatServiceMessage chatServiceMessage : unsentPhotoMessageList)
            {
                if (chatServiceMessage != null)
                {
                    chatServiceMessage.setSentState(ChatServiceMessage.MessageSentState.ERROR);
                    notifyObserversOfMessageUpdate(messageUuidOrder.indexOf(chatServiceMessage.getTempMessageUuid()));
                }
                else
                {
                    LogHelper.eReportNonFatal(
                        this.getClass(),
                        new Exception("attempted to set state on null message")
                    );
                }
            }
            notifyObserversOfMessageFail(errorState, throwable);
        }
    }

    @Override
    public boolean shouldShowShippingPromptFromActionPath()
    {
        return shouldShowShippingPromptFromActionPath;
    }

    @Override
    public void setShouldShowShippingPromptFromActionPath(boolean shouldShowShippingPromptFromActionPath)
    {
        this.shouldShowShippingPromptFromActionPath = shouldShowShippingPromptFromActionPath;
    }

    /**
     * Handles the lookup of this buyer's discussion for the item. It adopts the found thread id,
     * or keeps the suggested opening messages when no thread exists.
     */
    private class LoadBuyerDiscussionsForItemResponseSubscriber extends Subscriber<ChatServiceMessagesResponse>
    {

        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
            networkState = NetworkState.INACTIVE;
            // The load has finished even though it failed
            buyerDiscussionsLoaded = true;
            // Only Retrofit errors change errorState; any other failure leaves the NONE set when
            // the lookup started.
            if (e instanceof RetrofitException)
            {
                RetrofitException retrofitException = (RetrofitException)e;
                if (retrofitException.getKind() == RetrofitException.Kind.NETWORK)
                {
                    errorState = ErrorState.NETWORK_UNAVAILABLE;
                }
                else
                {
                    LogHelper.eReportNonFatal(
                        getClass(),
                        new Exception(e)
                    );
                    errorState = ErrorState.UNKNOWN;
                }
            }
            buyerHasExistingChat = false;
            //If the call to load buyer discussions fails, discussion id should be 0;
            discussionId = 0;
            notifyObserversOfLoadBuyerDiscussionsFailed();
            loadBuyerDiscussionsSubscription = null;
        }

        @Override
        public void onNext(ChatServiceMessagesResponse chatServiceMessagesResponse)
        {
            networkState = NetworkState.INACTIVE;
            buyerDiscussionsLoaded = true;
            // A non-empty result means a thread exists, and its id is taken from the first
            // message's thread id.
            if (chatServiceMessagesResponse.getMessages().size() > 0)
            {
                buyerHasExistingChat = true;
                discussionId = chatServiceMessagesResponse.getMessages().get(0).getThreadId();
            }
            else
            {
                buyerHasExistingChat = false;
                // With no thread, the suggested opening messages are kept for the view to offer.
                if (chatServiceMessagesResponse.getSuggestedMessages().size() > 0)
                {
                    suggestedMessageList.addAll(chatServiceMessagesResponse.getSuggestedMessages());
                }
            }
            notifyObserversOfBuyerDiscussionsLoaded();
            loadBuyerDiscussionsSubscription = null;
        }
    }

    /**
     * Reports the outcome of a mark-as-shipped request to shipping observers and clears the busy
     * flag in both cases; non-network Retrofit errors also carry the server message in errorMsg.
     */
    private class MarkItemAsShippedSubscriber extends Subscriber<EmptyResponse>
    {

        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
            resetApiErrorMessage();
            networkState = NetworkState.INACTIVE;
            if (e instanceof RetrofitException)
            {
                RetrofitException retrofitException = (RetrofitException)e;
                if (retrofitException.getKind() == RetrofitException.Kind.NETWORK)
                {
                    errorState = ErrorState.NETWORK_UNAVAILABLE;
                }
                else
                {
                    errorState = ErrorState.UNKNOWN;
                    errorMsg = ErrorHelper.getErrorMessage(retrofitException);
                }
            }
            notifyObserversItemMarkedAsShippedFailed();
        }

        @Override
        public void onNext(EmptyResponse emptyResponse)
        {
            resetApiErrorMessage();
            networkState = NetworkState.INACTIVE;
            notifyObserversItemMarkedAsShipped();
        }
    }

    /**
     * Stores and forwards the shipping transaction data. It leaves networkState alone, since
     * retrieveShippingInfo never sets it.
     */
    private class GetShippingTransactionInfoSubscriber extends Subscriber<ShippingTransactionResponse>
    {

        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
            LogHelper.e(getClass(), e);
            notifyObserversAboutFailedToGetShippingInfo();
        }

        @Override
        public void onNext(ShippingTransactionResponse shippingTransactionResponse)
        {
            shippingTransactionInfo = shippingTransactionResponse.getData();
            notifyObserversAboutShippingInfo(shippingTransactionResponse.getData());
        }
    }

    /**
     * Handles a text send result. A non-empty uuid swaps the pending entry for the server's
     * message, while the uuid-less first-message path only reports through the suggested response
     * callbacks.
     */
    private class SendMessageSubscriber extends Subscriber<ChatServiceSendMessageResponse>
    {
        private final String uuid;

        /**
         * Used for first messages in a new thread, where no pending entry is swapped.
         */
        SendMessageSubscriber()
        {
            this.uuid = "";
        }

        SendMessageSubscriber(String uuid)
        {
            this.uuid = uuid;
        }

        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
            networkState = NetworkState.INACTIVE;
            // The failure kind is decided from current connectivity, not from the exception type.
            if (!networkUtils.isNetworkAvailable())
            {
                errorState = ErrorState.NETWORK_UNAVAILABLE;
            }
            else
            {
                LogHelper.eReportNonFatal(
                    getClass(),
                    new Exception(e)
                );
                errorState = ErrorState.UNKNOWN;
            }
            ChatServiceMessage message;
            // The pending row is marked ERROR and refreshed so it can offer a retry; a missing
            // message is only logged.
            if (!uuid.isEmpty())
            {
                message = getMessage(uuid);
                if (message != null)
                {
                    message.setSentState(ChatServiceMessage.MessageSentState.ERROR);
                }
                else
                {
                    LogHelper.e(
                        this.getClass(),
                        "attempted to set state on null message"
                    );
                }
                int indexOfPendingMessage = messageUuidOrder.indexOf(uuid);
                notifyObserversOfMessageUpdate(indexOfPendingMessage);
            }
            else
            {
                notifyObserversOfAskSuggestedResponseFailed();
            }
            notifyObserversOfMessageFail(errorState, e);
        }

        @Override
        public void onNext(ChatServiceSendMessageResponse sendMessageResponse)
        {
            networkState = NetworkState.INACTIVE;
            ChatServiceMessage message = new ChatServiceMessage(
                sendMessageResponse.getId(),
                sendMessageResponse.getRecipientIds(),
                sendMessageResponse.getSenderId(),
                sendMessageResponse.getThreadId(),
                sendMessageResponse.getSentDateCursor(),
                sendMessageResponse.getSentDateMs(),
                sendMessageResponse.getMetadataType(),
                sendMessageResponse.getMessage(),
                sendMessageResponse.getMetadata(),
                sendMessageResponse.getTempMessageUuid(),
                ChatServiceMessage.MessageSentState.SENT
            );
            // The server message takes the pending message's slot and key, then the newest page is
            // fetched. The busy flag was cleared above, so that fetch is not blocked.
            if (!uuid.isEmpty())
            {
                int indexOfPendingMessage = messageUuidOrder.indexOf(uuid);
                messages.remove(uuid);
                messageUuidOrder.remove(indexOfPendingMessage);
                messages.put(String.valueOf(message.getId()), message);
                messageUuidOrder.add(indexOfPendingMessage, String.valueOf(message.getId()));
                notifyObserversOfMessageUpdate(indexOfPendingMessage);
                LogHelper.e(getClass(), "Calling append chat messages from on next of send message subscriber");
                appendNewestMessages();
            }
            else
            {
                notifyObserversOfAskSuggestedResponseSent();
            }
        }
    }

    /**
     * Handles a newest-page response. With newList true it replaces all stored messages, people,
     * buy requests and photo Uris; with false it merges the page into what is stored.
     */
    private class RefreshMessagesSubscriber extends Subscriber<ChatServiceMessagesResponse>
    {
        private final boolean newList;

        RefreshMessagesSubscriber(boolean newList)
        {
            this.newList = newList;
        }

        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
            resetApiErrorMessage();
            networkState = NetworkState.INACTIVE;
            if (e instanceof RetrofitException)
            {
                RetrofitException retrofitException = (RetrofitException)e;
                if (retrofitException.getKind() == RetrofitException.Kind.NETWORK)
                {
                    errorState = ErrorState.NETWORK_UNAVAILABLE;
                }
                else
                {
                    LogHelper.eReportNonFatal(
                        getClass(),
                        new Exception(e)
                    );
                    errorState = ErrorState.UNKNOWN;
                    errorMsg = ErrorHelper.getErrorMessage(retrofitException);
                }
            }
            notifyObserversAboutGetMessagesError();
        }

        @Override
        public void onNext(ChatServiceMessagesResponse response)
        {
            networkState = NetworkState.INACTIVE;
            List<String> oldMessageUuidOrder = new ArrayList<>(messageUuidOrder);
            LogHelper.e(getClass(), "Clearing all chat message lists in subscriber, if required. Initial messageUuidOrder size "
                + messageUuidOrder.size() + ", value of newList is" + " " + newList + ", previous page cursor is " + response.getPrev());
            // Only a full reload drops stored data; an append keeps it and lets appendMessages
            // move repeated messages to the end.
            if (newList)
            {
                buyRequestMap.clear();
                personMap.clear();
                messages.clear();
                messageUuidOrder.clear();
                sentPhotosUriList.clear();
            }
            // Suggestions and visual tags are always cleared here, and appendMessages then fills
            // both from the response.
            suggestedMessageList.clear();
            if (visualTags != null)
            {
                visualTags.clear();
            }
            appendMessages(response);
            // A null prev cursor makes hasMoreMessages return false. Only a first page sets it.
            if (newList || oldMessageUuidOrder.isEmpty())
            {
                // An append onto a non-empty list keeps the existing cursor, which still points
                // past the oldest loaded message rather than the newest page.
                previousPage = response.getPrev();
            }
            List<String> newMessageUuidOrder = new ArrayList<>(messageUuidOrder);
            if (messageUuidOrder.size() == 0)
            {
                ChatLoggingHelper.logUpdatingUIWhenMessageListIsEmpty(getClass());
            }
            LogHelper.e(getClass(), "Calling notify message observers with messageUuidOrder size " + messageUuidOrder.size());
            // The snapshot taken before clearing lets observers compare old and new orders; the
            // flag is true on both reload and append.
            notifyObserversOfMessageUpdate(oldMessageUuidOrder, newMessageUuidOrder, true);
            if (newList)
            {
                notifyObserversOfMessagesLoaded();
            }
            else
            {
                notifyObserversOfNewMessages();
            }
            // Runs after observers are updated; nothing is sent when the page is empty or the
            // newest message is already read.
            markNewestMessagesAsRead(response);
        }
    }

    /**
     * Handles an older-page response: it inserts the page at the front and sends one update with
     * the old and new orders and the flag false.
     */
    private class PrependMessagesSubscriber extends Subscriber<ChatServiceMessagesResponse>
    {
        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
            networkState = NetworkState.INACTIVE;
            // As in SendMessageSubscriber, the error kind comes from current connectivity rather
            // than the exception.
            if (!networkUtils.isNetworkAvailable())
            {
                errorState = ErrorState.NETWORK_UNAVAILABLE;
            }
            else
            {
                LogHelper.eReportNonFatal(
                    getClass(),
                    new Exception(e)
                );
                errorState = ErrorState.UNKNOWN;
            }
            notifyObserversAboutGetMessagesError();
        }

        @Override
        public void onNext(ChatServiceMessagesResponse response)
        {
            networkState = NetworkState.INACTIVE;
            List<String> oldMessageUuidOrder = new ArrayList<>(messageUuidOrder);
            prependMessages(response);
            List<String> newMessageUuidOrder = new ArrayList<>(messageUuidOrder);
            LogHelper.e(
                getClass(),
                "Calling notify message observers from Prepend message subscriber with messageUuidOrder size "
                    + messageUuidOrder.size()
            );
            notifyObserversOfMessageUpdate(oldMessageUuidOrder, newMessageUuidOrder, false);
        }
    }

    /**
     * Read receipts fail without notice to the user; errors are only reported as non-fatal,
     * wrapped when they are not Retrofit errors.
     */
    private class ReadUnreadSubscriber extends Subscriber<EmptyResponse>
    {
        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
            if (e instanceof RetrofitException)
            {
                RetrofitException retrofitException = (RetrofitException)e;
                LogHelper.eReportNonFatal(
                    getClass(),
                    retrofitException
                );
            }
            else
            {
                LogHelper.eReportNonFatal(
                    getClass(),
                    new Exception(e)
                );
            }
        }

        @Override
        public void onNext(EmptyResponse emptyResponse)
        {
        }
    }

    /**
     * Dagger module scoped to the chat activity; it takes the activity's bundle and provides both
     * a wrapper for it and the model.
     */
    @dagger.Module
    public static class Module
    {
        private Bundle bundle;

        public Module(Bundle bundle)
        {
            this.bundle = bundle;
        }

        @ActivityScope
        @Provides
        BundleWrapper bundleWrapperProvider()
        {
            return new BundleWrapper(bundle);
        }

        /**
         * Restores the model from the bundle when one was saved under PARCELABLE_KEY and
         * re-attaches its services; otherwise it builds a new model, whose constructor starts the
         * first load. A restored model starts no request here.
         */
        @ActivityScope
        @Provides
        ChatMessagesContract.Model provideChatMessagesModel(
            ChatService chatService,
            ShippingService shippingService,
            NetworkUtils networkUtils,
            CurrentUserRepository currentUserRepository,
            ServerTimeHelper serverTimeHelper,
            ServiceController serviceController,
            UserUtilProvider userUtilProvider
        )
        {
            ChatMessagesModel model = bundle.getParcelable(PARCELABLE_KEY);
            if (model == null)
            {
                model = new ChatMessagesModel(
                    chatService,
                    shippingService,
                    networkUtils,
                    currentUserRepository,
                    serverTimeHelper,
                    serviceController,
                    userUtilProvider,
                    new BundleWrapper(bundle)
                );
            }
            else
            {
                // A parcel carries no services or receiver, so they must be attached before the
                // restored model makes any request.
                model.initializeFromBundle(
                    chatService,
                    shippingService,
                    networkUtils,
                    currentUserRepository,
                    serverTimeHelper,
                    serviceController,
                    userUtilProvider
                );
            }
            return model;
        }
    }
}
