package com.fendano.Xiobay.comman.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A spinner on a transparent dialog, shown while a request runs.
 */
public class TransparentProgressDialog extends Dialog {

    /**
     * @param context     the activity to show on
     * @param resourceIdOfImage a drawable shown above the spinner, 0 for none
     * @param cancelable  whether back / outside taps close it
     */
    public TransparentProgressDialog(Context context, int resourceIdOfImage, boolean cancelable) {
        super(context);
        // Must run before setContentView; Android throws if a window feature is requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the image and spinner visible. getWindow
            // can return null, hence the check.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 0 means no resource, so no image view is added.
        if (resourceIdOfImage != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(resourceIdOfImage);
            layout.addView(image);
        }
        layout.addView(new ProgressBar(context));
        setContentView(layout);
    }

    /** Shows a dialog on the given context when it is a live activity; returns what is showing. */
    public static TransparentProgressDialog showFor(Context context, TransparentProgressDialog current) {
        // Reuses a dialog already showing instead of stacking a second one.
        if (current != null && current.isShowing()) {
            return current;
        }
        // A dialog needs a live activity window. Other contexts and a finishing activity get null,
        // so callers must handle null.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        try {
            TransparentProgressDialog dialog = new TransparentProgressDialog(context, 0, false);
            // show() can still throw, e.g. BadTokenException when the window is gone. It is caught
            // so a spinner never ends the request.
            dialog.show();
            return dialog;
        } catch (RuntimeException e) {
            Utility.debugger("progress dialog not shown: " + e);
            return null;
        }
    }

    /** Dismisses the dialog if it shows; always returns null. */
    public static TransparentProgressDialog dismissQuietly(TransparentProgressDialog dialog) {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException e) {
                // dismiss() throws if the dialog's window is already detached, e.g. after its
                // activity ended; the error is logged and ignored.
                Utility.debugger("progress dialog not dismissed: " + e);
            }
        }
        // Returning null lets callers write dialog = dismissQuietly(dialog) and drop the reference
        // in one step.
        return null;
    }
}
