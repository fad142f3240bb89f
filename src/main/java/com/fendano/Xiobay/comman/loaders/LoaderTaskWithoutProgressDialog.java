package com.fendano.Xiobay.comman.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * AndroidX loader that runs a TaskExecutor's executeTask() once on a worker thread and delivers the
 * executor itself on the main thread; it shows nothing meanwhile. The work is not cancelled when the
 * screen stops (a request that was sent is not sent again); a screen that starts again gets the
 * finished executor redelivered rather than a second run.
 */
public class LoaderTaskWithoutProgressDialog<T extends TaskExecutor> extends AsyncTaskLoader<T> {

    private final LoadState<T> state;

    public LoaderTaskWithoutProgressDialog(Context context, T executor) {
        this(context, executor, null);
    }

    /** host: the activity a progress dialog shows on while the task runs; null for none. */
    LoaderTaskWithoutProgressDialog(Context context, T executor, Context host) {
        super(context);
        state = new LoadState<>(executor, host);
    }

    @Override
    protected void onStartLoading() {
        // A kept executor is delivered again, so the task is not repeated after a stop and start.
        if (state.finished != null) {
            deliverResult(state.finished);
        } else if (!state.running) {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        // running is set and the dialog shown before the worker begins.
        state.started();
        super.onForceLoad();
    }

    @Override
    public T loadInBackground() {
        return state.run();
    }

    @Override
    public void deliverResult(T data) {
        state.stopped(data);
        super.deliverResult(data);
    }

    @Override
    public void onCanceled(T data) {
        // Cancelling leaves the last delivered executor available for redelivery.
        state.stopped(state.finished);
        super.onCanceled(data);
    }

    @Override
    protected void onReset() {
        // After a reset no result is kept, so the next start runs the task afresh.
        super.onReset();
        state.stopped(null);
    }
}
