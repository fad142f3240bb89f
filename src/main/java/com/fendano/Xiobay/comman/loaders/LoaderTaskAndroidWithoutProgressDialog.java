package com.fendano.Xiobay.comman.loaders;

import android.content.Context;

import android.content.AsyncTaskLoader;

/**
 * Framework (android.content) loader, for activity.getLoaderManager(), that runs a TaskExecutor's executeTask() once on a worker thread and delivers the
 * executor itself on the main thread; it shows nothing meanwhile. The work is not cancelled when the
 * screen stops (a request that was sent is not sent again); a screen that starts again gets the
 * finished executor redelivered rather than a second run.
 */
@SuppressWarnings("deprecation")
public class LoaderTaskAndroidWithoutProgressDialog<T extends TaskExecutor> extends AsyncTaskLoader<T> {

    protected final T executor;
    private T finished;
    private boolean running;

    public LoaderTaskAndroidWithoutProgressDialog(Context context, T executor) {
        super(context);
        this.executor = executor;
    }

    @Override
    protected void onStartLoading() {
        if (finished != null) {
            deliverResult(finished);
        } else if (!running) {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        running = true;
        super.onForceLoad();
    }

    @Override
    public T loadInBackground() {
        executor.run();
        return executor;
    }

    @Override
    public void deliverResult(T data) {
        running = false;
        finished = data;
        super.deliverResult(data);
    }

    @Override
    public void onCanceled(T data) {
        running = false;
        super.onCanceled(data);
    }

    @Override
    protected void onReset() {
        super.onReset();
        running = false;
        finished = null;
    }
}
