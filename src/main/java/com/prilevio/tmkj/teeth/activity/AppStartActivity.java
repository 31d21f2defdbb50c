/*
 * Decides the first screen on launch. For the "cn" language, a first launch goes to
 * SplashActivity. Every other launch, and every non-"cn" launch, loads the stored login data into
 * the ApplicationLoginInfo singleton. It then waits about 1.5 seconds and opens NewMainActivity if
 * that data counts as logged in, or LoginActivity if not. This activity finishes itself on each
 * route, so Back does not return to it.
 */
package com.prilevio.tmkj.teeth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.login.LoginActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.Util;
import com.umeng.message.PushAgent;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class AppStartActivity extends AppCompatActivity {

    @Bind(R.id.app_start_view)
    LinearLayout view;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    private Context mContext;
    private PushAgent mPushAgent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        LogUtils.i("欢迎试用32teeth");
        setContentView(R.layout.activity_app_start);
        ButterKnife.bind(this);
        // The tip is 16sp for "cn" and 14sp for every other language.
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextUtils.equals("cn", Util.getCurrentLanguage(mContext)) ? 16 : 14);
        if (TextUtils.equals("cn", Util.getCurrentLanguage(mContext))) {
            // The flag defaults to true, so a device that has never stored it counts as a first
            // launch.
            if (PreferenceUtils.getPrefBoolean(this, PreferenceUtilConstants.KEY_OF_IS_FIRST_LAUNCHED, true)) {
                toGuide();
            } else {
                initPersonData();
            }
        } else {
            // Non-"cn" users never see the guide: the first-launch flag is cleared here and
            // startup goes straight on to load the stored data.
            if (PreferenceUtils.getPrefBoolean(this, PreferenceUtilConstants.KEY_OF_IS_FIRST_LAUNCHED, true)) {
                PreferenceUtils.setPrefBoolean(this, PreferenceUtilConstants.KEY_OF_IS_FIRST_LAUNCHED, false);
            }
            initPersonData();
        }
    }

    /**
     * Copies stored profile values into the ApplicationLoginInfo singleton, with "" or 0 used for
     * missing keys. It then starts the delay that picks the next screen.
     */
    private void initPersonData() {
        String mUniqueCode = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_UNICODE, "");
        String mToken = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_TOKEN, "");
        String mId = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_ID, "");
        String mUserName = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_USERNAME, "");
        String mHeadUrl = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_HEADURL, "");
        String birthday = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_BIRTHDAY, "");
        // Birthday, brushing method, hand habit, identity, member and family ids are set even when
        // empty, so a missing key overwrites the singleton's value with "" or 0.
        ApplicationLoginInfo.getInstance().setBirthday(birthday);
        String memberId = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_MEMBER_ID, "");
        String mFamilyId = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_FAMILYID, "");
        String identityId = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_IDENTITYID, "");
        int brushingMethodCode = PreferenceUtils.getPrefInt(mContext, PreferenceUtilConstants.SP_BRUSHING_METHOD_CODE, 0);
        ApplicationLoginInfo.getInstance().setBrushingMethodCode(brushingMethodCode);

        String methodId = PreferenceUtils.getPrefString(mContext, PreferenceUtilConstants.SP_BRUSHING_METHOD_ID, "");
        ApplicationLoginInfo.getInstance().setBrushingMethodId(methodId);

        ApplicationLoginInfo.getInstance().setHandHeldHabit(PreferenceUtils.getPrefInt(mContext, PreferenceUtilConstants.SP_HANDHELDHABIT, 0));

        ApplicationLoginInfo.getInstance().setIdentityId(identityId);
        ApplicationLoginInfo.getInstance().setMemberId(memberId);

        ApplicationLoginInfo.getInstance().setFamilyId(mFamilyId);
        // A non-empty unique code or token marks the user as logged in. If both are empty, isLogin
        // keeps whatever value the singleton already held.
        if (!TextUtils.isEmpty(mUniqueCode)) {
            ApplicationLoginInfo.getInstance().setUniqueCode(mUniqueCode);
            ApplicationLoginInfo.getInstance().setIsLogin(true);
        }
        if (!TextUtils.isEmpty(mId)) {
            ApplicationLoginInfo.getInstance().setId(mId);
        }
        if (!TextUtils.isEmpty(mToken)) {
            ApplicationLoginInfo.getInstance().setToken(mToken);
            ApplicationLoginInfo.getInstance().setIsLogin(true);
        }
        if (!TextUtils.isEmpty(mHeadUrl)) {
            ApplicationLoginInfo.getInstance().setHeadUrl(mHeadUrl);
        }
        if (!TextUtils.isEmpty(mUserName)) {
            ApplicationLoginInfo.getInstance().setUserName(mUserName);
        }
        ApplicationLoginInfo.getInstance().setScore(PreferenceUtils.getPrefInt(mContext, PreferenceUtilConstants.SP_TOTAL_POINT, 0));
        // Alpha goes from 1 to 1, so nothing visible changes; the 1500 ms animation works only as
        // a timer for onAnimationEnd.
        AlphaAnimation aa = new AlphaAnimation(1f, 1f);
        aa.setDuration(1500);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                // The login state read here is the one set above, because the animation ends after
                // initPersonData has returned.
                if (ApplicationLoginInfo.getInstance().isLogin()) {
                    Util.startActivity(AppStartActivity.this, NewMainActivity.class);
                    AppStartActivity.this.finish();
                } else {
                    redirectTo();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

        });
        view.startAnimation(aa);

    }

    /**
     * Opens the guide and finishes, so Back from the guide leaves the app rather than returning to
     * the splash.
     */
    private void toGuide() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends a user with no stored unique code or token, as judged above, to login, and closes the
     * splash.
     */
    private void redirectTo() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
