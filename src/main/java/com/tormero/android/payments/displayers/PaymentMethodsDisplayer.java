/*
 * Drives the payment methods screen for its activity. initialize must run first: it finds the list
 * and the unavailable view, attaches a footer holding the add-card section, and forwards footer
 * and row clicks to the presenter. The presenter then fills the list through
 * updateCardListWithPaymentMethods and toggles the footer and the unavailable view. It ends the
 * screen through one of the finish methods, which hand results back in an Intent.
 */
package com.tormero.android.payments.displayers;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tormero.R;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.payments.activities.PaymentMethodsActivity;
import com.tormero.android.payments.adapters.PaymentMethodsAdapter;
import com.tormero.android.payments.presenters.PaymentMethodsPresenter;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.TormeRoUtils;

import java.util.ArrayList;

/**
 * Displayer attached to {@link PaymentMethodsActivity}
 */

public class PaymentMethodsDisplayer {
    private UserUtilProvider userUtilProvider;
    private View addCardSection;
    private View footerView;
    private View paymentServicesUnavailableView;
    private ListView cardsList;
    private PaymentMethodsAdapter adapter;
    private PaymentMethodsActivity paymentMethodsActivity;
    private PaymentMethodsPresenter presenter;

    public PaymentMethodsDisplayer(PaymentMethodsActivity paymentMethodsActivity, UserUtilProvider
            userUtilProvider) {
        this.paymentMethodsActivity = paymentMethodsActivity;
        this.userUtilProvider = userUtilProvider;
    }

    public void initialize(@NonNull PaymentMethodsPresenter presenter) {
        this.presenter = presenter;

        cardsList = (ListView) paymentMethodsActivity.findViewById(R.id.cardsList);

        // The footer is added before any adapter is set and is marked not selectable, so taps on
        // it never reach the item click listener and are handled only by addCardSection.
        footerView = paymentMethodsActivity.getLayoutInflater().inflate(R.layout
                .payment_methods_footer, cardsList, false);
        cardsList.addFooterView(footerView, null, false);
        addCardSection = footerView.findViewById(R.id.add_card_wrapper);
        addCardSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentMethodsDisplayer.this.presenter.onAddCardSectionClicked();
            }
        });
        cardsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // With no header views, the list position matches the adapter position, and the
                // unselectable footer never produces a click here.
                PaymentMethodsDisplayer.this.presenter.onCardsListItemClicked(adapter.getItem(position));
            }
        });
        paymentServicesUnavailableView = paymentMethodsActivity.findViewById(R.id
                .payments_servicces_unavailable_view);

        // Remove the elevation on the toolbar.
        paymentMethodsActivity.getSupportActionBar().setElevation(0.0f);
        TormeRoUtils.dismissKeyboard(paymentMethodsActivity, cardsList);
    }

    public void finishSuccessfullyWithSelectedPaymentMethod(@Nullable PaymentMethod
            paymentMethod) {
        // Returns RESULT_OK with the method under the "paymentMethod" extra; a null method is
        // still put and still returned as OK.
        Intent data = new Intent();
        data.putExtra("paymentMethod", paymentMethod);
        paymentMethodsActivity.setResult(Activity.RESULT_OK, data);
        paymentMethodsActivity.finish();
    }

    public void finishSuccessfullyWithShippingTransactionInfo(@Nullable ShippingTransactionInfo
            shippingTransactionInfo) {
        // Uses the same "transactionInfo" key that PaymentMethodsModel reads its launch extras
        // from.
        Intent data = new Intent();
        data.putExtra("transactionInfo", shippingTransactionInfo);
        paymentMethodsActivity.setResult(Activity.RESULT_OK, data);
        paymentMethodsActivity.finish();
    }

    /**
     * Finishes without setting a result, so the caller receives the activity's default
     * RESULT_CANCELED and no data.
     */
    public void finishSuccessfullyAfterError() {
        paymentMethodsActivity.finish();
    }

    public void updateCardListWithPaymentMethods(
            @Nullable ArrayList<PaymentMethod> paymentMethodsList) {
        // A null list and an empty list both give an adapter over a new empty list; each call
        // replaces any earlier adapter with a fresh one.
        if (paymentMethodsList != null && paymentMethodsList.size() > 0) {
            adapter = new PaymentMethodsAdapter(paymentMethodsActivity, paymentMethodsList, userUtilProvider);
        } else {
            adapter = new PaymentMethodsAdapter(paymentMethodsActivity, new
                    ArrayList<PaymentMethod>(), userUtilProvider);
        }
        cardsList.setAdapter(adapter);
    }

    public void showPaymentsServicesUnavailableView() {
        // The unavailable view and the list are only ever shown one at a time.
        paymentServicesUnavailableView.setVisibility(View.VISIBLE);
        cardsList.setVisibility(View.GONE);
    }

    public void hidePaymentsServicesUnavailableView() {
        paymentServicesUnavailableView.setVisibility(View.GONE);
        cardsList.setVisibility(View.VISIBLE);
    }

    public void showFooterView() {
        footerView.setVisibility(View.VISIBLE);
    }

    public void hideFooterView() {
        footerView.setVisibility(View.GONE);
    }
}
