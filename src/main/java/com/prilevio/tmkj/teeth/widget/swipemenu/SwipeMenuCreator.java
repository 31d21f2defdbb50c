/*
 * Single-method callback whose create receives a SwipeMenu for the implementer to configure.
 */
package com.prilevio.tmkj.teeth.widget.swipemenu;

public interface SwipeMenuCreator {
	
	void create(SwipeMenu menu);
}
