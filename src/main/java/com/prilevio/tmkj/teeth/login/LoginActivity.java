/*
 * Runs the login screen, which signs in either with a phone number and verification code or
 * through Umeng's share API for the SINA, QQ and WEIXIN platforms. onClick starts each flow, and
 * phone requests go to mManager with this activity as the observer. Third-party sign-in first
 * fetches profile data in umGetInfoListener, which stores it in shared fields and then calls
 * thirdPartyLogin with the same observer. update() receives the server replies: it starts the base
 * class's time after a code is sent, and on a successful login copies the profile into
 * ApplicationLoginInfo and preferences, opens the main screen and closes itself. The country code
 * picked in CountryActivity comes back through onActivityResult.
 */
package com.prilevio.tmkj.teeth.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.BaseCodeActivity;
import com.prilevio.tmkj.teeth.login.country.CountryActivity;
import com.prilevio.tmkj.teeth.main.NewMainActivity;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GenerateResponse;
import com.prilevio.tmkj.teeth.net.response.LoginResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.PreferenceUtilConstants;
import com.prilevio.tmkj.teeth.util.PreferenceUtils;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zzl.demo.statusbar.statusbar.StatusBarFontHelper;

import java.util.Map;
import java.util.Set;

/**
 * 登录页面
 */
