/*
 * Each builder turns its settings into a plain OkHttp Request, and start registers it in RUNNING
 * and enqueues it. Every outcome, a cancel included, goes through answer. Its removal from RUNNING
 * on the main thread lets only the first outcome reach the listener.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Fast Android Networking (com.androidnetworking): one request and its builders. It
 * runs on the OkHttpClient given to AndroidNetworking.initialize, and every callback is posted to
 * the main thread. A request is answered once; one cancelled before its answer is delivered gets
 * onError with "requestCancelledError" instead.
 */
public class ANRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Requests started and not answered yet. */
    private static final List<ANRequest> RUNNING = new ArrayList<>();

    private final OkHttpClient client;
    private final Request request;
    private final Object tag;
    private final File file;
    private DownloadProgressListener progressListener;
    private Call call;
    private Consumer<ANError> onError;
    private volatile boolean cancelled;

    ANRequest(OkHttpClient client, Request request, Object tag, File file) {
        this.client = client;
        this.request = request;
        this.tag = tag;
        this.file = file;
    }

    /** Non-2xx answers fail with the status as error code, bodies that are no JSON object with "parseError". */
    public void getAsJSONObject(JSONObjectRequestListener listener) {
        start(listener::onError, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(new ANError(0, "connectionError", e), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body.string();
                    if (!response.isSuccessful()) {
                        // The body text is read but dropped: unlike the library, whose ANError
                        // also carries the server's error body, an error here gives only the
                        // status code and detail.
                        answer(new ANError(response.code(), "responseFromServerError", null), null);
                        return;
                    }
                    JSONObject json = new JSONObject(text);
                    answer(null, () -> listener.onResponse(json));
                } catch (IOException e) {
                    answer(new ANError(0, "connectionError", e), null);
                } catch (JSONException e) {
                    answer(new ANError(0, "parseError", e), null);
                }
            }
        });
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Saves the body to dirPath/fileName (creating the folders), reporting progress per 8 KB read. */
    public void startDownload(DownloadListener listener) {
        start(listener::onError, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(new ANError(0, "connectionError", e), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        answer(new ANError(response.code(), "responseFromServerError", null), null);
                        return;
                    }
                    long total = body.contentLength();
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            long bytes = done;
                            if (progressListener != null)
                                MAIN.post(() -> {
                                    if (!cancelled) progressListener.onProgress(bytes, total);
                                });
                        }
                    }
                    answer(null, listener::onDownloadComplete);
                } catch (IOException e) {
                    answer(new ANError(0, "connectionError", e), null);
                }
            }
        });
    }

    private void start(Consumer<ANError> onError, Callback callback) {
        this.onError = onError;
        call = client.newCall(request);
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
        call.enqueue(callback);
    }

    /** Delivers on the main thread the error, or else runs success, unless already answered. */
    private void answer(ANError error, Runnable success) {
        MAIN.post(() -> {
            synchronized (RUNNING) {
                if (!RUNNING.remove(this)) return;
            }
            if (cancelled) onError.accept(new ANError(0, "requestCancelledError", null));
            else if (error != null) onError.accept(error);
            else success.run();
        });
    }

    /** See AndroidNetworking.cancel. */
    public static void cancel(Object tag) {
        List<ANRequest> hits = new ArrayList<>();
        synchronized (RUNNING) {
            for (ANRequest r : RUNNING)
                if (tag.equals(r.tag)) hits.add(r);
        }
        for (ANRequest r : hits) {
            r.cancelled = true;
            r.call.cancel();
            r.answer(null, null);
        }
    }

    /**
     * What all builders share. A header or parameter set twice keeps the last value; a null
     * parameter or file is left out.
     */
    public abstract static class Builder<B extends Builder<B>> {
        final OkHttpClient client;
        final String url;
        final Request.Builder request = new Request.Builder();
        Object tag;

        Builder(OkHttpClient client, String url) {
            this.client = client;
            this.url = url;
        }

        public B addHeaders(String key, String value) {
            request.header(key, value);
            return self();
        }

        public B setTag(Object tag) {
            this.tag = tag;
            return self();
        }

        /** Accepted and ignored (see Priority). */
        public B setPriority(Priority priority) {
            return self();
        }

        @SuppressWarnings("unchecked")
        B self() {
            return (B) this;
        }

        public abstract ANRequest build();
    }

    /** A POST with a url-encoded form body. */
    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        private final Map<String, String> params = new LinkedHashMap<>();

        public PostRequestBuilder(OkHttpClient client, String url) {
            super(client, url);
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            if (value != null) params.put(key, value);
            return this;
        }

        @Override
        public ANRequest build() {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            return new ANRequest(client, request.url(url).post(form.build()).build(), tag, null);
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        private final Map<String, String> query = new LinkedHashMap<>();

        public GetRequestBuilder(OkHttpClient client, String url) {
            super(client, url);
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            query.put(key, value);
            return this;
        }

        @Override
        public ANRequest build() {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : query.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
            return new ANRequest(client, request.url(u.build()).get().build(), tag, null);
        }
    }

    /** A multipart/form-data POST: string parts first, then file parts typed by their file name. */
    public static class MultiPartBuilder extends Builder<MultiPartBuilder> {
        private final Map<String, String> params = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();

        public MultiPartBuilder(OkHttpClient client, String url) {
            super(client, url);
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            if (file != null) files.put(key, file);
            return this;
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            if (value != null) params.put(key, value);
            return this;
        }

        @Override
        public ANRequest build() {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) body.addFormDataPart(e.getKey(), e.getValue());
            for (Map.Entry<String, File> e : files.entrySet()) {
                String type = URLConnection.guessContentTypeFromName(e.getValue().getName());
                body.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), e.getValue()));
            }
            return new ANRequest(client, request.url(url).post(body.build()).build(), tag, null);
        }
    }

    /** A GET whose body startDownload saves to a file. */
    public static class DownloadBuilder extends Builder<DownloadBuilder> {
        private final File file;

        public DownloadBuilder(OkHttpClient client, String url, String dirPath, String fileName) {
            super(client, url);
            file = new File(dirPath, fileName);
        }

        @Override
        public ANRequest build() {
            return new ANRequest(client, request.url(url).get().build(), tag, file);
        }
    }
}
