/*
 * Sends one JSON POST through HttpRequest's shared client, builder and body, so the same default
 * server, override and timeouts apply. The parsed object and the reply's token header reach the
 * callback on the main thread.
 */
package com.cytador.afcapp.util.http;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/** A JSON POST whose reply carries a token header (the SMS code request); the token reaches the callback. */
public class JsonPostRequest<T> {
    public interface PostCallback {
        void onFailure(String message);

        void onSuccess(JSONObject json, String token);
    }

    public JsonPostRequest(Context context) {
    }

    public void post(Object param, String url, final PostCallback callback) {
        HttpRequest.CLIENT.newCall(HttpRequest.builder(url, null).post(HttpRequest.jsonBody(param)).build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, java.io.IOException e) {
                        HttpRequest.MAIN.post(() -> callback.onFailure(e.getMessage()));
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
                        // Read whatever the status is; null when the header is absent.
                        final String token = response.header(HttpRequest.TOKEN_HEADER);
                        final String body = response.body() == null ? "" : response.body().string();
                        JSONObject json = null;
                        try {
                            // Success needs both a 2xx status and a body that parses into a JSON
                            // object. A 200 reply with plain text still ends in onFailure with
                            // HTTP 200.
                            json = response.isSuccessful() ? JSONObject.parseObject(body) : null;
                        } catch (RuntimeException ignored) {
                        }
                        final JSONObject result = json;
                        HttpRequest.MAIN.post(() -> {
                            if (result == null) callback.onFailure("HTTP " + response.code());
                            else callback.onSuccess(result, token);
                        });
                    }
                });
    }
}
