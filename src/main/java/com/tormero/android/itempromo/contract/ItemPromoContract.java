/*
 * Splits the item promotion screen into a displayer and a presenter. The displayer renders item
 * details, promotion product options, success messages and a free-trial dialog. The presenter
 * receives the chosen option and button clicks and starts either a one-off promotion or a
 * subscription. The model side is reduced to an observer callback that carries no data and only
 * signals that options are ready.
 */
package com.tormero.android.itempromo.contract;

import android.net.Uri;

import com.tormero.android.core.BaseContract;
import com.tormero.android.itempromo.datatype.ItemPromoOption;
import com.tormero.android.itempromo.dto.PromoSubscription;
import com.tormero.android.promoproduct.viewmodel.OUProductsViewModel;

import java.util.List;

/**
 * MVP contract for the ItemPromoActivity.
 */

public interface ItemPromoContract extends BaseContract<ItemPromoContract.Displayer, ItemPromoContract.Presenter>
{
    interface Displayer extends BaseDisplayer
    {
        void showItemInfo(String title, Uri imageUri, String price);

        void showAllOUProductOptions(List<OUProductsViewModel> ouProducts, int dataCount);

        void showPromotedSuccessMsg(String dateDeadline);

        /**
         * Takes the selected position rather than a label, so the displayer maps it to button
         * text.
         */
        void setPrimaryButtonText(int position);

        void showFreeTrialDialog(String priceString, String fullPriceString,
                String currentPromoPrice, String showTitle,
                String showBuyPeriod, int campaignId);

        void showManagePromotePlusButton();

        void hideManagePromotePlusButton();
    }

    interface Presenter extends BasePresenter<Displayer>
    {
        void setSelectedViewModel(OUProductsViewModel selectedViewModel);

        void onPrimaryButtonClick();

        void startPromo(ItemPromoOption selectedItemPromoOption);

        void startSubscription(PromoSubscription promoSubscription);

        void onFreeTrialPromoPlusButtonClick();

        void onFreeTrialDialogHelpButtonClick();

        void onHowItWorksButtonClick();

        void onManagePromotePlusButtonClick();
    }

    interface ModelObserver
    {
        void onItemPromoOptionsAvailable();
    }
}