public class LoginActivity extends BaseCodeActivity {
    /**
     * Filled by LoginActivity$$ViewBinder when ButterKnife.bind runs in onCreate; null before that
     * and after unbinding.
     */
    @Bind(R.id.et_phone_no)
    EditText etPhoneNo;
    @Bind(R.id.iv_login_delete)
    ImageView ivLoginDelete;
    @Bind(R.id.et_auth_code)
    EditText etAuthCode;
    @Bind(R.id.tv_get_verification_code)
    RoundTextView tvGetVerificationCode;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.iv_weibo_login)
    ImageView ivWeiboLogin;
    @Bind(R.id.iv_qq_login)
    ImageView ivQqLogin;
    @Bind(R.id.iv_we_chat_login)
    ImageView ivWeChatLogin;
    @Bind(R.id.service_xy_textView)
    TextView serviceXyTextView;
    @Bind(R.id.tv_country_code)
    TextView tvCountryCode;

    /**
     * Set true only after a successful login has started NewMainActivity; initView resets it to
     * false.
     */
    private boolean intoMain;
    private UMShareAPI mShareAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        setSwipeBackEnable(false);

        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, -1, 0);

        StatusBarFontHelper.setStatusBarMode(this, true);
    }

    @Override
    protected void initView() {
        super.initView();

        btnLogin.setOnClickListener(this);
        ivWeiboLogin.setOnClickListener(this);
        ivQqLogin.setOnClickListener(this);
        ivWeChatLogin.setOnClickListener(this);
        serviceXyTextView.setOnClickListener(this);
        tvCountryCode.setOnClickListener(this);

        // Hands the verification-code view to the base class's timer setup; update() calls
        // time.start() once a code has been sent.
        initTimeCount(tvGetVerificationCode);
        intoMain = false;
    }

    @Override
    public void update(Observable o, BaseResponse t) {
        // The loading dialog is dismissed first for every reply, failures and null included, so no
        // branch below leaves it showing.
        CustomProgressLoadingDialog.dismissProgressDialog();
        // Success needs both the transport code and the result code to be 200. Anything else,
        // including a null reply, goes to ErrorResponseUtil.
        if (t != null && t.errorCode == 200 && t.getResultCode() == 200) {

            if (t instanceof GenerateResponse) {
                GenerateResponse mGenerateResponse = (GenerateResponse) t;
                showToast(R.string.get_verification_code);
                time.start();

                // Both fields are made focusable again, and focus moves from the phone field to
                // the code field so the user can type the code just requested.
                etPhoneNo.setFocusable(true);
                etPhoneNo.setFocusableInTouchMode(true);
                etPhoneNo.clearFocus();

                etAuthCode.setFocusable(true);
                etAuthCode.setFocusableInTouchMode(true);
                etAuthCode.requestFocus();
                if (mGenerateResponse.getData() != null) {
                }
            } else if (t instanceof LoginResponse) {
                LoginResponse mLoginResponse = (LoginResponse) t;
                // A LoginResponse without data shows nothing and keeps the screen open; the dialog
                // was already dismissed above.
                if (mLoginResponse.getData() != null) {
                    showToast(R.string.login_success);

                    // 登录成功，用户信息放到内存
                    ApplicationLoginInfo.getInstance().
                            setToken(mLoginResponse.getData().getAccessToken()).
                            setMemberId(mLoginResponse.getData().getMemberId());
                    // Profile values are written both to the in-memory ApplicationLoginInfo
                    // singleton and to preferences under PreferenceUtilConstants keys. A field
                    // added to one store should be added to the other so the two stay in step.
                    PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_TOKEN, mLoginResponse.getData().getAccessToken());
                    PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_MEMBER_ID, mLoginResponse.getData().getMemberId());

                    ApplicationLoginInfo.getInstance().setToken(mLoginResponse.getData().getAccessToken());
                    ApplicationLoginInfo.getInstance().setMemberId(mLoginResponse.getData().getMemberId());
                    ApplicationLoginInfo.getInstance().setIdentityId(mLoginResponse.getData().getIdentityId());
                    PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_IDENTITYID, mLoginResponse.getData().getIdentityId());

                    PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_ISUNREADMESSAGE, mLoginResponse.getData().getIsUnreadMessage());
                    ApplicationLoginInfo.getInstance().setIsUnreadMessage(mLoginResponse.getData().getIsUnreadMessage());

                    PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_FAMILYID, mLoginResponse.getData().getFamilyId());
                    PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_HEADURL, mLoginResponse.getData().getHeadPic());
                    PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_HANDHELDHABIT, mLoginResponse.getData().getHandHeldHabit());
                    ApplicationLoginInfo.getInstance().setHandHeldHabit(mLoginResponse.getData().getHandHeldHabit());
                    PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_BIRTHDAY, mLoginResponse.getData().getAge());
                    PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_BRUSHING_METHOD_ID, mLoginResponse.getData().getBrushingMethodId());

                    ApplicationLoginInfo.getInstance().setBrushingMethodId(mLoginResponse.getData().getBrushingMethodId());
                    ApplicationLoginInfo.getInstance().setBirthday(mLoginResponse.getData().getAge());
                    ApplicationLoginInfo.getInstance().setUserName(mLoginResponse.getData().getName());
                    ApplicationLoginInfo.getInstance().setFamilyId(mLoginResponse.getData().getFamilyId());
                    PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_USERNAME, mLoginResponse.getData().getName());
                    ApplicationLoginInfo.getInstance().setHeadUrl(mLoginResponse.getData().getHeadPic());
                    PreferenceUtils.setPrefString(mContext, PreferenceUtilConstants.SP_ID, mLoginResponse.getData().getUserId());
                    ApplicationLoginInfo.getInstance().setId(mLoginResponse.getData().getUserId());

                    PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_NOTICE_STATUS,
                            mLoginResponse.getData().getNoticeStatus());

                    PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_TOTAL_POINT, mLoginResponse.getData().getTotalPoints());
                    PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_BRUSHING_METHOD_CODE, mLoginResponse.getData().getBrushingMethodCode());
                    ApplicationLoginInfo.getInstance().setBrushingMethodCode(mLoginResponse.getData().getBrushingMethodCode());

                    PreferenceUtils.setPrefBoolean(mContext, PreferenceUtilConstants.SP_VISIBLE_FAMILY, mLoginResponse.getData().getVisibleFamily());
                    PreferenceUtils.setPrefBoolean(mContext, PreferenceUtilConstants.SP_VISIBLE_NEIGHBOR, mLoginResponse.getData().getVisibleNeighbor());
                    PreferenceUtils.setPrefBoolean(mContext, PreferenceUtilConstants.SP_FRIENDS_VERIFICATION, mLoginResponse.getData().getFriendsVerification());

                    // isLogin becomes true only after the identity, profile and settings above are
                    // stored.
                    ApplicationLoginInfo.getInstance().setIsLogin(true);

                    PreferenceUtils.setPrefInt(mContext, PreferenceUtilConstants.SP_ISPOLICY, mLoginResponse.getData().getIsPolicy());
                    ApplicationLoginInfo.getInstance().setIsPolicy(mLoginResponse.getData().getIsPolicy());
                    // The device token is sent for this member only when one is already known, and
                    // the empty observer ignores the reply.
                    if (!TextUtils.isEmpty(ApplicationLoginInfo.getInstance().getDeviceToken())) {
                        mManager.updateMemberYMDeviceToken(mContext, ApplicationLoginInfo.getInstance().getMemberId(), ApplicationLoginInfo.getInstance().getDeviceToken(), "", new Observer() {
                            @Override
                            public void update(Observable o, BaseResponse t) throws Exception {

                            }
                        });
                    }

                    ApplicationLoginInfo.getInstance().setIsPerfectInformation(mLoginResponse.getData().getIsPerfectInformation());

                    intoMain = true;
                    // NewMainActivity is started before RegisterActivity, so when
                    // isPerfectInformation is 0 the registration screen opens on top of the main
                    // screen. finish() then removes the login screen.
                    Util.startActivity(mContext, NewMainActivity.class);

                    // 完善信息
                    if (mLoginResponse.getData().getIsPerfectInformation() == 0) {
                        Util.startActivity(mContext, RegisterActivity.class);
                    }
                    // An isFirstLogin of 1 sets SP_TEACH to true; any other value leaves the
                    // stored flag as it was.
                    if (mLoginResponse.getData().getIsFirstLogin() == 1) {
                        PreferenceUtils.setPrefBoolean(mContext, PreferenceUtilConstants.SP_TEACH, true);
                    }
                    finish();
                }

            }
        } else {
            // Receives the raw reply, which may be null.
            ErrorResponseUtil.showErrorMessage(mContext, t);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
            mShareAPI.getPlatformInfo(LoginActivity.this, platform, umGetInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };


    //获取第三方登录用户信息
    private UMAuthListener umGetInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // Runs after getPlatformInfo returns profile data. It fills the shared fields below, then
        // starts the server login only if an openId was found.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.i("action", "：" + action);
            Log.i("platform", "：" + platform.toString());
            if (data != null) {
                StringBuilder sb = new StringBuilder();
                Set<String> keys = data.keySet();
                // 只记录键名，避免令牌写入日志
                for (String key : keys) {
                    sb.append(key + "\n");
                }
                Log.i("TestData", sb.toString());

                try {
                    // Platforms are matched by comparing toString() values. Each branch reads its
                    // own key names into the same fields and sets type to the matching
                    // ThirdLoginConfig value.
                    if (TextUtils.equals(platform.toString(), SHARE_MEDIA.SINA.toString())) {
                        type = ThirdLoginConfig.SINA.type;

                        // A key missing from data leaves its field at the value from an earlier
                        // attempt, because the fields are never reset.
                        if (keys.contains("screen_name"))
                            nickName = data.get("screen_name").toString();
                        if (keys.contains("profile_image_url"))
                            headUrl = data.get("profile_image_url").toString();
                        if (keys.contains("uid"))
                            openId = data.get("uid").toString();
                        // SINA's gender is parsed as an integer, so a non-numeric value throws
                        // NumberFormatException. The catch below logs it, and the openId check
                        // still runs.
                        if (!TextUtils.isEmpty(data.get("gender").toString()) && keys.contains("gender"))
                            sex = Integer.parseInt(data.get("gender").toString());
                    } else if (TextUtils.equals(platform.toString(), SHARE_MEDIA.WEIXIN.toString())) {
                        type = ThirdLoginConfig.WECHAT.type;
                        if (keys.contains("nickname"))
                            nickName = data.get("nickname").toString();
                        if (keys.contains("headimgurl"))
                            headUrl = data.get("headimgurl").toString();
                        if (keys.contains("openid"))
                            openId = data.get("openid").toString();
                        // Only the WEIXIN branch reads unionid.
                        if (keys.contains("unionid"))
                            unionId = data.get("unionid").toString();
                        if (!TextUtils.isEmpty(data.get("sex").toString()) && keys.contains("sex"))
                            sex = Integer.parseInt(data.get("sex").toString());
                    } else if (TextUtils.equals(platform.toString(), SHARE_MEDIA.QQ.toString())) {
                        type = ThirdLoginConfig.QQ.type;
                        if (keys.contains("screen_name"))
                            nickName = data.get("screen_name").toString();
                        if (keys.contains("profile_image_url"))
                            headUrl = data.get("profile_image_url").toString();
                        if (keys.contains("openid"))
                            openId = data.get("openid").toString();
                        // QQ reports gender as text, so it is compared with the male string
                        // resource: a match gives 1 and anything else gives 0.
                        if (!TextUtils.isEmpty(data.get("gender").toString()) && keys.contains("gender"))
                            sex = TextUtils.equals(getResources().getString(R.string.male), data.get("gender").toString()) ? 1 : 0;
                    }
                    Log.i("TestData", "nickName：" + nickName + "headUrl：" + headUrl + "sex：" + sex + "openId：" + openId);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("TestData", "发生错误：" + action);
            }

            // Without an openId, no dialog is shown and no server call is made. sex is sent as
            // text, so 1 becomes "1". The reply arrives in update() because this activity is the
            // observer.
            if (data != null && !TextUtils.isEmpty(openId)) {
                CustomProgressLoadingDialog.createDialog(mContext, "", false);
                mManager.thirdPartyLogin(mContext, type, openId, "", nickName, sex + "",
                        "", "", "", unionId, headUrl, LoginActivity.this);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Profile values from the latest third-party callback, shared between umGetInfoListener and
     * the thirdPartyLogin call. The strings start empty and sex starts at 0.
     */
    String nickName = "";
    String headUrl = "";
    String openId = "", unionId = "";
    private int sex;
    private int mStatusBarColor;
    /**
     * ThirdLoginConfig type of the platform last handled; empty until a platform branch matches.
     */
    private String type = "";

    /**
     * 第三方登录
     */
    private void login(SHARE_MEDIA platform) {
        // Asks directly for platform info without a separate authorize call; the result is
        // delivered to umGetInfoListener.
        UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, platform, umGetInfoListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_country_code:
                // Request code 80 is what onActivityResult checks to recognise the country
                // picker's reply.
                Util.startActivityForResult((Activity) mContext, CountryActivity.class, null, 80);
                break;
            case R.id.tv_get_verification_code:
                // An empty phone number stops the request with a toast, and no server call is
                // made.
                if (TextUtils.isEmpty(etPhoneNo.getText().toString())) {
                    showToast(R.string.phone_number_not_be_empty);
                } else {
                    showToast(R.string.is_for_verification_code);
                    // substring(1) drops the first character of the country label, the '+' that
                    // onActivityResult writes, so "+86" is sent as "86". The label must hold at
                    // least one character, or substring throws.
                    mManager.generate(mContext, tvCountryCode.getText().toString().substring(1).trim(), etPhoneNo.getText().toString(), this);
                }
                break;
            case R.id.btn_login:
                // The phone check comes first, so with both fields empty only the phone message
                // shows. The dialog opened below is closed in update().
                if (TextUtils.isEmpty(etPhoneNo.getText().toString())) {
                    showToast(R.string.phone_number_not_be_empty);
                } else if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
                    showToast(R.string.verify_be_empty);
                } else {
                    CustomProgressLoadingDialog.createDialog(mContext, "", false);
                    MobclickAgent.onEvent(mContext, "Login_Phone_Event");
                    // The country code is handled the same way as in the verification request, and
                    // the reply reaches update().
                    mManager.login(mContext, tvCountryCode.getText().toString().substring(1).trim(), etPhoneNo.getText().toString(), 0, etAuthCode.getText().toString(), this);

                }
                break;
            case R.id.service_xy_textView:
                // A language query parameter from Util.getCurrentLanguage is appended to the page
                // address. HtmlActivity receives the address under work_url and the title under
                // work_title.
                String url = "http://brand.example/index/about/rule";
                StringBuffer sb = new StringBuffer(url);
                sb.append("?");
                sb.append("language=");
                sb.append(Util.getCurrentLanguage(mContext));
                Bundle b = new Bundle();
                b.putString("work_url", sb.toString());
                b.putString("work_title", getString(R.string.service_xy_no));
                Util.startActivity(mContext, HtmlActivity.class, b);
                break;
            case R.id.iv_weibo_login:
                // Each platform button logs its own analytics event before starting that
                // platform's sign-in.
                MobclickAgent.onEvent(mContext, "Login_Weibo_Event");
                login(SHARE_MEDIA.SINA);
                break;
            case R.id.iv_qq_login:
                MobclickAgent.onEvent(mContext, "Login_QQ_Event");
                login(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_we_chat_login:
                MobclickAgent.onEvent(mContext, "Login_Wechat_Event");
                login(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data from the country picker (request 80) is used; a
        // cancelled pick leaves the label unchanged.
        if (resultCode == RESULT_OK && requestCode == 80 && data != null) {
            String countryCode = data.getStringExtra("code");
            // The '+' added here is what substring(1) strips before requests, so code "86" shows
            // as "+86".
            tvCountryCode.setText("+" + countryCode);
        }
    }
}
