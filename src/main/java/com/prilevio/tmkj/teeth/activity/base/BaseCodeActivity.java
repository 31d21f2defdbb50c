/*
 * Base for pages that send a verification code. initTimeCount wires up the button and builds a
 * 60-second countdown, which a subclass starts after a send succeeds.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 短信验证码页面的父类：获取验证码按钮交给onClick处理，发送成功后time.start()开始60秒倒计时。
 */
public abstract class BaseCodeActivity extends BaseACActivity {

    private static final long TIME_ALL = 60 * 1000;
    private static final long TIME_STEP = 1000;

    public CountDownTimer time;

    /**
     * Must run before time.start(), since time is null until then. The button's current text is
     * kept so it can be restored when the countdown ends.
     */
    public void initTimeCount(final TextView tv) {
        tv.setOnClickListener(this);
        final CharSequence text = tv.getText();
        time = new CountDownTimer(TIME_ALL, TIME_STEP) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setEnabled(false);
                // Shows whole seconds left, rounded down: 42500 ms shows "42s".
                tv.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv.setEnabled(true);
                tv.setText(text);
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick touches the button after the page is gone.
        // time is null if initTimeCount never ran.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
}
