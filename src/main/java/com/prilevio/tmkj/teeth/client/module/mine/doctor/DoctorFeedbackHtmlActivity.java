/*
 * Shows a doctor feedback web page with a white-on-c4 title bar and no progress bar. When the
 * page's autoFinish fires, it posts a FeedbackEvent on the default EventBus and then finishes.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.event.core.FeedbackEvent;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;

import de.greenrobot.event.EventBus;

public class DoctorFeedbackHtmlActivity extends HtmlActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvFunction.setVisibility(View.GONE);
        tvTitle.setTextColor(Color.WHITE);
        ivBack.setColorFilter(Color.WHITE);
        tvFunction.setVisibility(View.GONE);
        // The title bar and the status bar set in setStatusBar both use colour c4.
        llTitle.setBackgroundColor(getResources().getColor(R.color.c4));
        rlPg.setVisibility(View.GONE);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c4));
    }

    @Override
    public void autoFinish() {
        super.autoFinish();
        // The event is posted before finish, so subscribers hear that feedback ended while this
        // screen is still closing.
        EventBus.getDefault().post(new FeedbackEvent());
        finish();
    }
}
