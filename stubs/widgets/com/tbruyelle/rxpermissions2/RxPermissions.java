// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions 0.10.x), which is not served here: only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Asks for permissions through the host activity's permission request (the system dialog on a
 * device) unless they are granted already, as RxPermissions does.
 */
public class RxPermissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /** On subscription: one emission, true when every permission is (or gets) granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity activity = mActivity != null ? mActivity : mFragment.requireActivity();
            boolean granted = true;
            // With no permissions the loop never runs, so true is emitted at once; RxPermissions
            // itself throws IllegalArgumentException when it is given none.
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            @SuppressWarnings("unchecked")
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("RxPermissions#" + REQUESTS.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        boolean all = true;
                        for (String permission : permissions) {
                            all &= Boolean.TRUE.equals(result.get(permission));
                        }
                        emitter.onNext(all);
                        emitter.onComplete();
                    });
            launcher[0].launch(permissions);
        });
    }
}
