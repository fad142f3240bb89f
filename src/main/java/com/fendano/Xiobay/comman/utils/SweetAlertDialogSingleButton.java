package com.fendano.Xiobay.comman.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a single confirm button.
 * A button without a click listener just closes the dialog.
 */
public class SweetAlertDialogSingleButton extends Dialog {

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialogSingleButton sweetAlertDialog);
    }

    private final TextView contentView;
    private final Button confirmButton;
    private OnSweetClickListener confirmListener;

    public SweetAlertDialogSingleButton(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        buttons.addView(confirmButton);
        root.addView(buttons);
        setContentView(root);

        final SweetAlertDialogSingleButton self = this;
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(self);
                } else {
                    dismiss();
                }
            }
        });
    }

    public SweetAlertDialogSingleButton setContentText(String text) {
        contentView.setText(text);
        return this;
    }

    public SweetAlertDialogSingleButton setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public SweetAlertDialogSingleButton setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public TextView getContentView() {
        return contentView;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }
}
