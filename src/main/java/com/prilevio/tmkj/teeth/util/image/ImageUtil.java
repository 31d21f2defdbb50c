/*
 * Scales an image's width and height into a thumbnail size that keeps the image's orientation,
 * bounded by a maximum long edge and a minimum short edge.
 */
package com.prilevio.tmkj.teeth.util.image;

/**
 * 图片显示尺寸计算
 */
public class ImageUtil {

    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * 按原图比例求缩略图显示尺寸：长边不超过 maxEdge，短边不小于 minEdge（两者冲突时以边界为准）。
     * 如 1000x500、maxEdge 500、minEdge 200 得到 500x250
     */
    public static ImageSize getThumbnailDisplaySize(int width, int height, int maxEdge, int minEdge) {
        // A missing or invalid size falls back to a square of minEdge.
        if (width <= 0 || height <= 0) {
            return new ImageSize(minEdge, minEdge);
        }
        boolean widthLonger = width >= height;
        float longer = widthLonger ? width : height;
        float shorter = widthLonger ? height : width;
        // Only one bound is applied, and the short edge is checked first. For example, 100x400
        // with maxEdge 500 and minEdge 200 scales the long edge to 800, which is capped at 500, so
        // the result is 200x500.
        if (shorter < minEdge) {
            longer = Math.min(maxEdge, longer * minEdge / shorter);
            shorter = minEdge;
        } else if (longer > maxEdge) {
            // For example, 1000x300 with maxEdge 500 gives a short edge of 150, which is raised to
            // minEdge 200, so the result is 500x200; the (int) casts below truncate any fraction.
            shorter = Math.max(minEdge, shorter * maxEdge / longer);
            longer = maxEdge;
        }
        return widthLonger ? new ImageSize((int) longer, (int) shorter) : new ImageSize((int) shorter, (int) longer);
    }
}
