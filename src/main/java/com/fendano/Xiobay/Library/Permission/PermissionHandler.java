package com.fendano.Xiobay.Library.Permission;

import android.content.Context;

import java.util.ArrayList;

/**
 * Callback for {@link Permissions#check}: onGranted runs once every asked permission is held;
 * onDenied runs when the user refuses one (by default it does nothing).
 */
public abstract class PermissionHandler {

    /**
     * Runs synchronously inside check when every asked permission is already held.
     */
    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
