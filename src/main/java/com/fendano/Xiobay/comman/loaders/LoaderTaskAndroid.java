package com.fendano.Xiobay.comman.loaders;

import android.content.Context;

/**
 * Framework (android.content) loader running a TaskExecutor off the main thread with a progress
 * dialog shown until the result is delivered.
 */
public class LoaderTaskAndroid<T extends TaskExecutor> extends LoaderTaskAndroidWithoutProgressDialog<T> {

    public LoaderTaskAndroid(Context context, T executor) {
        // The dialog shows on the same context the loader is built with.
        super(context, executor, context);
    }
}
