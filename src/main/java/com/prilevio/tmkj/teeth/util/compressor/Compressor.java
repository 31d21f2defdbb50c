/*
 * Shrinks an image file proportionally to fit a maximum width and height and writes it in a chosen
 * format and quality to a destination directory. Builder holds the settings with defaults
 * (612x816, quality 80, JPEG, the app cache directory) and build copies them into an immutable
 * Compressor. compressToFile first reads only the image bounds, picks a power-of-two sample size
 * for a cheap decode, scales exactly to the target size, then writes the result under the source
 * file's name.
 */
package com.prilevio.tmkj.teeth.util.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：按最大宽高等比缩小后，以指定格式和质量写入目标目录
 */
public class Compressor {

    private float maxWidth;
    private float maxHeight;
    private int quality;
    private Bitmap.CompressFormat compressFormat;
    private String destinationDirectoryPath;

    /**
     * Fields are copied, so changing the Builder after build does not affect this instance.
     */
    private Compressor(Builder builder) {
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        quality = builder.quality;
        compressFormat = builder.compressFormat;
        destinationDirectoryPath = builder.destinationDirectoryPath;
    }

    /**
     * 返回压缩后的文件（与原文件同名，放在目标目录）；失败返回 null
     */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        // A file that is missing or not a decodable image leaves these non-positive, so it yields
        // null.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        // Never above 1, so small images are not enlarged: 4000x3000 against 612x816 gives
        // min(0.153, 0.272) = 0.153, hence a 612x459 target.
        float scale = Math.min(1f, Math.min(maxWidth / srcWidth, maxHeight / srcHeight));
        int width = Math.max(1, Math.round(srcWidth * scale));
        int height = Math.max(1, Math.round(srcHeight * scale));
        // 先按 2 的幂降采样，再精确缩放到目标尺寸
        options.inSampleSize = 1;
        // Doubles the sample size while the halved decode still covers the target: for 4000x3000
        // to 612x459 it stops at 4, decoding 1000x750.
        while (srcWidth / (options.inSampleSize * 2) >= width && srcHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap sampled = BitmapFactory.decodeFile(file.getPath(), options);
        if (sampled == null) {
            return null;
        }
        // The filtered scale brings the sampled bitmap to the exact target size, 1000x750 down to
        // 612x459 in that example.
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, width, height, true);

        File dir = new File(destinationDirectoryPath);
        // A failed mkdirs is not checked here; the stream below then fails and the method returns
        // null.
        dir.mkdirs();
        // The result keeps the source name, so a destination equal to the source's own directory
        // overwrites the original file.
        File result = new File(dir, file.getName());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(result);
            scaled.compress(compressFormat, quality, out);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static class Builder {
        /**
         * Default bounds of 612x816 px; smaller images keep their size.
         */
        private float maxWidth = 612;
        private float maxHeight = 816;
        private int quality = 80;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        private String destinationDirectoryPath;

        public Builder(Context context) {
            // Output goes to the app's private cache directory unless another path is set.
            destinationDirectoryPath = context.getCacheDir().getPath();
        }

        public Builder setMaxWidth(float maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
            this.destinationDirectoryPath = destinationDirectoryPath;
            return this;
        }

        public Compressor build() {
            return new Compressor(this);
        }
    }
}
