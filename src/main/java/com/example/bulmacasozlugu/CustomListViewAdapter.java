/*
 * Shows MainActivity.ListViewItem entries in a list, inflating item_row for each one and filling
 * its three TextViews from the item's no, soru and cumle fields.
 */
package com.example.bulmacasozlugu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obmetix.R;

import java.util.List;

public class CustomListViewAdapter extends ArrayAdapter<MainActivity.ListViewItem> {

	public CustomListViewAdapter(Context context, List<MainActivity.ListViewItem> items)
	{
		super(context, R.layout.item_row, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		// Reuses the recycled row when the list passes one; inflating with attachToRoot false
		// leaves adding the row to the ListView.
		if (row == null)
			row = LayoutInflater.from(getContext()).inflate(R.layout.item_row, parent, false);

		MainActivity.ListViewItem item = getItem(position);
		((TextView)row.findViewById(R.id.lbno)).setText(item.no);
		((TextView)row.findViewById(R.id.lbsoru)).setText(item.soru);
		((TextView)row.findViewById(R.id.lbcumle)).setText(item.cumle);
		return row;
	}
}
