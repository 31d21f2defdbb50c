/*
 * Stand-in for the FaceUnity demo's MiscUtil: saves bitmaps as JPEG files in the FaceUnity
 * picture folder.
 */
package com.faceunity.fulivedemo.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MiscUtil {
    public static String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "FaceUnity" + File.separator;

    public interface ImageFileListener {
        /**
         * @param name the full path of the saved file
         */
        void isOver(String name);
    }

    /**
     * Writes bitmap to filePath under a time-stamped name, then tells the listener the file's
     * path.
     */
    public static void saveBitmapToFile(Bitmap bitmap, ImageFileListener listener) {
        File dir = new File(filePath);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        listener.isOver(file.getAbsolutePath());
    }
}
