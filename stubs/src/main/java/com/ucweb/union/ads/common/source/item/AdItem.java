// Stand-in for the Union ads SDK's advertiser item: one advertiser of the mediation list, read from its JSON.
package com.ucweb.union.ads.common.source.item;

import org.json.JSONObject;

public class AdItem {
    private final JSONObject json;

    public AdItem(JSONObject json) {
        this.json = json;
    }

    public Object get(String key) {
        return json == null ? null : json.opt(key);
    }
}
