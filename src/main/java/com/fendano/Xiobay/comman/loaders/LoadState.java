package com.fendano.Xiobay.comman.loaders;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fendano.Xiobay.comman.utils.TransparentProgressDialog;

/**
 * What a loader keeps between calls, shared by the AndroidX (LoaderTaskWithoutProgressDialog) and the
 * framework (LoaderTaskAndroidWithoutProgressDialog) loader, whose base classes have no common type:
 * the executor, whether it runs, its finished run and the progress dialog shown meanwhile on host
 * (none when host is null). A loader may outlive its host (a re-created screen), so the dialog goes
 * when the host stops, shows again when it starts while the task still runs, and the host is let go
 * when it is destroyed.
 */
final class LoadState<T extends TaskExecutor> implements LifecycleEventObserver {

    private final T executor;
    private Context host;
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
        if (host instanceof LifecycleOwner) {
            ((LifecycleOwner) host).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START && running) {
            progressDialog = TransparentProgressDialog.showFor(host, progressDialog);
        } else if (event == Lifecycle.Event.ON_STOP) {
            progressDialog = TransparentProgressDialog.dismissQuietly(progressDialog);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            host = null;
        }
    }

    T run() {
        executor.run();
        return executor;
    }

    /** The run ended (delivered, cancelled or reset); keep is what a later start redelivers. */
    void stopped(T keep) {
        running = false;
        finished = keep;
        progressDialog = TransparentProgressDialog.dismissQuietly(progressDialog);
        if (host instanceof LifecycleOwner) {
            ((LifecycleOwner) host).getLifecycle().removeObserver(this);
        }
    }
}
