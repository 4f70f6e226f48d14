/*
 * List preference whose dialog draws each choice with a picture, downward or upward in entry
 * order, through DrawableListAdapter, checking the saved choice.
 */
package com.brisatra.lwp.nineapps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class PrefBubbleDirection extends ListPreference
{
	private int[] drawableIds = null;
	
	    public PrefBubbleDirection(Context context, AttributeSet attrs)  	
	    {
	        super(context, attrs); 
	        TypedArray tA = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
            drawableIds= new int[]{R.drawable.downward,R.drawable.upward};
	        tA.recycle();
    	 }
	
	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) 
	{
		// The stored value, default "1", maps to its index among the entry values; no match gives
		// -1 and no checked row.
		int selectedIndex = findIndexOfValue(getSharedPreferences().getString(getKey(), "1"));
		builder.setAdapter(new DrawableListAdapter(getContext(),R.layout.listitem,getEntries(),drawableIds, selectedIndex ), this);
		super.onPrepareDialogBuilder(builder);
	}
}
