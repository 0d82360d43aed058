/*
 * Holder of a server reply; RxUtils.handleResult uses isOk to turn any non-zero code into a
 * ResponseThrowable.
 */
package com.solmerel.mvvmlib.http;

/**
 * The server's reply envelope {code, msg, result}; code 0 means success.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public boolean isOk() {
        return code == 0;
    }
}
