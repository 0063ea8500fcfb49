/*
 * Declares the three roles of the vanity URL screen. The presenter receives user actions and
 * lifecycle calls. The model fetches data and reports each result to its subscribed observers. The
 * displayer renders results and validation errors.
 */
package com.tormero.android.user.settings.vanityurlpreferences;

import com.tormero.android.dto.ErrorResponse;

public interface VanityUrlPreferencesContract
{
    interface Presenter
    {
        void onStart();
        void onStop();

        void setDisplayer(Displayer displayer);

        void onTermsOfServiceClicked();

        void fetchVanityUrl();
        void updateVanityUrl(String vanityUrl);
        void checkUrlAvailability(String vanityUrl);
        void populateUrlField(String vanityUrl);
    }

    interface Model
    {
        void subscribe(Observer observer);
        void unsubscribe(Observer observer);

        void fetchVanityUrl();

        interface Observer
        {
            void onVanityAvailable();
            /**
             * Availability and update failures carry the server's parsed error response, while
             * fetch failures carry the raw Throwable.
             */
            void onVanityAvailabilityCheckFailed(ErrorResponse errorResponse);
            void onVanityUrlUpdateSuccess(String url);
            void onVanityUrlUpdateFailed(ErrorResponse errorResponse);
            /**
             * An overload for update failures that were not parsed into an ErrorResponse, so an
             * implementer must handle both forms.
             */
            void onVanityUrlUpdateFailed(Throwable t);

            void onVanityUrlFetchFailed(Throwable t);
            void onVanityUrlFetched(String vanityUrl);
        }
    }

    interface Displayer
    {
        void init(int userId);

        void updateVanityUrl();

        void showVanityAvailable();
        void showVanityUrlCreateSuccess(String vanityUrl);
        void showValidationError(ErrorResponse errorResponse);

        void clearFormValidation();
        void populateUrlField(String vanityUrl);
    }
}
