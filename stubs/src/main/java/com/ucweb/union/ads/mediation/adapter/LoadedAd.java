// Stand-in for the Union ads SDK's loaded ad, which an adapter hands back to its callback.
package com.ucweb.union.ads.mediation.adapter;

public class LoadedAd {
}
