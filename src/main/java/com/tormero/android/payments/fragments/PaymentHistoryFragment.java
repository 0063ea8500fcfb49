/*
 * Fragment that lists the user's payment history in a RecyclerView. onCreate builds a payment
 * Dagger component from the application, activity and base module, creates the
 * PaymentHistoryController with a callback, and injects Picasso and UserUtilProvider. onCreateView
 * attaches the adapter to a list the fragment owns. Each onResume shows a progress overlay and
 * asks the controller to fetch. The callback then refills the list, or shows an error dialog on
 * failure. onDestroy lets the controller clean up.
 */
package com.tormero.android.payments.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.payments.Payment;
import com.tormero.android.dto.payments.PaymentHistory;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.adapters.PaymentHistoryAdapter;
import com.tormero.android.payments.controller.PaymentHistoryController;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A simple {@link Fragment} subclass.
 */
public class PaymentHistoryFragment extends Fragment {

    /**
     * Created in onCreate and used by onResume, onDestroy and the adapter, so it outlives any
     * recreation of the view.
     */
    private PaymentHistoryController controller;
    /**
     * The adapter and the callback share this one list object, so it must be cleared and refilled
     * in place, never reassigned.
     */
    private List<PaymentHistory> history;
    private PaymentHistoryAdapter adapter;
    private RecyclerView recyclerView;
    private View progressBarContainer;

    @Inject
    Picasso picassoInstance;

    @Inject
    UserUtilProvider userUtilProvider;

    /**
     * The arguments are an empty Bundle; nothing in the shown code reads them.
     */
    public static PaymentHistoryFragment newInstance() {
        PaymentHistoryFragment fragment = new PaymentHistoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * The host activity must be a BaseTormeRoActivity that implements
     * OnFragmentPaymentHistoryListener, and its application must be an TormeRoApplication.
     * Otherwise the casts below throw ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PaymentComponent component = DaggerPaymentComponent
                .builder()
                .applicationComponent(((TormeRoApplication) getActivity().getApplication()).getAppComponent())
                .paymentModule(new PaymentModule(getActivity()))
                .baseTormeRoActivityModule(((BaseTormeRoActivity)getActivity()).getBaseModule())
                .build();
        // The controller is built before inject, so the injected fields are still null while it is
        // constructed. The next line sets them, before onCreateView reads them.
        controller = new PaymentHistoryController((OnFragmentPaymentHistoryListener) getActivity(), new PaymentHistoryControllerCallback(), component);
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_history, container, false);

        // Only created once, so a recreated view shows the entries already loaded until the next
        // fetch replaces them.
        if (history == null) {
            history = new ArrayList<>();
        }
        adapter = new PaymentHistoryAdapter(getActivity(), history, controller, picassoInstance, userUtilProvider);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);

        progressBarContainer = view.findViewById(R.id.progress_bar_container);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the screen always refetches. The views exist by
        // now, because onCreateView runs before onResume.
        showProgressBar();
        controller.fetchTransactions();
    }

    @Override
    public void onDestroy() {
        controller.cleanup();

        super.onDestroy();
    }

    public interface OnFragmentPaymentHistoryListener {
        void onItemSelected(Item item, Payment payment);
    }

    private class PaymentHistoryControllerCallback implements PaymentHistoryController.Callback {
        @Override
        public void onTransactionsRetrieved(List<PaymentHistory> transactions) {
            hideProgressBar();
            history.clear();
            // A null result is shown as an empty list instead of failing.
            if (transactions != null) {
                history.addAll(transactions);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onTransactionRetrievedFailed(Throwable throwable) {
            hideProgressBar();

            // The result can arrive after the fragment has left its activity; with no activity, no
            // dialog is shown.
            if (getActivity() == null || getActivity().getApplicationContext() == null) {
                return;
            }
            // Network errors get a titled dialog with a message from ErrorHelper, which falls back
            // to the default deposit-failure text. Any other throwable gets the generic error
            // dialog.
            if (throwable instanceof RetrofitException) {
                DialogHelper.showNeutralErrorDialog(getActivity(),
                    getString(R.string.network_generic_error_title),
                    ErrorHelper.getErrorMessage((RetrofitException) throwable,
                        getString(R.string.payment_failed_add_deposit_default)));
            }
            else {
                DialogHelper.showGenericErrorMessage(getActivity());
            }
        }
    }

    private void showProgressBar() {
        // INVISIBLE rather than GONE keeps the list's layout space while the overlay is shown.
        recyclerView.setVisibility(View.INVISIBLE);
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        recyclerView.setVisibility(View.VISIBLE);
        progressBarContainer.setVisibility(View.INVISIBLE);
    }
}
