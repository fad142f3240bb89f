package com.fendano.Xiobay.comman.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * A message with a confirm button and, once a cancel text is set (or showCancelButton(true)), a
 * cancel button.
 * A button without a click listener just closes the dialog.
 */
public class SweetAlertDialog extends SweetAlertBase<SweetAlertDialog> {

    public interface OnSweetClickListener extends ClickListener<SweetAlertDialog> {
    }

    private final Button cancelButton;
    private OnSweetClickListener cancelListener;

    public SweetAlertDialog(Context context) {
        super(context);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        // The cancel button stays hidden until setCancelText or showCancelButton(true).
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> clicked(cancelListener));
        // Index 0 puts cancel before confirm in the row.
        buttons.addView(cancelButton, 0);
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        // Setting a text always shows the button; showCancelButton(false) afterwards hides it
        // again.
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /** Closes the dialog (no animation is played). */
    public void dismissWithAnimation() {
        // Same as dismiss().
        dismiss();
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
