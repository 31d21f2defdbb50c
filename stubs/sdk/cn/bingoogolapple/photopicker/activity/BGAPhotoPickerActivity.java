/*
 * Stand-in for BGAPhotoPicker's BGAPhotoPickerActivity (the served 1.1.9 does not match the
 * calls): opens the system image picker (several images allowed) and returns the images already
 * selected plus the picked ones, copied to files in the cache, at most maxChooseCount, in the
 * EXTRA_SELECTED_IMAGES extra. It takes no photos itself, so takePhotoDir is not used. Needs a
 * manifest entry.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class BGAPhotoPickerActivity extends Activity {
    static final String EXTRA_SELECTED_IMAGES = "EXTRA_SELECTED_IMAGES";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final int REQUEST_PICK = 1;

    public static Intent newIntent(Context context, File takePhotoDir, int maxChooseCount, ArrayList<String> selectedImages) {
        return new Intent(context, BGAPhotoPickerActivity.class)
                .putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount)
                .putStringArrayListExtra(EXTRA_SELECTED_IMAGES, selectedImages);
    }

    public static ArrayList<String> getSelectedImages(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_IMAGES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            ArrayList<String> selected = new ArrayList<>();
            ArrayList<String> before = getSelectedImages(getIntent());
            if (before != null) {
                selected.addAll(before);
            }
            ArrayList<Uri> picked = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    picked.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
            int max = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
            try {
                for (int i = 0; i < picked.size() && selected.size() < max; i++) {
                    // Each pick is copied to a new cache file, and that copy's path is returned,
                    // where the library returns the path of the image already on storage; a failed
                    // copy leaves no result set, so the caller gets RESULT_CANCELED.
                    selected.add(copyToCache(picked.get(i), i));
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_IMAGES, selected));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    private String copyToCache(Uri uri, int index) throws IOException {
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index + ".jpg");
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
