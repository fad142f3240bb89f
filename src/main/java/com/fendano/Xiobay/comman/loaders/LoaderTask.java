package com.fendano.Xiobay.comman.loaders;

import android.content.Context;

import com.fendano.Xiobay.comman.utils.TransparentProgressDialog;

/**
 * AndroidX loader running a TaskExecutor off the main thread, with a progress dialog shown on the
 * calling activity until the result is delivered (or the load is reset).
 */
public class LoaderTask<T extends TaskExecutor> extends LoaderTaskWithoutProgressDialog<T> {

    private final Context host;
    private TransparentProgressDialog progressDialog;

    public LoaderTask(Context context, T executor) {
        super(context, executor);
        this.host = context;
    }

    @Override
    protected void onForceLoad() {
        progressDialog = TransparentProgressDialog.showFor(host, progressDialog);
        super.onForceLoad();
    }

    @Override
    public void deliverResult(T data) {
        progressDialog = TransparentProgressDialog.dismissQuietly(progressDialog);
        super.deliverResult(data);
    }

    @Override
    public void onCanceled(T data) {
        progressDialog = TransparentProgressDialog.dismissQuietly(progressDialog);
        super.onCanceled(data);
    }

    @Override
    protected void onReset() {
        progressDialog = TransparentProgressDialog.dismissQuietly(progressDialog);
        super.onReset();
    }
}
