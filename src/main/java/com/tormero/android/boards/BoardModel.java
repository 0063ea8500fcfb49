/*
 * Holds the state of one board (its items, each item's contributor, its collaborators, its
 * metadata and its two share links) and loads that state over REST through BoardsService and over
 * GraphQL through BoardQLService, using RxJava. Each request runs on the io scheduler and delivers
 * its result on the Android main thread. Each operation has its own BoardModelState field that
 * moves through LOADING, NETWORK_ERROR, UNKNOWN_ERROR or AVAILABLE. After each change the matching
 * notify method calls every registered BoardModelObserver, which then reads state and data through
 * the getters. setBoardId must run before any fetch, and a successful authenticateBoardUser chains
 * into the items, metadata and collaborator fetches. The model is Parcelable, so writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.tormero.android.boards;

import android.os.Parcel;
import android.os.Parcelable;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloNetworkException;
import com.tormero.android.boards.data.Link;
import com.tormero.android.boards.service.BoardQLService;
import com.tormero.android.boards.service.BoardResponse;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.boards.service.JoinBoardRequest;
import com.tormero.android.boards.service.LinkResponse;
import com.tormero.android.boards.service.newboardresponse.BoardCollaboratorResponse;
import com.tormero.android.boards.service.newboardresponse.BoardItemResponse;
import com.tormero.android.boards.service.newboardresponse.BoardShareResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.dto.boards.Board;
import com.tormero.android.dto.boards.BoardItemContributor;
import com.tormero.android.dto.boards.Collaborators;
import com.tormero.android.dto.boards.ItemList;
import com.tormero.android.dto.translator.BoardTranslator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.observables.NetworkSubscriber;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ParcelableUtils;
import com.tormero.board.OUQLBoardData;
import com.tormero.board.OUQLBoardItems;
import com.dalrevo.android.utils.LogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Not thread-safe. All mutation happens in subscriber callbacks observed on the main thread, or in
 * direct calls, which are expected on that thread as well.
 */
public class BoardModel implements Parcelable{
    /**
     * Page numbers are 1-based. Requesting this page is what clears previously accumulated items
     * and contributors, and it is the only page that reports LOADING to observers.
     */
    private static final int FIRST_PAGE = 1;
    /**
     * Page size used by the internal refetches (after authentication, add or remove) and as the
     * divisor in hasMoreItems.
     */
    private static final int NUM_ITEMS_PER_PAGE = 50;
    public static final String PARCEABLE_MODEL = "board_model";

    /**
     * When null, isNetworkAvailable returns false, so every REST operation stops at NETWORK_ERROR
     * without a request. This field is not parceled, so a model rebuilt from a Parcel is in that
     * state.
     */
    private NetworkUtils networkUtils;

    private Board board;
    private Collaborators collaborators;
    /**
     * Items in fetch order. Page 1 of the REST fetch or a full GraphQL load replaces them. Later
     * REST pages and fetchMoreBoardItemsQL append to them. getItem positions index into this list.
     */
    private List<Item> listOfItemsinBoard;
    private List<UserProfile> collaboratorList;
    private Link editLink;
    private Link readOnlyLink;
    /**
     * Total reported by the server, not the number loaded. It can be larger than
     * listOfItemsinBoard.size() until every page has arrived.
     */
    private int totalItemCount = 0;
    /**
     * One slot shared by all operations. Any success clears it, and a failure overwrites it only
     * when the throwable is a RetrofitException, so it reflects whichever request finished last.
     */
    private RetrofitException error;
    private String linkID;
    /**
     * Every REST request and the GraphQL requests are keyed by this id. clearBoardModel does not
     * reset it.
     */
    private String boardId;

    /**
     * Keyed by the item id as a String, matching the lookup in getItemContributor.
     */
    private Map<String, BoardItemContributor> itemContributors;
    /**
     * Not parceled, so a restored model reports false until the next items fetch.
     */
    private boolean hasContributors;

    /**
     * Creates every collection so that both public construction paths start with non-null lists
     * and map. The Parcel constructor relies on this because it fills itemContributors in place
     * rather than assigning it.
     */
    private BoardModel() {
        this.listOfItemsinBoard = new ArrayList<>();
        this.collaboratorList = new ArrayList<>();
        this.boardModelObservers = new ArrayList<>();
        this.itemContributors = new HashMap<>();
    }

