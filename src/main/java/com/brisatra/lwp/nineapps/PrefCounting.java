/*
 * List preference whose dialog shows text-only rows through CheckedListAdapter, with the saved
 * choice checked; drawableIds stays null.
 */
package com.brisatra.lwp.nineapps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class PrefCounting  extends ListPreference
{
	int[] drawableIds = null;

    public PrefCounting(Context context, AttributeSet attrs)
    {
         super(context, attrs);
         // The styled attributes are obtained and recycled without being read.
         TypedArray tA = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
         tA.recycle();
    }
	
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) 
	{
		// An unsaved key uses "1"; a value with no matching entry gives index -1.
		int selectedIndex = findIndexOfValue(getSharedPreferences().getString(getKey(), "1"));
		builder.setAdapter(new CheckedListAdapter(getContext(),R.layout.textlistitem,getEntries(), selectedIndex ), this);
		super.onPrepareDialogBuilder(builder);
	}

}
