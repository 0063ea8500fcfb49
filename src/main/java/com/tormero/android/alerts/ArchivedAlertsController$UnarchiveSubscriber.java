/*
 * Carries one unarchive request's row and its former list position, so the controller can either
 * confirm success or put the row back. Success goes to unarchiveSucceeded. Retrofit failures go to
 * unarchiveFailed, and other failures restore the row directly.
 */
package com.tormero.android.alerts;

import com.tormero.android.dto.EmptyResponse;

import retrofit.RetrofitError;

import rx.Subscriber;

class ArchivedAlertsController$UnarchiveSubscriber extends Subscriber<EmptyResponse> {
    /**
     * This is the index the row held before unarchive removed it, used to reinsert it at the same
     * place.
     */
    private int position;
    private AlertsAdapter$ViewModel viewModel;

    final ArchivedAlertsController controller;

    public ArchivedAlertsController$UnarchiveSubscriber(ArchivedAlertsController controller, AlertsAdapter$ViewModel viewModel, int position) {
        this.controller = controller;
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only Retrofit errors go through unarchiveFailed, which also shows a toast. Other errors
        // dismiss progress and reinsert the row.
        if (e instanceof RetrofitError) {
            controller.unarchiveFailed((RetrofitError) e, viewModel, position);
        } else {
            controller.callback.dismissProgressBar();
            controller.callback.insertNotification(viewModel, position);
        }
    }

    @Override
    public void onNext(EmptyResponse emptyResponse) {
        // Any emitted response counts as success; its contents are not inspected.
        controller.unarchiveSucceeded();
    }
}