    /**
     * boardQLService may be null. The GraphQL fetches then report NETWORK_ERROR without making a
     * request.
     */
    public BoardModel(BoardsService mBoardsService, NetworkUtils networkUtils,
            BoardQLService boardQLService) {
        this();
        this.boardsService = mBoardsService;
        this.networkUtils = networkUtils;
        this.boardQLService = boardQLService;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any field added to one must
     * be added at the same position in the other. Services, network utils and observers are not
     * restored and start null or empty.
     */
    protected BoardModel(Parcel in) {
        this();
        board = in.readParcelable(Board.class.getClassLoader());
        collaborators = in.readParcelable(Collaborators.class.getClassLoader());
        listOfItemsinBoard = in.createTypedArrayList(Item.CREATOR);
        collaboratorList = in.createTypedArrayList(UserProfile.CREATOR);
        editLink = in.readParcelable(Link.class.getClassLoader());
        readOnlyLink = in.readParcelable(Link.class.getClassLoader());
        totalItemCount = in.readInt();

        // States are restored by ordinal, so the constant order of BoardModelState defines the
        // stored value. An int outside 0..4 makes values()[...] throw
        // ArrayIndexOutOfBoundsException.
        itemsState = BoardModelState.values()[in.readInt()];
        collaboratorsState = BoardModelState.values()[in.readInt()];
        leaveBoardState = BoardModelState.values()[in.readInt()];
        shareBoardState = BoardModelState.values()[in.readInt()];
        authencationState = BoardModelState.values()[in.readInt()];
        graphQLDataState = BoardModelState.values()[in.readInt()];
        moreItemQLDataState = BoardModelState.values()[in.readInt()];
        boardId = in.readString();
        linkID = in.readString();

        // Fills the HashMap created by this(), which is why the private constructor must run
        // first.
        ParcelableUtils.readStringToActorMapFromParcel(in, itemContributors);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must mirror the Parcel constructor field for field.
        dest.writeParcelable(board, flags);
        dest.writeParcelable(collaborators, flags);
        dest.writeTypedList(listOfItemsinBoard);
        dest.writeTypedList(collaboratorList);
        dest.writeParcelable(editLink, flags);
        dest.writeParcelable(readOnlyLink, flags);
        dest.writeInt(totalItemCount);

        // metadataState is not written, so after restore it starts again as NOT_AVAILABLE.
        dest.writeInt(itemsState.ordinal());
        dest.writeInt(collaboratorsState.ordinal());
        dest.writeInt(leaveBoardState.ordinal());
        dest.writeInt(shareBoardState.ordinal());
        dest.writeInt(authencationState.ordinal());
        dest.writeInt(graphQLDataState.ordinal());
        dest.writeInt(moreItemQLDataState.ordinal());
        dest.writeString(boardId);
        dest.writeString(linkID);

        // The contributor map goes last, matching the final read in the Parcel constructor.
        ParcelableUtils.writeStringToActorMapToParcel(dest, itemContributors);

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BoardModel> CREATOR = new Parcelable.Creator<BoardModel>() {
        public BoardModel createFromParcel(Parcel in) {
            return new BoardModel(in);
        }

        public BoardModel[] newArray(int size) {
            return new BoardModel[size];
        }
    };

    /**
     * Fetches items in the board model.
     *
     * @param pageNumber Page number to fetch.
     * @param itemCountPerPage The number of items on a page.
     */
    public void fetchBoardItems(final int pageNumber, final int itemCountPerPage) {

        // The connectivity check happens before any state change, so observers get NETWORK_ERROR
        // and no request is sent.
        if (!isNetworkAvailable()) {
            itemsState = BoardModelState.NETWORK_ERROR;
            notifyItemsChanged();
            return;
        }

        // Later pages reset the state to NOT_AVAILABLE without notifying, so observers see no
        // loading state while paging. They only hear about the page once it is AVAILABLE or
        // failed.
        itemsState= BoardModelState.NOT_AVAILABLE;
        if(pageNumber==FIRST_PAGE) {
            itemsState = BoardModelState.LOADING;
            notifyItemsChanged();
        }

        // subscribeOn moves the call to the io scheduler. observeOn brings the callbacks back to
        // the main thread, so list mutation and observer calls happen there.
        boardsService.getBoardItems(boardId, itemCountPerPage, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BoardItemResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only RetrofitException is kept for getError. Any other throwable leaves
                        // the previous error in place.
                        if(e instanceof RetrofitException) {
                            BoardModel.this.error = (RetrofitException) e;
                        }
                        LogHelper.eReportNonFatal(BoardModel.class, new Exception(e.toString()));
                        // Every failure during the request maps to UNKNOWN_ERROR, including
                        // connectivity loss mid-request. NETWORK_ERROR comes only from the check
                        // at the top.
                        itemsState = BoardModelState.UNKNOWN_ERROR;
                        notifyItemsChanged();
                    }

                    @Override
                    public void onNext(BoardItemResponse boardItemResponse) {
                        if(boardItemResponse != null){

                            // Clearing happens only when page 1's response arrives, so the old
                            // items stay readable while LOADING and a refresh replaces rather than
                            // appends.
                            if (pageNumber == FIRST_PAGE) {
                                listOfItemsinBoard.clear();
                                itemContributors.clear();
                            }

                            error = null;

                            if(boardItemResponse != null) {
                                // A response without an item list still ends in AVAILABLE, leaving
                                // the list, the total and the contributor flag as they were.
                                ItemList itemList = boardItemResponse.getItemList();
                                if(itemList != null) {
                                    // Overwritten on every page. For example, with total 120 and
                                    // page size 50, pages 1 and 2 leave 100 loaded and total 120.
                                    totalItemCount = itemList.getTotal();
                                    listOfItemsinBoard.addAll(itemList.getItemList());

                                    // The map accumulates across pages. A page with no
                                    // contributors keeps the flag on if earlier pages set it.
                                    if ((itemList.getItemContributors() != null)
                                            && !itemList.getItemContributors().isEmpty()) {
                                        hasContributors = true;
                                        itemContributors.putAll(itemList.getItemContributors());
                                    } else {
                                        // On page 1 the map was just cleared, so a first page
                                        // without contributors sets the flag to false.
                                        hasContributors = !itemContributors.isEmpty();
                                    }

                                }
                            }

                            // Set only after the list and map are updated, so observers reading on
                            // AVAILABLE see the new page.
                            itemsState = BoardModelState.AVAILABLE;
                            notifyItemsChanged();
                        } else{
                            LogHelper.eReportNonFatal(BoardModel.class, new Exception("Board response was null while fetching board Items"));
                            itemsState = BoardModelState.UNKNOWN_ERROR;
                            notifyItemsChanged();
                        }
                    }
                });
    }

