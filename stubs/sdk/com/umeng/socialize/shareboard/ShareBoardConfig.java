/*
 * Stand-in for the Umeng share SDK's ShareBoardConfig: the look of the share board; the plain
 * board of the ShareAction stand-in draws no item background either way.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }
}
