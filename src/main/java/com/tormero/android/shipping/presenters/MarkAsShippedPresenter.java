/*
 * Drives the mark-as-shipped screen: it asks the user to confirm, starts the model's request, and
 * turns model callbacks into progress dialogs, error dialogs or closing the activity. It receives
 * model callbacks only between onStart and onStop, while it is registered as an observer. The
 * confirmation dialog's dismiss callback closes the activity unless the positive button was used,
 * so cancelling leaves the screen while confirming waits for the request. The progress dialog is
 * shown and dismissed under the same tag string, which is the model's extra key.
 */
package com.tormero.android.shipping.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.shipping.dagger.MarkAsShippedComponent;
import com.tormero.android.shipping.displayers.MarkAsShippedDisplayer;
import com.tormero.android.shipping.models.MarkAsShippedModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class MarkAsShippedPresenter implements MarkAsShippedModel.MarkAsShippedModelObserver {
    private MarkAsShippedDisplayer displayer;
    @Inject ActivityController activityController;
    @Inject MarkAsShippedModel model;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    @Inject Navigator navigator;
    @Inject EventFactory eventFactory;
    @Inject ResourceProvider resourceProvider;

    /**
     * The component fills the fields marked for injection here; setDisplayer must also be called
     * before any callback that finishes the activity.
     */
    public MarkAsShippedPresenter(final MarkAsShippedComponent component) {
        component.inject(this);
    }

    public void setDisplayer(final MarkAsShippedDisplayer displayer) {
        this.displayer = displayer;
    }

    public void onStart() {
        model.addObserver(this);
    }

    public void onStop() {
        model.removeObserver(this);
    }

    public void showMarkAsShippedPromptDialog() {
        // Set once the positive button is used, so dismissing the dialog does not finish the activity
        final AtomicBoolean ab = new AtomicBoolean(false);

        genericDialogDisplayer.showPositiveNegativeChoiceDialog(
                resourceProvider.getString(R.string.shipping_mark_as_shipped_prompt_title),
                "",
                resourceProvider.getString(R.string.shipping_mark_as_shipped_prompt_positive_button_label),
                clickedDialog -> {
                    // The flag is set before dismissing so the dismiss callback below sees it and
                    // keeps the activity open while the request runs.
                    ab.set(true);
                    clickedDialog.dismiss();
                    model.markItemAsShipped();

                    eventFactory.onUIEvent(
                            navigator.getAnalyticsIdentifier(),
                            "MarkAsShippedButton",
                            ElementType.Button,
                            ActionType.Click);
                },
                resourceProvider.getString(R.string.shipping_mark_as_shipped_prompt_negative_button_label),
                TormeRoDialogInterface::dismiss,
                dialogInterface -> {
                    // Runs on every dismissal, including the one after the negative button, which
                    // closes the activity.
                    if (!ab.get()) displayer.finishActivity();
                });
    }

    @Override
    public void onMarkAsShippedInProgress() {
        genericDialogDisplayer.showProgressDialog(
                MarkAsShippedModel.EXTRA_MARK_AS_SHIPPED_MODEL,
                R.string.shipping_marking_as_shipped);
    }

    @Override
    public void onMarkAsShippedSuccess() {
        genericDialogDisplayer.dismissProgressDialog(MarkAsShippedModel.EXTRA_MARK_AS_SHIPPED_MODEL);
        displayer.finishActivity();
    }

    @Override
    public void onError() {
        genericDialogDisplayer.dismissProgressDialog(MarkAsShippedModel.EXTRA_MARK_AS_SHIPPED_MODEL);
        // Network failures without a response, and a missing error response, end in this generic
        // dialog.
        genericDialogDisplayer.showAppStyleErrorDialogWithFinishButton(R.string.network_generic_error_title,
                R.string.network_generic_error_message);
    }

    @Override
    public void onError(final ErrorResponse errorResponse) {
        genericDialogDisplayer.dismissProgressDialog(MarkAsShippedModel.EXTRA_MARK_AS_SHIPPED_MODEL);
        // A null response falls back to the same generic error dialog.
        if (errorResponse == null) {
            onError();
        } else {
            genericDialogDisplayer.showAppStyleErrorDialogWithFinishButton(
                    errorResponse.getErrorTitle(resourceProvider.getString(R.string.network_generic_error_title)),
                    errorResponse.getErrorDescription(resourceProvider.getString(R.string.network_generic_error_message)));
        }
    }

    @Override
    public void onError(final Throwable e) {
        // The throwable is reported as a non-fatal error before the generic dialog used for
        // network failures is shown.
        LogHelper.eReportNonFatal(MarkAsShippedPresenter.class, e);

        onError();
    }
}