    /**
     * Loads metadata, collaborators and the first batch of items in one GraphQL query, with the
     * result handled by BoardQLNetworkSubscriber. Unlike the REST fetches, it makes no
     * isNetworkAvailable check. Connectivity failures surface as ApolloNetworkException instead.
     */
    public void fetchBoardGraphQLData(){
        if (boardQLService == null) {
            graphQLDataState = BoardModelState.NETWORK_ERROR;
            notifyGraphQLDataChanged();
            return;
        }
        // LOADING is announced before subscribing, so observers see it before any result, which
        // arrives later on the main thread.
        graphQLDataState = BoardModelState.LOADING;
        notifyGraphQLDataChanged();
        boardQLService.getBoardData(boardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BoardQLNetworkSubscriber());
    }

    /**
     * Appends the next batch of items after the given cursor to listOfItemsinBoard. It never
     * clears the list and never updates totalItemCount or hasContributors. No LOADING state is
     * set, so observers only hear about the result or the failure.
     */
    public void fetchMoreBoardItemsQL(final int cursor){
        if (boardQLService == null) {
            moreItemQLDataState = BoardModelState.NETWORK_ERROR;
            notifyLoadMoreItemQLDataChanged();
            return;
        }
        Subscriber<Response<OUQLBoardItems.Data>> boardQLMoreItemSubscriber = new Subscriber<Response<OUQLBoardItems.Data>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Apollo's network exception is the only case reported as NETWORK_ERROR.
                // Everything else becomes UNKNOWN_ERROR, and getError is left untouched.
                if(e instanceof ApolloNetworkException) {
                    moreItemQLDataState = BoardModelState.NETWORK_ERROR;

                } else {
                    moreItemQLDataState = BoardModelState.UNKNOWN_ERROR;
                }
                notifyLoadMoreItemQLDataChanged();

                LogHelper.eReportNonFatal(BoardModel.class, new Exception(e.toString()));
            }

