/*
 * Keeps a paged list of Parcelable items, asks the subclass for each further page through
 * loadMoreData, and reports every change to registered observers. The subclass answers each load
 * with onDataLoaded or one of the error callbacks, and onDataLoaded then appends the page,
 * replaces the list, or, during a refresh, gathers pages in reloadingParcelableList until enough
 * have arrived to swap in. Reading items near the end through get starts the next page load. One
 * model state (ready, loading or an error kind) gates new loads, and the whole model, refresh
 * buffer included, can be written to and restored from a Parcel.
 */
package com.tormero.android.myoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CallSuper;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.tormero.android.myoffers.logging.MyOffersLoggingHelper;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.DeveloperUtil;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class PaginatedListModel<T extends Parcelable> implements Parcelable {
    /**
     * How close to the end a read must be to start the next page: with 30 items loaded, get at
     * positions 18 through 29 triggers a load.
     */
    static final int REFRESH_THRESHOLD = 12;
    public static final String UNKNOWN_ERROR = "Unknown Error";
    /**
     * A HashSet, so adding the same observer twice registers it once, and the order in which
     * observers are notified is not defined.
     */
    private Set<PaginatedListModelObserver> paginatedListModelObservers = new HashSet<>();
    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    protected List<T> parcelableList = new ArrayList<>();
    /**
     * Non-null only while a refresh is collecting pages; it stays off screen until it holds at
     * least parcelableCountForRefresh items or no pages remain.
     */
    List<T> reloadingParcelableList;

    /**
     * Target size the refresh buffer must reach before it replaces the visible list; zero when no
     * buffered refresh is running.
     */
    @VisibleForTesting
    protected int parcelableCountForRefresh;

    @VisibleForTesting
    protected boolean isReloadingAllData;

    @VisibleForTesting
    protected boolean hasMorePagesToLoad;

    private int currentScrollPosition;

    /**
     * Starts as UNINITIALIZED and afterwards changes through setModelState, except in
     * clearErrorState and when restored from a Parcel.
     */
    @ListModelState
    private int modelState;

    /**
     * Callbacks use list positions in parcelableList as it is after the change.
     */
    public interface PaginatedListModelObserver<T> {
        void onReloadAllData(List<T> oldList, List<T> newList);
        void onRangeInserted(int positionStart, int itemCount);
        void onParcelableInserted(int position);
        void onParcelableChanged(int position);
        void onParcelableRemoved(int position);
        void onModelStateChanged(@ListModelState int oldState, @ListModelState int newState);
    }

    @IntDef({ListModelState.UNINITIALIZED, ListModelState.READY_STATE, ListModelState.LOADING_STATE,
            ListModelState.API_NO_NETWORK_ERROR_STATE, ListModelState.HTTP_UNAUTHORIZED_ERROR_STATE,
            ListModelState.OTHER_ERROR_STATE})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ListModelState {
        int UNINITIALIZED = 0;
        int READY_STATE = 1;
        int LOADING_STATE = 2;
        int API_NO_NETWORK_ERROR_STATE = 4;
        int HTTP_UNAUTHORIZED_ERROR_STATE = 5;
        int OTHER_ERROR_STATE = 6;
    }

    /**
     * Must eventually answer with onDataLoaded or an error callback, because the model stays in
     * LOADING_STATE until then and ignores further reloadAll calls.
     */
    protected abstract void loadMoreData();

    public void removeObserver(PaginatedListModelObserver paginatedListModelObserver) {
        paginatedListModelObservers.remove(paginatedListModelObserver);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so the two methods must change
     * together. The refresh buffer comes back as a new list, while the saved items are appended
     * into the existing parcelableList.
     */
    @SuppressWarnings("unchecked")
    static void loadFromParcel(Parcel in, PaginatedListModel paginatedListModel, ClassLoader classLoader) {
        paginatedListModel.currentScrollPosition = in.readInt();
        paginatedListModel.hasMorePagesToLoad = in.readInt() != 0;
        paginatedListModel.modelState = in.readInt();
        paginatedListModel.parcelableCountForRefresh = in.readInt();

        paginatedListModel.reloadingParcelableList = in.readArrayList(classLoader);
        in.readList(paginatedListModel.parcelableList, classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boolean is stored as 1 or 0 because it is written with writeInt; both lists are written
     * even when the refresh buffer is null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(currentScrollPosition);
        out.writeInt(hasMorePagesToLoad ? 1 : 0);
        out.writeInt(modelState);
        out.writeInt(parcelableCountForRefresh);

        out.writeList(reloadingParcelableList);
        out.writeList(parcelableList);
    }

    protected PaginatedListModel() {
        this.modelState = ListModelState.UNINITIALIZED;
    }

    public boolean isReloadingAllData() {
        return isReloadingAllData;
    }

    public boolean hasMorePagesToLoad() {
        return hasMorePagesToLoad;
    }

    public @ListModelState int getModelState() {
        return modelState;
    }

    public void addObserver(PaginatedListModelObserver paginatedListModelObserver) {
        paginatedListModelObservers.add(paginatedListModelObserver);
    }

    public int getCurrentScrollPosition() {
        return currentScrollPosition;
    }

    public void setCurrentScrollPosition(int currentScrollPosition) {
        this.currentScrollPosition = currentScrollPosition;
    }

    public int getCount() {
        return parcelableList.size();
    }

    /**
     * Does nothing while a load is already running. When items are showing, they stay visible and
     * a buffer sized to the current count is started, so pages keep loading until the refreshed
     * data covers as many items as before: with 40 items shown, pages accumulate until the buffer
     * holds 40 or the server reports no more pages.
     */
    public void reloadAll() {
        if (!isInLoadingState()) {
            isReloadingAllData = true;
            setModelState(ListModelState.LOADING_STATE);
            if (reloadingParcelableList == null && parcelableList.size() > 0) {
                reloadingParcelableList = new ArrayList<>(parcelableList.size());
                parcelableCountForRefresh = getCount();
            }
            loadMoreData();
        }
    }

    /**
     * Clearing hasMorePagesToLoad and isReloadingAllData makes onDataLoaded take its replace
     * branch rather than append. With items on screen, a buffer with target 1 is started, so the
     * first returned page with any item replaces the list.
     */
    public void reloadFirstPage() {
        if (isInLoadingState() && !isReloadingAllData && !hasMorePagesToLoad) {
            return;
        }
        isReloadingAllData = false;
        hasMorePagesToLoad = false;
        setModelState(ListModelState.LOADING_STATE);

        if (reloadingParcelableList == null && parcelableList.size() > 0) {
            reloadingParcelableList = new ArrayList<>();
            parcelableCountForRefresh = 1;
        }
        loadMoreData();
    }

    private boolean isInLoadingState() {
        return modelState == ListModelState.LOADING_STATE;
    }

    /**
     * Notifies observers only on a real change, so setting the current state again is silent;
     * UNINITIALIZED is rejected through DeveloperUtil.Assert.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void setModelState(@ListModelState int newModelState) {
        DeveloperUtil.Assert(newModelState != ListModelState.UNINITIALIZED);
        @ListModelState int oldModelState = modelState;
        if (oldModelState != newModelState) {
            modelState = newModelState;
            notifyObserversModelStateChanged(oldModelState, newModelState);
        }
    }

    /**
     * Linear scan using equals; returns the first match for duplicates and -1 when the item is
     * absent.
     */
    public int getPosition(T parcelable) {
        for (int i = 0; i < parcelableList.size(); i++) {
            if (parcelableList.get(i).equals(parcelable)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Besides returning the item, this is where paging is driven from scrolling.
     */
    @SuppressWarnings("unchecked")
    public T get(int position) {
        DeveloperUtil.Assert(position >= 0 && position < parcelableList.size());

        // Near the end of the list a ready model starts loading the next page. If a refresh is
        // already buffering, the buffer's target grows by REFRESH_THRESHOLD each time the reader
        // catches up with it, for example from 40 to 52, so the swapped-in list covers what the
        // user has scrolled to.
        if (hasMorePagesToLoad && position >= getCount() - REFRESH_THRESHOLD) {
            if (modelState == ListModelState.READY_STATE) {
                setModelState(ListModelState.LOADING_STATE);
                loadMoreData();
            } else if(isInLoadingState() && reloadingParcelableList != null
                    && parcelableCountForRefresh <= getCount()) {
                parcelableCountForRefresh += REFRESH_THRESHOLD;
            }
        }
        T parcelable = parcelableList.get(position);
        // A null entry is still returned, but logged with its position and reported through
        // MyOffersLoggingHelper.
        if (parcelable == null) {
            LogHelper.w(getClass(), "Item position is: " + position + " in list of size: "
                    + parcelableList.size());
            MyOffersLoggingHelper.logPaginatedListModelNullItemError(getClass());
        }
        return parcelable;
    }

    /**
     * Positions outside the list are silently ignored and no observer is told.
     */
    public void updateParcelableAndNotifyObservers(T parcelable, int position) {
        if (position < 0 || position >= parcelableList.size()) {
            return;
        }
        parcelableList.set(position, parcelable);
        notifyObserversParcelableWasChanged(position);
    }

    /**
     * List.remove throws for an out-of-range position; observers are not notified when the removed
     * entry was null.
     */
    public void removeParcelableAndNotifyObservers(int position) {
        if (parcelableList.remove(position) != null) {
            notifyObserversParcelableWasRemoved(position);
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    protected void addParcelableAndNotifyObservers(T parcelable) {
        parcelableList.add(parcelable);
        notifyObserversParcelableWasInserted(parcelableList.size() - 1);
    }

    /**
     * Entry point for a loaded page; the subclass passes the page items and whether the server has
     * further pages.
     */
    protected void onDataLoaded(List<T> parcelableList, boolean hasMorePagesToLoad) {
        // Copy taken before any change, because the append branch mutates the current list and
        // observers need the prior contents.
        List<T> oldOfferList = new ArrayList<>(this.parcelableList);
        boolean oldHasMorePagesToLoad = this.hasMorePagesToLoad;
        this.hasMorePagesToLoad = hasMorePagesToLoad;
        // A full reload, or a model that previously had no more pages such as after
        // reloadFirstPage, replaces the list; otherwise the page is appended to what is shown.
        if (isReloadingAllData || !oldHasMorePagesToLoad) {
            if (reloadingParcelableList == null) {
                this.parcelableList = parcelableList;
                resetModelToReadyState();
                notifyObserversDataWasReloaded(oldOfferList);
            } else {
                handleReloadedData(oldOfferList, parcelableList);
            }
        } else  {
            // With 20 items shown and a page of 10, the list grows to 30 and observers get a range
            // starting at 20 of length 10.
            this.parcelableList.addAll(parcelableList);
            resetModelToReadyState();
            notifyObserversRangeWasAppended(parcelableList.size());
        }
    }

    /**
     * Keeps requesting pages while the buffer is below its target and the server has more; once
     * either ends, the buffer becomes the visible list and observers get a full reload.
     */
    private void handleReloadedData(List<T> oldOfferList, List<T> parcelableList) {
        //parcelableCountForRefresh attribute exists so that we don't allow the reloadingParcelableList to be
        // displayed until reloadingParcelableList.size() >= parcelableCountForRefresh
        reloadingParcelableList.addAll(parcelableList);
        if ((reloadingParcelableList.size() < parcelableCountForRefresh) && hasMorePagesToLoad) {
            loadMoreData();
        } else {
            updateListWithReloadedListData();
            resetModelToReadyState();
            notifyObserversDataWasReloaded(oldOfferList);
        }
    }

    /**
     * Clears the reload flag after the state change, so observers reacting to READY_STATE still
     * see isReloadingAllData as it was during the load.
     */
    private void resetModelToReadyState() {
        setModelState(ListModelState.READY_STATE);
        isReloadingAllData = false;
    }

    /*package*/
    @CallSuper
    void updateListWithReloadedListData() {
        // Swaps the buffer in and resets the refresh target, which ends the buffered refresh;
        // overriding subclasses must call this version.
        this.parcelableList = reloadingParcelableList;
        this.reloadingParcelableList = null;
        parcelableCountForRefresh = 0;
    }

    /**
     * Assigns the state directly, so observers are not notified, and it can return to
     * UNINITIALIZED, which setModelState would reject.
     */
    public void clearErrorState() {
        modelState = parcelableList.size() > 0 ? ListModelState.READY_STATE :
                ListModelState.UNINITIALIZED;
    }

    /**
     * Maps a failure onto an error state; only RetrofitException values are inspected, any other
     * throwable becomes OTHER_ERROR_STATE.
     */
    private void setErrorModelState(@NonNull Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) throwable;
            // An HTTP 401 response takes priority over the network kind; a RetrofitException
            // without a response can only be a network error or an other error.
            if (retrofitException.getResponse() != null &&
                    retrofitException.getResponse().code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                setModelState(ListModelState.HTTP_UNAUTHORIZED_ERROR_STATE);
            } else if(retrofitException.getKind() == RetrofitException.Kind.NETWORK) {
                setModelState(ListModelState.API_NO_NETWORK_ERROR_STATE);
            } else {
                setModelState(ListModelState.OTHER_ERROR_STATE);
            }
        } else {
            setModelState(ListModelState.OTHER_ERROR_STATE);
        }
    }

    /**
     * Ends any full reload and records the error state; only OTHER_ERROR_STATE failures are
     * logged, not auth or network errors.
     */
    protected void onFailedToRetrieveData(@NonNull Throwable e) {
        isReloadingAllData = false;
        setErrorModelState(e);

        if (modelState == ListModelState.OTHER_ERROR_STATE) {
            MyOffersLoggingHelper.logPaginatedListModelError(getClass(), e);
        }
    }

    /**
     * Same outcome as a 401 through onFailedToRetrieveData, for callers that already know the
     * cause.
     */
    void onAuthError() {
        isReloadingAllData = false;
        setModelState(ListModelState.HTTP_UNAUTHORIZED_ERROR_STATE);
    }

    void onNetworkError() {
        isReloadingAllData = false;
        setModelState(ListModelState.API_NO_NETWORK_ERROR_STATE);
    }

    /**
     * A null description is logged as UNKNOWN_ERROR.
     */
    void onOtherErrorWithDescription(@Nullable String errorDescription) {
        isReloadingAllData = false;
        setModelState(ListModelState.OTHER_ERROR_STATE);

        if (modelState == ListModelState.OTHER_ERROR_STATE) {
            if (errorDescription == null) {
                MyOffersLoggingHelper.logPaginatedListModelError(getClass(), UNKNOWN_ERROR);
            } else {
                MyOffersLoggingHelper.logPaginatedListModelError(getClass(), errorDescription);
            }
        }
    }

    /**
     * Each notify method loops over the current observer set in its iteration order.
     */
    private void notifyObserversModelStateChanged(@ListModelState int oldModelState,
                                                  @ListModelState int newModelState) {
        for (PaginatedListModelObserver paginatedListModelObserver : paginatedListModelObservers) {
            paginatedListModelObserver.onModelStateChanged(oldModelState, newModelState);
        }
    }

    /**
     * Passes the list as it is after the replacement, so observers receive old and new contents
     * together.
     */
    private void notifyObserversDataWasReloaded(List<T> oldList) {
        for (PaginatedListModelObserver paginatedListModelObserver : paginatedListModelObservers) {
            paginatedListModelObserver.onReloadAllData(oldList, parcelableList);
        }
    }

    private void notifyObserversRangeWasAppended(int numberOfParcelablesInRange) {
        // The appended items sit at the end, so their start is the new count minus the range
        // length.
        int positionStart = getCount() - numberOfParcelablesInRange;
        for (PaginatedListModelObserver paginatedListModelObserver : paginatedListModelObservers) {
            paginatedListModelObserver.onRangeInserted(positionStart, numberOfParcelablesInRange);
        }
    }

    /**
     * Called with the last index after a single item is appended.
     */
    private void notifyObserversParcelableWasInserted(int insertPosition) {
        for (PaginatedListModelObserver paginatedListModelObserver : paginatedListModelObservers) {
            paginatedListModelObserver.onParcelableInserted(insertPosition);
        }
    }

    private void notifyObserversParcelableWasChanged(int changedPosition) {
        for (PaginatedListModelObserver paginatedListModelObserver : paginatedListModelObservers) {
            paginatedListModelObserver.onParcelableChanged(changedPosition);
        }
    }

    private void notifyObserversParcelableWasRemoved(int changedPosition) {
        for (PaginatedListModelObserver paginatedListModelObserver : paginatedListModelObservers) {
            paginatedListModelObserver.onParcelableRemoved(changedPosition);
        }
    }
}
