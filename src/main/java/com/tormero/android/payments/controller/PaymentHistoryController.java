/*
 * Loads the payment history from PaymentService and reports it to a Callback, and passes a
 * selected item and payment on to the fragment listener. The constructor has the component inject
 * paymentService. fetchTransactions starts a request whose PaymentHistorySubscriber reports back
 * on the main thread. cleanup hands the current subscriber to RxUtil, so the expected order is
 * construct, fetch any number of times, then clean up.
 */
package com.tormero.android.payments.controller;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.payments.Payment;
import com.tormero.android.dto.payments.PaymentHistory;
import com.tormero.android.dto.response.PaymentHistoryResponse;
import com.tormero.android.payments.dagger.PaymentComponent;
import com.tormero.android.payments.fragments.PaymentHistoryFragment;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentHistoryController
{
   @Inject
   PaymentService paymentService;

   public interface Callback
   {
      void onTransactionsRetrieved(List<PaymentHistory> paymentHistory);

      void onTransactionRetrievedFailed(Throwable error);
   }

   private Callback callback;
   private PaymentHistoryFragment.OnFragmentPaymentHistoryListener listener;
   private PaymentHistorySubscriber paymentHistorySubscriber;

   public PaymentHistoryController(PaymentHistoryFragment.OnFragmentPaymentHistoryListener listener, Callback callback,
      PaymentComponent component)
   {
      this.callback = callback;
      this.listener = listener;
      // Fills paymentService through the component; it must run before fetchTransactions, which
      // reads that field.
      component.inject(this);
   }

   public void selectTransaction(Item item, Payment payment)
   {
      listener.onItemSelected(item, payment);
   }

   public void fetchTransactions()
   {
      // The previous subscriber, which is null on the first call, goes to RxUtil before a fresh
      // one replaces it in the field that cleanup reads.
      RxUtil.unsubscribeSubscription(paymentHistorySubscriber);
      paymentHistorySubscriber = new PaymentHistorySubscriber();
      // The request runs on the IO scheduler and its results are delivered on the Android main
      // thread, so both Callback methods run there.
      paymentService
         .getPaymentHistory()
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(paymentHistorySubscriber);
   }

   public void cleanup()
   {
      RxUtil.unsubscribeSubscription(paymentHistorySubscriber);
   }

   private class PaymentHistorySubscriber extends Subscriber<PaymentHistoryResponse>
   {
      @Override
      public void onCompleted() {}

      @Override
      public void onError(Throwable e)
      {
         callback.onTransactionRetrievedFailed(e);
      }

      @Override
      public void onNext(PaymentHistoryResponse response)
      {
         // A null or unsuccessful response calls neither Callback method, so only onError reports
         // a failure.
         if (response != null && response.isSuccess())
         {
            callback.onTransactionsRetrieved(response.getPaymentHistory());
         }
      }
   }

   public boolean isDepositPending(int status)
   {
      // Returns true only for status 1, 4, 5 or 6; for example, 4 gives true and 2 gives false.
      return (status == 1 || status == 6 || status == 5
         || status == 4);
   }
}
