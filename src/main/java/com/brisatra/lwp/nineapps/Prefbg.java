/*
 * List preference whose dialog shows up to five pictured choices through DrawableListAdapter,
 * checking the one saved under this key.
 */
package com.brisatra.lwp.nineapps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class Prefbg extends ListPreference
{
	private int[] drawableIds = null;
	
	    public Prefbg(Context context, AttributeSet attrs)  	
	    {
	        super(context, attrs); 
	        
	        TypedArray tA = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);
  	        
            // Ids follow entry order, so the entries array must have at most five items.
            drawableIds= new int[]{R.drawable.bgs1,R.drawable.bgs2,R.drawable.bgs3,R.drawable.bgs4,R.drawable.bgs5};

	        tA.recycle();
    	 }
	

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) 
	{
		
		// Without a saved value the default "1" is looked up; an unknown value gives -1.
		int selectedIndex = findIndexOfValue(getSharedPreferences().getString(getKey(), "1"));
		builder.setAdapter(new DrawableListAdapter(getContext(),R.layout.listitem,getEntries(),drawableIds, selectedIndex ), this);
		super.onPrepareDialogBuilder(builder);
		
	}
}
