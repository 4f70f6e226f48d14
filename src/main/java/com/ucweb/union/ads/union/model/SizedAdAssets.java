/*
 * Builds native-ad assets from a JSON object and, when a target AdSize is given, narrows the
 * banner list to the one image that best fits it. The constructor parses the text fields, tracking
 * URLs, icons and banners into dataStore. It then keeps banners with the target's orientation,
 * drops those whose aspect ratio is more than 10% off and picks among the rest. If a banner
 * survives, key 4006 holds only that image; otherwise it holds the full parsed list. The getters
 * read dataStore back and report empty image lists as null.
 */
package com.ucweb.union.ads.union.model;

import com.ucweb.union.ads.AdSize;
import com.ucweb.union.ads.NativeAdAssets;
import com.ucweb.union.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SizedAdAssets extends AdAssets
{
	SizedAdAssets(JSONObject json, AdSize size)
	{
		//------------------------------------------------------------------------------------//
		// Data.
		//------------------------------------------------------------------------------------//
		dataStore.put(2001, json.optString("click_url", ""));

        // The rating is not read from the JSON: one of these five values is picked at random each
        // time an object is built and stored under 4001.
        double[] ratingArray = {
                3.0,
                3.5,
                4.0,
                4.5,
                5.0,
        };
        Random random = new Random();
        int i = random.nextInt(5);
        dataStore.put(4001, ratingArray[i]);

		dataStore.put(4002, json.optString("app_name", ""));
		dataStore.put(4003, json.optString("description", ""));
		// beacons and click_tracks become lists of strings, empty when the field is absent.
		dataStore.put(2002, parseUrls(json.optJSONArray("beacons")));
		dataStore.put(4004, parseUrls(json.optJSONArray("click_tracks")));

		List<NativeAdAssets.Image> icons = parseImages(json.optJSONArray("icons"));
		dataStore.put(4005, icons);
		List<NativeAdAssets.Image> banners = parseImages(json.optJSONArray("banners"));
		// 4006 first holds every parsed banner and is replaced below only if a fitting banner is
		// found.
		dataStore.put(4006, banners);

        // The default banner image is the one which is the most close to the expected.
        if (size != null && banners.size() > 0)
        {
            // Create result list.
            final List<NativeAdAssets.Image> list = new ArrayList<NativeAdAssets.Image>();

            //------------------------------------------------------------------------------------//
            // 1. Filter the list by trying to select the same orientation to the requested size.
            //------------------------------------------------------------------------------------//
            int view_orient = size == null ? -1 : getOrientation(size.getWidth(), size.getHeight());
            // Only banners whose orientation equals the target's are kept; for a 320x50
            // (landscape) target, a 300x250 banner stays but a 250x300 one is dropped.
            List<NativeAdAssets.Image> sublist = new ArrayList<NativeAdAssets.Image>();
            for (final NativeAdAssets.Image banner : banners)
            {
                // Filter.
                int orient = getOrientation(banner.getWidth(), banner.getHeight());
                if (orient == view_orient) {
                    sublist.add(banner);
                }
            }

            //------------------------------------------------------------------------------------//
            // 2. Find out the the most similar one at the rest list base on the aspect ration.
            //------------------------------------------------------------------------------------//
            NativeAdAssets.Image resImg = null;
            // Width over height of the requested size: 320x50 gives 6.4, so a candidate passes
            // only with a ratio from 5.76 to 7.04.
            float tarRatio = (float)size.getWidth() / size.getHeight();
            for (final NativeAdAssets.Image candidate : sublist)
            {
                // Ignore the 'distorts' situation.
                final float distorts = 0.1f;
                float curRatio = getAspectRatio(candidate);
                if (curRatio > tarRatio * (1 + distorts) || curRatio < tarRatio * (1 - distorts)) {
                    continue;
                }

                // Find out the more similar one.
                if (resImg == null)
                {
                    // The first candidate within tolerance is taken without comparison.
                    resImg = candidate;
                    continue;
                }
                // A strictly closer ratio always wins, but a candidate that is not closer can
                // still replace the pick, so the result depends on list order. With a 320x50
                // target and a current pick of 640x100 (6.4), a later 320x55 (about 5.82) is taken
                // because its width equals 320.
                if (Math.abs(curRatio - tarRatio) < Math.abs(getAspectRatio(resImg) - tarRatio))
                    resImg = candidate;
                else
                {
                    // A candidate matching the requested width or height is taken.
                    if (candidate.getWidth() == size.getWidth() || candidate.getHeight() == size.getHeight()) {
                        resImg = candidate;
                        continue;
                    }

                    // Otherwise a candidate larger in either side is taken.
                    if (candidate.getWidth() > resImg.getWidth() || candidate.getHeight() > resImg.getHeight())
                        resImg = candidate;
                }
            }

            //------------------------------------------------------------------------------------//
            // 3. Save the data if the final selection is available.
            //------------------------------------------------------------------------------------//
            if (resImg != null)
            {
                // The saved list holds only the chosen image, so getBanners then returns a
                // one-element list.
                list.add(0, resImg);
                dataStore.put(4006, list);
            }
        }
	}

    //====================================================================================//
    // Internal Methods.
    //====================================================================================//
    private static float getAspectRatio(NativeAdAssets.Image image) {
        // A null image counts as ratio 1.0.
        return image == null ? 1.0f : ((float)image.getWidth()) / image.getHeight();
    }

    private static int getOrientation(float width, float height)
    {
        int result = -1;
        // Float division: zero height with a positive width gives infinity, counted as landscape,
        // while 0x0 gives NaN, which fails every comparison and leaves -1.
        float ratio = width / height;
        if (ratio == 1.0f)
            result = 3; // Square
        else if (ratio > 1.0f)
            result = 1; // Landscape
        else if (ratio < 1.0f)
            result = 2; // Portrait
        return result;
    }

	private static List<NativeAdAssets.Image> parseImages(JSONArray array)
	{
		final List<NativeAdAssets.Image> images = new ArrayList<NativeAdAssets.Image>();
		if (array != null)
		{
			for (int i = 0, length = array.length(); i < length; ++i) {
				try {
					// getJSONObject throws for an element that is not an object, and the catch
					// below skips it without adding an image.
					JSONObject json = array.getJSONObject(i);
					String url = json.optString("url", "");
					// A missing pixel field defaults to "0x0", which parses to a 0-by-0 image; an
					// empty string, or one with no digits-x-digits, yields an image with only a
					// URL.
					String pixel = json.optString("pixel", "0x0");

					Integer width = null;
					Integer height = null;
					if (!StringUtils.isEmpty(pixel))
					{
						// find matches anywhere in the string, so "640x100" gives width 640 and
						// height 100, and any text around the match is ignored.
						Matcher matcher = Pattern.compile("(\\d+)x(\\d+)").matcher(pixel);
						if (matcher.find()) {
							width = Integer.valueOf(matcher.group(1));
							height = Integer.valueOf(matcher.group(2));
						}
					}

					// Create image object.
					final NativeAdAssets.Image image;
					if (width == null || height == null) image = new NativeAdAssets.Image(url);
					else image = new NativeAdAssets.Image(url, width, height);
					images.add(image);
				} catch (JSONException e) {
					e.getMessage();
				}
			}
		}
		return images;
	}

	//====================================================================================//
	// Data Fetching.
	//====================================================================================//
	public final List<NativeAdAssets.Image> getIcons()
	{
		List<NativeAdAssets.Image> list = (List<NativeAdAssets.Image>) dataStore.get(4005, null);
		// An empty list is returned as null, so callers only need a null check.
		if (list == null || list.isEmpty()) list = null;
		return list;
	}

	public final List<NativeAdAssets.Image> getBanners()
	{
		List<NativeAdAssets.Image> list = (List<NativeAdAssets.Image>) dataStore.get(4006, null);
		if (list == null || list.isEmpty()) list = null;
		return list;
	}

	public final String getAppName() {
		return (String) dataStore.get(4002, null);
	}

	public final String getActionText()
	{
		// The constructor never stores 4007, so this returns "Install" unless something else has
		// put a value there.
		return (String) dataStore.get(4007, "Install");
	}

	public final double getRating() {
		// Unboxes the stored Double; the constructor always stores one, so objects built here
		// never yield null.
		return (Double) dataStore.get(4001, null);
	}

	public final String getDescription() {
		return (String) dataStore.get(4003, null);
	}

	public final List getClickTracks() {
		return (List) dataStore.get(4004, null);
	}
}
