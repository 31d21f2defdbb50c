/*
 * Searches members by keyword and lists them, and opens a member's detail screen when a row is
 * tapped. Typed text schedules a search through handler message 1 after a one-second pause. The
 * keyboard's search or Enter key runs the search at once and turns on toasts. Either way the reply
 * comes back through update, which refills the list behind the adapter. Clicking the field slides
 * the header up toward the status bar and shrinks the field into a compact bar, and the cancel
 * button resets state and replays that click to slide the header back down.
 */
package com.prilevio.tmkj.teeth.client.module.family;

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
import com.prilevio.tmkj.teeth.client.module.family.adapter.PeopleAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.MemberNeighborBean;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.FavNeighborResponse;
import com.prilevio.tmkj.teeth.net.response.SearchMemberListResponse;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class SearchActivity extends BaseACActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.lv_search)
    ListView lvSearch;

    int btnWidth;
    /**
     * 1 means the header is at rest, so a field click starts the upward slide. 0 means it has
     * moved up: the field is focusable and clicks on it are ignored until cancel sets this back to
     * 1.
     */
    private int state = 1;
    private int radiusConner =14;
    /**
     * Upward distance of the slide, fixed on the first click while it is still 0. It is then
     * reused as the divisor for animation progress and as the list-height change in both
     * directions.
     */
    private  int tranY = 0;
    private int currentY;
    private int currentX;
    /**
     * True from animation start to end, so a second click cannot start an overlapping animation.
     */
    private boolean isAnimation;
    private int barHeight;
    private int tvLength;
    private int etMargins;
    private int defaultHeight;
    private int minHeight;
    private int edDrawablePaddingLeft;
    private int edDrawablePaddingLeftNormal;
    private PeopleAdapter mPeopleAdapter;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private List<MemberNeighborBean> memberNeighborBeanList = new ArrayList<>();
    public static final String SEARCH_TYPE = "search_type";
    public static final int SEARCH_TYPE_NEIGHBOR = 0;
    public static final int SEARCH_TYPE_FAMILY = 1;

    public int SEARCH_TYPE_NOW = SEARCH_TYPE_NEIGHBOR;

    // message 1: run the search once typing has paused
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                        // The field is read when the delayed message fires, so the search uses the
                        // latest text, and the reply arrives in update.
                        mManager.searchMemberList(mContext,
                                ApplicationLoginInfo.getInstance().getMemberId(),
                                etSearch.getText().toString(),
                                SearchActivity.this);
                    break;
            }
        }
    };


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_add);
        ButterKnife.bind(this);
        // Falls back to the neighbor type when the intent has no extra.
        SEARCH_TYPE_NOW = getIntent().getIntExtra(SEARCH_TYPE, SEARCH_TYPE_NEIGHBOR);
        mPeopleAdapter = new PeopleAdapter(mContext, memberNeighborBeanList);
        lvSearch.setAdapter(mPeopleAdapter);
        lvSearch.setOnItemClickListener(this);
        // Pixel sizes the animation blends between: full cancel width, field margin, full and
        // compact field height, and icon padding at rest (24 dp) and compact (13 dp).
        tvLength = DisplayUtil.dip2px(this, 70);
        etMargins = DisplayUtil.dip2px(this, 15);
        defaultHeight = DisplayUtil.dip2px(this, 44);
        minHeight = DisplayUtil.dip2px(this, 30);
        edDrawablePaddingLeft = DisplayUtil.dip2px(this, 24);
        edDrawablePaddingLeftNormal = DisplayUtil.dip2px(this, 13);

        tvTitle.setText(getTitle());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Forcing state to 1 lets the field's click handler run again. Because the header
                // has already moved up, that run computes a target of zero and slides the header
                // back down.
                state = 1;
                etSearch.performClick();
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    // The pending message is dropped before a new one is posted, so each edit
                    // restarts the one-second wait and only a pause in typing triggers a search.
                    // Empty text posts nothing.
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        showToast(R.string.input_keyword);
                        result = true;
                        return result;
                    }
                    result = true;
                    // Only searches started here show error or no-result toasts, and update clears
                    // the flag after an error.
                    needToast = true;

                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        mManager.searchMemberList(mContext,
                                ApplicationLoginInfo.getInstance().getMemberId(),
                                etSearch.getText().toString(),
                                SearchActivity.this);
                    }
                }
                return result;
            }
        });

        // slides the header up to the status bar and turns the field into a compact search bar
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                LogUtils.i("isAnimation" + Boolean.toString(isAnimation));
                if (!isAnimation && state != 0) {
                    int[] location = new int[2];
                    barHeight = StatusBarUtil.getStatusBarHeight(mContext);
                    etSearch.getLocationInWindow(location);
                    // Example: with the field top at 200 px in the window, 10 dp as 30 px and a 75
                    // px status bar, currentY is 170 and tranY is 95, so the third ancestor slides
                    // to -95. On the cancel run the field sits at 105 px, currentY equals the bar
                    // height of 75, and the target translation is 0.
                    currentY = location[1] - DisplayUtil.dip2px(mContext, 10);
                    if (tranY <= 0) {
                        tranY = currentY - barHeight;
                    }
                    ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(v.getParent().getParent().getParent(),
                            "translationY", -(currentY - barHeight));
                    mObjectAnimator.setInterpolator(new LinearInterpolator());
                    mObjectAnimator.addListener(new Animator.AnimatorListener() {
                        @Override public void onAnimationStart(Animator animation) {
                            LogUtils.i("Animation startBrush");
                            isAnimation = true;
                            etSearch.setClickable(false);

                            etSearch.clearFocus();
                            // Clearing the text fires afterTextChanged with empty text, which
                            // schedules no search. The emptied list hides old results during the
                            // move.
                            memberNeighborBeanList.clear();
                            mPeopleAdapter.notifyDataSetChanged();
                            hideSoftInput(etSearch);
                            etSearch.setText("");
                            // Grow the list's parent by the header shift so it still reaches the
                            // bottom once the whole block has moved up, and shrink it back when
                            // the block slides down again.
                            ViewGroup.LayoutParams mllP = ((View) lvSearch.getParent()).getLayoutParams();
                            mllP.height = ((View) lvSearch.getParent()).getHeight()
                                    + (currentY > barHeight ? 1 : -1) * Math.abs(tranY);
                            lvSearch.getParent().requestLayout();
                        }

                        @Override public void onAnimationEnd(Animator animation) {
                            LogUtils.i("Animation end");
                            // A forward run ends above the bar, so state becomes 0 and the
                            // keyboard opens. A return run ends with currentY equal to barHeight,
                            // so state goes back to 1 and the field stops taking focus.
                            state = currentY > barHeight ? 0 : 1;
                            isAnimation = false;
                            etSearch.setFocusable(state == 0);
                            etSearch.setFocusableInTouchMode(state == 0);
                            LogUtils.i("" + state);
                            if (state == 0) {
                                etSearch.requestFocus();
                                showSoftInput(etSearch);
                            }
                        }

                        @Override public void onAnimationCancel(Animator animation) {

                        }

                        @Override public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    mObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override public void onAnimationUpdate(ValueAnimator animation) {

                            LogUtils.i(String.valueOf(animation.getAnimatedValue()));
                            // Progress is the distance moved divided by tranY: it runs from 0 to 1
                            // going up and from 1 to 0 coming back. At a translation of -47.5 with
                            // tranY 95, rate is 0.5. That gives background alpha 127, a cancel
                            // button at half of tvLength and half opacity, and a field height
                            // midway between 44 dp and 30 dp.
                            float rate = Math.abs(Float.parseFloat(String.valueOf(animation.getAnimatedValue()))) / tranY;
                            LogUtils.i("rate=" + rate);
                            LogUtils.i("isAnimation" + Boolean.toString(isAnimation));
                            llLayout.setBackgroundColor(Color.argb((int) (rate * 255), 0xf3, 0xf6, 0xfa));
                            LinearLayout.LayoutParams btnCancelParams = (LinearLayout.LayoutParams) btnCancel.getLayoutParams();
                            btnCancelParams.width = (int) (tvLength * rate);

                            etSearch.setCompoundDrawablePadding((int) (edDrawablePaddingLeftNormal + (edDrawablePaddingLeft - edDrawablePaddingLeftNormal) * (1 - rate)));

                            ViewHelper.setAlpha(btnCancel, rate);
                            RelativeLayout.LayoutParams etSearchLayoutParams = (RelativeLayout.LayoutParams) etSearch.getLayoutParams();
                            etSearchLayoutParams.height = (int) (minHeight + (defaultHeight - minHeight) * (1 - rate));
                            etSearchLayoutParams.leftMargin = (int) (etMargins * rate);
                            // The layout params were changed in place, so a layout request is
                            // needed before the new sizes show.
                            btnCancel.getParent().requestLayout();

                            Drawable etBgDrawable = etSearch.getBackground();
                            ((GradientDrawable) etBgDrawable).setCornerRadius(radiusConner * rate);
                        }
                    });
                    mObjectAnimator.setDuration(500).start();
                }
            }
        });
    }

    @Override public void update(Observable o, BaseResponse response) {
        // A null response or any non-200 code shows the error only for a keyboard-started search.
        // needToast is then cleared, so later typed searches fail quietly.
        if (response == null || response.errorCode != 200 || response.getResultCode() != 200) {
            if (needToast) ErrorResponseUtil.showErrorMessage(mContext, response);
            needToast = false;
            return;
        }

        if (response instanceof SearchMemberListResponse) {
            SearchMemberListResponse mSearchMemberListResponse = (SearchMemberListResponse) response;
            // An empty or missing result leaves the previous list on screen, with a toast only
            // when needToast is set.
            if (mSearchMemberListResponse.getData() == null
                    || mSearchMemberListResponse.getData().isEmpty()) {

                if (needToast) showToast(R.string.search_no_persons);
            } else {
                // The list is refilled in place, because it is the list handed to the adapter and
                // read by onItemClick.
                memberNeighborBeanList.clear();
                memberNeighborBeanList.addAll(mSearchMemberListResponse.getData());
                mPeopleAdapter.notifyDataSetChanged();
            }
        } else if (response instanceof FavNeighborResponse) {
            FavNeighborResponse favNeighborResponse = (FavNeighborResponse) response;
            // A favorite-neighbor reply only shows a success toast.
            showToast(R.string.add_suc);
        }
    }

    /**
     * Set by the keyboard search and cleared only on the error path in update. After a successful
     * keyboard search it stays on for later typed searches.
     */
    boolean needToast = false;


    @Override public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        Bundle mBundle = new Bundle();
        // position indexes the list the adapter shows, and the member's id goes to the detail
        // screen under PERSON_ID.
        mBundle.putString(PersonNewDetailActivity.PERSON_ID, memberNeighborBeanList.get(position).getMemberId());
        Util.startActivity(mContext, PersonNewDetailActivity.class, mBundle);
    }

}
