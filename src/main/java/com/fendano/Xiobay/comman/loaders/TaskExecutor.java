package com.fendano.Xiobay.comman.loaders;

import android.content.Context;
import android.os.Bundle;

/**
 * One piece of background work run by a LoaderTask: executeTask() runs off the main thread; the
 * loader then hands this executor to onLoadFinished on the main thread. Subclasses keep their
 * results in their own fields.
 */
public abstract class TaskExecutor {

    protected Context context;
    protected Bundle bundle;
    private Object result;
    private Exception error;

    protected TaskExecutor(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    /** The work itself; runs on the loader's worker thread. */
    protected abstract Object executeTask();

    /** Runs executeTask(), keeping its return value or the exception it threw. */
    final void run() {
        // Cleared first so a rerun after a reset never reports the previous run's result or error.
        result = null;
        error = null;
        try {
            result = executeTask();
        } catch (Exception e) {
            error = e;
            e.printStackTrace();
        }
    }

    /**
     * Null both when the task returned null and when it threw. getError tells the two apart.
     */
    public Object getResult() {
        return result;
    }

    public Exception getError() {
        return error;
    }
}
