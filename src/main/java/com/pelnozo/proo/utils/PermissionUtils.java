/*
 * Checks runtime permissions against the application context and requests them through a fragment
 * without a view, added to the top activity. permission(...) gathers the names and expands the
 * storage group, callback(...) sets the listener, and request() either answers at once or adds a
 * RequestFragment. That fragment asks the system, calls onGranted only when every permission was
 * granted and otherwise onDenied, then removes itself.
 */
package com.pelnozo.proo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runtime permissions: checks, and requests through the top activity with a callback.
 */
public final class PermissionUtils {

    /**
     * Permission names after group expansion, in the order given; the same name may appear twice.
     */
    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    private PermissionUtils(String... permissionsOrGroups) {
        for (String name : permissionsOrGroups) {
            // The storage group becomes its read and write permissions; any other name is kept as
            // is.
            if (Manifest.permission_group.STORAGE.equals(name)) {
                Collections.addAll(permissions, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                permissions.add(name);
            }
        }
    }

    /**
     * Every permission must be granted; an empty argument list returns true.
     */
    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Permissions or permission groups (the storage group) to request.
     */
    public static PermissionUtils permission(String... permissionsOrGroups) {
        return new PermissionUtils(permissionsOrGroups);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Asks for the permissions not yet granted; the callback hears the user's answer.
     */
    public void request() {
        // When everything is already granted, the callback hears onGranted at once and no fragment
        // is added.
        if (isGranted(permissions.toArray(new String[0]))) {
            if (callback != null) callback.onGranted();
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        // Requests go through a FragmentActivity's fragment manager; with none on top, the
        // callback hears onDenied without the user being asked.
        if (!(top instanceof FragmentActivity)) {
            if (callback != null) callback.onDenied();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // Set as plain fields, not arguments, so a fragment the system re-creates has them as
        // null, which onCreate handles.
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) top).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName())
                .commitAllowingStateLoss();
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * A fragment without a view that asks for the permissions and reports the answer.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Lets onRequestPermissionsResult ignore answers to other requests.
         */
        private static final int REQUEST_CODE = 0x50;
        String[] permissions;
        SimpleCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Re-created by the system without its request: nothing to ask.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) return;
            // An empty result, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (callback != null) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
            // Removes itself after answering, so each request adds one fragment for its own
            // lifetime.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
