/*
 * Sets up the storage config "ECBDD" on AdConfigBase with 1024 passed to the base, a maximum size
 * of 512, a fixed key string and CacheEntity as the stored type.
 */
package com.ucweb.union.ads.mediation.config;

import com.ucweb.union.ads.common.storage.entity.CacheEntity;
import com.ucweb.union.ads.common.storage.config.AdConfigBase;
import com.ucweb.union.base.annotation.KeepInit;

@KeepInit
public class EcbDdConfig extends AdConfigBase
{
    protected EcbDdConfig() {
        super("ECBDD", 1024);
    }

    @Override
    protected final long getMaxSize() {
        return 512L;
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
