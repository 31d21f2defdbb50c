/*
 * Shows a search screen for brushing activities. Typing in the field schedules a server query one
 * second after the last keystroke, the keyboard's search key queries at once, and results arriving
 * in update fill the list shown by ActivityAdapter. Tapping the field runs a 500 ms animation that
 * slides the whole search block up under the status bar and reshapes the field and cancel button,
 * and the cancel button runs the same animation back. The click handler and the animator callbacks
 * share state, isAnimation, tranY and currentY. Choosing a result opens a detail page, while
 * joining an activity or a GameJoinOrExitEvent closes the screen.
 */
package com.prilevio.tmkj.teeth.client.module.game;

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
import com.prilevio.tmkj.teeth.activity.base.BaseACActivity;
import com.prilevio.tmkj.teeth.event.core.GameJoinOrExitEvent;
import com.prilevio.tmkj.teeth.event.core.GameStateChangeEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetNewMemberJoinBrushingActivityListBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.FavNeighborResponse;
import com.prilevio.tmkj.teeth.net.response.FindBrushingActivityResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.nineoldandroids.view.ViewHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

/**
 * Serves as the list's item click listener and, through update, as the receiver of the search
 * requests it passes as the last argument to mManager.
 */
public class ActivitySearchActivity extends BaseACActivity implements AdapterView.OnItemClickListener {
    /**
     * Values for the SEARCH_TYPE intent extra read in onCreate; SEARCH_TYPE_NEIGHBOR is also the
     * default when the extra is absent.
     */
    public static final int SEARCH_TYPE_NEIGHBOR = 0;
    public static final int SEARCH_TYPE_FAMILY = 1;
    public static final String SEARCH_TYPE = "search_type";

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    /**
     * Search bar mode: 1 means at rest, so tapping the field slides it up, and 0 means raised with
     * the keyboard open. The field's click handler does nothing while it is 0, so the cancel
     * button sets it back to 1 before clicking.
     */
    private int state = 1;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private ActivityAdapter mActivityAdapter;
    /**
     * True from the animator's start callback to its end callback; clicks on the field are ignored
     * meanwhile, so two slides never overlap.
     */
    private boolean isAnimation;
    /**
     * 获取状态栏高度
     */
    private int barHeight;
    /**
     * 当前Y坐标
     */
    private int currentY;
    int btnWidth;
    /**
     * Corner radius, in pixels, of the field's background when fully raised; it scales from 0 with
     * the animation rate.
     */
    private int radiusConner = 14;
    /**
     * 终点时y方向偏移量
     */
    private int tranY = 0;

    /**
     * Backing list shared with mActivityAdapter. It is only cleared and refilled in place, never
     * reassigned, before notifyDataSetChanged.
     */
    private List<GetNewMemberJoinBrushingActivityListBean> memberNeighborBeanList = new ArrayList<>();
    /**
     * 取消按钮数值变化值【单位px】
     */
    private int tvLength, defaultHeight, minHeight, etMargins, edDrawablePaddingLeft, edDrawablePaddingLeftNormal;

