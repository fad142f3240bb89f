package com.fendano.Xiobay.comman.utils;

import android.content.Context;

/**
 * A message with a single confirm button.
 * A button without a click listener just closes the dialog.
 */
public class SweetAlertDialogSingleButton extends SweetAlertBase<SweetAlertDialogSingleButton> {

    /**
     * Fixes ClickListener's type argument to this dialog, so listeners need no generic parameter.
     */
    public interface OnSweetClickListener extends ClickListener<SweetAlertDialogSingleButton> {
    }

    public SweetAlertDialogSingleButton(Context context) {
        super(context);
    }
}
