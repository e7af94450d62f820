/*
 * Routes Glide's URL image loading through an OkHttp client built here. Server certificates are
 * checked by the platform's default trust store and host names by OkHttp's verifier, with
 * 20-second connect and read timeouts. Glide calls registerComponents during setup, which builds
 * the client and registers OkHttpModelLoader's factory for GlideUrl to InputStream loads. From
 * then on each URL load passes through OkHttpModelLoader into an OkHttpStreamFetcher that runs on
 * this client.
 */
package com.cytador.afcapp.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class OkHttpGlideModule implements GlideModule {

    /**
     * Makes no changes to the builder, so Glide's defaults stay; all of this module's work happens
     * in registerComponents.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        final X509TrustManager platformTrust;
        try {
            // A null KeyStore makes the factory use the platform's default trusted CAs. The first
            // manager is cast to X509TrustManager, so a ClassCastException results if the platform
            // lists another type first.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            platformTrust = (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            // Wrapping the failure in an unchecked exception lets it leave registerComponents,
            // whose signature declares no checked exceptions.
            throw new IllegalStateException(e);
        }
        // Server chains and the accepted issuer list come from the platform manager, so server
        // trust matches the default store; the client-side check has no body.
        X509TrustManager xtm = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                platformTrust.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return platformTrust.getAcceptedIssuers();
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
            public boolean verify(String hostname, SSLSession session) {
                return OkHostnameVerifier.INSTANCE.verify(hostname, session);
            }
        };
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.sslSocketFactory(sslContext.getSocketFactory());
        builder.hostnameVerifier(mHostnameVerifier);
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return OkHostnameVerifier.INSTANCE.verify(hostname, session);
            }
        });
        // A request that can't connect within 20 s, or that waits longer than 20 s for a read,
        // fails with an IOException that reaches the fetcher's onFailure.
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();
        // replace drops Glide's built-in GlideUrl loaders, so every GlideUrl-to-InputStream load
        // uses this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpModelLoader.OkHttpModelLoaderFactory(okHttpClient));
    }
}