    public int SEARCH_TYPE_NOW = SEARCH_TYPE_NEIGHBOR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_add);

        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        SEARCH_TYPE_NOW = getIntent().getIntExtra(SEARCH_TYPE, SEARCH_TYPE_NEIGHBOR);

        mActivityAdapter = new ActivityAdapter(mContext, memberNeighborBeanList);
        lvSearch.setAdapter(mActivityAdapter);
        lvSearch.setOnItemClickListener(this);
        // Joining an activity from a list row broadcasts a GameStateChangeEvent and closes the
        // search screen.
        mActivityAdapter.setJoinSucListener(new GameRankRoomAdapter.JoinSucListener() {
            @Override
            public void joinSuc() {
                EventBus.getDefault().post(new GameStateChangeEvent(1, 1));
                finish();
            }
        });
        // Animation end points, converted once from dp to pixels: the cancel button grows to 70 dp
        // wide, the field shrinks from 44 to 30 dp tall and gains a 15 dp left margin, and its
        // drawable padding moves from 24 to 13 dp.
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
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the mode so the field's click handler passes its state check and reuses
                // the same animator to slide the block back down; see the trace at the animation
                // target.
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
                // Debounce: each non-empty edit cancels any pending message 1 and queues a new one
                // for 1000 ms later, so typing "abc" quickly sends a single search for "abc".
                // Clearing the field schedules nothing, which also keeps setText("") in the
                // animator from starting a search.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard search action or a hardware Enter key; returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(etSearch.getText().toString()))
                        showToast(R.string.input_keyword);
                    else {
                        // Marks this as an explicit search so that update may toast an empty
                        // result or an error.
                        needToast = true;
                        if (!TextUtils.isEmpty(etSearch.getText().toString()))
                            mManager.findBrushingActivity(mContext, ApplicationLoginInfo.getInstance().getMemberId(), etSearch.getText().toString(), ActivitySearchActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i("isAnimation" + Boolean.toString(isAnimation));
                if (isAnimation || state == 0)
                    return;
                // Measures the field's top in the window, less 10 dp, on every click, because the
                // translation already applied has moved it.
                int location[] = new int[2];
                barHeight = StatusBarUtil.getStatusBarHeight(mContext);
                etSearch.getLocationInWindow(location);
                currentY = location[1] - DisplayUtil.dip2px(mContext, 10);
                // tranY is fixed on the first click as the full rise; afterwards it only divides
                // the animated value to give the rate.
                if (tranY <= 0)
                    tranY = currentY - barHeight;
                // Animates the view three parents above the field from its current translationY to
                // -(currentY - barHeight). Trace with a 75 px status bar, 10 dp = 30 px and the
                // field first at y = 300: currentY = 270, so the block rises to -195 and tranY =
                // 195. The field then sits at 105, so cancel gives currentY = 75 and a target of
                // 0, which returns the block to rest.
                final ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(((View) v.getParent().getParent().getParent()), "translationY", new float[]{-(currentY - barHeight)});
                mObjectAnimator.setInterpolator(new LinearInterpolator());
                mObjectAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        LogUtils.i("Animation startBrush");
                        isAnimation = true;
                        etSearch.setClickable(false);
                        etSearch.clearFocus();
                        // Drops the previous results, the keyboard and the typed text before
                        // moving, in either direction.
                        memberNeighborBeanList.clear();
                        mActivityAdapter.notifyDataSetChanged();
                        hideSoftInput(etSearch);
                        etSearch.setText("");
                        // Adds tranY to the height of the list's parent each time an animation
                        // starts, then asks that parent to lay out again.
                        ViewGroup.LayoutParams mllP = ((View) lvSearch.getParent()).getLayoutParams();
                        mllP.height = ((View) lvSearch.getParent()).getHeight() + Math.abs(tranY);
                        lvSearch.getParent().requestLayout();

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        LogUtils.i("Animation end");
                        // A rise ends with currentY above the status bar height and sets mode 0;
                        // the return trip starts with currentY equal to barHeight (75 in the
                        // trace) and sets mode 1.
                        state = currentY > barHeight ? 0 : 1;
                        isAnimation = false;
                        // The field takes focus and opens the keyboard only in the raised mode.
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
                        // The rate runs from 0 to 1 on the rise and from 1 to 0 on the return. For
                        // example, an animated value of -97.5 with tranY 195 gives 0.5, which
                        // yields a half-opaque background, a 35 dp cancel button and a 37 dp field
                        // height.
                        float rate = Math.abs(Float.parseFloat(String.valueOf(animation.getAnimatedValue()))) / tranY;
                        LogUtils.i("rate=" + rate);
                        LogUtils.i("isAnimation" + Boolean.toString(isAnimation));
                        llLayout.setBackgroundColor(Color.argb((int) (255 * rate), 243, 246, 250));
                        LinearLayout.LayoutParams btnCancelParams = (LinearLayout.LayoutParams) btnCancel.getLayoutParams();
                        btnCancelParams.width = (int) (tvLength * rate);

                        // Each property moves linearly between its rest value at rate 0 and its
                        // raised value at rate 1.
                        etSearch.setCompoundDrawablePadding((int) (edDrawablePaddingLeftNormal + (edDrawablePaddingLeft - edDrawablePaddingLeftNormal) * (1 - rate)));
                        ViewHelper.setAlpha(btnCancel, rate);
                        RelativeLayout.LayoutParams etSearchLayoutParams = (RelativeLayout.LayoutParams) etSearch.getLayoutParams();
                        etSearchLayoutParams.height = (int) (minHeight + (defaultHeight - minHeight) * (1 - rate));
                        etSearchLayoutParams.leftMargin = (int) (etMargins * rate);
                        // Requests layout on the cancel button's parent so the new width, height
                        // and margin take effect on this frame.
                        btnCancel.getParent().requestLayout();
                        Drawable etBgDrawable = etSearch.getBackground();

                        ((GradientDrawable) etBgDrawable).setCornerRadius(radiusConner * rate);
                    }
                });
                mObjectAnimator.setDuration(500).start();
            }
        });
    }

    /**
     * Runs the search once typing has paused for a second.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the text watcher queues message 1. The query uses the field's text at delivery
            // time, not the text from when the message was queued.
            switch (msg.what) {
                case 1:
                    mManager.findBrushingActivity(mContext, ApplicationLoginInfo.getInstance().getMemberId(), etSearch.getText().toString(), ActivitySearchActivity.this);
                    break;
            }
        }
    };


    /**
     * Uses only responses whose errorCode and result code are both 200. A search that returns data
     * replaces the list; an empty or null data set keeps the old results and shows a toast only
     * after an explicit keyboard search.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        if (response != null && response.errorCode == 200 && response.getResultCode() == 200) {
            if (response instanceof FindBrushingActivityResponse) {
                FindBrushingActivityResponse mFindBrushingActivityResponse = (FindBrushingActivityResponse) response;
                if (mFindBrushingActivityResponse.getData() != null && !mFindBrushingActivityResponse.getData().isEmpty()) {
                    memberNeighborBeanList.clear();
                    memberNeighborBeanList.addAll(mFindBrushingActivityResponse.getData());
                    mActivityAdapter.notifyDataSetChanged();
                } else {
                    if (needToast)
                        showToast(R.string.search_no_persons);
                }
            } else if (response instanceof FavNeighborResponse) {
                // A FavNeighborResponse only shows a success toast.
                FavNeighborResponse favNeighborResponse = (FavNeighborResponse) response;
                showToast(R.string.add_suc);
            }
        } else {
            // On failure the error is shown only for an explicit search, and then needToast is
            // cleared. Success leaves it set, so later debounced searches can still toast.
            if (needToast)
                ErrorResponseUtil.showErrorMessage(mContext, response);
            needToast = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Builds the detail page address with the member id, the login token and the tapped row's
        // activity id as query parameters, then passes it with the row's bean to
        // GameDetailHtmlActivity.
        StringBuffer sb = new StringBuffer();
        sb.append("https://mall.example/mallv1/Game/game_detailv2.html");
        sb.append("?");
        sb.append("memberId=");
        sb.append(ApplicationLoginInfo.getInstance().getMemberId());
        sb.append("&");
        sb.append("token=");
        sb.append(ApplicationLoginInfo.getInstance().getToken());
        sb.append("&");
        sb.append("activityId=");
        sb.append(memberNeighborBeanList.get(position).getActivityId());
        sb.append("&");

        Bundle b = new Bundle();
        b.putString("work_url", sb.toString());
        b.putString("work_title", getString(R.string.rank_detail));
        b.putParcelable(GameDetailHtmlActivity.BEAN, memberNeighborBeanList.get(position));
        Util.startActivity(mContext, GameDetailHtmlActivity.class, b);

    }

    /**
     * Set by the keyboard search action and cleared after a failed response; see update.
     */
    boolean needToast = false;

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name; any join or
     * exit event closes the screen.
     */
    public void onEventMainThread(GameJoinOrExitEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate so the bus holds no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
