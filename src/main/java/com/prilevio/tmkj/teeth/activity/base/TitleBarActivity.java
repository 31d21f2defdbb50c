/*
 * Abstract base for screens with a shared title bar. It holds the bar's back icon, title text,
 * function text, function icon and progress view. It fills the title from the activity title and
 * routes taps: back finishes the activity, and the function text calls setTvFunction.
 * setTvFunction is empty here, so a subclass overrides it to react; the function icon gets no
 * listener at this level.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.widget.progressbar.CircularProgress;

/**
 * 标题栏在父类里面重新定义。
 */
public abstract class TitleBarActivity extends BaseACActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    public ImageView ivBack;

    @Bind(R.id.tv_title)
    public TextView tvTitle;

    @Bind(R.id.tv_function)
    public TextView tvFunction;

    @Bind(R.id.iv_function)
    public ImageView ivFunction;

    @Bind(R.id.vp_progress)
    public CircularProgress vpProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // The bound fields must already be set when initView runs, or these calls meet null views.
        tvTitle.setText(getTitle());
        ivBack.setOnClickListener(this);
        tvFunction.setOnClickListener(this);
    }

    public ImageView getTitleBarBackImageView() {
        return ivBack;
    }

    public TextView getTitleBarTitleTextView() {
        return tvTitle;
    }

    public TextView getTitleBarMegTextView() {
        return tvFunction;
    }

    public void setTvFunction() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                setTvFunction();
                break;
        }
    }

    @Override
    public boolean isSupportShare() {
        return true;
    }

}
