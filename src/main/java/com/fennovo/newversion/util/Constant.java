/*
 * MainActivity reads these while it builds its lists, so a change to the mutable ADS_TYPE only
 * affects activities created afterwards.
 */
package com.fennovo.newversion.util;

public class Constant {

	// What a search reports through FilterAction.doFilter
	public static final int MODE_FILTER_NOQUERY = 0;
	public static final int MODE_FILTER_ANYQUERY = 1;

	// 1: no native ads; any other value: native express ads between the rows
	public static int ADS_TYPE = 2;

	// The Ver2 list shows ads only when it holds more items than this
	public static final int MAX_ITEM_SHOW_LISTNATIVE = 10;
}
