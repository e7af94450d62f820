/*
 * Turns each GlideUrl into a load backed by OkHttpStreamFetcher, sharing one OkHttp call factory.
 * OkHttpGlideModule registers the factory, Glide asks it to build loaders, and each loader creates
 * a new fetcher per request.
 */
package com.cytador.afcapp.utils.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import okhttp3.Call;

import java.io.InputStream;

public class OkHttpModelLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory callFactory;

    public OkHttpModelLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Accepts every GlideUrl, so no URL is passed over to another loader.
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // The URL itself keys the loaded data. Width, height and options don't change the request,
        // so one URL makes the same HTTP call at any size.
        return new LoadData<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    public static class OkHttpModelLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private Call.Factory callFactory;

        public OkHttpModelLoaderFactory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public void teardown() {

        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Every loader built here gets the same call factory, so all fetches share one client
            // and its connections.
            return new OkHttpModelLoader(callFactory);
        }
    }
}
