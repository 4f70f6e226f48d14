/*
 * Has the same shape as EcbDdConfig, but it is named "ECBMD" and its maximum size is 2048; both
 * use the same key string and CacheEntity target, so only the name and size limit differ.
 */
package com.ucweb.union.ads.mediation.config;

import com.ucweb.union.ads.common.storage.entity.CacheEntity;
import com.ucweb.union.ads.common.storage.config.AdConfigBase;
import com.ucweb.union.base.annotation.KeepInit;

@KeepInit
public class EcbMdConfig extends AdConfigBase
{
    protected EcbMdConfig() {
        super("ECBMD", 1024);
    }

    @Override
    protected final long getMaxSize() {
        return 2048L;
    }

    @Override
    public final String getKey() {
        return "ws3iG0irGYImYfq1dxotLw";
    }

    @Override
    public final Class getTargetClass() {
        return CacheEntity.class;
    }
}
