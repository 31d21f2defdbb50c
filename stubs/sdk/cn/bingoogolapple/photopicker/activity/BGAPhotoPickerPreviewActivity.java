/*
 * Stand-in for BGAPhotoPicker's BGAPhotoPickerPreviewActivity (the served 1.1.9 does not match
 * the calls): shows the preview images one at a time (a tap shows the next) with a check box
 * that selects or unselects the shown one, up to maxChooseCount; on back it returns the
 * selection in the EXTRA_SELECTED_IMAGES extra, as the library does (RESULT_CANCELED with the
 * data). Needs a manifest entry.
 */
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_PREVIEW_IMAGES = "EXTRA_PREVIEW_IMAGES";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ArrayList<String> mSelected;
    private ArrayList<String> mPreview;
    private int mPosition;
    private ImageView mImageView;
    private CheckBox mCheckBox;

    public static Intent newIntent(Context context, int maxChooseCount, ArrayList<String> selectedImages, ArrayList<String> previewImages, int currentPosition, boolean isFromTakePhoto) {
        return new Intent(context, BGAPhotoPickerPreviewActivity.class)
                .putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount)
                .putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_IMAGES, selectedImages)
                .putStringArrayListExtra(EXTRA_PREVIEW_IMAGES, previewImages)
                .putExtra(EXTRA_CURRENT_POSITION, currentPosition);
    }

    public static ArrayList<String> getSelectedImages(Intent intent) {
        return intent.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_IMAGES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelected = new ArrayList<>(getSelectedImages(getIntent()));
        mPreview = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_IMAGES);
        mPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        final int max = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mImageView = new ImageView(this);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        layout.addView(mImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mCheckBox = new CheckBox(this);
        layout.addView(mCheckBox);
        setContentView(layout);

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = (mPosition + 1) % mPreview.size();
                show();
            }
        });
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String image = mPreview.get(mPosition);
                if (!isChecked) {
                    mSelected.remove(image);
                } else if (!mSelected.contains(image) && mSelected.size() < max) {
                    mSelected.add(image);
                } else if (!mSelected.contains(image)) {
                    // Past maxChooseCount the box is only unchecked again, where the library also
                    // shows a message naming the limit.
                    buttonView.setChecked(false);
                }
            }
        });
        show();
    }

    private void show() {
        String image = mPreview.get(mPosition);
        Glide.with(this).load(new File(image)).into(mImageView);
        mCheckBox.setChecked(mSelected.contains(image));
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_IMAGES, mSelected));
        super.onBackPressed();
    }
}
