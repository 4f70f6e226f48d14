// Stand-in for the Union ads SDK's parameter store: values under int keys.
package com.ucweb.union.base.param;

import java.util.HashMap;
import java.util.Map;

public class ParamStore {
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public void put(int key, Object value) {
        values.put(key, value);
    }

    public Object get(int key, Object fallback) {
        return values.containsKey(key) ? values.get(key) : fallback;
    }
}
