/*
 * Fresco Supplier that returns the same MemoryCacheParams object on every call, so the memory
 * cache limits set by ImagePipelineHolder stay fixed while the app runs.
 */
package com.briroto.share.utils;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

final class PoolParamsSupplier implements Supplier<MemoryCacheParams> {

    final MemoryCacheParams poolParams;

    PoolParamsSupplier(MemoryCacheParams poolParams){
        this.poolParams = poolParams;
    }

    public MemoryCacheParams getPoolParams(){
        return poolParams;
    }


    @Override
    public MemoryCacheParams get() {
        return getPoolParams();
    }

}
