// Stand-in for the Union ads SDK's ad type, the one that listener calls receive.
package com.ucweb.union.ads;

public interface UnionAd {
}
