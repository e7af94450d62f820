package com.cytador.afcapp.utils.glide;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.p.g;

import e.w;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class OkHttpGlideModule implements com.bumptech.glide.p.b_2 {

    @Override
    public void a(Context context, c_2 builder) {

    }

    @Override
    public void b(Context context, com.bumptech.glide.b_2 glide, i registry) {
        X509TrustManager xtm = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{xtm},
                    new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        HostnameVerifier mHostnameVerifier = new HostnameVerifier() {

            @Override
            public boolean verify(String paramString, SSLSession paramSSLSession) {
                return true;
            }
        };
        w.b_2 builder = new w.b_2();
        builder.n(sslContext.getSocketFactory());
        builder.h(mHostnameVerifier);
        builder.h(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
        builder.c(20L, TimeUnit.SECONDS);
        builder.l(20L, TimeUnit.SECONDS);
        w okHttpClient = builder.b();
        registry.r(g.class, InputStream.class, new OkHttpModelLoader.OkHttpModelLoaderFactory(okHttpClient));
    }
}
