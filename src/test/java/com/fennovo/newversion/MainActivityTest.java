/*
 * Starts MainActivity under Robolectric, turns every row into a string with shown() and compares
 * it with contents(), which builds the expected strings from the same resources. RecyclerView rows
 * are made and bound straight through the adapter, so rows off screen count too. Clicks are
 * checked through the latest Toast.
 */
package com.fennovo.newversion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.fennovo.newversion.adapter.RecyclerViewAdapterVer2;
import com.fennovo.newversion.util.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static final String AD = "ad";

	@After
	public void restoreAds() {
		// ADS_TYPE is static and adsType1ShowsOnlyContentRows sets it to 1; putting back 2, its
		// initial value, keeps ads on for the tests run after it.
		Constant.ADS_TYPE = 2;
	}

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** What each row of a RecyclerView shows, made and bound by its adapter. */
	static List<String> rows(RecyclerView list) {
		RecyclerView.Adapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			// getItemViewType picks the holder kind for each position, so an ad position gets an
			// ad card and a content position gets a content row.
			RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			rows.add(shown(holder.itemView));
		}
		return rows;
	}

	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(shown(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	/** "name / category" for a content row with its icon, "ad" for a card holding an ad view. */
	static String shown(View row) {
		TextView name = row.findViewById(R.id.tvContenName);
		if (name == null) {
			return ((ViewGroup) row).getChildAt(0) instanceof NativeExpressAdView ? AD : "empty card";
		}
		ImageView icon = row.findViewById(R.id.ivIconContent);
		TextView category = row.findViewById(R.id.tvContenName_category);
		// E.g. "Calendar / Tools"; a row that lost its icon gets " without icon" appended and
		// fails the comparison.
		return name.getText() + " / " + category.getText() + (icon.getDrawable() == null ? " without icon" : "");
	}

	/** The shipped contents as rows(), with AD at the given positions. */
	static List<String> contents(MainActivity activity, int... adRows) {
		String[] names = activity.getResources().getStringArray(R.array.content_names);
		String[] categories = activity.getResources().getStringArray(R.array.content_categories);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < names.length; i++) {
			rows.add(names[i] + " / " + categories[i]);
		}
		for (int row : adRows) {
			// Inserts run in the given order, as in withAds: with contents A..I, 0 then 8 gives
			// ad, A..G, ad, H, I.
			rows.add(row, AD);
		}
		return rows;
	}

	@Test
	public void startShowsEveryContentInEachListWithAdsAtEveryEighthRow() {
		MainActivity activity = start();
		assertEquals(contents(activity), rows((ListView) activity.findViewById(R.id.lvContents)));
		assertEquals(contents(activity, 0, 8), rows((RecyclerView) activity.findViewById(R.id.rvContentsVer1)));
		// Ads at exactly 0 and 8 in Ver2 hold only for 9 to 14 shipped contents: 11 to 16 rows
		// passes the limit, with no third ad.
		assertEquals(contents(activity, 0, 8), rows((RecyclerView) activity.findViewById(R.id.rvContentsVer2)));
	}

	@Test
	public void adsType1ShowsOnlyContentRows() {
		// Set before start(), since withAds reads it during onCreate.
		Constant.ADS_TYPE = 1;
		MainActivity activity = start();
		assertEquals(contents(activity), rows((RecyclerView) activity.findViewById(R.id.rvContentsVer1)));
		assertEquals(contents(activity), rows((RecyclerView) activity.findViewById(R.id.rvContentsVer2)));
	}

	@Test
	public void ver2ListShowsAdsOnlyPastItsLimitAsItGrowsAndShrinks() {
		MainActivity activity = start();
		ListView contents = activity.findViewById(R.id.lvContents);
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < Constant.MAX_ITEM_SHOW_LISTNATIVE; i++) {
			items.add(contents.getItemAtPosition(i));
		}
		RecyclerView list = activity.findViewById(R.id.rvContentsVer2);
		// The test later changes items in place and expects the list to show it, so it relies on
		// the adapter keeping this very list.
		list.setAdapter(new RecyclerViewAdapterVer2(activity, items, activity));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(contents(activity).subList(0, Constant.MAX_ITEM_SHOW_LISTNATIVE), rows(list));

		// growing past the limit and shrinking back rebinds the holders that the list made at row 0
		items.add(0, new NativeExpressAdView(activity));
		// Now 12 items, past the limit of 10.
		items.add(8, new NativeExpressAdView(activity));
		assertEquals(AD, shownAfterLayout(list, 0));
		// Index 8 goes first, because removing 0 first would shift that ad to 7.
		items.remove(8);
		items.remove(0);
		assertEquals(contents(activity).get(0), shownAfterLayout(list, 0));
	}

	static String shownAfterLayout(RecyclerView list, int position) {
		list.getAdapter().notifyDataSetChanged();
		// notifyDataSetChanged only requests a layout; idling runs it, so the holder found is the
		// rebound one.
		shadowOf(Looper.getMainLooper()).idle();
		return shown(list.findViewHolderForAdapterPosition(position).itemView);
	}

	@Test
	public void clickOnAContentRowShowsItsName() {
		MainActivity activity = start();
		for (int id : new int[] {R.id.rvContentsVer1, R.id.rvContentsVer2}) {
			RecyclerView list = activity.findViewById(id);
			// Position 1 is the first content in both lists, as each has an ad at 0.
			list.findViewHolderForAdapterPosition(1).itemView.performClick();
			assertEquals(contents(activity).get(0).split(" / ")[0], ShadowToast.getTextOfLatestToast());
		}
	}
}
