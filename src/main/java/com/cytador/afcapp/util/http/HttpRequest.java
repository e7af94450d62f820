/*
 * Every request goes through builder, which prefixes a path-only URL with the default server,
 * applies the server.base.url override and adds the token header, and then through the shared
 * CLIENT. The POST variants all funnel into postWithToken and enqueue, and GET adds query
 * parameters. requestHead and download handle their own replies. enqueue and requestHead deliver
 * on MAIN, while download calls its listener on the OkHttp worker thread.
 */
package com.cytador.afcapp.util.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's requests to its backend. JSON replies are parsed into a JSONObject and handed back on the
 * main thread. The system property "server.base.url" (scheme://host[:port]) points every request at
 * another server, keeping the path.
 */
public class HttpRequest<T> {
    /**
     * Sent as a request header when a token is given; JsonPostRequest reads the same header back
     * from replies.
     */
    public static final String TOKEN_HEADER = "token";
    /**
     * requestHead reads this reply header and passes its value to onStringResult, or null when the
     * header is absent.
     */
    public static final String VERSION_HEADER = "ETag";
    static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves every request here and in JsonPostRequest, so they share its connection
     * pool and its 15 s connect and 30 s read timeouts.
     */
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    /**
     * Handler on the main looper. enqueue, requestHead and JsonPostRequest post their callbacks
     * through it, so callers may touch views inside them.
     */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Replies of a request; each caller overrides the ones it reads. */
    public interface RequestCallback {
        /** The request failed, or the server answered with an HTTP error. */
        default void onFailure(String message) {
        }

        /** The reply is a JSON object. */
        default void onSuccess(JSONObject json) {
        }

        /** The same JSON reply, for callers that read it under this name. */
        default void onJsonResult(JSONObject json) {
        }

        /** A reply that is plain text, or the version header of a HEAD request. */
        default void onStringResult(String text) {
        }
    }

    /** Called on the download's own thread. */
    public interface DownloadListener {
        void onFailure(String message);

        void onSuccess();

        /** Share of the file written so far, 0 to 99; 0 before the first byte. */
        default void onProgress(int percent) {
        }
    }

    public HttpRequest(Context context) {
    }

    /**
     * Rewrites a URL to the override server's scheme, host and port, keeping path and query. For
     * example, with the override set to http on port 8080, an https request to the default server
     * on port 443 keeps its path but goes over http to port 8080.
     */
    public static String resolve(String url) {
        String base = System.getProperty("server.base.url");
        // With no override, or an empty one, the URL is returned unchanged.
        if (TextUtils.isEmpty(base)) return url;
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl server = HttpUrl.parse(base);
        // A string HttpUrl cannot parse, such as a bare relative path, is appended to the override
        // base after dropping one leading slash.
        if (target == null) target = HttpUrl.parse(server + url.replaceFirst("^/", ""));
        // HttpUrl.port gives the effective port, so a base without an explicit port still forces
        // 80 or 443 by its scheme instead of keeping the target's port.
        return target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

    static String baseOf(String url) {
        // Only a leading slash marks a path on the default server; any other string is taken as a
        // full URL and passed on to resolve.
        return url.startsWith("/") ? "https://app.example" + url : url;
    }

    /**
     * The start of every request: default server, then the override, then the token header. The
     * header is left out when the token is null or empty.
     */
    static Request.Builder builder(String url, String token) {
        Request.Builder b = new Request.Builder().url(resolve(baseOf(url)));
        if (!TextUtils.isEmpty(token)) b.header(TOKEN_HEADER, token);
        return b;
    }

    static RequestBody jsonBody(Object param) {
        // A null param sends an empty JSON object; otherwise fastjson serializes the object
        // through its getters.
        return RequestBody.create(JSON_TYPE, param == null ? "{}" : JSON.toJSONString(param));
    }

    public void post(Object param, String url, RequestCallback callback) {
        // post and request are the same tokenless POST, and load and submit are the same POST with
        // a token.
        postWithToken(param, url, null, callback);
    }

    public void postWithToken(Object param, String url, String token, RequestCallback callback) {
        enqueue(builder(url, token).post(jsonBody(param)).build(), callback);
    }

    /** Loads a resource (the captcha image) by POST. */
    public void load(Object param, String url, String token, RequestCallback callback) {
        postWithToken(param, url, token, callback);
    }

    /** Submits a form (the login) by POST. */
    public void submit(Object param, String url, String token, RequestCallback callback) {
        postWithToken(param, url, token, callback);
    }

    public void request(Object param, String url, RequestCallback callback) {
        postWithToken(param, url, null, callback);
    }

    public void get(String url, RequestCallback callback) {
        get(null, url, null, callback);
    }

    public void get(Object param, String url, RequestCallback callback) {
        get(param, url, null, callback);
    }

    /** GET with the param's fields as query parameters. */
    public void get(Object param, String url, String token, RequestCallback callback) {
        // The URL is first built through builder so that the override and token apply, then
        // rebuilt with the query parameters appended.
        Request request = builder(url, token).build();
        if (param != null) {
            HttpUrl.Builder u = request.url().newBuilder();
            // The param must be something fastjson turns into a JSONObject, such as a bean or a
            // Map. Each value is sent as its String.valueOf text, so a nested object goes as its
            // JSON text.
            for (Map.Entry<String, Object> e : ((JSONObject) JSON.toJSON(param)).entrySet()) {
                u.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            request = request.newBuilder().url(u.build()).build();
        }
        enqueue(request, callback);
    }

    /** HEAD request; the page's version header reaches onStringResult. */
    public void requestHead(String url, final RequestCallback callback) {
        // The status code is not checked, so an error reply still reaches onStringResult with
        // whatever header it carries.
        CLIENT.newCall(builder(url, null).head().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String version = response.header(VERSION_HEADER);
                // HEAD has no body to read, so the response is closed right after the header is
                // taken, which frees the connection.
                response.close();
                MAIN.post(() -> callback.onStringResult(version));
            }
        });
    }

    /**
     * Writes the body to destFile and reports to the listener on the OkHttp thread, never through
     * MAIN.
     */
    public void download(String url, final String destFile, final DownloadListener listener) {
        CLIENT.newCall(builder(url, null).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx reply is closed unread and reported as, for example, HTTP 404, and no
                // file is written.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onFailure("HTTP " + response.code());
                    return;
                }
                File file = new File(destFile);
                // contentLength is -1 when the server sends no length; in that case every progress
                // report is 0.
                long total = response.body().contentLength(), done = 0;
                // Called before the loop, so the listener sees 0 first even for an empty body.
                listener.onProgress(0);
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n, last = 0;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // Scaled to 99, so 100 is never reported here: for a 1000-byte body, 500
                        // bytes gives 49. Only a rise is reported, so each percent is sent at most
                        // once and in increasing order.
                        int percent = total > 0 ? (int) (done * 99 / total) : 0;
                        if (percent > last) listener.onProgress(last = percent);
                    }
                } catch (IOException e) {
                    // A partial file is removed on any read or write error, before the failure is
                    // reported.
                    file.delete();
                    listener.onFailure(e.getMessage());
                    return;
                }
                // Both streams are closed by this point, so the listener can open the file at
                // once.
                listener.onSuccess();
            }
        });
    }

    /**
     * Shared reply handling for the POST and GET methods: it reads the whole body as text on the
     * OkHttp thread, chooses one callback path, and posts it to MAIN.
     */
    static void enqueue(Request request, final RequestCallback callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so the response is always consumed;
                // string() also closes it.
                final String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // An error status discards the body and reports only the code, for example
                    // HTTP 500.
                    MAIN.post(() -> callback.onFailure("HTTP " + response.code()));
                    return;
                }
                Object parsed;
                try {
                    // Parse errors are caught, so malformed text falls through to onStringResult
                    // instead of losing the reply.
                    parsed = JSON.parse(body);
                } catch (RuntimeException e) {
                    parsed = null;
                }
                // Only a JSON object takes this path, which calls onJsonResult and then onSuccess
                // with the same instance. Every other body, parsed or not, goes to onStringResult
                // as raw text.
                if (parsed instanceof JSONObject) {
                    final JSONObject json = (JSONObject) parsed;
                    MAIN.post(() -> {
                        callback.onJsonResult(json);
                        callback.onSuccess(json);
                    });
                } else {
                    MAIN.post(() -> callback.onStringResult(body));
                }
            }
        });
    }
}
