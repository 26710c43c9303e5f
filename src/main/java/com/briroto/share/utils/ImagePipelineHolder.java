package com.briroto.share.utils;

import android.content.Context;
import android.os.Environment;

import com.facebook.imagepipeline.c.ac;

public class ImagePipelineHolder {

    private static com.facebook.imagepipeline.e.d pipeline = null;
    private static final int maxMemoryBytes = (int) Runtime.getRuntime().maxMemory();
    public static final int memoryCacheSize = maxMemoryBytes / 4;


    public static com.facebook.imagepipeline.e.d getImagePipeline(Context context) {
        if (pipeline == null) {
            pipeline = createImagePipeline(context);
        }
        return pipeline;
    }

    private static com.facebook.imagepipeline.e.d createImagePipeline(Context context) {
        ac poolParams = new ac(memoryCacheSize, Integer.MAX_VALUE, memoryCacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
        PoolParamsSupplier supplier = new PoolParamsSupplier(poolParams);

        com.facebook.b.b.m smallImageCacheConfig = com.facebook.b.b.m.a(context)
                .a(context.getApplicationContext().getCacheDir())
                .a("fresco_small_image_cache")
                .a(20971520L)
                .b(10485760L)
                .c(5242880L)
                .a();

        com.facebook.b.b.m mainImageCacheConfig = com.facebook.b.b.m.a(context)
                .a(Environment.getExternalStorageDirectory().getAbsoluteFile())
                .a("fresco_image_cache")
                .a(104857600L)
                .b(52428800L)
                .c(20971520L)
                .a();

        return com.facebook.imagepipeline.e.d.a(context)
                .a(supplier)
                .b(smallImageCacheConfig)
                .a(mainImageCacheConfig)
                .a();
    }

}
