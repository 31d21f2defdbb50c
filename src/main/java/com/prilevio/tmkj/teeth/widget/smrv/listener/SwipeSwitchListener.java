/*
 * Four callbacks, each given only the SwipeMenuLayout, for its begin or end menu closing or
 * opening.
 */
package com.prilevio.tmkj.teeth.widget.smrv.listener;

import com.prilevio.tmkj.teeth.widget.smrv.SwipeMenuLayout;

public interface SwipeSwitchListener {
  void beginMenuClosed(SwipeMenuLayout layout);
  void beginMenuOpened(SwipeMenuLayout layout);
  void endMenuClosed(SwipeMenuLayout layout);
  void endMenuOpened(SwipeMenuLayout layout);
}
