/*
 * Shows a doctor search screen. Tapping the search field slides its container up over 500 ms while
 * it morphs into a compact bar with a cancel button, and cancel slides it back. Typing schedules a
 * search one second after the last non-empty edit, and the keyboard's search key searches at once;
 * both go through mManager, and their results arrive in update, which refills mDoctorBeanList and
 * its adapter. state, tranY and isAnimation are shared between the click listener and the
 * animation callbacks, and needToast decides whether empty or failed results are reported.
 * EventBus advisory events update matching beans in place, and tapping a row opens that doctor's
 * detail screen.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.event.core.RefreshDoctorAdvisoryEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetOralConsultantBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.FavNeighborResponse;
import com.prilevio.tmkj.teeth.net.response.SearchOralConsultantListResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.nineoldandroids.view.ViewHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class SearchDoctorActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    int btnWidth;

    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * 1 while the search field rests in place and 0 while it is raised into the compact bar;
     * onAnimationEnd sets it, and the cancel button forces it back to 1 so the next click animates
     * down.
     */
    private int state = 1;
    private int barHeight;
    private int currentX;
    private int currentY;
    private int defaultHeight;
    private int edDrawablePaddingLeft;
    private int edDrawablePaddingLeftNormal;
    private int etMargins;
    private int minHeight;
    /**
     * Corner radius in pixels that the field's background reaches when fully raised; the update
     * listener scales it by rate.
     */
    private int radiusConner = 14;
    /**
     * Full raise distance in pixels, captured on the first click and kept afterwards; the update
     * listener divides by it to get a 0..1 rate.
     */
    private int tranY = 0;
    private int tvLength;

    private DoctorSearchAdapter mPeopleAdapter;
    private List<GetOralConsultantBean> mDoctorBeanList = new ArrayList<GetOralConsultantBean>();

    private boolean isAnimation;

    public static final String SEARCH_TYPE = "search_type";
    /**
     * Search mode read from the intent's SEARCH_TYPE extra, SEARCH_TYPE_NEIGHBOR when the extra is
     * absent.
     */
    public int SEARCH_TYPE_NOW = 0;
    public static final int SEARCH_TYPE_NEIGHBOR = 0;
    public static final int SEARCH_TYPE_FAMILY = 1;

    /**
     * Message 1 is the debounced search. It reads the field's text when it fires, not when it was
     * posted, so only the latest text is searched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mManager.searchOralConsultantList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), etSearch.getText().toString(), SearchDoctorActivity.this);
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_add);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        SEARCH_TYPE_NOW = getIntent().getIntExtra(SEARCH_TYPE, SEARCH_TYPE_NEIGHBOR);
        mPeopleAdapter = new DoctorSearchAdapter(mContext, mDoctorBeanList);
        lvSearch.setAdapter(mPeopleAdapter);
        lvSearch.setOnItemClickListener(this);
        // Pixel sizes for the two ends of the animation. The update listener interpolates each one
        // by rate: cancel width goes from 0 to 70dp, field left margin from 0 to 15dp, field
        // height from 44dp down to 30dp, and drawable padding from 24dp down to 13dp.
        tvLength = DisplayUtil.dip2px(this, 70);
        etMargins = DisplayUtil.dip2px(this, 15);
        defaultHeight = DisplayUtil.dip2px(this, 44);
        minHeight = DisplayUtil.dip2px(this, 30);
        edDrawablePaddingLeft = DisplayUtil.dip2px(this, 24);
        edDrawablePaddingLeftNormal = DisplayUtil.dip2px(this, 13);
        tvTitle.setText(getTitle());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Cancel reuses the field's click path. Forcing state to 1 lets the listener's guard pass,
        // and performClick calls the listener directly, regardless of the clickable flag that
        // onAnimationStart clears.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = 1;
                etSearch.performClick();

            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit cancels the pending search and reposts it 1000 ms out.
                // Typing "a" and then "ab" half a second later therefore gives one search, for
                // "ab", about 1.5 s after the first key. Emptying the field, including the
                // setText("") at animation start, posts nothing.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }

        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or a hardware Enter, and returns true to
                // consume both the empty and the non-empty case. An explicit search sets
                // needToast, so an empty or failed result is reported.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        showToast(R.string.input_keyword);
                    } else {
                        needToast = true;
                        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                            mManager.searchOralConsultantList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), etSearch.getText().toString(), SearchDoctorActivity.this);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v1) {
                LogUtils.i("isAnimation" + Boolean.toString(isAnimation));
                // Clicks during the 500 ms animation are ignored through isAnimation, and while
                // state is 0 (raised) plain taps do nothing until cancel resets it.
                if (!isAnimation) {
                    if (state != 0) {
                        int[] location = new int[2];
                        barHeight = StatusBarUtil.getStatusBarHeight(mContext);
                        etSearch.getLocationInWindow(location);
                        //Get the current location on the screen
                        currentY = location[1] - DisplayUtil.dip2px(mContext, 10);
                        // currentY is the field's top in the window minus 10dp, and the window
                        // location includes the current translation. From rest this moves the
                        // field to just under the status bar. When already raised, currentY comes
                        // out at about barHeight, so the target -(currentY - barHeight) is near 0
                        // and the container moves back down. tranY is taken only from the first
                        // move up.
                        if (tranY <= 0)
                            tranY = currentY - barHeight;
                        // Animates the field's great-grandparent rather than the field itself, so
                        // the whole header block moves together.
                        ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(v1.getParent().getParent().getParent(), "translationY", -(currentY - barHeight));
                        mObjectAnimator.setInterpolator(new LinearInterpolator());
                        mObjectAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                LogUtils.i("Animation startBrush");
                                // In either direction, clicks, focus, keyboard, results and text
                                // are dropped at the start. setText("") triggers no search because
                                // the watcher skips empty text.
                                isAnimation = true;
                                etSearch.setClickable(false);
                                etSearch.clearFocus();
                                mDoctorBeanList.clear();
                                mPeopleAdapter.notifyDataSetChanged();
                                hideSoftInput(etSearch);
                                etSearch.setText("");
                                ViewGroup.LayoutParams mllP
                                        = ((View) lvSearch.getParent()).getLayoutParams();
                                // Adds |tranY| to the list container's height at the start of
                                // every animation, so the container still reaches the bottom after
                                // being shifted up.
                                mllP.height = ((View) lvSearch.getParent()).getHeight() + Math.abs(tranY);
                                lvSearch.getParent().requestLayout();
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                LogUtils.i("Animation end");
                                // Going up, currentY exceeds barHeight, so state ends at 0; coming
                                // back, currentY is about barHeight, so it ends at 1. Only the
                                // raised state makes the field focusable and opens the keyboard.
                                state = currentY > barHeight ? 0 : 1;
                                isAnimation = false;
                                etSearch.setFocusable(state == 0);
                                etSearch.setFocusableInTouchMode(state == 0);
                                LogUtils.i(state + "");
                                if (state == 0) {
                                    etSearch.requestFocus();
                                    showSoftInput(etSearch);
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                        mObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                LogUtils.i(String.valueOf(animation.getAnimatedValue()));
                                // rate is the fraction of the full raise: it runs from 0 to 1
                                // going up and from 1 to 0 going down. With tranY = 300 and an
                                // animated value of -150, rate is 0.5. That gives background alpha
                                // 127, a cancel button half of 70dp wide, and a field height
                                // midway between 44dp and 30dp.
                                float rate = Math.abs(Float.parseFloat(String.valueOf(animation.getAnimatedValue()))) / tranY;
                                LogUtils.i("rate=" + rate);
                                LogUtils.i("isAnimation" + Boolean.toString(isAnimation));
                                llLayout.setBackgroundColor(Color.argb((int) (255 * rate), 43, 228, 192));
                                LinearLayout.LayoutParams btnCancelParams = (LinearLayout.LayoutParams) btnCancel.getLayoutParams();
                                btnCancelParams.width = (int) (tvLength * (rate));
                                etSearch.setCompoundDrawablePadding((int) (edDrawablePaddingLeftNormal + (edDrawablePaddingLeft - edDrawablePaddingLeftNormal) * (1 - rate)));
                                ViewHelper.setAlpha(btnCancel, rate);
                                RelativeLayout.LayoutParams etSearchLayoutParams = (RelativeLayout.LayoutParams) etSearch.getLayoutParams();
                                etSearchLayoutParams.height = (int) (minHeight + (defaultHeight - minHeight) * (1 - rate));
                                etSearchLayoutParams.leftMargin = (int) (etMargins * (rate));
                                btnCancel.getParent().requestLayout();
                                // The cast expects the field's background to be a
                                // GradientDrawable. Its radius goes from 0 at rest to radiusConner
                                // pixels when raised.
                                Drawable etBgDrawable = etSearch.getBackground();
                                ((GradientDrawable) etBgDrawable).setCornerRadius(radiusConner * rate);
                            }
                        });
                        mObjectAnimator.setDuration(500).start();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the current query when the screen returns, for example from a doctor's detail.
        // needToast is set false so this refresh shows no toasts.
        if(!TextUtils.isEmpty(etSearch.getText().toString())){
            needToast = false;
            mManager.searchOralConsultantList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), etSearch.getText().toString(), SearchDoctorActivity.this);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread through EventBus. The first bean with the event's doctor id is
     * marked advisory and given the event's message id, if that id parses as an int; otherwise the
     * bean keeps its old id. A non-advisory event changes no bean.
     */
    public void onEventMainThread(RefreshDoctorAdvisoryEvent event) {
        for (GetOralConsultantBean mBean : mDoctorBeanList) {
            if (TextUtils.equals(event.getDoctorId(), mBean.getDoctorId())) {
                if (event.isAdvisory()) {
                    mBean.setIsAdvisory(1);
                    if (!TextUtils.isEmpty(event.getMsgId())) {
                        try {
                            mBean.setMsgId(Integer.parseInt(event.getMsgId()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            }
        }
    }

/**
 * Whether empty results and errors are shown. The keyboard search sets it, onResume and any failed
 * response clear it, and the debounced search leaves it as is.
 */
boolean needToast = false;

    @Override
    public void update(Observable o, BaseResponse response) {
        // Success needs both errorCode and the result code to be 200. A null response goes to the
        // failure branch.
        if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
            if (response instanceof SearchOralConsultantListResponse) {
                SearchOralConsultantListResponse mSearchOralConsultantListResponse = (SearchOralConsultantListResponse) response;
                // A null or empty result keeps the previous list on screen rather than clearing
                // it.
                if (mSearchOralConsultantListResponse.getData() == null || mSearchOralConsultantListResponse.getData().isEmpty()) {
                    if (needToast) {
                        showToast(response.getMsg());
                    }
                } else {
                    mDoctorBeanList.clear();
                    mDoctorBeanList.addAll(mSearchOralConsultantListResponse.getData());
                    mPeopleAdapter.notifyDataSetChanged();
                }
            } else if (response instanceof FavNeighborResponse) {
                FavNeighborResponse response1 = (FavNeighborResponse) response;
                showToast(R.string.add_suc);

            }
        } else {
            // Resetting needToast after a failure keeps later automatic searches quiet until the
            // user searches again from the keyboard.
            if (needToast) {
                ErrorResponseUtil.showErrorMessage(mContext, response);
            }
            needToast = false;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mDoctorBeanList directly, since no header rows are added to the list.
        // The detail screen receives both the doctor id and the whole bean as a Parcelable.
        Bundle mBundle = new Bundle();
        mBundle.putString("doctorId", mDoctorBeanList.get(position).getDoctorId());
        mBundle.putParcelable("doctor_data_bean",
                mDoctorBeanList.get(position));
        Util.startActivity(mContext, DoctorDetailActivity.class, mBundle);
    }

}
