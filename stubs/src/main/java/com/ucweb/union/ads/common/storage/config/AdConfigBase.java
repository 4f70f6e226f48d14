// Stand-in for the Union ads SDK's config store: a named store with a key, an entity class and a
// size limit.
package com.ucweb.union.ads.common.storage.config;

import com.ucweb.union.store.BaseStore;

public abstract class AdConfigBase extends BaseStore {
    private final int maxSize;

    protected AdConfigBase(String name, int maxSize) {
        super(name);
        this.maxSize = maxSize;
    }

    protected long getMaxSize() {
        return maxSize;
    }

    public abstract String getKey();

    public abstract Class getTargetClass();
}
