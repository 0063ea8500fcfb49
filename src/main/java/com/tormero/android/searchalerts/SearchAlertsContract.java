/*
 * Declares the model side of search-alert management. Callers subscribe ModelObservers, initialise
 * the model with a SearchComponent, set alert data, create or remove alerts, and read or set the
 * active filter count and push-primer state. Each update outcome reaches observers through one of
 * five callbacks, and every callback carries the AlertStatus.
 */
package com.tormero.android.searchalerts;

import com.tormero.android.dagger.SearchComponent;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.search.service.dto.AlertStatus;

public class SearchAlertsContract {

    /**
     * Also extends INetworkErrorPolicy, so any implementation must meet that policy's contract as
     * well as the alert operations.
     */
    public interface Model extends INetworkErrorPolicy {
        public interface ModelObserver {
            /**
             * The success callback also reports whether the user is subscribed to push
             * notifications.
             */
            void onSearchAlertUpdateSuccess(AlertStatus alertStatus, boolean subscribedToPushNotifications);
            void onSearchAlertUpdateAuthError(AlertStatus alertStatus);
            void onSearchAlertUpdateError(ErrorResponse error, AlertStatus alertStatus);
            void onSearchAlertUpdateNetworkError(AlertStatus alertStatus);
            void onSearchAlertUpdateUnexpectedError(AlertStatus alertStatus);
        }

        void subscribe(ModelObserver observer);
        void unsubscribe(ModelObserver observer);
        void init(SearchComponent component);
        void setSearchAlertData(AlertStatus alertStatus, String alertJson);
        void createSearchAlert(String currentSearchName);
        void removeSearchAlert();
        int getSearchAlertActiveFilterCount();
        void setSearchAlertFilterCount(int filterCount);
        boolean shouldShowEnablePushNotificationsPrimer();
        void setEnablePushNotificationsPrimerAsSeen();
    }
}
