// Stand-in for the Union ads SDK's light config store: a named store with a key and an entity class.
package com.ucweb.union.ads.common.storage.config;

import com.ucweb.union.store.BaseStore;

public abstract class AdConfigLite extends BaseStore {
    protected AdConfigLite(String name) {
        super(name);
    }

    public abstract String getKey();

    public abstract Class getTargetClass();
}
