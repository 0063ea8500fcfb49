/*
 * Minimal dialog contract: a dismissable dialog plus click and dismiss callbacks that receive it.
 */
package com.tormero.android.views;

public interface TormeRoDialogInterface {

    public void dismiss();

    interface OnClickListener {
        public void onClick(TormeRoDialogInterface dialog);
    }

    interface OnDismissListener{
        public void onDismiss(com.tormero.android.views.TormeRoDialogInterface dialog);
    }
}
