/*
 * Shows ContentEntity rows (icon, name, category) in a list and narrows them by a name query. The
 * constructor keeps the live list, a copy of it, a caller-supplied backup list and a search pool.
 * getView binds rows from the live list. filter clears and refills that same list from one of the
 * saved lists, tells the FilterAction about the result, then calls notifyDataSetChanged so the
 * rows redraw.
 */
package com.fennovo.newversion.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovo.newversion.R;
import com.fennovo.newversion.entity.ContentEntity;
import com.fennovo.newversion.util.Constant;
import com.fennovo.newversion.util.FilterAction;

import java.util.ArrayList;
import java.util.Locale;

public class ListContentAdapter extends ArrayAdapter<ContentEntity> {

	private Activity activity;
	private int row;
	private ArrayList<ContentEntity> allContents;
	/**
	 * Holds the entity of the row bound most recently by getView.
	 */
	private ContentEntity objContent;
	private boolean isCategoryMoreThanOne;
	private ArrayList<ContentEntity>  backupAllContent;
	private ArrayList<ContentEntity> searchableContent;
	private FilterAction filterAction;
	private ArrayList<ContentEntity> masterAllContent;
	
	/**
	 * arrayList is both handed to the superclass and kept as allContents, so the changes filter
	 * makes to it are what getView later reads. masterAllContent is a snapshot taken here, so
	 * later clears of allContents leave it intact.
	 */
	public ListContentAdapter(Activity act, int resource, ArrayList<ContentEntity> arrayList,int columnWidth,boolean categoryMoreOne,ArrayList<ContentEntity> backUpAllContent,FilterAction filterAction) {
		
		super(act, resource, arrayList);

		activity = act;
		this.row = resource;
		this.allContents = arrayList;
		masterAllContent = new ArrayList<ContentEntity>(allContents);
		isCategoryMoreThanOne = categoryMoreOne;
		backupAllContent = backUpAllContent;
		searchableContent = new ArrayList<ContentEntity>();
		this.filterAction = filterAction;
		// searchableContent is the pool that non-empty queries search. It is the backup list when more
		// than one category is in play, and otherwise the rows the adapter started with.
		if(isCategoryMoreThanOne){
			searchableContent.addAll(backupAllContent);
		}else{
			searchableContent.addAll(allContents);
		}
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		// A new row view gets a fresh holder stored as its tag, and a recycled view brings back
		// the holder it was given when first made.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(row, null);
			holder = new ViewHolder();

			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();

		}

		if (allContents != null) {

			// Same test as position < size; a position past the end returns the view without
			// binding new data.
			if ((position + 1) <= allContents.size()) {

				// get the entity object of the current row
				
				objContent = allContents.get(position);

				// The holder fields are looked up again on every call, so each one matches the
				// views inside v.
				holder.iconContent = v.findViewById(R.id.ivIconContent);
				holder.nameContent = v.findViewById(R.id.tvContenName);
				holder.categoryContent = v.findViewById(R.id.tvContenName_category);
				holder.nameContent.setText(objContent.getName().toString());
				holder.categoryContent.setText(objContent.getCategory().toString());
				holder.iconContent.setImageResource(objContent.getResIcon());
				
				

			}

		}

		
		return v;
		
		
	}

	public class ViewHolder {

		public ImageView iconContent;
		public TextView nameContent;
		public TextView categoryContent;

	}


	
	/**
	 * An empty query refills from masterAllContent when there are several categories, otherwise
	 * from backupAllContent, and reports MODE_FILTER_NOQUERY. A non-empty query keeps the
	 * search-pool items whose lowercased name contains it: "Ab" becomes "ab" and matches "Tab".
	 * MODE_FILTER_ANYQUERY is reported once per match, so with no match the listener hears nothing
	 * and the list is left empty.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
	
		
		allContents.clear();
		
			if (charText.length() == 0) {
			
				if(isCategoryMoreThanOne){
					allContents.addAll(masterAllContent);	
				}else{
					allContents.addAll(backupAllContent);
				}

				filterAction.doFilter(Constant.MODE_FILTER_NOQUERY);
		
				filterAction.setCurrentListContent(allContents);
				
				
			} else {
				
				
			
				for (ContentEntity content : searchableContent) {
					
					if (content.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
						
						allContents.add(content);
						filterAction.doFilter(Constant.MODE_FILTER_ANYQUERY);
						filterAction.setCurrentListContent(allContents);
					
						
					}
				}
			}
		
		notifyDataSetChanged();
	}


}
