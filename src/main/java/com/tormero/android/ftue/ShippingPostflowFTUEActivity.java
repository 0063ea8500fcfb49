/*
 * Runs the seller shipping walkthrough. It injects a shipping model, reads the posting shipping
 * info, and builds three pages whose bodies include the commission rate and the lowest shipping
 * price. It acts as its own FtueListener and compares the clicked link's label to route to one of
 * two web views. When the walkthrough ends, it records a separate event for skip, finish or back.
 */
package com.tormero.android.ftue;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.StringUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class ShippingPostflowFTUEActivity extends FtueActivity implements FtueListener
{
    @Inject
    ShippingInfoModel shippingInfoModel;

    private PostingShippingInfo shippingInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier("ShippingSellerTutorial");
    }

    @Override
    public void initDeck()
    {
        // Must run first: it injects shippingInfoModel and sets shippingInfo, and
        // getShippingFTUECards reads shippingInfo.
        getShippingInfo();
        deck = new FtueDeck(getShippingFTUECards());
        deck.setShowSkip(true);
        deck.setDoneText(R.string.shipping_postflow_FTUE_done_button);

        super.initDeck();
    }

    @Override
    void done(boolean finished, boolean skipped)
    {
        // skipped is checked before finished, so done(true, true) logs only the skip event. With
        // both flags false, the hardware back event is logged.
        if (skipped)
        {
            eventFactory.onButtonClickPostFlowUIEvent(navigator, "PostShippingFTUESkipButton");
        }
        else if (finished)
        {
            eventFactory.onButtonClickPostFlowUIEvent(navigator, "PostShippingFTUEFinishButton");
        }
        else
        {
            eventFactory.onPostFlowUIEvent(navigator, "PostShippingFTUEHardwareBackButton",
                ElementType.HardwareBack, ActionType.Click);
        }
        super.done(finished, skipped);
    }

    @Override
    public void onLinkClicked(String linkText, String linkUrl)
    {
        // Only the third page carries the getting-paid label. The first two pages use the shipping
        // label and fall through to the else branch.
        if (StringUtils.equals(linkText, getString(R.string.learn_about_getting_paid_shipping)))
        {
            activityController.gotoSellerShippingGetPaidWebview();
        }
        else
        {
            activityController.gotoSellerShippingWebview();
        }
    }

    private void getShippingInfo()
    {
        // Builds a component from the application's component and this activity's base module,
        // then injects this activity. getApplication must return a TormeRoApplication, or the cast
        // throws.
        DaggerPostFlowComponent.builder()
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .baseTormeRoActivityModule(this.getBaseModule())
            .build()
            .inject(this);

        shippingInfo = shippingInfoModel.getPostingShippingInfo();
    }

    private ArrayList<FtueCard> getShippingFTUECards()
    {
        final int NUM_PAGES = 3;
        ArrayList<FtueCard> cards = new ArrayList<>(NUM_PAGES);

        // The commission rate fills the format argument of the start-shipping reason string.
        String shippingReasonText = getString(R.string.start_shipping_reason,
            shippingInfo.getShippingSellerCommissionRate());
        // Every page sets a non-null link URL, so each page shows its link in the fragment.
        cards.add(new FtueCard().setImage(R.drawable.img_shipping_delivery)
            .setTitleText(R.string.start_shipping).setBodyText(shippingReasonText)
            .setLinkText(R.string.learn_about_shipping)
            .setLinkUrl(getString(R.string.learn_about_shipping)));

        String receiveLabelText = getString(R.string.shipping_receive_label_info,
            PriceFormatterUtil.priceForDisplay(getMinShippingPrice(shippingInfo.getRanges())));
        cards.add(new FtueCard().setImage(R.drawable.img_shipping_label)
            .setTitleText(R.string.shipping_receive_label).setBodyText(receiveLabelText)
            .setLinkText(R.string.learn_about_shipping)
            .setLinkUrl(getString(R.string.learn_about_shipping)));

        cards.add(new FtueCard().setImage(R.drawable.ic_shipping_package_person).setTitleText(
            R.string.shipping_get_paid).setBodyText(R.string.shipping_get_paid_info)
            .setLinkText(R.string.learn_about_getting_paid_shipping)
            .setLinkUrl(getString(R.string.learn_about_getting_paid_shipping)));

        return cards;
    }

    private float getMinShippingPrice(ItemWeightRange[] ranges)
    {
        // Example: prices 5.5, 3.0 and 7.25 give 3.0. An empty array leaves Float.MAX_VALUE, which
        // the caller then formats as the price.
        float minPrice = Float.MAX_VALUE;
        for (ItemWeightRange range : ranges)
        {
            if (range.getShippingPrice() < minPrice)
            {
                minPrice = range.getShippingPrice();
            }
        }
        return minPrice;
    }

}// ShippingPostflowFTUEActivity class definition
