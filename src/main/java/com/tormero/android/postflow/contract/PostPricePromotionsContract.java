/*
 * Pairs a promotions banner displayer with a presenter that is also a price-screen
 * PresenterObserver, so it receives that screen's lifecycle and focus events.
 */
package com.tormero.android.postflow.contract;

public class PostPricePromotionsContract {
    public interface Displayer {
        void showBanner();
        void hideBanner();
        void showBannerClickedState();
        void hideKeyboard();
        void focusOnPriceView();
    }

    public interface Presenter extends PostPriceContract.PresenterObserver {
        void setDisplay(Displayer displayer);
        void onBannerClicked();
    }
}
