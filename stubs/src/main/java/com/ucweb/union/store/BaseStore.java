// Stand-in for the Union ads SDK's key-value store: stores of the same name share their values
// for the life of the process.
package com.ucweb.union.store;

import java.util.HashMap;
import java.util.Map;

public class BaseStore {
    private static final Map<String, Map<String, String>> stores = new HashMap<String, Map<String, String>>();

    private final Map<String, String> values;

    public BaseStore(String name) {
        synchronized (stores) {
            Map<String, String> named = stores.get(name);
            if (named == null) {
                named = new HashMap<String, String>();
                stores.put(name, named);
            }
            values = named;
        }
    }

    public String getString(String key, String fallback) {
        synchronized (values) {
            return values.containsKey(key) ? values.get(key) : fallback;
        }
    }

    public void putString(String key, String value) {
        synchronized (values) {
            values.put(key, value);
        }
    }
}
