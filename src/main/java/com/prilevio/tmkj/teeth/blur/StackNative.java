/*
 * Declares native blur routines from the genius_blur library, which is loaded once when the class
 * is initialised; one routine takes a w-by-h pixel array, the other a Bitmap.
 */
package com.prilevio.tmkj.teeth.blur;

import android.graphics.Bitmap;

class StackNative {

	static {

		System.loadLibrary("genius_blur");
	}

	protected static native void blurPixels(final int[] pixels, final int w, final int h, final int radius);

	protected static native void blurBitmap(final Bitmap bitmap, final int radius);
}
