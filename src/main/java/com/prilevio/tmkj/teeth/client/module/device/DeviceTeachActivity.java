/*
 * Shows a static teaching screen with two images. onCreate inflates the device_teach layout and
 * binds the images, and taps on either image reach onClick.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;

public class DeviceTeachActivity extends TitleBarActivity {
    
    @Bind(R.id.iv_teach_bs)
    ImageView ivTeachBs;
    
    @Bind(R.id.iv_teach_connect)
    ImageView ivTeachConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_teach);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
    }
    
    /**
     * Passes each tap to the title-bar handler first. The switch has only a default branch, so
     * neither image adds any handling of its own.
     */
    @Override
    @OnClick({R.id.iv_teach_bs, R.id.iv_teach_connect})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            default:
                break;
        }
    }

}
