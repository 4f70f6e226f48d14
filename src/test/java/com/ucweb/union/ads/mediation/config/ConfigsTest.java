/*
 * ServiceLocator hands back one instance per config class. Each config is a named BaseStore with a
 * size limit, a key and a target class. A value written through a config can be read back by a
 * plain BaseStore opened under the store's name.
 */
package com.ucweb.union.ads.mediation.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ucweb.union.ads.common.storage.entity.CacheEntity;
import com.ucweb.union.ads.common.storage.entity.CacheRecord;
import com.ucweb.union.base.service.ServiceLocator;
import com.ucweb.union.store.BaseStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigsTest {
    @Test
    public void configsComeFromTheServiceLocatorAsNamedStores() {
        EcbDdConfig ecbDd = (EcbDdConfig) ServiceLocator.get(EcbDdConfig.class);
        EcbMdConfig ecbMd = (EcbMdConfig) ServiceLocator.get(EcbMdConfig.class);
        EcpMdConfig ecpMd = (EcpMdConfig) ServiceLocator.get(EcpMdConfig.class);
        PbudConfig pbud = (PbudConfig) ServiceLocator.get(PbudConfig.class);
        // A repeated lookup returns the same instance.
        assertSame(ecbDd, ServiceLocator.get(EcbDdConfig.class));

        assertEquals(512L, ecbDd.getMaxSize());
        assertEquals(2048L, ecbMd.getMaxSize());
        assertEquals("ws3iG0irGYImYfq1dxotLw", ecbMd.getKey());
        assertEquals(CacheEntity.class, ecbDd.getTargetClass());
        assertEquals("0652abada25c", pbud.getKey());
        assertEquals(CacheRecord.class, ecpMd.getTargetClass());

        ecpMd.putString("k", "ecp");
        pbud.putString("k", "pbud");
        // A fresh BaseStore named "ECPMD" sees the config's write, so the store name is what ties
        // the data together; renaming it would orphan saved values.
        assertEquals("ecp", new BaseStore("ECPMD").getString("k", null));
        assertEquals("pbud", new BaseStore("PBUD").getString("k", null));
    }
}
