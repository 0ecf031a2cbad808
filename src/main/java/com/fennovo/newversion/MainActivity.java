/*
 * Builds one ContentEntity per content_names entry, paired by index with content_categories, and
 * gives them to three lists. Each keystroke in etSearch runs filter on the ListView and Ver1
 * adapters, which report back through doFilter, hiding or showing Ver2, and setCurrentListContent.
 * That callback swaps ver1Items, so onClick, which maps a row's adapter position to an item, reads
 * what Ver1 now shows.
 */
package com.fennovo.newversion;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.NativeExpressAdView;
import com.fennovo.newversion.adapter.ListContentAdapter;
import com.fennovo.newversion.adapter.RecyclerViewAdapterVer1;
import com.fennovo.newversion.adapter.RecyclerViewAdapterVer2;
import com.fennovo.newversion.entity.ContentEntity;
import com.fennovo.newversion.util.Constant;
import com.fennovo.newversion.util.FilterAction;
import com.fennovo.newversion.util.FilterActionVer2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The start screen: the shipped contents in a ListView and in two RecyclerViews, the latter with
 * native ads between the rows unless Constant.ADS_TYPE is 1. The search field filters the ListView
 * and the Ver1 list, which report back through FilterAction and FilterActionVer2.
 */
public class MainActivity extends Activity implements View.OnClickListener, FilterAction, FilterActionVer2 {

	private RecyclerView ver1List;
	private RecyclerView ver2List;
	/**
	 * Replaced by setCurrentListContent after each filter, while ver2Items is set once in
	 * onCreate.
	 */
	private List<Object> ver1Items;
	private List<Object> ver2Items;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		String[] names = getResources().getStringArray(R.array.content_names);
		String[] categories = getResources().getStringArray(R.array.content_categories);
		ArrayList<ContentEntity> contents = new ArrayList<ContentEntity>();
		// Names and categories are read in pairs by index, so content_categories needs at least as
		// many entries as content_names or this throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < names.length; i++) {
			contents.add(new ContentEntity(names[i], categories[i], R.drawable.ic_content));
		}

		// True with two or more distinct categories, so {Tools, Tools} gives false; categories
		// with no name at their index still count.
		boolean categoryMoreOne = new HashSet<String>(Arrays.asList(categories)).size() > 1;

		// filter() clears the displayed list, so each adapter gets a copy as its backup
		final ListContentAdapter listAdapter = new ListContentAdapter(this, R.layout.menu_item_container,
				contents, 0, categoryMoreOne, new ArrayList<ContentEntity>(contents), this);
		((ListView) findViewById(R.id.lvContents)).setAdapter(listAdapter);

		ver1Items = withAds(contents);
		final RecyclerViewAdapterVer1 ver1Adapter = new RecyclerViewAdapterVer1(this, ver1Items, this,
				categoryMoreOne, new ArrayList<Object>(ver1Items), this);
		ver1List = showList(R.id.rvContentsVer1, ver1Adapter);

		// Ver2 takes ads only when the list then holds more than MAX_ITEM_SHOW_LISTNATIVE items
		ver2Items = withAds(contents);
		// E.g. 8 contents plus ads at 0 and 8 make 10, not over the limit, so Ver2 gets the bare
		// 8; 9 contents make 11 and keep their ads.
		if (ver2Items.size() <= Constant.MAX_ITEM_SHOW_LISTNATIVE) {
			ver2Items = new ArrayList<Object>(contents);
		}
		ver2List = showList(R.id.rvContentsVer2, new RecyclerViewAdapterVer2(this, ver2Items, this));

		((EditText) findViewById(R.id.etSearch)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				listAdapter.filter(s.toString());
				ver1Adapter.filter(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/** The contents with an ad at rows 0, 8, 16… unless ADS_TYPE is 1. */
	private List<Object> withAds(List<ContentEntity> contents) {
		List<Object> items = new ArrayList<Object>(contents);
		// The bound is rechecked after each insert, so an ad always has an item after it: 14
		// contents get ads at 0 and 8 only, and an empty list gets none.
		for (int i = 0; Constant.ADS_TYPE != 1 && i < items.size(); i += 8) {
			items.add(i, new NativeExpressAdView(this));
		}
		return items;
	}

	private RecyclerView showList(int id, RecyclerView.Adapter<?> adapter) {
		RecyclerView list = findViewById(id);
		// A RecyclerView lays out no rows without a layout manager, so it is set along with the
		// adapter.
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);
		return list;
	}

	@Override
	public void onClick(View row) {
		// The row must be a direct child of one of the two RecyclerViews; which list it sits in
		// picks the item list its adapter position indexes.
		RecyclerView list = (RecyclerView) row.getParent();
		List<Object> items = list == ver1List ? ver1Items : ver2Items;
		ContentEntity content = (ContentEntity) items.get(list.getChildAdapterPosition(row));
		Toast.makeText(this, content.getName(), Toast.LENGTH_SHORT).show();
	}

	/** The Ver2 list hides while a query is on. */
	@Override
	public void doFilter(int mode) {
		// This one method serves both interfaces, and any mode other than MODE_FILTER_ANYQUERY
		// shows Ver2 again.
		ver2List.setVisibility(mode == Constant.MODE_FILTER_ANYQUERY ? View.GONE : View.VISIBLE);
	}

	/** The ListView's adapter filters the list it shows in place, so there is nothing to keep. */
	@Override
	public void setCurrentListContent(ArrayList<ContentEntity> listContent) {
	}

	@Override
	public void setCurrentListContent(List<Object> listContent) {
		ver1Items = listContent;
	}
}
