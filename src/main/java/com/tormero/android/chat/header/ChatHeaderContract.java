/*
 * Defines the contract between the chat header's presenter and its view, plus a model for
 * reporting a user. Header clicks and menu setup go to the presenter, which drives the displayer;
 * the displayer only changes views. The model runs report requests and tells its registered
 * observers how they went. The dagger module builds that model from a user relation service and
 * network utilities.
 */
package com.tormero.android.chat.header;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;

import com.tormero.android.core.BaseContract;
import com.tormero.android.dto.Rating;
import com.tormero.android.dto.ShippingTransactionPrompt;
import com.tormero.android.dto.VisualTag;
import com.tormero.android.network.UserRelationService;
import com.tormero.android.utils.NetworkUtils;

import dagger.Provides;

import hirondelle.date4j.DateTime;

import java.util.List;

public interface ChatHeaderContract extends BaseContract<ChatHeaderContract.Displayer, ChatHeaderContract.Presenter> {

    interface Displayer extends BaseContract.BaseDisplayer{
        void updateHeader(String buyerProfileImage, String buyerName, String buyerLocation, Rating buyerRating,
                          Uri imageUrl, String itemPrice, List<VisualTag> visualTags);

        void showShippingBuyerSectionOnChatHeader(double shippingPrice);

        void showShippingBuyerSectionOnChatHeaderForFreeShipping();

        void hideShippingSectionOnChatHeader();

        void hideChatHeaderButton();

        void showShippingSellerHeader(DateTime dateTime, ShippingTransactionPrompt shippingTransactionPrompt);

        void setChatHeaderButtonActionClickListenerToMakeOfferScreen();

        void setChatHeaderButtonActionClickListenerToShippingScreen();

        void showChatHeaderProgressSpinner();

        void hideChatHeaderProgressSpinner();


        void showShippingBuyerNowButtonOnChatHeader();

        void setBuyNowButtonBgColor(int bgColorId);

        void setBuyNowButtonTextColor(int textColorId);


        void updateAppBar();

        void hideChatHeaderContainer();


        void disableHeader();
        void enableHeader();


        void displayIdentityAttribute(int drawableResourceId, int colorId);
        void hideIdentityAttribute();

        void showRatingBar();
        void hideRatingBar();


    }
    interface Presenter extends BasePresenter<ChatHeaderContract.Displayer> {


        void onHeaderProfileClicked();
        void onHeaderItemClicked();

        void onBuyNowChatHeaderButtonClicked();

        void onChatHeaderButtonToMakeAnOfferClicked();

        void onChatHeaderButtonShipToMeClicked();

        void determineIfItemShippable();

        void onReportClicked();

        void onHelpCenterClicked();

        void onLearnMoreClicked();

        void onInteractionRatingClicked();

        void onLocalBuyHeaderButtonClicked();

        void InitializeInteractionRatingMenuItem(Menu menuItem);
    }

    /**
     * Report flow: a caller registers an Observer and calls reportUser. In ChatHeaderModel,
     * observers first get onReportUserInProgress and then network unavailable, success with a
     * token, or failure with a message.
     */
    interface Model {
        void reportUser(long userId);

        void addObserver(Observer observer);

        void removeObserver(Observer observer);

        /**
         * Callbacks for the report flow. ChatHeaderModel passes an empty string to
         * onReportUserFailed when it has no detail to give.
         */
        interface Observer {
            void onNetworkUnavailable();

            void onReportUserSuccess(String token);

            void onReportUserFailed(String message);

            void onReportUserInProgress();
        }
    }

    /**
     * Dagger module whose provideModel supplies the Model binding. The UserRelationService and
     * NetworkUtils it receives must be bound elsewhere in the graph. The Bundle given to the
     * constructor is kept in mBundle.
     */
    @dagger.Module
    class ChatHeaderModule {
        private final Bundle mBundle;

        public ChatHeaderModule(Bundle bundle) {
            mBundle = bundle;
        }

        @Provides
        Model provideModel(UserRelationService service, NetworkUtils networkUtils) {
            // ChatHeaderModel's constructor takes the network utilities first and the service
            // second, the reverse of this method's parameter order.
            return new ChatHeaderModel(networkUtils, service);
        }
    }

}
