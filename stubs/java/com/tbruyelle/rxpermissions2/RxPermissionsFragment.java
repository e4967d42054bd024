// Stands in for RxPermissions' RxPermissionsFragment (com.tbruyelle.rxpermissions2), not served here:
// a headless fragment that asks the system for permissions and hands back the answers.
package com.tbruyelle.rxpermissions2;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayDeque;
import java.util.Deque;

public class RxPermissionsFragment extends Fragment {
    interface Callback {
        void onResult(String[] permissions, int[] grantResults, boolean[] rationale);
    }

    private static final int REQUEST_CODE = 42;
    private final Deque<Callback> pending = new ArrayDeque<>();

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    @TargetApi(Build.VERSION_CODES.M)
    void request(String[] permissions, Callback callback) {
        pending.add(callback);
        requestPermissions(permissions, REQUEST_CODE);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending.isEmpty()) return;
        boolean[] rationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            rationale[i] = grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && shouldShowRequestPermissionRationale(permissions[i]);
        }
        // Each answer goes to the oldest waiting callback, whatever its permissions; the library's
        // fragment instead matches each result to its permission's subject by name.
        pending.poll().onResult(permissions, grantResults, rationale);
    }
}
