/*
 * Tests AdMasterSource's request and response handling. buildRequest puts the pub id and a service
 * name in the query. parseResponse accepts only a 200 reply with ret_code 1, an sdk_params object
 * and a matching pub. An accepted reply caches the advertiser array in the shared CachedAdList
 * under that pub and takes its expire value, if present, as the new expire time (one hour by
 * default).
 */
package com.ucweb.union.ads.mediation.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.text.format.DateUtils;

import com.ucweb.union.ads.common.source.item.AdItem;
import com.ucweb.union.ads.mediation.source.cache.CachedAdList;
import com.ucweb.union.base.service.ServiceLocator;
import com.ucweb.union.net.HttpResponse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMasterSourceTest {
    private static final String ADVERTISERS = "[{\"advertiser\":\"first\"},{\"advertiser\":\"second\"}]";

    private static String body(String pub, String expire) {
        // The expire argument is placed inside sdk_params, so it must be empty or start with a
        // comma.
        return "{\"ret_code\":1,\"sdk_params\":{\"pub\":\"" + pub + "\",\"advertisers\":" + ADVERTISERS + expire + "}}";
    }

    private static CachedAdList cache() {
        // The cache is a ServiceLocator singleton, so each test uses its own pub ids to keep
        // entries apart.
        return (CachedAdList) ServiceLocator.get(CachedAdList.class);
    }

    @Test
    public void requestUrlCarriesThePubId() {
        // The "@" is encoded in the URL and decoded by getQueryParameter, so it round-trips
        // unchanged.
        Uri url = Uri.parse(new AdMasterSource("pub@7").buildRequest().url);
        assertEquals("pub@7", url.getQueryParameter("pub"));
        assertEquals("MediationService", url.getQueryParameter("service"));
    }

    @Test
    public void responseForItsOwnPubIsCachedAsAdItems() {
        AdMasterSource source = new AdMasterSource("pub-own");
        assertEquals(DateUtils.HOUR_IN_MILLIS, source.getExpireTime());
        assertTrue(source.parseResponse(new HttpResponse(200, body("pub-own", ",\"expire\":5000"))));
        // The reply's expire of 5000 replaces the one-hour default.
        assertEquals(5000L, source.getExpireTime());

        List<AdItem> items = cache().parseAdList("pub-own");
        assertEquals(2, items.size());
        assertEquals("second", items.get(1).get("advertiser"));
    }

    @Test
    public void otherPubsFailedRequestsAndBadBodiesAreRefused() {
        AdMasterSource source = new AdMasterSource("pub-a");
        assertFalse(source.parseResponse(new HttpResponse(200, body("pub-b", ""))));
        // A 500 is refused even though the body would otherwise be accepted.
        assertFalse(source.parseResponse(new HttpResponse(500, body("pub-a", ""))));
        assertFalse(source.parseResponse(new HttpResponse(200, "{\"ret_code\":0}")));
        assertFalse(source.parseResponse(new HttpResponse(200, "{\"ret_code\":1}")));
        assertFalse(source.parseResponse(new HttpResponse(200, "not json")));
        // No refused reply caches anything or changes the expire time.
        assertNull(cache().parseAdList("pub-a"));
        assertNull(cache().parseAdList("pub-b"));
        assertEquals(DateUtils.HOUR_IN_MILLIS, source.getExpireTime());
    }

    @Test
    public void emptyOrCorruptCachedListsGiveNull() {
        // Raw strings go in directly; both an empty array and unparsable JSON come back as null.
        cache().putString("pub-empty", "[]");
        cache().putString("pub-corrupt", "[{");
        assertNull(cache().parseAdList("pub-empty"));
        assertNull(cache().parseAdList("pub-corrupt"));
    }
}
