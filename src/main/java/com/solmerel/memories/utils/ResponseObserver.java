/*
 * Base RxJava observer that routes each server response by its numeric code: code 0 goes to the
 * subclass's onSuccess, codes 401, 501 and 503 wipe the stored login fields, open LoginActivity
 * and then finish the tracked activities, and 500 shows the server's message. Any other code, such
 * as 502, gets no handling. onStart checks the network when the observer is subscribed, and
 * onError shows a toast only for ResponseThrowable.
 */
package com.solmerel.memories.utils;

import android.content.Intent;

import com.solmerel.memories.ui.main.activity.LoginActivity;
import com.solmerel.mvvmlib.base.AppManager;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.http.NetworkUtil;
import com.solmerel.mvvmlib.http.ResponseThrowable;
import com.solmerel.mvvmlib.utils.ContextUtils;
import com.solmerel.mvvmlib.utils.LogUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;

/**
 * describe：公共网络请求的处理结果
 */
public abstract class ResponseObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    /**
     * Called only when the code equals ResponseCode.SUCCESS (0), and it receives the whole
     * response object, not an unwrapped payload.
     */
    public abstract void onSuccess(T bean);

    @Override
    public void onError(Throwable e) {
        // Every error is printed, but only a ResponseThrowable has its message shown to the user;
        // any other Throwable shows nothing.
        e.printStackTrace();
        if (e instanceof ResponseThrowable) {
            ToastUtils2.show(((ResponseThrowable) e).message);
        }
    }

    @Override
    public void onNext(T baseResponse) {
        // The cast means T must be a BaseResponse subtype; any other type throws
        // ClassCastException here before the switch runs.
        final BaseResponse response = (BaseResponse) baseResponse;
        switch (response.getCode()) {
            case ResponseCode.SUCCESS:
                onSuccess(baseResponse);
                break;
            // A 401 clears only userid and token, while 501 and 503 also clear userName and
            // userAvatar and call clearState.
            case ResponseCode.UNAUTHORIZED://401
                ToastUtils2.show(response.getMsg());
                PreferencesUtils.putString2(ContextUtils.getContext(), "userid", "");
                PreferencesUtils.putString2(ContextUtils.getContext(), "token", "");
                Intent intent2 = new Intent(ContextUtils.getContext(), LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a context
                // that may not be an Activity.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextUtils.getContext().startActivity(intent2);
                // The login screen is started before finishAll runs, so closing the tracked
                // activities does not leave the app with no screen to show.
                AppManager.getInstance().finishAll();
                break;
            case ResponseCode.MAINTENANCE:
                ToastUtils2.show("对不起，系统维护中！");
                AppManager.getInstance().clearState();
                PreferencesUtils.putString2(ContextUtils.getContext(), "userid", "");
                PreferencesUtils.putString2(ContextUtils.getContext(), "token", "");
                PreferencesUtils.putString2(ContextUtils.getContext(), "userName", "");
                PreferencesUtils.putString2(ContextUtils.getContext(), "userAvatar", "");
                Intent intent3 = new Intent(ContextUtils.getContext(), LoginActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextUtils.getContext().startActivity(intent3);
                AppManager.getInstance().finishAll();
                break;
            case ResponseCode.SERVER_ERROR:
                ToastUtils2.show(response.getMsg());
                break;
            case ResponseCode.TOKEN_EXPIRED:
                ToastUtils2.show("token已过期，请重新登录");
                AppManager.getInstance().clearState();
                PreferencesUtils.putString2(ContextUtils.getContext(), "userid", "");
                PreferencesUtils.putString2(ContextUtils.getContext(), "token", "");
                PreferencesUtils.putString2(ContextUtils.getContext(), "userName", "");
                PreferencesUtils.putString2(ContextUtils.getContext(), "userAvatar", "");
                Intent intent = new Intent(ContextUtils.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextUtils.getContext().startActivity(intent);
                AppManager.getInstance().finishAll();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // When there is no network at subscription time, onComplete is called at once; it is empty
        // here unless a subclass overrides it.
        if (!NetworkUtil.isNetworkAvailable(ContextUtils.getContext())) {
            LogUtils.e("无网络，读取缓存数据");
            onComplete();
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * These values are compared with BaseResponse.getCode(); only SUCCESS, UNAUTHORIZED,
     * SERVER_ERROR, MAINTENANCE and TOKEN_EXPIRED have a case in onNext.
     */
    public static final class ResponseCode {
        static final int SUCCESS = 0;
        static final int CODE_220 = 220;
        static final int CODE_300 = 300;
        static final int UNAUTHORIZED = 401;
        //服务器内部错误
        static final int SERVER_ERROR = 500;
        //维护中
        static final int MAINTENANCE = 503;
        static final int BAD_GATEWAY = 502;
        //用户token过期
        static final int TOKEN_EXPIRED = 501;
        static final int CODE_530 = 530;
        static final int CODE_551 = 551;

    }
}
