/*
 * Fetches one GlideUrl over OkHttp for Glide and hands back the response body as an InputStream.
 * Glide calls loadData, which queues the request asynchronously and reports through the
 * DataCallback from OkHttp's thread. The stream and response body fields are filled in by that
 * callback, and cleanup later closes them. cancel may arrive from another thread at any time and
 * aborts the queued call.
 */
package com.cytador.afcapp.utils.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    private final Call.Factory callFactory;
    private final GlideUrl glideUrl;
    InputStream stream;
    ResponseBody responseBody;
    /**
     * volatile because cancel can run on a different thread than loadData and must see the call
     * that loadData just created.
     */
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public void loadData(Priority priority, final DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        // Headers attached to the GlideUrl are copied onto the request, so each URL's headers
        // reach the server.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        call = callFactory.newCall(request);
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below run off
        // the thread that called loadData.
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                responseBody = response.body();
                if (response.isSuccessful()) {
                    // contentLength is -1 when the server sends no length.
                    // ContentLengthInputStream.obtain receives it together with the body stream.
                    long contentLength = responseBody.contentLength();
                    stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
                    callback.onDataReady(stream);
                } else {
                    // A non-2xx reply, for example a 404, fails with the status message and code.
                    // The body is still stored in responseBody, so cleanup closes it.
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onLoadFailed(e);
            }
        });
    }

    @Override
    public void cleanup() {
        // Closes the wrapping stream first and then the body. Both are null if no response came
        // back, and an IOException from close is dropped.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public void cancel() {
        // Copied into a local so the null check and cancel act on the same call even if another
        // thread writes the field in between.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
