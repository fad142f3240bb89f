package com.fendano.Xiobay.comman.utils;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Short message at the bottom of the screen: Snackbar.with(activity).text(..).show(activity).
 * Shown as a Material Snackbar on the activity's content view; a Toast when the activity cannot
 * host one (e.g. a theme that is not AppCompat/Material).
 */
public class Snackbar {

    /**
     * This is shared by every instance and holds the last text asked for, from any activity.
     */
    private static CharSequence lastText;

    private final Activity activity;
    private CharSequence text = "";
    private long duration = 3000L;

    private Snackbar(Activity activity) {
        this.activity = activity;
    }

    public static Snackbar with(Activity activity) {
        return new Snackbar(activity);
    }

    public Snackbar text(CharSequence text) {
        this.text = text == null ? "" : text;
        return this;
    }

    /** How long the message stays, in milliseconds. */
    public Snackbar duration(long millis) {
        this.duration = millis;
        return this;
    }

    public void show(Activity target) {
        Activity host = target != null ? target : activity;
        // The text is recorded before the finishing check, so it is kept even when nothing is
        // shown.
        lastText = text;
        Utility.debugger("Snackbar: " + text);
        if (host == null || host.isFinishing()) {
            return;
        }
        View root = host.findViewById(android.R.id.content);
        try {
            if (root == null) {
                // A missing content view takes the same Toast path as a failed Snackbar.
                throw new IllegalStateException("no content view");
            }
            com.google.android.material.snackbar.Snackbar bar =
                    com.google.android.material.snackbar.Snackbar.make(root, text, (int) Math.min(Integer.MAX_VALUE, duration));
            bar.show();
        } catch (RuntimeException e) {
            // A Toast has only two lengths. Anything over 2000 ms, including the default 3000, is
            // LENGTH_LONG.
            Toast.makeText(host, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    /** The text of the last message shown (for tests and logs), or null. */
    public static CharSequence lastText() {
        return lastText;
    }
}
