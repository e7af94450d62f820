package com.cytador.afcapp.utils.glide;

import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.p.g;
import com.bumptech.glide.t.c_2;

import e.b0;
import e.c0;
import e.e_2;
import e.f_2;
import e.z;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class OkHttpStreamFetcher implements com.bumptech.glide.load.data.d_2<InputStream> {
    private final e_2.a_2 callFactory;
    private final g glideUrl;
    InputStream stream;
    c0 responseBody;
    private volatile e_2 call;

    public OkHttpStreamFetcher(e_2.a_2 callFactory, g glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    @Override
    public void e(com.bumptech.glide.g priority, final d_2.a_2<? super InputStream> callback) {
        z.a_2 requestBuilder = new z.a_2().i(glideUrl.f());
        for (Map.Entry<String, String> headerEntry : glideUrl.c().entrySet()) {
            requestBuilder.a(headerEntry.getKey(), headerEntry.getValue());
        }
        z request = requestBuilder.b();
        call = callFactory.b(request);
        call.a(new f_2() {
            @Override
            public void a(e_2 call, b0 response) throws IOException {
                responseBody = response.a();
                if (response.g0()) {
                    long contentLength = responseBody.e();
                    stream = c_2.c(responseBody.a(), contentLength);
                    callback.f(stream);
                } else {
                    callback.c(new com.bumptech.glide.load.e_2(response.p(), response.e()));
                }
            }

            @Override
            public void b(e_2 call, IOException e) {
                callback.c(e);
            }
        });
    }

    @Override
    public void b() {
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
        e_2 local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public com.bumptech.glide.load.a_2 d() {
        return com.bumptech.glide.load.a_2.REMOTE;
    }
}
