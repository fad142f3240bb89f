package com.fendano.Xiobay.comman.utils.allcommon;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps the fields of a scrolling form above the soft keyboard: while the keyboard covers the
 * lower part of the window, the given content view gets that height as bottom padding.
 */
public class KeyboardUtil {

    /**
     * Cached once: getWindowVisibleDisplayFrame and getRootView are read from this view on every
     * layout pass.
     */
    private final View decorView;
    private final View contentView;

    public KeyboardUtil(Activity act, View contentView) {
        this.decorView = act.getWindow().getDecorView();
        this.contentView = contentView;
        enable();
    }

    public void enable() {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (contentView == null) {
                return;
            }
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            int height = decorView.getRootView().getHeight();
            // The height hidden below the visible frame. For example, root 2000 and visible bottom
            // 1200 give 800, more than 2000 / 6 = 333, so the padding becomes 800. A 120 px bar
            // gives 0.
            int covered = height - r.bottom;
            // Less than a sixth of the screen is a navigation bar, not a keyboard.
            int bottom = covered > height / 6 ? covered : 0;
            // setPadding asks for a new layout, which calls this listener again; comparing first
            // ends that cycle.
            if (contentView.getPaddingBottom() != bottom) {
                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                        contentView.getPaddingRight(), bottom);
            }
        }
    };
}
