// Stand-in for okhttputils (com.zhy.http.okhttp, not served): one built request; execute() sends it
// asynchronously and reports to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike the library's call, execute reports only to onError and onResponse, with no onBefore,
 * onAfter or progress calls. A non-2xx answer comes to onError as an IOException.
 */
public class RequestCall {

    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                utils.runOnMainThread(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        final IOException e = new IOException("HTTP " + r.code() + " for " + r.request().url());
                        utils.runOnMainThread(() -> callback.onError(call, e, id));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(r, id);
                    utils.runOnMainThread(() -> callback.onResponse(result, id));
                } catch (final Exception e) {
                    utils.runOnMainThread(() -> callback.onError(call, e, id));
                }
            }
        });
    }
}
