package com.fendano.Xiobay.comman.loaders;

import android.content.Context;

/**
 * AndroidX loader running a TaskExecutor off the main thread, with a progress dialog shown on the
 * calling activity until the result is delivered (or the load is reset).
 */
public class LoaderTask<T extends TaskExecutor> extends LoaderTaskWithoutProgressDialog<T> {

    public LoaderTask(Context context, T executor) {
        // The dialog shows on the same context the loader is built with.
        super(context, executor, context);
    }
}
