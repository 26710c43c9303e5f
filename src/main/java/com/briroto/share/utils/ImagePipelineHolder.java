/*
 * Builds a Fresco pipeline configuration once and hands back the same one after that. It has a
 * bitmap memory cache sized from the VM heap limit, a small-image disk cache in the app's cache
 * directory, and a main disk cache on external storage. The context given to the first
 * getImagePipeline call is the one used.
 */
package com.briroto.share.utils;

import android.content.Context;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class ImagePipelineHolder {

    private static ImagePipelineConfig pipeline = null;
    /**
     * The heap limit in bytes; the memory cache gets a quarter of it, so a 256 MiB limit gives 64
     * MiB.
     */
    private static final int maxMemoryBytes = (int) Runtime.getRuntime().maxMemory();
    public static final int memoryCacheSize = maxMemoryBytes / 4;


    public static ImagePipelineConfig getImagePipeline(Context context) {
        if (pipeline == null) {
            pipeline = createImagePipeline(context);
        }
        return pipeline;
    }

    private static ImagePipelineConfig createImagePipeline(Context context) {
        // In Fresco's argument order, the total cache and the eviction queue are both capped at
        // memoryCacheSize. The entry counts and the size of any one entry are left at
        // Integer.MAX_VALUE.
        MemoryCacheParams poolParams = new MemoryCacheParams(memoryCacheSize, Integer.MAX_VALUE, memoryCacheSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
        PoolParamsSupplier supplier = new PoolParamsSupplier(poolParams);

        // Small images get 20 MiB normally, 10 MiB when disk space is low and 5 MiB when it is
        // very low.
        DiskCacheConfig smallImageCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                .setBaseDirectoryName("fresco_small_image_cache")
                .setMaxCacheSize(20971520L)
                .setMaxCacheSizeOnLowDiskSpace(10485760L)
                .setMaxCacheSizeOnVeryLowDiskSpace(5242880L)
                .build();

        // The main cache lives in a folder at the external storage root and gets 100 MiB, 50 MiB
        // or 20 MiB under the same three disk-space conditions.
        DiskCacheConfig mainImageCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(Environment.getExternalStorageDirectory().getAbsoluteFile())
                .setBaseDirectoryName("fresco_image_cache")
                .setMaxCacheSize(104857600L)
                .setMaxCacheSizeOnLowDiskSpace(52428800L)
                .setMaxCacheSizeOnVeryLowDiskSpace(20971520L)
                .build();

        return ImagePipelineConfig.newBuilder(context)
                .setBitmapMemoryCacheParamsSupplier(supplier)
                .setSmallImageDiskCacheConfig(smallImageCacheConfig)
                .setMainDiskCacheConfig(mainImageCacheConfig)
                .build();
    }

}
