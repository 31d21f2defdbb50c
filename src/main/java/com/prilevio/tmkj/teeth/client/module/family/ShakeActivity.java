/*
 * Runs the shake-to-match screen. A shake hides the last match card, swings the large phone image
 * and plays the shake sound. When the swing ends, the member id and location go to the server, and
 * update fills and fades in the card if the reply succeeds with data. The shake listener is
 * stopped for each shake and restarted on the main thread 2000 ms later, along with the match
 * sound, whether or not a reply has come.
 */
package com.prilevio.tmkj.teeth.client.module.family;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.anim.Techniques;
import com.prilevio.tmkj.teeth.anim.YoYo;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.FamilyBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.MemberShakeResponse;
import com.prilevio.tmkj.teeth.shake.core.ShakeListener;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.joooonho.SelectableRoundedImageView;
import com.nineoldandroids.animation.Animator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.HashMap;

/**
 * 目的:   家庭_摇一摇
 */
public class ShakeActivity extends TitleBarActivity {

    @Bind(R.id.ll_shake_person)
    LinearLayout llShakePerson;     //一摇到的用户
    @Bind(R.id.iv_shake_big)
    ImageView ivShakeBig;           //大手机
    @Bind(R.id.image)
    SelectableRoundedImageView image;

    @Bind(R.id.tv_zan)
    TextView tvZan;                 //摇到的用户的赞
    @Bind(R.id.iv_user)
    ImageView ivUser;               //摇到的用户头图
    @Bind(R.id.tv_name)
    TextView tvName;                //摇到的用户名
    @Bind(R.id.tv_gender)
    RoundTextView tvGender;         //摇到的用户性别
    @Bind(R.id.tv_location)
    RoundTextView tvLocation;       //摇到的用户定位
    @Bind(R.id.tv_msg_content)
    TextView tvMsgContent;          //摇到的用户个人描述
    @Bind(R.id.tv_information)
    RoundTextView tvInformation;    //摇到的用户个人信息
    @Bind(R.id.iv_shake)
    ImageView ivShake;              //小手机
    @Bind(R.id.tv_shake)
    TextView tvShake;               //快一摇

    /**
     * Created in onCreate; onShake stops it and the delayed runnable restarts it, so it stays off
     * for 2000 ms after each shake.
     */
    ShakeListener mShakeListener = null;
    Vibrator mVibrator;

    private SoundPool sndPool;
    /**
     * Once loadSound's thread fills it, key 0 holds the shake sound id and key 1 the match sound
     * id; it is empty until then.
     */
    private HashMap<Integer, Integer> soundPoolMap = new HashMap<>();
    /**
     * Created along with the activity, so its runnables run on the main thread; onDestroy removes
     * any still pending.
     */
    private final Handler mHandler = new Handler();
    /**
     * 动画
     */
    private com.prilevio.tmkj.teeth.anim.YoYo.YoYoString rope;

