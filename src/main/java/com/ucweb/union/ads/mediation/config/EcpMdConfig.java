/*
 * Sets up the config "ECPMD" on AdConfigBase with 4096 passed to the base and CacheRecord as the
 * stored type; getMaxSize is not overridden, so the base class value applies.
 */
package com.ucweb.union.ads.mediation.config;

import com.ucweb.union.ads.common.storage.entity.CacheRecord;
import com.ucweb.union.ads.common.storage.config.AdConfigBase;
import com.ucweb.union.base.annotation.KeepInit;

@KeepInit
public class EcpMdConfig extends AdConfigBase
{
    protected EcpMdConfig() {
        super("ECPMD", 4096);
    }

    @Override
    public final String getKey() {
        return "0652abada25c";
    }

    @Override
    public final Class getTargetClass() {
        return CacheRecord.class;
    }
}
