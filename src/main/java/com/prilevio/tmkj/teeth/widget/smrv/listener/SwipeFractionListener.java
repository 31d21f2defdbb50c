/*
 * Two callbacks, each given the SwipeMenuLayout and a float swipe fraction, for its begin and end
 * menus.
 */
package com.prilevio.tmkj.teeth.widget.smrv.listener;

import com.prilevio.tmkj.teeth.widget.smrv.SwipeMenuLayout;

public interface SwipeFractionListener {
  void beginMenuSwipeFraction(SwipeMenuLayout layout, float fraction);
  void endMenuSwipeFraction(SwipeMenuLayout layout, float fraction);
}
