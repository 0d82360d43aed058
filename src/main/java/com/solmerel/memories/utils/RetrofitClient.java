/*
 * Builds one shared OkHttpClient and Retrofit pair and hands out API service proxies from it.
 * getInstance lazily creates the single instance with the default base address. Its constructor
 * sets up a disk cache location, persistent cookies, header, cache, logging and DNS interceptors,
 * SSL parameters and 60-second timeouts, then builds Retrofit with Gson conversion and RxJava2
 * call adaptation. createService reads the static Retrofit, so getInstance must have run first. A
 * static helper subscribes an Observable on the IO scheduler and delivers its results on the
 * Android main thread.
 */
package com.solmerel.memories.utils;

import android.content.Context;
import android.text.TextUtils;

import com.solmerel.memories.interceptor.DNSInterceptor;
import com.solmerel.mvvmlib.http.cookie.CookieJarImpl;
import com.solmerel.mvvmlib.http.cookie.store.PersistentCookieStore;
import com.solmerel.mvvmlib.http.interceptor.CacheInterceptor;
import com.solmerel.mvvmlib.utils.ContextUtils;
import com.solmerel.mvvmlib.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RetrofitClient
 */
public class RetrofitClient {

    // 服务器地址
    public static String DEV_BASE_URL = "https://dev.service.example/";
    public static String PRODUCTION_BASE_URL = "https://www.service.example/";
    public static String TEST_BASE_URL = "https://test.service.example/";
    /**
     * Read once when the class loads: the memories.baseUrl system property wins if set, otherwise
     * the production address is used. Retrofit and the share addresses in AppConstants capture
     * whatever value this field held when they were built.
     */
    public static String DEFAULT_BASE_URL = System.getProperty("memories.baseUrl", "https://www.service.example/");   // 默认网络环境 (system property memories.baseUrl overrides it)

    private static final int CONNECT_TIMEOUT_SECONDS = 60;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the maximum size given to OkHttp's Cache.
     */
    private static final int CACHE_SIZE_BYTES = 10 * 1024 * 1024;
    /**
     * Captured at class load, so ContextUtils must already hold a context before this class, or
     * AppConstants, is first touched; the constructor dereferences it for the cache directory and
     * the cookie store.
     */
    private static Context appContext = ContextUtils.getContext();
    /**
     * Static although it is set by the constructor, so every construction replaces the shared
     * client and Retrofit for all callers.
     */
    private static Retrofit retrofit;
    private File cacheDirectory;
    private Cache httpCache = null; //这里先把缓存封装在 builder里
    private static OkHttpClient httpClient;
    private static RetrofitClient instance;

    /**
     * 使用默认地址构造
     */
    private RetrofitClient() {
        this(DEFAULT_BASE_URL, new HashMap<String, String>());
    }

    /**
     * 获取单例
     */
    public static RetrofitClient getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private static class SingletonHolder {
        private static RetrofitClient INSTANCE = new RetrofitClient();
    }

    private RetrofitClient(String baseUrl, Map<String, String> headers) {
        // TextUtils.isEmpty is true for both null and "", so either falls back to
        // DEFAULT_BASE_URL.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = DEFAULT_BASE_URL;
        }
        if (cacheDirectory == null) {
            // Cache files go in a create_cache folder inside the app's internal cache directory.
            cacheDirectory = new File(appContext.getCacheDir(), "create_cache");
        }
        //设置 请求的缓存的大小跟位置
        try {
            if (this.httpCache == null) {
                // 10 Mb 磁盘容量
                this.httpCache = new Cache(cacheDirectory, CACHE_SIZE_BYTES);
            }
        } catch (Exception e) {
            // A failure here is only logged, and the client is still built.
            LogUtils.i("Could not create http cache", e);
        }
        //创建ssl配置
        SslUtils.SslParams sslParams = SslUtils.getSslParams();
        // 创建一个拦截器
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

        //设置 OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                //cookie
                .cookieJar(new CookieJarImpl(new PersistentCookieStore(appContext)))
                //头部信息
                .addInterceptor(new HeaderInterceptor(headers))
                //缓存
                .addInterceptor(new CacheInterceptor(appContext))
                //https
                .sslSocketFactory(sslParams.socketFactory, sslParams.trustManager)
                //打印日志
                .addInterceptor(logging)
                //域名转换ip
                .addInterceptor(new DNSInterceptor())
                //设置超时时间
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS));

        // Application interceptors run in the order they were added: headers, then cache, logging
        // and DNS. The pool keeps up to 8 idle connections for 15 seconds each.
        httpClient = builder.build();

        // Appending "" leaves the address unchanged. Retrofit rejects a base URL that does not end
        // in '/', and each built-in address ends with one.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                //转换包
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl + "")
                .build();
    }

    public <T> T createService(Class<T> service) {
        // A null class fails fast here with a clear message instead of failing inside
        // Retrofit.create.
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        // Returns a Retrofit proxy whose annotated methods become calls made through the shared
        // client.
        return retrofit.create(service);
    }

    /**
     * 切换订阅与观察线程后订阅
     */
    public static <T> T subscribeOnIoObserveOnMain(io.reactivex.Observable<T> observable, io.reactivex.Observer<T> observer) {
        //线程变换
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return null;
    }
}
