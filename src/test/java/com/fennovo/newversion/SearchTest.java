/*
 * JUnit makes a fresh SearchTest, and so a fresh activity, for each test through the field
 * initializers. type() sets the search text, which runs the TextWatcher, then idles the main
 * looper so pending layout runs before rows are read.
 */
package com.fennovo.newversion;

import static com.fennovo.newversion.MainActivityTest.contents;
import static com.fennovo.newversion.MainActivityTest.rows;
import static com.fennovo.newversion.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	MainActivity activity = start();
	ListView listView = activity.findViewById(R.id.lvContents);
	RecyclerView ver1List = activity.findViewById(R.id.rvContentsVer1);
	RecyclerView ver2List = activity.findViewById(R.id.rvContentsVer2);

	void type(String text) {
		((EditText) activity.findViewById(R.id.etSearch)).setText(text);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void queryKeepsMatchingContentsInBothListsAndHidesVer2() {
		// The query uses mixed case, and the expected rows show that matching ignores case.
		type("cAL");
		List<String> matches = Arrays.asList("Calculator / Tools", "Calendar / Tools");
		assertEquals(matches, rows(listView));
		assertEquals(matches, rows(ver1List));
		assertEquals(View.GONE, ver2List.getVisibility());

		// Position 1 is Calendar because MainActivity got the filtered list through
		// setCurrentListContent; in the unfiltered Ver1, the first content sits there.
		ver1List.findViewHolderForAdapterPosition(1).itemView.performClick();
		assertEquals("Calendar", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noMatchEmptiesBothListsAndEmptyQueryBringsBackFullListsWithAds() {
		type("cAL");
		type("xyz");
		assertEquals(Collections.emptyList(), rows(listView));
		assertEquals(Collections.emptyList(), rows(ver1List));

		// Clearing the query restores every content and Ver1's ads at 0 and 8, and shows Ver2
		// again.
		type("");
		assertEquals(contents(activity), rows(listView));
		assertEquals(contents(activity, 0, 8), rows(ver1List));
		assertEquals(View.VISIBLE, ver2List.getVisibility());
	}
}