            @Override
            public void onNext(Response<OUQLBoardItems.Data> response) {
                // Every link of the chain from response to items is checked, and a response
                // carrying GraphQL errors is treated as a failure even if data is present.
                if(response != null && response.data() != null && response.data().getBoard() != null && response.data().getBoard().getItems() != null && !response.hasErrors()) {
                    error = null;
                    // A fresh translator per response. The translated fragment is read back
                    // through getBoardItems.
                    BoardTranslator boardTranslator = new BoardTranslator();

                    boardTranslator.translate(response.data().getBoard().getItems().getFragments().getOUQLBoardItemCollection());

                    ItemList itemListfromItemQL = boardTranslator.getBoardItems();

                    if (itemListfromItemQL != null) {
                        // Appended after the existing items, so positions of earlier items stay
                        // valid for adapters.
                        listOfItemsinBoard.addAll(itemListfromItemQL.getItemList());

                        // Contributors are merged with putAll, so an id already present is
                        // overwritten by the newer entry.
                        if (itemListfromItemQL.getItemContributors() != null) {
                            itemContributors.putAll(itemListfromItemQL.getItemContributors());
                        }

                    }

                    moreItemQLDataState = BoardModelState.AVAILABLE;
                    notifyLoadMoreItemQLDataChanged();
                } else {
                    // Null data, a missing board or items, or GraphQL errors all end here as
                    // UNKNOWN_ERROR, with the list unchanged.
                    LogHelper.eReportNonFatal(BoardModel.class, new Exception("Board response was null while fetching board Items"));
                    moreItemQLDataState = BoardModelState.UNKNOWN_ERROR;
                    notifyLoadMoreItemQLDataChanged();
                }
            }
        };

        boardQLService.getBoardItems(boardId, cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(boardQLMoreItemSubscriber);
    }

    /**
     * Fetches the edit and read-only share links in parallel and stores both together. It uses
     * board.getId(), not boardId, so metadata must already be loaded through fetchBoardData or the
     * GraphQL load, or the dereference throws.
     */
    public void getBoardSharingData() {

        if (!isNetworkAvailable()) {
            shareBoardState = BoardModelState.NETWORK_ERROR;
            notifyBoardShareStateChanged();
            return;
        }
        shareBoardState = BoardModelState.LOADING;
        notifyBoardShareStateChanged();
        // board must be non-null at this point because it is dereferenced before any request is
        // made.
        String boardEncryptedId = board.getId();
        Observable<LinkResponse> editResponse = boardsService.getEditLink(boardEncryptedId);
        Observable<LinkResponse> readResponse = boardsService.getReadOnlyLink(boardEncryptedId);

        // zip pairs the first emission of each call into one BoardShareResponse. If either call
        // fails, the combined stream errors and neither link is stored.
        Observable.zip(editResponse, readResponse, new Func2<LinkResponse, LinkResponse, BoardShareResponse>() {
            @Override
            public BoardShareResponse call(LinkResponse editLink, LinkResponse readOnlyLink) {
                return new BoardShareResponse(editLink, readOnlyLink);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BoardShareResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof RetrofitException) {
                            BoardModel.this.error = (RetrofitException) e;
                        }
                        LogHelper.eReportNonFatal(BoardModel.class, new Exception(e.toString()));
                        shareBoardState = BoardModelState.UNKNOWN_ERROR;
                        notifyBoardShareStateChanged();
                    }

                    @Override
                    public void onNext(BoardShareResponse response) {
                        if(response != null) {
                            // Both links are replaced only on a combined success, so the pair
                            // never mixes results from different requests.
                            editLink = response.getEditLink();
                            error = null;
                            readOnlyLink = response.getReadOnlyLink();
                            shareBoardState = BoardModelState.AVAILABLE;
                            notifyBoardShareStateChanged();
                        } else {
                            LogHelper.eReportNonFatal(BoardModel.class, new Exception("Board response was null while getting share Board Data"));
                            shareBoardState = BoardModelState.UNKNOWN_ERROR;
                            notifyBoardShareStateChanged();
                        }
                    }
                });
    }

    /**
     * Leaves the board identified by boardId. On success it only sets AVAILABLE. It does not clear
     * the model's data, so callers decide what to do after the state change.
     */
    public void leaveBoard() {

        if (!isNetworkAvailable()) {
            leaveBoardState = BoardModelState.NETWORK_ERROR;
            notifyBoardLeaveStateChanged();
            return;
        }

        leaveBoardState = BoardModelState.LOADING;
        notifyBoardLeaveStateChanged();
        // NetworkSubscriber splits outcomes into the typed callbacks below. Every failure path
        // funnels into onFailure and ends as UNKNOWN_ERROR.
        boardsService.leaveBoard(boardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetworkSubscriber<BoardResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Shared failure path. The messages built by the three ErrorResponse callbacks
                    // are plain Exception, never RetrofitException, so in those cases getError
                    // keeps its previous value.
                    private void onFailure(Throwable e) {
                        if(e instanceof RetrofitException) {
                            BoardModel.this.error = (RetrofitException) e;
                        }
                        LogHelper.eReportNonFatal(BoardModel.class, new Exception(e.toString()));
                        leaveBoardState = BoardModelState.UNKNOWN_ERROR;
                        notifyBoardLeaveStateChanged();
                    }

                    @Override
                    public void onAuthenticationError(ErrorResponse errorResponse) {
                        // The ErrorResponse body is not used. Only a fixed message is reported.
                        onFailure(new Exception("Authentication error while leaving the board."));
                    }

                    @Override
                    public void onServerError(ErrorResponse errorResponse) {
                        onFailure(new Exception("Server error while leaving the board."));
                    }

                    @Override
                    public void onClientError(ErrorResponse errorResponse) {
                        onFailure(new Exception("Client error while leaving the board."));
                    }

                    @Override
                    public void onNetworkError(IOException e) {
                        onFailure(e);
                    }

                    @Override
                    public void onUnexpectedError(Throwable e) {
                        onFailure(e);
                    }

                    @Override
                    public void onSuccess(BoardResponse response) {
                        // A null body is logged and treated as a failure even though the request
                        // itself succeeded.
                        if(response != null) {
                            error = null;
                            leaveBoardState = BoardModelState.AVAILABLE;
                            notifyBoardLeaveStateChanged();
                        } else {
                            LogHelper.eReportNonFatal(BoardModel.class, new Exception("Board response was null while leaving the board."));
                            leaveBoardState = BoardModelState.UNKNOWN_ERROR;
                            notifyBoardLeaveStateChanged();
                        }
                    }
                });

    }

    /**
     * Check the authentication of a user before fetching board data.
     *
     * @param pin Pin to authenticate.
     */
    public void authenticateBoardUser(final String pin) {

        // Without a connection, authentication stops here and none of the follow-up fetches run.
        if (!isNetworkAvailable()) {
            authencationState = BoardModelState.NETWORK_ERROR;
            notifyAuthenticationStateChanged();
            return;
        }

        authencationState = BoardModelState.LOADING;
        notifyAuthenticationStateChanged();
        // The pin travels in the JoinBoardRequest body. The board is still addressed by boardId.
        boardsService.addUserToBoard(boardId, new JoinBoardRequest(pin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BoardResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof RetrofitException) {
                            BoardModel.this.error = (RetrofitException) e;
                        }
                        LogHelper.eReportNonFatal(BoardModel.class, new Exception(e.toString()));
                        authencationState = BoardModelState.UNKNOWN_ERROR;
                        notifyAuthenticationStateChanged();

                    }

                    @Override
                    public void onNext(BoardResponse boardResponse) {
                        // AVAILABLE is announced before the follow-up fetches start, so observers
                        // see authentication succeed before any data arrives.
                        if(boardResponse != null){
                            error = null;
                            authencationState = BoardModelState.AVAILABLE;
                            notifyAuthenticationStateChanged();
                            // Starts three independent requests: items page 1, metadata and
                            // collaborators. Each has its own state and notifications, and they
                            // can complete in any order.
                            fetchBoardItems(FIRST_PAGE, NUM_ITEMS_PER_PAGE);
                            fetchBoardData();
                            fetchCollaboratorList();
                        } else {
                            LogHelper.eReportNonFatal(BoardModel.class,
                                    new Exception("Board response is null while authenticating user."));
                            authencationState = BoardModelState.UNKNOWN_ERROR;
                            notifyAuthenticationStateChanged();
                        }
                    }
                });

    }

    /**
     * Fetches collaborator list for given Board.
     */
    public void fetchCollaboratorList() {

        // Same pre-check pattern as the other REST calls: NETWORK_ERROR is reported and no request
        // is made.
        if (!isNetworkAvailable()) {
            collaboratorsState = BoardModelState.NETWORK_ERROR;
            notifyCollaboratorsChanged();
            return;
        }

        collaboratorsState = BoardModelState.LOADING;
        notifyCollaboratorsChanged();
        boardsService.getBoardCollaborators(boardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BoardCollaboratorResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof RetrofitException) {
                            BoardModel.this.error = (RetrofitException) e;
                        }
                        LogHelper.eReportNonFatal(BoardModel.class, new Exception(e.toString()));
                        collaboratorsState= BoardModelState.UNKNOWN_ERROR;
                        notifyCollaboratorsChanged();
                    }

                    @Override
                    public void onNext(BoardCollaboratorResponse response) {
                        if(response != null) {
                            // The list is cleared and refilled in place, so anyone holding the
                            // list from getCollaborators sees the new contents.
                            collaboratorList.clear();
                            collaboratorList.addAll(response.getCollaborators().getUserProfiles());
                            error = null;
                            collaboratorsState = BoardModelState.AVAILABLE;
                            notifyCollaboratorsChanged();
                        } else {
                            LogHelper.eReportNonFatal(BoardModel.class, new Exception("Board response was null while fetching Collaborator list"));
                            collaboratorsState = BoardModelState.UNKNOWN_ERROR;
                            notifyCollaboratorsChanged();
                        }
                    }
                });
    }

    /**
     * Loads board metadata over REST and is the only fetch that updates metadataState. The GraphQL
     * load also replaces board but leaves metadataState unchanged.
     */
    public void fetchBoardData() {
        if (!isNetworkAvailable()) {
            metadataState = BoardModelState.NETWORK_ERROR;
            notifyMetadataStateChanged();
            return;
        }
        metadataState = BoardModelState.LOADING;
        notifyMetadataStateChanged();
        boardsService.getBoardData(boardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<com.tormero.android.boards.service.newboardresponse.BoardResponseV2>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof RetrofitException) {
                            BoardModel.this.error = (RetrofitException) e;
                        }
                        LogHelper.eReportNonFatal(BoardModel.class, new Exception(e.toString()));
                        metadataState = BoardModelState.UNKNOWN_ERROR;
                        notifyMetadataStateChanged();
                    }

                    @Override
                    public void onNext(com.tormero.android.boards.service.newboardresponse.BoardResponseV2 response) {
                        if (response != null) {
                            // Replacing board affects getBoardSharingData and the board-id checks
                            // in addItemToBoard and removeItemFromBoard, which all read it.
                            board = response.getBoard();
                            error = null;
                            metadataState = BoardModelState.AVAILABLE;
                            notifyMetadataStateChanged();
                        } else {
                            LogHelper.eReportNonFatal(BoardModel.class, new Exception("Board response was null while fetching board meta data"));
                            metadataState = BoardModelState.UNKNOWN_ERROR;
                            notifyMetadataStateChanged();
                        }
                    }

                });
    }

    /**
     * Return an item (Item) from the listOfItems.
     *
     * @param position Position of the item.
     * @return The Item at the given position.
     */
    public Item getItem(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to getItemCount() - 1. It
        // does not fetch missing pages.
        return listOfItemsinBoard.get(position);
    }

    /**
     * Return the contributor of the item at the given position.
     *
     * @param position Position of the item.
     * @return The contributor of the item, or null if none is known.
     */
    public BoardItemContributor getItemContributor(int position) {
        Item item = getItem(position);
        DeveloperUtil.Assert(item != null, "Retrieved item in BoardModel.getItemContributer should never be null");
        // The lookup key is the item id converted with String.valueOf, matching the map's String
        // keys. Items with no entry return null.
        return itemContributors.get(String.valueOf(item.getId()));
    }

    /**
     * Checks if current board has any contributors info for their items
     *
     * @return true if contributors objects are available for items, else false
     */
    public boolean hasItemContributors() {
        // Reflects the last full REST page result or GraphQL load. fetchMoreBoardItemsQL does not
        // change it.
        return hasContributors;
    }

    /**
     * Return board data.
     *
     * @return Board metadata
     */
    public Board getBoard() {
        return board;
    }

    /**
     * Return the number of items in the board model as of fetching the items.
     * Note that this may be outdated so any views should check this number
     * against totalItemCount and request new data if this is greater.
     *
     * @return Number of items in the board model.
     */
    public int getItemCount() {
        // Counts loaded items only. For example, after one 50-item page of a 120-item board this
        // returns 50 while getTotalItemCount returns 120.
        return listOfItemsinBoard.size();
    }

    /**
     * Get the total number of items in the board.
     *
     * Note that this number only gets updated when board items are fetched.
     *
     * @return The total number of items available.
     */
    public int getTotalItemCount() {
        return totalItemCount;
    }

    /**
     * Return the list of collaborator information.
     *
     * @return List of collaborators.
     */
    public List<UserProfile> getCollaborators() {
        // Returns the live list, not a copy. It changes in place whenever collaborators are
        // refetched or a GraphQL load arrives.
        return collaboratorList;
    }

    /**
     * Get the information for edit link
     *
     * @return Return Link for edit link.
     */
    public Link getBoardEditLink() {
        return editLink;
    }

    /**
     * Get the information for readOnly link.
     *
     * @return Return Link for readOnly link.
     */
    public Link getReadOnlyLink() {
        return readOnlyLink;
    }

    /**
     * Returns the RetrofitException if the last request was not successful, else returns null.
     *
     * @return RetrofitException, in case of error in Response, Null if no error.
     */
    public RetrofitException getError() {
        // Null after any successful operation. Otherwise it holds the last RetrofitException from
        // whichever operation failed most recently.
        return error;
    }

    public String getLinkID() {
        return this.linkID;
    }

    public String getBoardId() {
        return boardId;
    }

    /**
     * One state per operation, so concurrent operations do not overwrite each other's progress.
     * Field initialisers run before the constructor body, and the Parcel constructor then
     * overwrites all but metadataState.
     */
    private BoardModelState itemsState = BoardModelState.NOT_AVAILABLE;
    private BoardModelState collaboratorsState = BoardModelState.NOT_AVAILABLE;
    private BoardModelState metadataState = BoardModelState.NOT_AVAILABLE;
    private BoardModelState leaveBoardState = BoardModelState.NOT_AVAILABLE;
    private BoardModelState shareBoardState = BoardModelState.NOT_AVAILABLE;
    private BoardModelState authencationState = BoardModelState.NOT_AVAILABLE;
    private BoardModelState graphQLDataState = BoardModelState.NOT_AVAILABLE;
    private BoardModelState moreItemQLDataState = BoardModelState.NOT_AVAILABLE;

    public BoardModelState getItemsState(){
        return this.itemsState;
    }

    public BoardModelState getMoreItemQLDataState() {
        return moreItemQLDataState;
    }

    public BoardModelState getCollaboratorsState(){
        return this.collaboratorsState;
    }

    public BoardModelState getMetadataState() {
        return this.metadataState;
    }

    public BoardModelState getLeaveBoardState() {
        return this.leaveBoardState;
    }

    public BoardModelState getShareBoardState() {
        return this.shareBoardState;
    }

    public BoardModelState getAuthencationState() {
        return this.authencationState;
    }

    /**
     * State of the full GraphQL load, backed by the graphQLDataState field.
     */
    public BoardModelState getBoardQLDataState() {return this.graphQLDataState;}

    /**
     * Must be set before any fetch, leave or authenticate call, since they all send this id.
     */
    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setLinkID(String linkId) {
        this.linkID = linkId;
    }

    /**
     * Integer division makes any total below one page report false. For example, total 49 gives
     * 49/50 = 0, so false. Total 120 with 50 loaded gives 2 > 0 and 50 ≠ 120, so true. Total 120
     * with 120 loaded gives false.
     */
    public boolean hasMoreItems() {
        return (totalItemCount / NUM_ITEMS_PER_PAGE) > 0 && listOfItemsinBoard.size() != totalItemCount;
    }

    /**
     * Checks if added item is relevant to current board model. If it is will call fetch board items and update the board model
     *
     * @param boardId encrypated id of the board attached to an item
     */
    public void addItemToBoard(String boardId) {

        // A match triggers a full refetch from page 1, replacing the whole list rather than
        // inserting the one new item.
        if(board == null || !board.getId().equals(boardId)) { //board model is not active return. No need to waste network calls

            return;
        }

        fetchBoardItems(FIRST_PAGE, NUM_ITEMS_PER_PAGE);

    }

    /**
     * Checks if removed item is relevant to current board model. If it is will call fetch board items and update the board model
     *
     * @param boardId encrypated id of the board attached to an item
     */
    public void removeItemFromBoard(String boardId) {

        // Same board check as addItemToBoard. A removal also reloads page 1 so positions and the
        // total come back from the server.
        if(board == null || !board.getId().equals(boardId)) { //board model is not active return. No need to waste network calls

            return;
        }

        fetchBoardItems(FIRST_PAGE, NUM_ITEMS_PER_PAGE);

    }

    /**
     * Parceling writes ordinal(), not the int passed to each constant, so the declaration order is
     * what gets stored.
     */
    public static enum BoardModelState {
        NOT_AVAILABLE(0),
        LOADING(1),
        NETWORK_ERROR(2),
        UNKNOWN_ERROR(3),
        AVAILABLE(4);
        private int state=0;
        BoardModelState(int state){
            this.state=state;
        }
    }
    /**
     * Resets all data and all eight states. It also removes every observer, so views must register
     * again to receive notifications. boardId and the injected services are kept, so the same
     * board can be fetched again.
     */
    public void clearBoardModel(){
        listOfItemsinBoard.clear();
        itemContributors.clear();
        boardModelObservers.clear();
        collaboratorList.clear();
        editLink = null;
        readOnlyLink = null;
        board = null;
        totalItemCount = 0;
        hasContributors = false;
        error = null;
        linkID = null;
        itemsState = BoardModelState.NOT_AVAILABLE;
        collaboratorsState = BoardModelState.NOT_AVAILABLE;
        metadataState = BoardModelState.NOT_AVAILABLE;
        leaveBoardState = BoardModelState.NOT_AVAILABLE;
        shareBoardState = BoardModelState.NOT_AVAILABLE;
        authencationState = BoardModelState.NOT_AVAILABLE;
        graphQLDataState = BoardModelState.NOT_AVAILABLE;
        moreItemQLDataState = BoardModelState.NOT_AVAILABLE;

    }

    /**
     * Backed by an ArrayList, so adding the same observer twice makes it receive every
     * notification twice. removeBoardModelObserver removes one occurrence.
     */
    public void addBoardBoardModelObserver(BoardModelObserver mObserver) {
        boardModelObservers.add(mObserver);
    }

    public void removeBoardModelObserver(BoardModelObserver mObserver) {
        boardModelObservers.remove(mObserver);
    }

    /**
     * Iterates the observer list directly. An observer that adds or removes observers from inside
     * a callback triggers ConcurrentModificationException from the ArrayList iterator.
     */
    private void notifyItemsChanged() {

        for(BoardModelObserver aBoardModelObserver : boardModelObservers) {

            aBoardModelObserver.onItemsChanged();

        }
    }

    private void notifyCollaboratorsChanged() {

        for(BoardModelObserver aBoardModelObserver : boardModelObservers) {

            aBoardModelObserver.onCollaboratorsChanged();

        }

    }

    private void notifyMetadataStateChanged() {

        for(BoardModelObserver aBoardModelObserver : boardModelObservers) {

            aBoardModelObserver.onBoardMetaDataChanged();

        }
    }

    private void notifyBoardShareStateChanged() {
        for(BoardModelObserver aBoardModelObserver : boardModelObservers) {

            aBoardModelObserver.onBoardShareStateChange();

        }
    }

    private void notifyBoardLeaveStateChanged() {
        for(BoardModelObserver aBoardModelObserver : boardModelObservers) {

            aBoardModelObserver.onBoardLeaveStateChanged();

        }
    }

    private void notifyAuthenticationStateChanged() {
        for(BoardModelObserver aBoardModelObserver : boardModelObservers) {

            aBoardModelObserver.onBoardAuthenticationStateChanged();

        }
    }

    private void notifyGraphQLDataChanged() {
        for(BoardModelObserver aBoardModelObserver : boardModelObservers) {

            aBoardModelObserver.onBoardQLDataChanged();

        }
    }

    private void notifyLoadMoreItemQLDataChanged() {
        for(BoardModelObserver aBoardModelObserver : boardModelObservers) {

            aBoardModelObserver.onMoreItemQLAdded();

        }
    }

    /**
     * Callbacks carry no data. Observers read the relevant state and data through the getters when
     * called, and each callback pairs with one state field.
     */
    public interface BoardModelObserver {

        void onItemsChanged();
        void onBoardMetaDataChanged();
        void onCollaboratorsChanged();
        void onBoardShareStateChange();
        void onBoardLeaveStateChanged();
        void onBoardAuthenticationStateChanged();
        void onBoardQLDataChanged();
        void onMoreItemQLAdded();
    }

    /**
     * Declared here but created in the private constructor, so it is never null on any
     * construction path.
     */
    private List<BoardModelObserver> boardModelObservers;
    private BoardsService boardsService;
    private BoardQLService boardQLService;

    /**
     * Returns false when no NetworkUtils was supplied, which is the case after restoring from a
     * Parcel.
     */
    public boolean isNetworkAvailable() {
        if (networkUtils != null) {
            return networkUtils.isNetworkAvailable();
        }
        return false;
    }

    /**
     * Handles the full GraphQL board load. A successful response replaces the collaborators,
     * board, items and contributors in one pass before notifying once.
     */
    private class BoardQLNetworkSubscriber extends Subscriber<Response<OUQLBoardData.Data>> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Starts at UNKNOWN_ERROR and is upgraded only for Apollo's network exception.
            // getError is never set from this path.
            graphQLDataState = BoardModelState.UNKNOWN_ERROR;
            if(e instanceof ApolloNetworkException) {
                graphQLDataState = BoardModelState.NETWORK_ERROR;
            }
            LogHelper.eReportNonFatal(BoardModel.class, new Exception(e.toString()));
            notifyGraphQLDataChanged();
        }

        @Override
        public void onNext(Response<OUQLBoardData.Data> response) {
            // Cleared before the response is checked, so even a rejected GraphQL response clears
            // the last Retrofit error.
            error = null;
            if(response != null && response.data() != null && response.data().getBoard() != null && !response.hasErrors()) {

                BoardTranslator boardTranslator = new BoardTranslator();
                // The translator must translate the detail fragment before its getters for
                // collaborators, board and items are read.
                boardTranslator.translate(response.data().getBoard().getFragments().getOUQLBoardDetail());
                collaboratorList.clear();
                collaboratorList.addAll(boardTranslator.getBoardCollaborators().getUserProfiles());
                // board is replaced here, but metadataState is left as it was.
                board = boardTranslator.getBoardData();

                ItemList itemListfromItemQL = boardTranslator.getBoardItems();
                // Items and contributors are cleared even if the translator yields no item list.
                // In that case the list stays empty while totalItemCount keeps its old value.
                listOfItemsinBoard.clear();
                itemContributors.clear();

                if(itemListfromItemQL != null) {
                    totalItemCount = itemListfromItemQL.getTotal();
                    listOfItemsinBoard.addAll(itemListfromItemQL.getItemList());

                    if((itemListfromItemQL.getItemContributors() != null) && !itemListfromItemQL.getItemContributors().isEmpty()) {
                        hasContributors = true;
                        itemContributors.putAll(itemListfromItemQL.getItemContributors());
                    } else {
                        // The map was just cleared, so a load without contributors sets the flag
                        // to false, unlike REST paging, which can keep it on.
                        hasContributors = false;
                    }
                }

                graphQLDataState = BoardModelState.AVAILABLE;

            }else{
                LogHelper.eReportNonFatal(BoardModel.class, new Exception("GraphQL Board response was null while fetching board data"));
                graphQLDataState = BoardModelState.UNKNOWN_ERROR;

            }
            // A single notification covers both success and failure. Observers tell them apart
            // through getBoardQLDataState.
            notifyGraphQLDataChanged();
        }
    }
}
