/*
 * Builds the rows of a single-choice dialog list, each an image beside a checkable label. Row n
 * shows drawableIds[n] and option n, and only the row whose position equals selectedIndex is drawn
 * checked.
 */
package com.brisatra.lwp.nineapps;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

public class DrawableListAdapter extends ArrayAdapter 
{
	/**
	 * A value that matches no position, such as -1, leaves every row unchecked.
	 */
	private int selectedIndex = 0;
	private int[] drawableIds = null;
	
	public DrawableListAdapter(Context context, int textViewResourceId, CharSequence[] options,int[] drawableIds, int selectedIndex)
	{
		super(context,textViewResourceId, options);
		this.selectedIndex = selectedIndex;
		this.drawableIds = drawableIds;
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        // The cast means the adapter needs an Activity context; any other Context type throws
        // ClassCastException here.
        LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
        
        View view = inflater.inflate(R.layout.listitem, parent, false);

        ImageView imageView = view.findViewById(R.id.image);
        // drawableIds must hold at least as many ids as there are options, or this index throws.
        imageView.setImageResource(drawableIds[position]);
        
        CheckedTextView checkTextView = view.findViewById(R.id.check);
        checkTextView.setText((CharSequence) getItem(position));
        
        if (position == this.selectedIndex)
        {
        	checkTextView.setChecked(true);
        }
        return view;
    }
}
