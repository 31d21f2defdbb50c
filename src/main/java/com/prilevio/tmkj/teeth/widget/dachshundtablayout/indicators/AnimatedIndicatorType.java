/*
 * Lists the six indicator animation styles a tab layout can select.
 */
package com.prilevio.tmkj.teeth.widget.dachshundtablayout.indicators;

public enum AnimatedIndicatorType {
    DACHSHUND,
    POINT_MOVE,
    LINE_MOVE,
    POINT_FADE,
    LINE_FADE,
    ARROW_MOVE
}
