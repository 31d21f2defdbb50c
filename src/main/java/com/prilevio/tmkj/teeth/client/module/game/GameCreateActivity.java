/*
 * Screen where the member sets up a brushing ranking: a name, a rule, a brushing method and, for
 * rules with no fixed time, a start and end time. onCreate sends the rule-list and brushing-method
 * requests, and both answers arrive through update, which fills mRuleListBeen and
 * methodListBeanList and selects the first rule as the default. Choosing a rule runs
 * selectRuleType, which swaps in a picker of the matching type, sets which time rows are tappable,
 * and with handlerRuleTypeDate fills the start and end labels. Tapping create validates the inputs
 * and calls createRank, whose confirm button sends the create request. A successful result posts a
 * GameStateChangeEvent and closes the screen. curBean, startDate, brushIndex, isNeedSelectTime and
 * pvTime are shared by these handlers; curBean stays null until a rule list arrives or a rule is
 * picked.
 */
package com.prilevio.tmkj.teeth.client.module.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.event.core.GameStateChangeEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetBrushMethodListBean;
import com.prilevio.tmkj.teeth.net.bean.GetBrushingActivityRuleListBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.CreateBrushingActivityResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingActivityRuleListResponse;
import com.prilevio.tmkj.teeth.net.response.GetBrushingMethodListResponse;
import com.prilevio.tmkj.teeth.net.response.UpdateFamilyNameResponse;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.DayTimeUtil;
import com.prilevio.tmkj.teeth.util.DialogManager;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.widget.ColorDialog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class GameCreateActivity extends TitleBarActivity {
    /**
     * 榜单规则类型
     */
    public static final int RULE_TYPE_10001 = 10001;
    /**
     * Rule type codes as they come from GetBrushingActivityRuleListBean.getRuleType().
     */
    public static final int RULE_TYPE_10002 = 10002;
    /**
     * Rules 10001 and 20003 use a full date-and-minute picker. Rules 10002 and 10003 use a
     * day-only picker, and their end time is derived from the start by handlerRuleTypeDate.
     */
    public static final int RULE_TYPE_10003 = 10003;
    public static final int RULE_TYPE_20003 = 20003;
    /**
     * 时间选择器
     */
    TimePickerView pvTime;
    /**
     * 提交的开始和结束日期
     */
    Date startDate, endDate;
    @Bind(R.id.et_rank_name)
    EditText etRankName;//榜单名称
    @Bind(R.id.rl_rank_name)
    RelativeLayout rlRankName;
    @Bind(R.id.tv_rank_rule)
    TextView tvRankRule;//榜单规则类型
    @Bind(R.id.rl_rank_rule)
    RelativeLayout rlRankRule;//榜单规则布局
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;//开始时间
    @Bind(R.id.rl_start_time)
    RelativeLayout rlStartTime;//开始时间布局
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;//结束时间
    @Bind(R.id.rl_end_time)
    RelativeLayout rlEndTime;//结束时间布局
    @Bind(R.id.tv_rule_detail)
    TextView tvRuleDetail;//规则详情
    @Bind(R.id.tv_create_game)
    TextView tvCreateGame;
    @Bind(R.id.tv_edit)
    TextView tvEdit;//家庭编辑按钮
    @Bind(R.id.ll_start_time)
    LinearLayout llStartTime;//开始时间布局
    @Bind(R.id.ll_end_time)
    LinearLayout llEndTime;//结束时间布局
    @Bind(R.id.tv_brush_method)
    TextView tvBrushMethod;
    @Bind(R.id.rl_brush_method)
    RelativeLayout rlBrushMethod;

    /**
     * Preselected row of the rule dialog; it is updated only when a rule is tapped there.
     */
    public int index;//榜单规则类型Index
    /**
     * Position in both brushMethodAS and methodListBeanList. update resets it to 0, and the brush
     * dialog moves it as rows are tapped.
     */
    public int brushIndex;//刷牙方式Index
    /**
     * Replaced wholesale by each successful, non-empty rule-list response. A null or empty
     * response leaves the previous contents in place.
     */
    List<GetBrushingActivityRuleListBean> mRuleListBeen = new ArrayList<>();
    /**
     * The rule the time handlers read its type from; it is set to the first rule by update and to
     * the tapped rule in the rule dialog.
     */
    GetBrushingActivityRuleListBean curBean;
    ColorDialog dialog;
    ColorDialog quitDialog;
    /**
     * 是否需要选择起始时间
     */
    private boolean isNeedSelectTime = true;
    /**
     * After a method response, this holds the server methods plus one trailing unrestricted entry
     * whose method id is null.
     */
    List<GetBrushMethodListBean> methodListBeanList = new ArrayList<>();
    String[] ruleName;
    /**
     * Parallel to methodListBeanList, built in update; it stays null until the method response has
     * arrived.
     */
    String[] brushMethodAS;

    /**
     * The activity itself is the click listener for the rule, start, end and create rows, and the
     * observer for both requests. The two responses may come back in either order, and update
     * handles each independently.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_game_create);
        ButterKnife.bind(this);
        rlStartTime.setOnClickListener(this);
        rlEndTime.setOnClickListener(this);
        tvCreateGame.setOnClickListener(this);
        rlRankRule.setOnClickListener(this);
        //设置开始时间
        tvStartTime.setText(DateTimeUtils.getTime("yyyy-MM-dd HH:mm"));
        // Both labels show the current minute only until the rule response arrives; selectRuleType
        // then rewrites them for the chosen rule.
        tvEndTime.setText(DateTimeUtils.getTime("yyyy-MM-dd HH:mm"));
        tvEdit.setOnClickListener(new EditNameOnClickListener(tvEdit));
        /*时间选择器*/
        pvTime = new TimePickerView(this, TimePickerView.Type.ALL);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        mManager.getBrushingActivityRuleList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
        mManager.getBrushingMethodList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
    }

    /**
     * Overwrites the pvTime field with a fresh picker, so any listener set on the previous picker
     * is dropped. The start and end handlers therefore set their listener on every open, just
     * before show.
     */
    private TimePickerView getPvTime(TimePickerView.Type type) {
        /*时间选择器*/
        pvTime = new TimePickerView(this, type);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        return pvTime;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Opens an edit dialog prefilled with the current label text. Confirming sends an
     * updateFamilyName request with the typed name; the label changes only when the server answers
     * with code 200.
     */
    class EditNameOnClickListener implements View.OnClickListener {
        TextView tvName;

        public EditNameOnClickListener(TextView tvName) {
            this.tvName = tvName;
        }

        @Override
        public void onClick(View v) {
            Dialog mDialog = DialogManager.selectDialog(mContext, tvName.getText().toString(), R.string.edit_family_nickname, 9, new DialogManager.EditOnClickListener() {
                @Override
                public void onPushEdit(EditText et, Dialog dg) {
                    // Captured as final so the asynchronous callback writes exactly the text that
                    // was sent.
                    final String name = et.getText().toString();
                    HttpManager.getInstance().updateFamilyName(mContext,
                            ApplicationLoginInfo.getInstance().getMemberId(),
                            ApplicationLoginInfo.getInstance().getFamilyId(), name, new Observer() {
                                @Override
                                public void update(Observable o, BaseResponse response) throws Exception {
                                    // A null or non-200 response leaves the label unchanged and
                                    // shows the error through ErrorResponseUtil.
                                    if (response != null && response.getResultCode() == 200) {
                                        UpdateFamilyNameResponse familyNameResponse = (UpdateFamilyNameResponse) response;
                                        tvName.setText(name);
                                    } else {
                                        ErrorResponseUtil.showErrorMessage(mContext, response);
                                    }
                                }
                            });
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // response.
                    dg.dismiss();
                }
            });
            mDialog.show();
        }
    }

    /**
     * super.onClick runs first so the title bar can handle its own ids; the ids below are the rows
     * registered in onCreate plus the brush row wired through the binder.
     */
    @Override
    @OnClick(R.id.rl_brush_method)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_rank_rule:
                // With no rules yet, this toasts and asks again instead of opening the dialog; the
                // user taps again once update has filled the list.
                if (mRuleListBeen.isEmpty()) {
                    ToastManager.showShort(mContext, R.string.get_rule_detail);
                    mManager.getBrushingActivityRuleList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), this);
                } else {
                    AlertDialog.Builder builder;
                    // The themed builder constructor exists only from API 21, so older devices get
                    // the default theme.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
                    } else {
                        builder = new AlertDialog.Builder(mContext);
                    }
                    builder.setTitle(getString(R.string.choose_rank_rule));
                    // Rebuilt from the current list on every open, so position i here is always
                    // rule i in mRuleListBeen.
                    ruleName = new String[mRuleListBeen.size()];
                    //榜单名称list
                    for (int i = 0; i < mRuleListBeen.size(); i++) {
                        ruleName[i] = mRuleListBeen.get(i).getName();
                    }
                    builder.setSingleChoiceItems(ruleName, index, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            index = which;
                            tvRankRule.setText("" + ruleName[which]);
                            tvRuleDetail.setText(mRuleListBeen.get(which).getRuleDetails());
                            // A timeLimit of 0 means the rule has no fixed period: the time rows
                            // are shown, and the create handler validates them.
                            isNeedSelectTime = mRuleListBeen.get(which).getTimeLimit() == 0;
                            selectRuleType(mRuleListBeen.get(which).getRuleType());
                            //选择了不定义榜单时间赛制 出现对应起始时间 和结束时间
                            llStartTime.setVisibility(mRuleListBeen.get(which).getTimeLimit() == 0 ? View.VISIBLE : View.GONE);
                            llEndTime.setVisibility(mRuleListBeen.get(which).getTimeLimit() == 0 ? View.VISIBLE : View.GONE);
                            curBean = mRuleListBeen.get(which);
                            // Tapping a row both applies the rule and closes the dialog; there is
                            // no separate confirm.
                            dialog.dismiss();
                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.show();
                }
                break;
            case R.id.rl_start_time:
                try {
                    if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                        // Minute-based rules parse the label with "yyyy-MM-dd HH:mm", day-based
                        // ones with "yyyy-MM-dd". A parse failure, or curBean still being null,
                        // lands in the catch below, and the picker is still shown.
                        pvTime.setTime(DateTimeUtils.ConverToDate(tvStartTime.getText().toString(), curBean.getRuleType() == RULE_TYPE_20003 || curBean.getRuleType() == RULE_TYPE_10001 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd"));
                    } else {
                        pvTime.setTime(null);
                    }
                    //时间选择后回调
                    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            //按分钟选择的榜单，开始时间早于当前时间时显示当前时间
                            if (curBean.getRuleType() == RULE_TYPE_20003 || curBean.getRuleType() == RULE_TYPE_10001) {
                                if (date.getTime() < new Date().getTime()) {
                                    tvStartTime.setText(getTime(new Date()));
                                    startDate = new Date();
                                    return;
                                }
                            } else {
                                // beforeDate compares calendar days only, so a time earlier today
                                // counts as 0 and is accepted; only an earlier day is replaced
                                // with today, and then the end is recomputed.
                                int before = beforeDate(date, new Date());
                                LogUtils.i("before:" + before);
                                if (before < 0) {//日期小于对应时间 如今天8号，选3号时，我们自动给它重新设置为今天
                                    tvStartTime.setText(DateTimeUtils.ConvertToString(new Date(), "yyyy-MM-dd"));
                                    startDate = new Date();
                                    handlerRuleTypeDate(curBean.getRuleType());
                                    return;
                                }
                            }
                            // startDate, not the label, is what createRank sends as the start.
                            startDate = date;
                            tvStartTime.setText(getTime(curBean.getRuleType(), date));
                            handlerRuleTypeDate(curBean.getRuleType());
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                pvTime.show();
                break;
            case R.id.rl_end_time:
                try {
                    if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                        pvTime.setTime(DateTimeUtils.ConverToDate(tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm"));
                    } else {
                        pvTime.setTime(null);
                    }
                    pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // Also a day-level check, so an end earlier today is kept as picked
                            // and only an earlier day becomes now.
                            int before = beforeDate(date, new Date());
                            LogUtils.i("before:" + before);
                            if (before < 0) {//天数小于今天，则显示当前时间
                                tvEndTime.setText(getTime(new Date()));
                                endDate = new Date();
                                if (curBean != null) {
                                    // For rules 10002 and 10003 this recomputes the end from
                                    // startDate, overwriting the "now" just written to the label.
                                    handlerRuleTypeDate(curBean.getRuleType());
                                }
                            } else {
                                tvEndTime.setText(getTime(date));
                                // createRank sends the label text as the end, so tvEndTime is the
                                // value that reaches the server.
                                endDate = date;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pvTime.show();
                break;
            case R.id.rl_brush_method:
                AlertDialog.Builder builder;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
                } else {
                    builder = new AlertDialog.Builder(mContext);
                }
                builder.setTitle(getString(R.string.choose_brush_method));
                if (brushIndex >= 0) {
                    // Captured so the cancel button can undo the rows tapped while the dialog was
                    // open.
                    final int oldBrushIndex = brushIndex;
                    builder.setSingleChoiceItems(brushMethodAS, brushIndex, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            brushIndex = which;
                        }
                    });

                    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            brushIndex = oldBrushIndex;
                        }
                    });
                    builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The label is updated only on confirm; brushIndex already moved when
                            // a row was tapped, and the cancel button restores the previous
                            // index.
                            if (methodListBeanList.isEmpty()) {
                                dialog.dismiss();
                            } else {
                                if (brushIndex >= 0) {
                                    String s = brushMethodAS[brushIndex];
                                    tvBrushMethod.setText(s);
                                }
                            }
                        }
                    });
                    builder.show();

                }
                break;
            case R.id.tv_create_game:
                //判断名称不能为空
                if (TextUtils.isEmpty(etRankName.getText().toString().trim().replace(" ", ""))) {//判断是否全为空格
                    ToastManager.showShort(mContext, R.string.rank_name_is_not_empty);
                } else if (isNeedSelectTime) {
                    //判断时间不能为空以及能否小于当前时间
                    if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                        ToastManager.showShort(mContext, R.string.start_time_is_not_none);
                    } else if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                        ToastManager.showShort(mContext, R.string.end_time_is_not_none);
                    } else {
                        try {
                            // In this try, break leaves the whole switch, so createRank is
                            // skipped. A parse exception is only printed and validation carries
                            // on.
                            Calendar startCalendar = Calendar.getInstance();
                            startCalendar.setTime(DateTimeUtils.ConverToDate(tvStartTime.getText().toString(), "yyyy-MM-dd HH:mm"));

                            // A result above 3 from DateTimeUtils.differTimeNowRe rejects the
                            // start with the toast that says it is before the current time.
                            if (DateTimeUtils.differTimeNowRe(tvStartTime.getText().toString(), "yyyy-MM-dd HH:mm") > 3) {
                                ToastManager.showShort(mContext, R.string.start_time_before_current_time);
                                break;
                            }

                        } catch (Exception E) {
                            E.printStackTrace();
                        }

                        try {
                            Calendar startCalendar = Calendar.getInstance();
                            startCalendar.setTime(DateTimeUtils.ConverToDate(tvStartTime.getText().toString(), "yyyy-MM-dd HH:mm"));
                            Calendar endCalendar = Calendar.getInstance();
                            endCalendar.setTime(DateTimeUtils.ConverToDate(tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm"));
                            // Calendar.before is strict, so an end equal to the start passes. If
                            // either label fails to parse, this check is skipped and creation goes
                            // ahead.
                            if (endCalendar.before(startCalendar)) {
                                ToastManager.showShort(mContext, R.string.end_time_before_start_time);
                                break;
                            }
                        } catch (Exception E) {
                            E.printStackTrace();
                        }
                        createRank();
                    }
                } else {//不需要选择时间的赛制
                    // Rules with a fixed period skip both time checks and go straight to the
                    // confirmation.
                    createRank();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only a non-empty name triggers the leave confirmation; otherwise back closes the screen
        // directly.
        if (!TextUtils.isEmpty(etRankName.getText())) {
            quitGame();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void finish() {
        super.finish();

    }

    /**
     * A new dialog is built on each call: the negative "quit" button closes the screen, and the
     * positive one only closes the dialog.
     */
    public void quitGame() {
        quitDialog = new ColorDialog(mContext);
        quitDialog.setTitle(mContext.getString(R.string.exit_create_game));
        quitDialog.setAnimationEnable(false);
        quitDialog.setContentText(String.format(getString(R.string.quit_create_game)));
        quitDialog.setNegativeListener(getString(R.string.quit), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                finish();
            }
        }).setPositiveListener(getString(R.string.click_error), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Shared result callback for the rule-list, method-list and create requests; the family-name
     * request has its own observer. The progress dialog is dismissed first whatever the result.
     */
    @Override
    public void update(Observable o, BaseResponse response) {
        CustomProgressLoadingDialog.dismissProgressDialog();
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetBrushingActivityRuleListResponse) {
                GetBrushingActivityRuleListResponse mGetBrushingActivityRuleListResponse = (GetBrushingActivityRuleListResponse) response;
                // A null or empty rule list changes nothing, so the previous rules and labels
                // stay.
                if (mGetBrushingActivityRuleListResponse.getData() != null && !mGetBrushingActivityRuleListResponse.getData().isEmpty()) {
                    mRuleListBeen.clear();
                    mRuleListBeen.addAll(mGetBrushingActivityRuleListResponse.getData());
                    if (!mRuleListBeen.isEmpty()) {
                        // The first rule becomes the default exactly as if it had been tapped in
                        // the rule dialog.
                        tvRankRule.setText(mRuleListBeen.get(0).getName());
                        tvRuleDetail.setText(mRuleListBeen.get(0).getRuleDetails());
                        llStartTime.setVisibility(mRuleListBeen.get(0).getTimeLimit() == 0 ? View.VISIBLE : View.GONE);
                        llEndTime.setVisibility(mRuleListBeen.get(0).getTimeLimit() == 0 ? View.VISIBLE : View.GONE);
                        isNeedSelectTime = mRuleListBeen.get(0).getTimeLimit() == 0;
                        curBean = mRuleListBeen.get(0);
                        startDate = new Date();
                        selectRuleType(mRuleListBeen.get(0).getRuleType());
                    }
                }
            } else if (response instanceof CreateBrushingActivityResponse) {
                CreateBrushingActivityResponse mCreateBrushingActivityResponse = (CreateBrushingActivityResponse) response;
                ToastManager.showShort(mContext, mCreateBrushingActivityResponse.getMsg());
                //把创建成功的消息发出去
                EventBus.getDefault().post(new GameStateChangeEvent(1, 1));
                finish();
            } else if (response instanceof GetBrushingMethodListResponse) {
                GetBrushingMethodListResponse mGetBrushingMethodListResponse = (GetBrushingMethodListResponse) response;
                methodListBeanList.clear();
                methodListBeanList.addAll(mGetBrushingMethodListResponse.getData());
                GetBrushMethodListBean bean = new GetBrushMethodListBean();
                bean.setBrushingMethodId(null);
                // Appended after the server methods with a null method id, so choosing it sends
                // null as the brushing method. For example, three server methods give four
                // entries, and index 3 is this one.
                bean.setName("不限");
                methodListBeanList.add(bean);
                brushMethodAS = new String[methodListBeanList.size()];
                for (int i = 0; i < methodListBeanList.size(); i++) {
                    brushMethodAS[i] = methodListBeanList.get(i).getName();
                }
                // Position 0 is the first server method, or this unrestricted entry when the
                // server list is empty.
                brushIndex = 0;
                String s = brushMethodAS[brushIndex];
                tvBrushMethod.setText(s);
            }

        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }

    }

    /**
     * 按榜单类型格式化时间
     *
     * @param ruleType
     * @param date
     */
    public static String getTime(int ruleType, Date date) {
        SimpleDateFormat mSimpleDateFormat;
        switch (ruleType) {
            case RULE_TYPE_10001:
                mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
            case RULE_TYPE_10002:
                mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
            case RULE_TYPE_10003:
                mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
            case RULE_TYPE_20003:
                mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
            default:
                mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
        }
        return mSimpleDateFormat.format(date);
    }

    /**
     * 格式化时间
     * 这个是限定格式的 年-月-日 时-分
     *
     * @param date
     */
    public static String getTime(Date date) {
        SimpleDateFormat mSimpleDateFormat;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return mSimpleDateFormat.format(date);
    }

    /**
     * 判断Date是否相同
     *
     * @param d1
     * @param d2
     * @return
     */
    public static boolean sameDate(Date d1, Date d2) {
        SimpleDateFormat mSimpleDateFormat;
        mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String date1 = mSimpleDateFormat.format(d1);
        String date2 = mSimpleDateFormat.format(d2);
        if (date1.equals(date2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断d1比d2小几天
     *
     * @param d1
     * @param d2
     * @return 大于0则d1还在d2之后，小于0，则d1在d2之前
     */
    public static int beforeDate(Date d1, Date d2) {
        SimpleDateFormat mSimpleDateFormat;
        mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String date1 = mSimpleDateFormat.format(d1);
        String date2 = mSimpleDateFormat.format(d2);
        return DateTimeUtils.differTime(date1, date2, "yyyyMMdd");
    }


    /**
     * 创建榜单
     */
    public void createRank() {
        dialog = new ColorDialog(mContext);
        dialog.setTitle(mContext.getString(R.string.create_rank));
        dialog.setAnimationEnable(false);
        if (isNeedSelectTime) {
            // The labels hold minutes, so ":00" is appended to show full seconds in the message.
            dialog.setContentText(String.format(mContext.getResources().getString(R.string.create_to_rank_tip), etRankName.getText().toString(), tvStartTime.getText().toString() + ":00", tvEndTime.getText().toString() + ":00", tvBrushMethod.getText().toString()));
        } else {
            dialog.setContentText(String.format(mContext.getResources().getString(R.string.create_to_rank_no_time_tip), etRankName.getText().toString(), tvRankRule.getText().toString(), tvRuleDetail.getText().toString()));
        }
        dialog.setPositiveListener(getString(R.string.continue_create), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                // With no rules loaded, confirming does nothing and the dialog stays open.
                if (!mRuleListBeen.isEmpty()) {
                    CustomProgressLoadingDialog.createDialog(mContext, mContext.getResources().getString(R.string.create_rank_ing), false);
                    mManager.createBrushingActivity(mContext, ApplicationLoginInfo.getInstance().getMemberId(),
                            etRankName.getText().toString(), methodListBeanList.isEmpty() ? null : methodListBeanList.get(brushIndex).getBrushingMethodId(), DateTimeUtils.ConvertToString(startDate, "yyyy-MM-dd HH:mm:00"), tvEndTime.getText().toString() + ":00", GameCreateActivity.this);
                    dialog.dismiss();
                }
            }
        }).setNegativeListener(getString(R.string.i_guess), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //时间选择器关闭
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pvTime.isShowing()) {
                pvTime.dismiss();
                return true;
            }
            if (pvTime.isShowing()) {
                pvTime.dismiss();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 用来做相对布局复用
     * 处理各种榜的位置调整问题
     */
    public void selectRuleType(int ruleType) {
        startDate = new Date();

        getPvTime(getTimeType(ruleType));
        switch (ruleType) {
            case RULE_TYPE_10001:
                //只能选择结束时间
                tvStartTime.setTextColor(getResources().getColor(R.color.text_grey));
                // The start row is locked, so the start stays at now and only the end can be
                // picked.
                rlStartTime.setClickable(false);
                tvEndTime.setTextColor(getResources().getColor(R.color.c56));
                rlEndTime.setClickable(true);
                tvStartTime.setText(getTime(new Date()));
                tvEndTime.setText(getTime(DayTimeUtil.nextDay(new Date())));
                break;
            case RULE_TYPE_10002:
                //结束时间由开始时间决定
                tvStartTime.setTextColor(getResources().getColor(R.color.c56));
                rlStartTime.setClickable(true);
                tvEndTime.setTextColor(getResources().getColor(R.color.text_grey));
                // The end row is locked because handlerRuleTypeDate derives the end from the
                // start.
                rlEndTime.setClickable(false);
                tvStartTime.setText(getTime(new Date()));
                tvEndTime.setText(getTime(DayTimeUtil.nextDay(new Date())));
                break;
            case RULE_TYPE_10003:
                //结束时间由开始时间决定
                tvStartTime.setTextColor(getResources().getColor(R.color.c56));
                rlStartTime.setClickable(true);
                tvEndTime.setTextColor(getResources().getColor(R.color.text_grey));
                rlEndTime.setClickable(false);
                tvStartTime.setText(getTime(new Date()));
                tvEndTime.setText(getTime(DayTimeUtil.nextWeek(new Date())));
                break;
            case RULE_TYPE_20003:
                //开始和结束时间都可选择
                tvStartTime.setTextColor(getResources().getColor(R.color.c56));
                rlStartTime.setClickable(true);
                tvEndTime.setTextColor(getResources().getColor(R.color.c56));
                rlEndTime.setClickable(true);
                tvStartTime.setText(getTime(new Date()));
                tvEndTime.setText(getTime(DayTimeUtil.nextDay(new Date())));
                break;
        }
        // Rewrites the start label for all types, including unknown ones; handlerRuleTypeDate then
        // replaces the end label for rules 10002 and 10003.
        tvStartTime.setText(getTime(ruleType, new Date()));
        handlerRuleTypeDate(ruleType);
    }

    /**
     * 处理开始和结束时间
     * 结束时间由开始时间推算，开始时间是当天时结束时间取对应日期的 00:00
     *
     * @param ruleType
     */
    public void handlerRuleTypeDate(int ruleType) {
        switch (ruleType) {
            case RULE_TYPE_10002:
                //结束时间为开始时间的下一天
                try {
                    //判断当前选中的时间和现在的日期不是同一天
                    if (!sameDate(startDate, Calendar.getInstance().getTime())) {
                        tvEndTime.setText(getTime(DayTimeUtil.nextDay(DateTimeUtils.ConverToDate(DateTimeUtils.ConvertToString(startDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"))));
                    } else {
                        //是同一天
                        tvEndTime.setText(DateTimeUtils.getFormatTime(getTime(DayTimeUtil.nextDay(DateTimeUtils.ConverToDate(DateTimeUtils.ConvertToString(startDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"))), "yyyy-MM-dd HH:mm", "yyyy-MM-dd 00:00"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RULE_TYPE_10003:
                //结束时间为开始时间的下一周
                try {
                    //判断当前选中的时间和现在的日期不是同一天
                    if (!sameDate(startDate, Calendar.getInstance().getTime())) {
                        tvEndTime.setText(getTime(DayTimeUtil.nextWeek(DateTimeUtils.ConverToDate(DateTimeUtils.ConvertToString(startDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"))));
                    } else {
                        //是同一天
                        tvEndTime.setText(DateTimeUtils.getFormatTime(getTime(DayTimeUtil.nextWeek(DateTimeUtils.ConverToDate(DateTimeUtils.ConvertToString(startDate, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm"))), "yyyy-MM-dd HH:mm", "yyyy-MM-dd 00:00"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 根据榜单类型选择时间选择器的类型
     */
    public TimePickerView.Type getTimeType(int ruleType) {
        TimePickerView.Type type;

        switch (ruleType) {
            case RULE_TYPE_10001:
                type = TimePickerView.Type.ALL;
                break;
            case RULE_TYPE_10002:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                break;
            case RULE_TYPE_10003:
                type = TimePickerView.Type.YEAR_MONTH_DAY;
                break;
            case RULE_TYPE_20003:
                type = TimePickerView.Type.ALL;
                break;
            default:
                type = TimePickerView.Type.ALL;
                break;
        }
        return type;

    }
}
