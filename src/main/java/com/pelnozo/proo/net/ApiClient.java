/*
 * Builds one shared OkHttp client and two lazily created Retrofit instances on top of it, so both
 * share the 50 MiB disk cache, the persistent cookie jar and the interceptor chain. Each request
 * first passes serverInterceptor, which may redirect it to the host named in the proo.server
 * property. It then passes a logging interceptor set to NONE. Last comes the cache interceptor,
 * which forces cached answers and posts a toast on the main thread when isNetworkConnected finds
 * no connected network. MyApplication.getAppContext() must be ready when the client is first
 * built, and Utils.getApp() on every request.
 */
package com.pelnozo.proo.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.utils.PathUtils;
import com.pelnozo.proo.utils.Utils;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class ApiClient {

    /**
     * Built once by getHttpClient. It stays null if that build threw, so the next call tries
     * again.
     */
    private static OkHttpClient httpClient;
    /**
     * Public, so any caller can read or replace it. The getters only build it while it is null.
     */
    public static Retrofit apolloRetrofit;
    public static Retrofit payRetrofit;

    /**
     * Acts on both sides of the network call. Before it, an offline device gets FORCE_CACHE, so
     * OkHttp answers from disk or, with no cached entry, returns a 504 without touching the
     * network. After it, the response headers are rewritten according to a second connectivity
     * check.
     */
    private static Response applyCachePolicy(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        if (!isNetworkConnected(Utils.getApp())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);
        if (isNetworkConnected(Utils.getApp())) {
            int maxAge = 0;
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Retrofit")
                    .build();
        } else {
            // 60 * 60 * 24 * 28 = 2,419,200 seconds, so the header the caller sees accepts an
            // entry up to 28 days past expiry.
            int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks staled
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("nyn")
                    .build();

            // The interceptor runs on whichever thread executes the call, so the toast is posted
            // to the main looper. One toast appears for each request made while offline.
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(Utils.getApp(), "No network connection!", Toast.LENGTH_SHORT).show());
        }
        return response;
    }

    public static Retrofit getApolloRetrofit() {
        if (apolloRetrofit == null) {
            apolloRetrofit = new Retrofit.Builder()
                    .baseUrl("https://platform.example/apolloplatform/")
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                    .client(getHttpClient())
                    .build();

        }
        return apolloRetrofit;
    }

    /**
     * Returns true as soon as any network of any type reports CONNECTED. A missing
     * ConnectivityManager, or a null or empty network list, counts as offline.
     */
    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager == null) {
            return false;
        } else {
            NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
            if (mNetworkInfo != null && mNetworkInfo.length > 0) {
                for (int i = 0; i < mNetworkInfo.length; i++) {

                    if (mNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static Retrofit getPayRetrofit() {
        if (payRetrofit == null) {
            payRetrofit = new Retrofit.Builder()
                    .baseUrl("https://paycenter.example/apollopaycenter/")
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                    .client(getHttpClient())
                    .build();

        }
        return payRetrofit;

    }

    public static ClearableCookieJar createCookieJar() {
        return new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(MyApplication.getAppContext()));
    }

    /**
     * Interceptors run in the order added, so the host rewrite happens before logging, and the
     * cache policy sees the rewritten request. Any exception while building is swallowed and null
     * is returned. Because the field stays null, the next call retries the build.
     */
    public static OkHttpClient getHttpClient() {
        try {
            if (httpClient == null) {
                OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
                okBuilder.addInterceptor(serverInterceptor());
                okBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE));
                File cacheFile = new File(PathUtils.getAppExtCachePath(), "okhttp");
                // 1024 * 1024 * 50 = 52,428,800 bytes, kept in an okhttp subdirectory of the app's
                // external cache path.
                Cache cache = new Cache(cacheFile, 1024 * 1024 * 50); // 50 MiB
                okBuilder.cache(cache);
                okBuilder.addInterceptor(createCacheInterceptor());
                httpClient = okBuilder.cookieJar(createCookieJar()).build();
            }
        } catch (Exception e) {

        }
        return httpClient;
    }

    /**
     * When the system property proo.server (e.g. http://127.0.0.1:8088) is set, every request goes
     * to that scheme, host and port, keeping its path and query; unset, the URL stays as written.
     * Every OkHttp client of the app and of its stand-ins adds it.
     */
    public static Interceptor serverInterceptor() {
        return chain -> {
            Request request = chain.request();
            String server = System.getProperty("proo.server");
            if (server != null) {
                HttpUrl target = HttpUrl.get(server);
                request = request.newBuilder()
                        .url(request.url().newBuilder()
                                .scheme(target.scheme())
                                .host(target.host())
                                .port(target.port())
                                .build())
                        .build();
            }
            return chain.proceed(request);
        };
    }

    /**
     * Wraps applyCachePolicy as an Interceptor so getHttpClient can register it like the others.
     */
    private static Interceptor createCacheInterceptor() {
        return chain -> {
            return applyCachePolicy(chain);
        };
    }
}
