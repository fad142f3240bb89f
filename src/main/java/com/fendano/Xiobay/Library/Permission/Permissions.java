/*
 * Checks runtime permissions and reports the outcome to a PermissionHandler. check collects the
 * permissions not yet granted. With none missing it calls onGranted at once. Otherwise, when the
 * context is a FragmentActivity, it adds a RequestFragment carrying the missing permissions and
 * the handler. That fragment asks the user in onCreate, then in onRequestPermissionsResult removes
 * itself before calling onGranted or onDenied.
 */
package com.fendano.Xiobay.Library.Permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Runtime permission check. When every permission is already held the handler's onGranted runs at
 * once; otherwise a headless fragment asks the user and reports the answer to the handler.
 */
public class Permissions {

    /** Options of the permission request; none are used yet. */
    public static class Options {
    }

    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Nothing missing means no prompt: onGranted runs synchronously inside check.
        if (missing.isEmpty()) {
            handler.onGranted();
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.handler = handler;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
        } else {
            // Without a FragmentActivity there is no fragment manager to host the request, so
            // every missing permission is reported as denied without asking.
            handler.onDenied(context, missing);
        }
    }

    /** Asks for the permissions once, hands the result to the handler and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionHandler handler;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the system re-creates comes back through its no-argument constructor with
            // these fields unset, so it removes itself without asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            ArrayList<String> denied = new ArrayList<String>();
            for (int i = 0; i < perms.length; i++) {
                // A permission with no matching grant result, as when the result arrays come back
                // shorter, counts as denied.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perms[i]);
                }
            }
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (handler == null) {
                return;
            }
            // An empty perms array, as from an interrupted request, goes to onDenied with an empty
            // list rather than to onGranted.
            if (denied.isEmpty() && perms.length > 0) {
                handler.onGranted();
            } else {
                handler.onDenied(getContext(), denied);
            }
        }
    }
}
