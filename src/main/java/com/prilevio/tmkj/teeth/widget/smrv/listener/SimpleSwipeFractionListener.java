/*
 * Callbacks with empty bodies, so a subclass overrides only the swipe-fraction callback it needs
 * and the other stays a no-op.
 */
package com.prilevio.tmkj.teeth.widget.smrv.listener;

import com.prilevio.tmkj.teeth.widget.smrv.SwipeMenuLayout;

public class SimpleSwipeFractionListener implements SwipeFractionListener {
  @Override
  public void beginMenuSwipeFraction(SwipeMenuLayout layout, float fraction) {

  }

  @Override
  public void endMenuSwipeFraction(SwipeMenuLayout layout, float fraction) {

  }

}
