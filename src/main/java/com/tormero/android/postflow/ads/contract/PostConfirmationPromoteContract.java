/*
 * Declares the three roles of the post-confirmation promote feature. A Model is set up with a
 * component and an item, fetches promotion data and reports outcomes to registered ModelObservers,
 * while a Display only shows, hides and wires the promote button.
 */
package com.tormero.android.postflow.ads.contract;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.UserContext;
import com.tormero.android.dto.response.ItemActions;
import com.tormero.android.postflow.dagger.PostConfirmationComponent;
import com.tormero.android.utils.ThrottleClickListener;

import java.io.IOException;

public interface PostConfirmationPromoteContract {

    /**
     * Success, network failure, server error, unexpected failure and a null item are separate
     * callbacks, so an observer can react to each differently.
     */
    interface ModelObserver {
        void notifyPromoDataRetrieved();

        void notifyNetworkError(IOException error);

        void notifyError(ErrorResponse errorResponse);

        void notifyUnexpectedError(Throwable error);

        void notifyPostedItemNull();

    }

    interface Model {
        void init(PostConfirmationComponent component, Item item);

        void addObserver(PostConfirmationPromoteContract.ModelObserver modelObserver);

        void removeObserver(PostConfirmationPromoteContract.ModelObserver modelObserver);

        void retrievePromoData();

        /**
         * The presenter reads this after notifyPromoDataRetrieved and copies the fetched actions
         * onto the posted item.
         */
        ItemActions getItemActions();

        UserContext getUserContext();
    }

    interface Display {
        void setPromoteClickListener(ThrottleClickListener throttleClickListener);

        void showPromoteButton();

        void hidePromoteButton();

    }

}
