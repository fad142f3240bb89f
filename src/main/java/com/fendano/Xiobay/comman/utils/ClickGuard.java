package com.fendano.Xiobay.comman.utils;

import android.os.SystemClock;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Guards a view against double taps: after a click, further clicks within GUARD_MILLIS (measured
 * with SystemClock.elapsedRealtime) are dropped. Call guard(view) after its OnClickListener is set;
 * guarding again only replaces the wrapped listener.
 */
public class ClickGuard {

    public static final long GUARD_MILLIS = 1000L;

    public static void guard(View view) {
        if (view == null) {
            return;
        }
        View.OnClickListener current = currentListener(view);
        // A view with no listener yet is left alone, so call this after setOnClickListener. A
        // second guard keeps the first wrapper.
        if (current == null || current instanceof GuardedListener) {
            return;
        }
        view.setOnClickListener(new GuardedListener(current));
    }

    static final class GuardedListener implements View.OnClickListener {
        private final View.OnClickListener wrapped;
        /**
         * Half of MIN_VALUE keeps now - lastClick from overflowing, so the first click always
         * passes.
         */
        private long lastClick = Long.MIN_VALUE / 2;

        GuardedListener(View.OnClickListener wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            // elapsedRealtime ignores wall-clock changes. For example, after a click at 5000 ms,
            // one at 5800 is dropped and one at 6000 passes.
            if (now - lastClick < GUARD_MILLIS) {
                return;
            }
            // Dropped clicks do not move lastClick, so the window runs from the last accepted
            // click.
            lastClick = now;
            wrapped.onClick(v);
        }
    }

    /** The view's OnClickListener, read from its listener info; null when it cannot be read. */
    private static View.OnClickListener currentListener(View view) {
        try {
            // This reads View's internal fields. If they are missing or unreadable, the view is
            // left unguarded.
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField("mOnClickListener");
            listenerField.setAccessible(true);
            return (View.OnClickListener) listenerField.get(info);
        } catch (Exception e) {
            return null;
        }
    }
}
