package com.fendano.Xiobay.comman.loaders;

import android.content.Context;

import com.fendano.Xiobay.comman.utils.TransparentProgressDialog;

/**
 * Framework (android.content) loader running a TaskExecutor off the main thread with a progress
 * dialog shown until the result is delivered.
 */
@SuppressWarnings("deprecation")
public class LoaderTaskAndroid<T extends TaskExecutor> extends LoaderTaskAndroidWithoutProgressDialog<T> {

    private final Context host;
    private TransparentProgressDialog progressDialog;

    public LoaderTaskAndroid(Context context, T executor) {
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
