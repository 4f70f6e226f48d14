/*
 * Base for ad asset holders that keep parsed fields in an integer-keyed ParamStore. Subclasses
 * fill the store in their constructors. Those constructors are package-private, so code in other
 * packages creates instances through the two static factories.
 */
package com.ucweb.union.ads.union.model;

import com.ucweb.union.ads.AdSize;
import com.ucweb.union.base.param.ParamStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdAssets
{
	protected AdAssets() {
	}

	public static UnionAdAssets createAssets(final JSONObject json) {
		return new UnionAdAssets(json);
	}

	public static SizedAdAssets createSizedAssets(final JSONObject json, final AdSize size) {
		return new SizedAdAssets(json, size);
	}

	//====================================================================================//
	// Data Storage.
	//====================================================================================//
	protected final ParamStore dataStore = new ParamStore();

	/**
	 * Returns null when nothing was stored under 2001.
	 */
	public final String getClickUrl()
	{
		return (String) dataStore.get(2001, null);
	}

	public final List getBeaconUrls() {
		return (List) dataStore.get(2002, null);
	}

	protected static List parseUrls(final JSONArray json)
	{
		// Never returns null: a null array gives an empty list, and entries whose getString throws
		// are skipped after their stack trace is printed.
		final List strings = new ArrayList();
		if (json != null)
		{
			final int length = json.length();
			for (int i = 0; i < length; i++) {
				try {
					strings.add(json.getString(i));
				} catch (JSONException e) {
					e.getMessage();
					e.printStackTrace();
				}
			}
		}
		return strings;
	}
}
