/*
 * Sends form or multipart POST requests to the messaging server and turns each reply into a
 * SimpleResponse for a BaseCallback. post builds the URL with url() and the body with body(), sets
 * the client-wide headers and then the per-call ones, and enqueues the call on ApiClient's shared
 * HTTP client. On the client's callback thread the body is read, parse() decides success or
 * failure, and deliver() moves the result to the main thread through mainHandler. On a success
 * Gson reads the same text twice: first into HttpEntity to check isSucceed, then into the
 * callback's own type.
 */
package com.ixdadex.im.net;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixdadex.im.util.LogUtil;
import com.pelnozo.proo.net.ApiClient;
import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts to the messaging server over the app's HTTP client (its session cookie comes with it),
 * with the client's fixed headers, reads the JSON reply and calls back on the main thread. A reply
 * whose isSucceed is not "1", an HTTP error or a network error arrives as failed().
 */
public class RestClient {
    /**
     * Joined with each request path by url().
     */
    private final String baseUrl;
    /**
     * Set on every request with header(); may be null, in which case only per-call headers are
     * sent.
     */
    private final Map<String, String> headers;
    /**
     * When true, each request's URL is logged with its failure or its status and full reply text;
     * LogUtil writes only if its own debug flag is on as well.
     */
    private final boolean debug;
    /**
     * Bound to the main looper of the given context, so callbacks run on the main thread whatever
     * thread the HTTP client uses.
     */
    private final Handler mainHandler;
    /**
     * One Gson instance serves every reply.
     */
    private final Gson gson = new Gson();

    public RestClient(Context context, String baseUrl, Map<String, String> headers, boolean debug) {
        this.baseUrl = baseUrl;
        this.headers = headers;
        this.debug = debug;
        this.mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * The same request with no per-call headers.
     */
    public <T> void post(String path, Params params, BaseCallback<T> callback) {
        post(path, params, null, callback);
    }

    public <T> void post(String path, Params params, Headers headers, final BaseCallback<T> callback) {
        final String url = url(path);
        Request.Builder request = new Request.Builder().url(url).post(body(params));
        // Client headers go first with header(), which keeps a single value per name; per-call
        // headers then use addHeader(), which appends. Example: client header X: a and per-call X:
        // b send both values.
        if (this.headers != null) {
            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        if (headers != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                for (String value : header.getValue()) {
                    request.addHeader(header.getKey(), value);
                }
            }
        }
        // enqueue returns at once; either onFailure or onResponse runs later on the HTTP client's
        // worker thread.
        ApiClient.getHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (debug) {
                    LogUtil.debug("POST " + url + " failed: " + e);
                }
                // Network errors carry code 0 in both the response and the entity; msg is the
                // exception's message, or "null" when it has none.
                deliver(callback, SimpleResponse.<T, HttpEntity>newBuilder().code(0)
                        .failed(new HttpEntity(0, String.valueOf(e.getMessage()))).build());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                // try-with-resources closes the body; a missing body reads as "", which Gson turns
                // into null and parse reports as "empty reply".
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    // A failure while reading the body is treated like a network failure (code 0);
                    // the return stops a second delivery.
                    onFailure(call, e);
                    return;
                }
                if (debug) {
                    LogUtil.debug("POST " + url + " -> " + response.code() + " " + text);
                }
                // Parsing happens here on the worker thread; only the delivery moves to the main
                // thread.
                deliver(callback, parse(response.code(), response.isSuccessful(), text, callback));
            }
        });
    }

    /**
     * Checks in order: HTTP status, empty reply, isSucceed, then reading the text into T. Every
     * outcome carries the HTTP code.
     */
    private <T> SimpleResponse<T, HttpEntity> parse(int code, boolean httpOk, String text, BaseCallback<T> callback) {
        SimpleResponse.Builder<T, HttpEntity> builder = SimpleResponse.<T, HttpEntity>newBuilder().code(code);
        // A status outside 200–299 skips JSON entirely; the raw body text becomes msg.
        if (!httpOk) {
            return builder.failed(new HttpEntity(code, text)).build();
        }
        try {
            HttpEntity entity = gson.fromJson(text, HttpEntity.class);
            // Gson gives null for empty or blank text.
            if (entity == null) {
                return builder.failed(new HttpEntity(code, "empty reply")).build();
            }
            if (!entity.isSuccess()) {
                // When the server leaves code unset (0), the HTTP status is used instead. Example:
                // {"isSucceed":"0","msg":"x"} with HTTP 200 fails with code 200 and msg x.
                if (entity.getCode() == 0) {
                    entity.setCode(code);
                }
                return builder.failed(entity).build();
            }
            // Reads the whole text again into the subclass's type argument; with no type argument
            // this is a second HttpEntity.
            T data = gson.fromJson(text, callback.getSucceedType());
            return builder.succeed(data).build();
        } catch (JsonParseException e) {
            // Malformed JSON in either pass ends up here as a failure carrying the parser's
            // message.
            return builder.failed(new HttpEntity(code, String.valueOf(e.getMessage()))).build();
        }
    }

    /**
     * Posting to the main handler means the callback always runs after post has returned, never
     * inside it.
     */
    private <T> void deliver(final BaseCallback<T> callback, final SimpleResponse<T, HttpEntity> response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(response);
            }
        });
    }

    /** The base URL ends with "/" and paths begin with "/": joined with one. */
    private String url(String path) {
        if (baseUrl.endsWith("/") && path.startsWith("/")) {
            return baseUrl + path.substring(1);
        }
        if (!baseUrl.endsWith("/") && !path.startsWith("/")) {
            return baseUrl + "/" + path;
        }
        // One side already has the slash, so plain concatenation is enough.
        return baseUrl + path;
    }

    /**
     * Multipart when the params hold binary data, otherwise URL-encoded form; a key with several
     * values becomes several fields or parts.
     */
    private static RequestBody body(Params params) {
        if (params.hasBinary()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : params.keySet()) {
                for (Object value : params.get(key)) {
                    if (value instanceof File) {
                        File file = (File) value;
                        // Content type guessed from the file name's extension, for example "a.jpg"
                        // gives image/jpeg; an unknown extension falls back to
                        // application/octet-stream.
                        String type = URLConnection.guessContentTypeFromName(file.getName());
                        multipart.addFormDataPart(key, file.getName(),
                                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
                    } else {
                        // Values that are not files are sent as text through String.valueOf, so a
                        // null becomes "null".
                        multipart.addFormDataPart(key, String.valueOf(value));
                    }
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (String key : params.keySet()) {
            for (Object value : params.get(key)) {
                form.add(key, String.valueOf(value));
            }
        }
        return form.build();
    }
}