    /**
     * The last match shown; initViewData replaces it only with a non-null bean.
     */
    FamilyBean mFamilyBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_shake);
        ButterKnife.bind(this);
        // onShake's delayed runnable cancels it and startVibrato uses it.
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        tvInformation.setOnClickListener(this);
        loadSound();
        mShakeListener = new ShakeListener(this);
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            public void onShake() {
                // Hides the previous card before the swing; startAnimFadeIn reverses these two
                // visibilities when a reply arrives.
                llShakePerson.setVisibility(View.INVISIBLE);
                ivShakeBig.setVisibility(View.VISIBLE);
                startAnimShake();//开始 摇一摇手机动画
                // Stays stopped until the delayed runnable below restarts it.
                mShakeListener.stop();
                // soundPoolMap is filled on a background thread, so a shake before loading
                // finishes finds no key 0 here and no shake sound is played.
                Integer shakeSoundId;
                synchronized (soundPoolMap) {
                    shakeSoundId = soundPoolMap.get(0);
                }
                // play arguments are full volume on both channels, priority 0, no loop, and 1.2
                // times normal speed.
                if (shakeSoundId != null)
                    sndPool.play(shakeSoundId, 1, 1, 0, 0, 1.2f);
                // The swing lasts 1000 ms, so this fires about a second after the request is sent,
                // whether or not the server has replied.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (soundPoolMap) {
                            if (soundPoolMap.get(1) != null)
                                sndPool.play(soundPoolMap.get(1), 1, 1, 0, 0, 1);
                        }
                        // cancel stops any vibration running on this vibrator, such as one begun
                        // by startVibrato.
                        mVibrator.cancel();
                        mShakeListener.start();
                    }
                }, 2000);


            }
        });
    }

    private void loadSound() {
        sndPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        // Loading runs off the main thread. The map is written here and read on the main thread in
        // onShake, both while holding the map's lock.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Both files come from the app's assets. An IOException on either skips both
                    // map writes, so neither key is present and onShake plays no sound.
                    int shakeId = sndPool.load(getAssets().openFd("sound/shake_sound_male.mp3"), 1);
                    int matchId = sndPool.load(getAssets().openFd("sound/shake_match.mp3"), 1);
                    synchronized (soundPoolMap) {
                        // onShake reads key 0, and its delayed runnable reads key 1.
                        soundPoolMap.put(0, shakeId);
                        soundPoolMap.put(1, matchId);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Fills the card from a match: name, avatar loaded asynchronously by ImageLoader, intro,
     * gender state and praise count and state. A null bean leaves the views and mFamilyBean
     * unchanged.
     */
    void initViewData(FamilyBean mFamilyBean) {
        if (mFamilyBean != null) {
            this.mFamilyBean = mFamilyBean;
            tvName.setText(mFamilyBean.getName());
            ImageLoader.getInstance().displayImage(mFamilyBean.getHeadPic(), ivUser, Options.getListCirCleOptions());
            tvMsgContent.setText(mFamilyBean.getIntro());
            tvGender.setSelected(mFamilyBean.getSex() == 1);
            tvZan.setText(mFamilyBean.getPraiseCount() + "");
            tvZan.setSelected(mFamilyBean.getIsPraise() == 1);
        }
    }

    /**
     * 淡入的动画
     */
    public void startAnimFadeIn() {
        // Swaps the phone image for the card. GONE also frees the phone image's layout space,
        // unlike the INVISIBLE that onShake uses for the card.
        ivShakeBig.setVisibility(View.GONE);
        llShakePerson.setVisibility(View.VISIBLE);
        rope = YoYo.with(Techniques.FadeInDown)
                .duration(600)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        Toast.makeText(mContext, "canceled", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .playOn(llShakePerson);
    }

    /**
     * 摇一摇手机的动画
     */
    public void startAnimShake() {
        // A 1000 ms swing of the large phone image; the request to the server is sent from its
        // onAnimationEnd.
        rope = YoYo.with(Techniques.Swing)
                .duration(1000)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Sends the member id and clApp's current latitude and longitude as
                        // strings; ShakeActivity.this is passed so that the reply reaches update.
                        mManager.memberShake(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
                                clApp.getBdLocation().getLatitude() + "", clApp.getBdLocation().getLongitude() + "", ShakeActivity.this);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        Toast.makeText(mContext, "canceled", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .playOn(ivShakeBig);

    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Success needs both errorCode and the result code to be 200; anything else, including a
        // null response, goes to the error display.
        if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
            // A successful reply of another type, or one without data, changes nothing on screen.
            if (response instanceof MemberShakeResponse) {
                MemberShakeResponse mMemberShakeResponse = (MemberShakeResponse) response;
                if (mMemberShakeResponse.getData() != null) {
                    initViewData(mMemberShakeResponse.getData());
                    startAnimFadeIn();//窗口淡入
                }
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }

    public void startVibrato() {  //定义震动
        // Pattern entries alternate between wait and vibrate times in milliseconds: wait 500,
        // vibrate 200, wait 500, vibrate 200. Repeat index -1 plays the pattern once, about 1.4 s
        // in total.
        mVibrator.vibrate(new long[]{500, 200, 500, 200}, -1);
    }

    public void shake_activity_back(View v) {
        finish();
    }

    /**
     * Starts only the swing, which still sends the shake request when it ends, but neither hides
     * the card nor stops the listener.
     */
    public void linshi(View v) {//临时测试动画
        startAnimShake();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tvInformation) {
            Util.startActivity(mContext, PersonActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the shake listener and drops any delayed runnable still pending from onShake.
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mShakeListener != null)
            mShakeListener.stop();
    }
}
