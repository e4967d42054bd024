/*
 * Wraps AndPermission so callers get one of three outcomes through PermissionCallback, with
 * variants for an Activity, a support Fragment or a plain Context. Each variant first checks
 * whether every permission is already held and, if so, calls onGranted at once without a request.
 * Otherwise it starts a request and, in both listener callbacks, re-checks the whole permission
 * array, so the outcome follows the current grant state rather than which callback fired. A denial
 * is reported with the host object as the target when the library says a denied permission is
 * always denied, and as a plain denial otherwise.
 */
package com.drabenia.socialgame.joying.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class PermissionHelper {

    /**
     * T is the type handed back on a guided denial; the helpers take the raw type, so it receives
     * the Activity, Fragment or Context that was passed in.
     */
    public interface PermissionCallback<T> {
        void onGranted();

        void onDeniedWithGuide(T target);

        void onDenied();
    }

    /**
     * The callback fires either before this method returns or later from the permission listener,
     * never both.
     */
    public static void requestPermission(@NonNull Activity activity, String[] permissions, PermissionCallback permissionCallback) {
        if (AndPermission.hasPermission(activity, permissions)) {
            permissionCallback.onGranted();
        } else {
            AndPermission.with(activity)
                    .permission(permissions)
                    .callback(new PermissionListener() {

                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                            // The whole array is checked, so a partial grant still ends in
                            // onDenied.
                            if (AndPermission.hasPermission(activity, permissions)) {
                                permissionCallback.onGranted();
                            } else {
                                permissionCallback.onDenied();
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            // Re-checked because the permissions can all be held by now even
                            // though the listener reported failure.
                            if (AndPermission.hasPermission(activity, permissions)) {
                                permissionCallback.onGranted();
                            } else {
                                // Only the denied subset that was passed in is checked for
                                // "always denied", not the whole requested array.
                                List<String> deniedList = deniedPermissions;
                                // A permanent denial of any permission in the reported list leads
                                // to the guide, handing back the activity.
                                if (AndPermission.hasAlwaysDeniedPermission(activity, deniedList)) {
                                    permissionCallback.onDeniedWithGuide(activity);
                                } else {
                                    permissionCallback.onDenied();
                                }
                            }
                        }
                    }).start();
        }
    }


    /**
     * fragment.getContext() must be non-null here and in the listener, so call this only while the
     * fragment is attached.
     */
    public static void requestPermissionFragment(@NonNull Fragment fragment, String[] permissions, PermissionCallback permissionCallback) {
        if (AndPermission.hasPermission(fragment.getContext(), permissions)) {
            permissionCallback.onGranted();
        } else {
            AndPermission.with(fragment)
                    .permission(permissions)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                            if (AndPermission.hasPermission(fragment.getContext(), permissions)) {
                                permissionCallback.onGranted();
                            } else {
                                permissionCallback.onDenied();
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            if (AndPermission.hasPermission(fragment.getContext(), permissions)) {
                                permissionCallback.onGranted();
                            } else {
                                List<String> deniedList = deniedPermissions;
                                // The permanent-denial check and the guide target use the fragment
                                // itself, not its context.
                                if (AndPermission.hasAlwaysDeniedPermission(fragment, deniedList)) {
                                    permissionCallback.onDeniedWithGuide(fragment);
                                } else {
                                    permissionCallback.onDenied();
                                }
                            }
                        }
                    }).start();
        }
    }

    /**
     * Same flow as the activity variant, with the context both checked and handed back on a guided
     * denial.
     */
    public static void requestPermissionContext(@NonNull Context context, String[] permissions, PermissionCallback permissionCallback) {
        if (AndPermission.hasPermission(context, permissions)) {
            permissionCallback.onGranted();
        } else {
            AndPermission.with(context)
                    .permission(permissions)
                    .callback(new PermissionListener() {

                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                            if (AndPermission.hasPermission(context, permissions)) {
                                permissionCallback.onGranted();
                            } else {
                                permissionCallback.onDenied();
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            if (AndPermission.hasPermission(context, permissions)) {
                                permissionCallback.onGranted();
                            } else {
                                List<String> deniedList = deniedPermissions;
                                if (AndPermission.hasAlwaysDeniedPermission(context, deniedList)) {
                                    permissionCallback.onDeniedWithGuide(context);
                                } else {
                                    permissionCallback.onDenied();
                                }
                            }
                        }
                    }).start();
        }
    }
}
