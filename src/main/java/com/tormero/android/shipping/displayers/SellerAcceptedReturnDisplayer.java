/*
 * Displays an accepted return request to the seller. It implements
 * SelfResolutionContract.Displayer, so SellerAcceptedReturnPresenter can drive it through
 * single-field setters. initialize must run first: it looks up every view inside the given
 * contentView rather than the activity, and wires the what's-next button to
 * presenter.whatsNextClicked. loadWhatsNextFragment then swaps the whole activity content for
 * SellerWhatsNextFragment, built from the model the presenter supplies. finishActivity and
 * setScreenNameAndTitle pass straight through to SellerReturnActivity.
 */
package com.tormero.android.shipping.displayers;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tormero.R;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.fragments.SellerWhatsNextFragment;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.SellerAcceptedReturnPresenter;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.squareup.picasso.Picasso;

public class SellerAcceptedReturnDisplayer implements SelfResolutionContract.Displayer<SellerAcceptedReturnPresenter> {

    private ImageView itemImage;
    private TextView itemNameText;
    private TextView reasonText;
    private TextView buyerRequestText;
    private TextView itemCostText;
    private TextView payoutAmountText;
    private TextView returnAmountText;

    private final SellerReturnActivity activity;
    private Picasso picasso;
    private View contentView;

    public SellerAcceptedReturnDisplayer(SellerReturnActivity activity,
                                         View contentView,
                                         Picasso picasso) {
        this.activity = activity;
        this.contentView = contentView;
        this.picasso = picasso;
    }

    @Override
    public void initialize(final SellerAcceptedReturnPresenter presenter) {
        itemImage = contentView.findViewById(R.id.item_image);
        itemNameText = contentView.findViewById(R.id.item_name);
        buyerRequestText = contentView.findViewById(R.id.buyer_requested_refund_text);
        reasonText = contentView.findViewById(R.id.buyer_requested_refund_reason);
        itemCostText = contentView.findViewById(R.id.item_cost_amount);
        payoutAmountText = contentView.findViewById(R.id.you_were_paid_amount);
        returnAmountText = contentView.findViewById(R.id.return_amount);

        TormeRoFlatButton whatsNextButton = contentView.findViewById(R.id.seller_whats_next_button);
        whatsNextButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.whatsNextClicked();
            }
        });
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void setScreenNameAndTitle(String screenName, String title, boolean firstShown) {
        activity.setScreenNameAndTitle(screenName, title, firstShown);
    }

    /**
     * no_item_image is shown both while the image loads and if loading fails, and the result is
     * cropped to fill itemImage.
     */
    public void setItemImage(Uri uri) {
        picasso.load(uri)
                .error(R.drawable.no_item_image)
                .placeholder(R.drawable.no_item_image)
                .fit()
                .centerCrop()
                .into(itemImage);
    }

    public void setItemName(String itemName) {
        itemNameText.setText(itemName);
    }

    public void setReasonText(String reasonString) {
        reasonText.setText(reasonString);
    }

    public void setBuyerRequestText(String buyerRequestString) {
        buyerRequestText.setText(buyerRequestString);
    }

    public void setItemCostText(String itemCostString) {
        itemCostText.setText(itemCostString);
    }

    public void setPayoutAmountText(String payoutString) {
        payoutAmountText.setText(payoutString);
    }

    public void setReturnAmountText(String returnString) {
        returnAmountText.setText(returnString);
    }

    public void loadWhatsNextFragment(SelfResolutionModel model) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Argument order is enter, exit, pop enter, pop exit; 0 means the pop-enter step has no
        // animation.
        transaction.setCustomAnimations(R.anim.slide_up, R.anim.fadeout, 0, R.anim.slide_down_2);
        // android.R.id.content is the activity's root content frame, so the fragment replaces the
        // whole screen, not just contentView.
        transaction.replace(android.R.id.content,
                SellerWhatsNextFragment.newInstance(model));
        // commit schedules the transaction rather than running it at once, and it throws
        // IllegalStateException if called after the activity has saved its state.
        transaction.commit();

    }

}
