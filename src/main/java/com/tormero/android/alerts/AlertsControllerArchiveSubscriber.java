/*
 * Subscriber for one archive request. It keeps the view model and its list position, so the
 * controller can either confirm success or reinsert the item where it was.
 */
package com.tormero.android.alerts;

import com.tormero.android.dto.EmptyResponse;

import retrofit.RetrofitError;

import rx.Subscriber;

class AlertsControllerArchiveSubscriber extends Subscriber<EmptyResponse> {
    private final AlertsAdapter$ViewModel viewModel;
    private final int position;
    final AlertsController controller;

    public AlertsControllerArchiveSubscriber(AlertsController controller, AlertsAdapter$ViewModel viewModel,
            int position) {
        this.controller = controller;
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onCompleted() { }

    @Override
    public void onError(Throwable e) {
        // Failures that are not RetrofitErrors still roll back the item, with a null error.
        if(e instanceof RetrofitError) {
            controller.archiveFailed(viewModel, position, (RetrofitError) e);
        } else {
            controller.archiveFailed(viewModel, position, null);
        }
    }

    @Override
    public void onNext(EmptyResponse response) {
        // Success is signalled by the emitted item; onCompleted does nothing.
        controller.archiveSucceeded();
    }
}
