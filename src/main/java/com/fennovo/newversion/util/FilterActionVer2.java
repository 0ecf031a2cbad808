/*
 * The list is of Object because the Ver1 rows mix ad views with ContentEntity items.
 */
package com.fennovo.newversion.util;

import java.util.List;

/**
 * What RecyclerViewAdapterVer1.filter reports to the screen.
 */
public interface FilterActionVer2 {

	void doFilter(int mode);

	void setCurrentListContent(List<Object> listContent);
}
