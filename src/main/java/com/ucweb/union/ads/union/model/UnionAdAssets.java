/*
 * Holds a simple image ad parsed from JSON: click URL, beacon URLs, campaign id and one image URL,
 * plus a Drawable the caller can attach later.
 */
package com.ucweb.union.ads.union.model;

import android.graphics.drawable.Drawable;

import com.ucweb.union.ads.NativeAdAssets;

import org.json.JSONObject;

public final class UnionAdAssets extends AdAssets
{
	UnionAdAssets(JSONObject json)
	{
		//------------------------------------------------------------------------------------//
		// Data.
		//------------------------------------------------------------------------------------//
		dataStore.put(2001, json.optString("click_url"));
		// The single-argument optString returns "" for a missing field, so the click URL and
		// campaign id are never null; absent beacon_urls give an empty list.
		dataStore.put(2002, parseUrls(json.optJSONArray("beacon_urls")));
		// Stored under 3003, with no getter in this class.
		dataStore.put(3003, json.optString("campaign_id"));

		// The image is built from the URL alone, with no size.
		NativeAdAssets.Image image = new NativeAdAssets.Image(json.optString("img_url"));
		dataStore.put(3001, image);
	}

	//====================================================================================//
	// Data Saving.
	//====================================================================================//
	public final void setDrawable(final Drawable drawable) {
		// getDrawable returns null until this has been called.
		dataStore.put(3002, drawable);
	}

	//====================================================================================//
	// Data Fetching.
	//====================================================================================//
	public final NativeAdAssets.Image getImage() {
		return (NativeAdAssets.Image) dataStore.get(3001, null);
	}

	public final Drawable getDrawable() {
		return (Drawable) dataStore.get(3002, null);
	}
}
