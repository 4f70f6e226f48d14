/*
 * Gives every mediation loader one shape: a Runnable whose getAdData returns the AdItem it was
 * built around.
 */
package com.ucweb.union.ads.mediation.loader;

import com.ucweb.union.ads.common.source.item.AdItem;

/**
 * A mediation loader: run() sends its request through an adapter for the advertiser in getAdData().
 */
public interface AdLoader extends Runnable
{
	AdItem getAdData();
}
