/*
 * Matches FilterActionVer2's doFilter exactly, so MainActivity's single doFilter answers both
 * adapters; here setCurrentListContent takes entity lists.
 */
package com.fennovo.newversion.util;

import com.fennovo.newversion.entity.ContentEntity;

import java.util.ArrayList;

/**
 * What ListContentAdapter.filter reports to the screen.
 */
public interface FilterAction {

	void doFilter(int mode);

	void setCurrentListContent(ArrayList<ContentEntity> listContent);
}
