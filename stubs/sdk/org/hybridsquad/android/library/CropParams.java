/*
 * Stand-in for PhotoCropper's CropParams: the file Uri a picked photo is written to, and
 * whether cropping/compression are asked for.
 */
package org.hybridsquad.android.library;

import android.content.Context;
import android.net.Uri;

public class CropParams {
    public Context context;
    public Uri uri;
    /**
     * Ignored here; PhotoCropper sends the photo through cropping when true.
     */
    public boolean enable;
    public boolean compress;
    /** Where the camera writes the photo; set by CropHelper.buildCameraIntent. */
    Uri cameraUri;

    public CropParams(Context context) {
        this.context = context;
        refreshUri();
    }

    public void refreshUri() {
        uri = CropHelper.generateUri();
    }
}
