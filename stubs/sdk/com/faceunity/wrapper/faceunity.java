/*
 * Stand-in for the FaceUnity SDK's native wrapper class faceunity: no native rendering, so the
 * NV21 frame is left unchanged.
 */
package com.faceunity.wrapper;

public class faceunity {

    /**
     * Leaves img as it is (no effect is drawn) and returns the frame id, as the SDK does for
     * a rendered frame.
     */
    public static int fuRenderToNV21Image(byte[] img, int w, int h, int frameId, int[] items, int flags) {
        return frameId;
    }
}
