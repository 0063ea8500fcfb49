/*
 * Splits the confirmation screen's promote part into a model that loads promotion data and reports
 * back to registered observers, and a display that shows or hides the promote button. A presenter
 * registers itself as a ModelObserver, asks for retrievePromoData, and on success reads
 * getItemActions from the model.
 */
package com.tormero.android.postflownew.ads.contract;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.UserContext;
import com.tormero.android.dto.response.ItemActions;
import com.tormero.android.postflownew.dagger.PostConfirmationComponent;
import com.tormero.android.utils.ThrottleClickListener;

import java.io.IOException;

public interface PostConfirmationPromoteContract {

    interface Model {
        /**
         * The shown presenter calls init from its constructor, before it registers as an observer
         * or asks for any retrieval.
         */
        void init(PostConfirmationComponent component, Item postedItem);

        void retrievePromoData();

        void addObserver(ModelObserver observer);

        void removeObserver(ModelObserver observer);

        ItemActions getItemActions();

        UserContext getUserContext();
    }

    interface ModelObserver {
        void notifyPromoDataRetrieved();

        void notifyNetworkError(IOException exception);

        void notifyError(ErrorResponse errorResponse);

        void notifyUnexpectedError(Throwable error);

        /**
         * The shown presenter answers this by logging a non-fatal report and hiding the promote
         * button.
         */
        void notifyPostedItemNull();
    }

    interface Display {

        // UI setup
        void setPromoteClickListener(ThrottleClickListener clickListener);

        void showPromoteButton();

        void hidePromoteButton();
    }
}
