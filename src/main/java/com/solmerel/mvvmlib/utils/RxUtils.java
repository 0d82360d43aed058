/*
 * Supplies the pieces a request chain composes: threading, reply-code checking and error mapping.
 * Errors that handleResult raises are already ResponseThrowable, so handleException returns them
 * unchanged with the server's code and message. Every other failure is mapped to a local code and
 * a fixed message.
 */
package com.solmerel.mvvmlib.utils;

import com.google.gson.JsonParseException;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.http.ResponseThrowable;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Transformers for request chains. Raw types, so they compose onto any request whatever its
 * reply type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RxUtils {

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static ObservableTransformer schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as schedulersTransformer.
     */
    public static ObservableTransformer ioToMain() {
        return schedulersTransformer();
    }

    /**
     * Turns any failure into a ResponseThrowable whose message can be shown to the user.
     */
    public static ObservableTransformer exceptionTransformer() {
        // The explicit Function cast picks the onErrorResumeNext overload that takes a function
        // rather than a fallback source.
        return upstream -> upstream.onErrorResumeNext((io.reactivex.functions.Function<Throwable, Observable>)
                throwable -> Observable.error(handleException(throwable)));
    }

    /**
     * Passes replies whose code is 0 and turns any other reply into a ResponseThrowable carrying
     * the reply's code and message.
     */
    public static ObservableTransformer handleResult() {
        return upstream -> upstream.flatMap(item -> {
            // Items that are not a BaseResponse pass through untouched, so the transformer also
            // fits replies without the envelope.
            if (item instanceof BaseResponse && !((BaseResponse) item).isOk()) {
                BaseResponse response = (BaseResponse) item;
                return Observable.error(new ResponseThrowable(response.getCode(), response.getMsg()));
            }
            return Observable.just(item);
        });
    }

    static ResponseThrowable handleException(Throwable e) {
        // Errors that are already mapped keep their code and message.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        ResponseThrowable ex;
        // Checked in order: HTTP status, parse, timeout, connection, else unknown; for example a
        // 404 becomes HTTP_ERROR (1003) with the status in its message.
        if (e instanceof HttpException) {
            ex = new ResponseThrowable(e, ResponseThrowable.HTTP_ERROR);
            ex.message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            ex = new ResponseThrowable(e, ResponseThrowable.PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, ResponseThrowable.TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, ResponseThrowable.NETWORK_ERROR);
            ex.message = "连接失败";
        } else {
            // Anything else, including IO failures not listed above, gets UNKNOWN (1000).
            ex = new ResponseThrowable(e, ResponseThrowable.UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }
}
