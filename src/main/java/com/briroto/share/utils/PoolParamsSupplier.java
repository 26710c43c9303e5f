package com.briroto.share.utils;

import com.facebook.imagepipeline.c.ac;

final class PoolParamsSupplier implements com.facebook.common.e.m {

    final ac poolParams;

    PoolParamsSupplier(ac poolParams){
        this.poolParams = poolParams;
    }

    public ac getPoolParams(){
        return poolParams;
    }


    @Override
    public Object b() {
        return getPoolParams();
    }

}
