// Stands in for RxPermissions (com.tbruyelle.rxpermissions2), not served here: answers permissions
// already granted from the Context's permission state and asks the system (through a headless
// fragment) for the rest, emitting the answers.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Below Android M, RxPermissions reports every permission as granted; this stub asks
     * checkSelfPermission instead, so requestEach can emit denials there.
     */
    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once when every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        // With no permissions, this stub completes requestEach with nothing and request emits
        // false, whereas RxPermissions throws IllegalArgumentException.
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission p : answers) if (!p.granted) return false;
                return !answers.isEmpty();
            }
        }).toObservable();
    }

    /** Emits one Permission per requested permission, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final Map<String, Permission> answers = new LinkedHashMap<>();
                List<String> unanswered = new ArrayList<>();
                for (String p : permissions) {
                    if (isGranted(p)) {
                        answers.put(p, new Permission(p, true, false));
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        answers.put(p, new Permission(p, false, false));
                    } else {
                        answers.put(p, null);
                        unanswered.add(p);
                    }
                }
                if (unanswered.isEmpty()) {
                    emitAll(emitter, answers);
                    return;
                }
                getFragment().request(unanswered.toArray(new String[0]), new RxPermissionsFragment.Callback() {
                    @Override
                    public void onResult(String[] asked, int[] grantResults, boolean[] rationale) {
                        for (int i = 0; i < asked.length; i++) {
                            answers.put(asked[i], new Permission(asked[i],
                                    grantResults[i] == PackageManager.PERMISSION_GRANTED, rationale[i]));
                        }
                        for (Map.Entry<String, Permission> e : answers.entrySet()) {
                            if (e.getValue() == null) e.setValue(new Permission(e.getKey(), false, false));
                        }
                        emitAll(emitter, answers);
                    }
                });
            }
        });
    }

    private static void emitAll(ObservableEmitter<Permission> emitter, Map<String, Permission> answers) {
        for (Permission p : answers.values()) emitter.onNext(p);
        emitter.onComplete();
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fm = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }
}
