/*
 * Stand-in for PhotoCropper's CropHelper: builds the camera and gallery intents and turns their
 * results into a photo file at CropParams.uri, handed to onPhotoCropped (or, when compress is
 * set, re-encoded as a smaller JPEG and handed to onCompressed). There is no crop step, since the
 * platform has no standard crop intent. Request codes: 127 gallery, 128 camera.
 */
package org.hybridsquad.android.library;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropHelper {
    private static final int REQUEST_CROP = 127;
    private static final int REQUEST_CAMERA = 128;
    private static final File CACHE_DIR = new File(Environment.getExternalStorageDirectory(), "PhotoCropper");

    static Uri generateUri() {
        return generateUri("crop_");
    }

    private static Uri generateUri(String prefix) {
        CACHE_DIR.mkdirs();
        return Uri.fromFile(new File(CACHE_DIR, prefix + System.currentTimeMillis() + ".jpg"));
    }

    public static boolean clearCacheDir() {
        File[] files = CACHE_DIR.listFiles();
        if (files == null) {
            return false;
        }
        for (File file : files) {
            file.delete();
        }
        return true;
    }

    /**
     * The camera writes into a new media store entry (apps may not hand file Uris to other apps
     * since Android 7); handleResult copies it to params.uri.
     */
    public static Intent buildCameraIntent(CropParams params) {
        params.cameraUri = params.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, params.cameraUri);
    }

    public static Intent buildGalleryIntent(CropParams params) {
        // params is ignored in this stub, so the intent carries no crop extras, unlike
        // PhotoCropper, which adds them when params.enable is set.
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CROP && requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        CropParams params = handler.getCropParams();
        File file = new File(params.uri.getPath());
        try {
            Uri source = requestCode == REQUEST_CAMERA ? params.cameraUri : data == null ? null : data.getData();
            if (source == null) {
                handler.onFailed("Returned data is null " + data);
                return;
            }
            try (InputStream in = params.context.getContentResolver().openInputStream(source);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            if (params.compress) {
                Uri compressed = generateUri("compressed_");
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                if (bitmap == null) {
                    handler.onFailed("Cannot decode " + file);
                    return;
                }
                try (OutputStream out = new FileOutputStream(compressed.getPath())) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                handler.onCompressed(compressed);
            } else {
                handler.onPhotoCropped(params.uri);
            }
        } catch (IOException e) {
            handler.onFailed(e.getMessage());
        }
    }
}
