/*
 * Contract for tab indicators drawn on a canvas, whose position is animated between start and end
 * x values and advanced by play time.
 */
package com.prilevio.tmkj.teeth.widget.dachshundtablayout.indicators;

import android.graphics.Canvas;
import android.support.annotation.ColorInt;

public interface AnimatedIndicatorInterface {

    long DEFAULT_DURATION = 500;

    void setCurrentPlayTime(long time);

    void setIntValues(int fromX1, int fromX2, int fromY1, int fromY2, int toX1, int toX2);

    long getDuration();

    void setSelectedTabIndicatorColor(@ColorInt int color);
    void setSelectedTabIndicatorHeight(int height);

    void draw(Canvas canvas);
}
