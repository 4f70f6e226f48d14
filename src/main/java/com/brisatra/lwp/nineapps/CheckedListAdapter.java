/*
 * Array adapter for a single-choice text list: every row is inflated fresh from the textlistitem
 * layout and shows its item's text, and only the row at the index passed to the constructor is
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

public class CheckedListAdapter extends ArrayAdapter {
	private int selectedIndex = 0;
	public CheckedListAdapter(Context context, int textViewResourceId, CharSequence[] objects, int selected) {
		super(context, textViewResourceId, objects);
		selectedIndex = selected;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getContext() must be an Activity, or this cast fails.
		LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
		View row = inflater.inflate(R.layout.textlistitem, parent, false);
		CheckedTextView text = row.findViewById(R.id.check);
		text.setText((CharSequence)getItem(position));
		if (position == selectedIndex) {
			text.setChecked(true);
		}
		return row;
	}
}
