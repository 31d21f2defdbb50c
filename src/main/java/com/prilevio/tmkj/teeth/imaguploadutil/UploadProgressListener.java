/*
 * Callback taking int progress values and returning a boolean from cancel.
 */
package com.prilevio.tmkj.teeth.imaguploadutil;

public interface UploadProgressListener {

    void onProgress(int progress);

    boolean cancel();

}
