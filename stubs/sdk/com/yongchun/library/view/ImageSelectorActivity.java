/*
 * Stand-in for yongchun's ImageSelectorActivity: opens the system image picker and returns the
 * picked image, copied to a file in the cache, as the one path of the "outputList" extra
 * (result code RESULT_OK, request code 0x42). Camera, preview and crop options are not offered.
 * Needs a manifest entry.
 */
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {
    public static final int REQUEST_IMAGE = 0x42;
    private static final int REQUEST_PICK = 1;

    public static void start(Activity activity, int maxSelectNum, int mode, boolean enableCamera, boolean enablePreview, boolean enableCrop) {
        // This stub ignores every argument but activity, so one image comes back with no camera,
        // preview or crop, unlike the library, which honours maxSelectNum, mode and the three
        // enable flags.
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                ArrayList<String> images = new ArrayList<>();
                images.add(copyToCache(data.getData()));
                setResult(RESULT_OK, new Intent().putExtra("outputList", images));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    private String copyToCache(Uri uri) throws IOException {
        File file = new File(getCacheDir(), "selected_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
