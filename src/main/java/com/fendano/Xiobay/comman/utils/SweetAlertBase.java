/*
 * Builds a title-less dialog in code: a vertical layout padded 16dp, holding a centered message
 * and a horizontal button row. The setters return the dialog cast to D so calls chain in the
 * subclass's type. The confirm button goes through clicked, which hands the dialog to the listener
 * or dismisses it. buttons is package-visible, so code in this package can add views to the row.
 */
package com.fendano.Xiobay.comman.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message above a row holding the confirm button; SweetAlertDialogSingleButton as it is, SweetAlertDialog
 * adds a cancel button. D is the dialog's own class, handed to its click listeners.
 * A button without a click listener just closes the dialog.
 */
@SuppressWarnings("unchecked")
public abstract class SweetAlertBase<D extends SweetAlertBase<D>> extends Dialog {

    /** Each dialog's OnSweetClickListener extends this. */
    public interface ClickListener<D> {
        void onClick(D sweetAlertDialog);
    }

    final LinearLayout buttons;
    private final TextView contentView;
    private final Button confirmButton;
    private ClickListener<D> confirmListener;

    SweetAlertBase(Context context) {
        super(context);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16dp to pixels: a density of 2.0 gives 32px of padding on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);

        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        // The lambda reads confirmListener at click time, so a listener set later through
        // setConfirmClickListener still takes effect.
        confirmButton.setOnClickListener(v -> clicked(confirmListener));
        buttons.addView(confirmButton);
        root.addView(buttons);
        setContentView(root);
    }

    void clicked(ClickListener<D> listener) {
        if (listener != null) {
            // A set listener replaces the default close, so it must dismiss the dialog itself if
            // it should go away.
            listener.onClick((D) this);
        } else {
            dismiss();
        }
    }

    public D setContentText(String text) {
        contentView.setText(text);
        // The unchecked cast holds only when D is the subclass itself, as in class X extends
        // SweetAlertBase<X>.
        return (D) this;
    }

    public D setConfirmText(String text) {
        confirmButton.setText(text);
        return (D) this;
    }

    public D setConfirmClickListener(ClickListener<D> listener) {
        confirmListener = listener;
        return (D) this;
    }

    public TextView getContentView() {
        return contentView;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }
}
