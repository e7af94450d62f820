package com.cytador.afcapp.utils.glide;

import com.bumptech.glide.load.j;
import com.bumptech.glide.load.p.g;
import com.bumptech.glide.load.p.n;
import com.bumptech.glide.load.p.o;
import com.bumptech.glide.load.p.r;

import e.e_2;

import java.io.InputStream;

public class OkHttpModelLoader implements n<g, InputStream> {

    private final e_2.a_2 callFactory;

    public OkHttpModelLoader(e_2.a_2 callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public boolean a(g model) {
        return true;
    }

    @Override
    public n.a_2<InputStream> b(g model, int width, int height, j options) {
        return new n.a_2<>(model, new OkHttpStreamFetcher(callFactory, model));
    }

    public static class OkHttpModelLoaderFactory implements o<g, InputStream> {
        private e_2.a_2 callFactory;

        public OkHttpModelLoaderFactory(e_2.a_2 callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public void a() {

        }

        @Override
        public n<g, InputStream> c(r multiFactory) {
            return new OkHttpModelLoader(callFactory);
        }
    }
}
