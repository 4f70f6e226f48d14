/*
 * Sets up the config "PBUD" on AdConfigLite, which takes only a name; it reuses the ECPMD key
 * string and the CacheRecord target type.
 */
package com.ucweb.union.ads.mediation.config;

import com.ucweb.union.ads.common.storage.entity.CacheRecord;
import com.ucweb.union.ads.common.storage.config.AdConfigLite;
import com.ucweb.union.base.annotation.KeepInit;

@KeepInit
public class PbudConfig extends AdConfigLite
{
    protected PbudConfig() {
        super("PBUD");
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
