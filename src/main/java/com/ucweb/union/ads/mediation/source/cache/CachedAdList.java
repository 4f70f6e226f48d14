/*
 * Key-value store named "AMMD" plus the SDK identifier that holds, for each publisher, the
 * advertiser array as JSON text. AdMasterSource writes it, and parseAdList turns the text back
 * into AdItem objects.
 */
package com.ucweb.union.ads.mediation.source.cache;

import com.ucweb.union.store.BaseStore;
import com.ucweb.union.ads.common.source.item.AdItem;
import com.ucweb.union.base.info.SdkInfo;
import com.ucweb.union.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CachedAdList extends BaseStore
{
    protected CachedAdList() {
        super("AMMD" + SdkInfo.getIdentifier());
    }

    // Public interfaces.
    public final List parseAdList(final String pub)
    {
        // Returns null for a missing or empty entry, unparsable JSON or an empty array, so callers
        // must test for null rather than for an empty list.
        List list = null;

        // Parse cache.
        final String jString = getString(pub, null);
        if (!StringUtils.isEmpty(jString))
        {
            JSONArray jArray = null;
            try {
                jArray = new JSONArray(jString);
            } catch (JSONException e) {
                // A corrupt entry is treated as missing.
            }

            if (jArray != null && jArray.length() != 0)
            {
                // Create object list.
                final int length = jArray.length();
                list = new ArrayList(length);
                for (int i = 0; i < length; i++) {
                    // optJSONObject gives null for an element that is not an object, and that null
                    // is passed to AdItem unchanged.
                    final JSONObject jObject = jArray.optJSONObject(i);
                    list.add(new AdItem(jObject));
                }
            }
        }
        return list;
    }
}
