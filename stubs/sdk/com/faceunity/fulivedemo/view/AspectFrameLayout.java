/*
 * Stand-in for the FaceUnity demo's AspectFrameLayout: the code only shows and hides it, so it
 * is a plain FrameLayout.
 */
package com.faceunity.fulivedemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectFrameLayout extends FrameLayout {

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
