/*
 * Decides whether an OUExceptionContext can be shown and, if so, hands it to
 * OUExceptionDialogFragment.show along with the fragment manager, origin screen name and dismiss
 * listener. The support check is delegated to ErrorHelper, and an unsupported context returns
 * without showing anything.
 */
package com.tormero.android.exceptions;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.tormero.android.dto.exceptions.OUExceptionContext;
import com.tormero.android.utils.ErrorHelper;

public class OUExceptionDialogController {
 
    public void showOUExceptionDialog(final FragmentManager fragmentManager, 
            final OUExceptionContext ouExceptionContext, final String originScreenName,
            final DialogInterface.OnDismissListener onDismissListener) {
        if (!isOUExceptionContextSupported(ouExceptionContext)) return;
        // Every layout type is currently shown as a dialog
        switch(ouExceptionContext.getLayout().getType()) {
            default:
                OUExceptionDialogFragment.show(fragmentManager, 
                                               ouExceptionContext, originScreenName,
                                               onDismissListener);
                break;
        }
    }

    /**
     * Public, so callers can run the same check before deciding to call showOUExceptionDialog.
     */
    public boolean isOUExceptionContextSupported(OUExceptionContext context) {
        return ErrorHelper.isOUExceptionContextSupported(context);
    }
}
