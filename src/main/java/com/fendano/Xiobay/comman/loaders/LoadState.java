package com.fendano.Xiobay.comman.loaders;

import android.content.Context;

import com.fendano.Xiobay.comman.utils.TransparentProgressDialog;

/**
 * What a loader keeps between calls, shared by the AndroidX (LoaderTaskWithoutProgressDialog) and the
 * framework (LoaderTaskAndroidWithoutProgressDialog) loader, whose base classes have no common type:
 * the executor, whether it runs, its finished run and the progress dialog shown meanwhile on host
 * (none when host is null).
 */
final class LoadState<T extends TaskExecutor> {

    private final T executor;
    private final Context host;
    private TransparentProgressDialog progressDialog;
    T finished;
    boolean running;

    LoadState(T executor, Context host) {
        this.executor = executor;
        this.host = host;
    }

    void started() {
        running = true;
        progressDialog = TransparentProgressDialog.showFor(host, progressDialog);
    }

    T run() {
        // run catches the task's exceptions, so a failure comes back through getError instead of
        // ending the load.
        executor.run();
        return executor;
    }

    /** The run ended (delivered, cancelled or reset); keep is what a later start redelivers. */
    void stopped(T keep) {
        // A non-null finished makes the next onStartLoading redeliver it instead of running again.
        running = false;
        finished = keep;
        progressDialog = TransparentProgressDialog.dismissQuietly(progressDialog);
    }
}
