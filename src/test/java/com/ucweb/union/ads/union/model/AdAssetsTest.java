/*
 * Checks how AdAssets turns ad JSON into asset objects. Plain union assets read the click url, the
 * beacon urls and the image url. Sized assets receive a list of banners described by "WxH" pixel
 * strings, and only the banners that suit a requested AdSize are kept. The helper sized builds
 * that JSON, and the helper sizes prints the kept images back as "WxH" text for comparison.
 */
package com.ucweb.union.ads.union.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ucweb.union.ads.AdSize;
import com.ucweb.union.ads.NativeAdAssets;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdAssetsTest {
    /**
     * Joins one banner object per pixel string, with a comma before every banner except the first,
     * so calling it with no arguments gives an empty banners array; all other fields are fixed
     * values that the assertions check.
     */
    private static JSONObject sized(String... pixels) throws Exception {
        StringBuilder banners = new StringBuilder();
        for (String pixel : pixels) {
            banners.append(banners.length() == 0 ? "" : ",").append("{\"url\":\"u\",\"pixel\":\"").append(pixel).append("\"}");
        }
        return new JSONObject("{\"click_url\":\"c\",\"app_name\":\"Game\",\"click_tracks\":[\"t\"],"
                + "\"icons\":[{\"url\":\"i\"}],\"banners\":[" + banners + "]}");
    }

    /**
     * Prints images as "WxH" separated by spaces, such as "640x100 100x640", and trim drops the
     * final space; an empty list gives "".
     */
    private static String sizes(List<NativeAdAssets.Image> images) {
        StringBuilder text = new StringBuilder();
        for (NativeAdAssets.Image image : images) {
            text.append(image.getWidth()).append('x').append(image.getHeight()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void unionAssetsReadTheirFields() throws Exception {
        UnionAdAssets assets = AdAssets.createAssets(new JSONObject(
                "{\"click_url\":\"http://c\",\"beacon_urls\":[\"b1\",\"b2\"],\"img_url\":\"http://img\"}"));
        assertEquals("http://c", assets.getClickUrl());
        assertEquals(Arrays.asList("b1", "b2"), assets.getBeaconUrls());
        assertEquals("http://img", assets.getImage().url);
        assertNull(assets.getDrawable());
    }

    @Test
    public void sizedAssetsKeepTheBannerClosestToTheRequestedSize() throws Exception {
        SizedAdAssets assets = AdAssets.createSizedAssets(
                sized("1280x180", "600x100", "100x640", "640x100", "320x60"), new AdSize(320, 50));
        // For 320x50, only 640x100 of the five banners is kept, even over 320x60, whose width
        // matches.
        assertEquals("640x100", sizes(assets.getBanners()));
        assertEquals("c", assets.getClickUrl());
        assertEquals("Game", assets.getAppName());
        assertEquals(Arrays.asList("t"), assets.getClickTracks());
        // The icon JSON holds only a url, so the icon's size reads as 0x0.
        assertEquals("0x0", sizes(assets.getIcons()));
        // The JSON gives no rating, yet the rating comes back as at least 3.0.
        assertTrue(assets.getRating() >= 3.0);
    }

    @Test
    public void sizedAssetsTakeAMatchingSideOrKeepAllWhenNothingFits() throws Exception {
        // 300x50 shares the height of 50 and is kept over 640x100, even though 640x100 is exactly
        // twice 320x50.
        assertEquals("300x50", sizes(AdAssets.createSizedAssets(sized("640x100", "300x50"), new AdSize(320, 50)).getBanners()));
        // For 50x50 no banner suits, so both are kept in their given order.
        assertEquals("640x100 100x640", sizes(AdAssets.createSizedAssets(sized("640x100", "100x640"), new AdSize(50, 50)).getBanners()));
        // With no banners, the list is null rather than empty.
        assertNull(AdAssets.createSizedAssets(sized(), new AdSize(320, 50)).getBanners());
    }
}
