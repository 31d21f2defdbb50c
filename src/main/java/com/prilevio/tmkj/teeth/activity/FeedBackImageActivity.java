/*
 * A feedback screen that shows the selected image paths in a grid built on the base activity's
 * mSelectPath list. A tap on the cell one past the last path opens the image picker. When a
 * selection finishes, the base class handles the paths and the grid is redrawn.
 */
package com.prilevio.tmkj.teeth.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.ImageMembersGridAdapter;

import java.util.ArrayList;

public class FeedBackImageActivity extends ImageFeedbackBaseActivity {
    @Bind(R.id.et_feedback_problem)
    EditText etFeedbackProblem;
    @Bind(R.id.gv_add_photo)
    GridView gvAddPhoto;
    @Bind(R.id.btn_complete)
    Button btnComplete;
    ImageMembersGridAdapter mImageMembersGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fd);
        ButterKnife.bind(this);
        // ButterKnife.bind must run before this line, because gvAddPhoto is null until then.
        mImageMembersGridAdapter = new ImageMembersGridAdapter(mContext, mSelectPath);
        gvAddPhoto.setAdapter(mImageMembersGridAdapter);
        gvAddPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only position equal to mSelectPath.size() opens the picker. For example, with 2
                // paths, a tap at position 2 picks images, and taps at 0 or 1 do nothing.
                if (mSelectPath.size() == position) {
                    pickImage();
                }
            }
        });
    }

    @Override
    //图片选择完成，更新数据
    public void selectFinish(ArrayList<String> selectPaths) {
        super.selectFinish(selectPaths);
        // The base class handles the new paths first; notifyDataSetChanged then makes the grid
        // re-read its adapter.
        mImageMembersGridAdapter.notifyDataSetChanged();
    }
}
