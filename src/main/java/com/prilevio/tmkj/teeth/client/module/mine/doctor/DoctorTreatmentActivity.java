/*
 * Shows a chat about a dental treatment between the logged-in member and a doctor, plus a header
 * with the doctor's photo, name and details. The treatment record arrives in the launching intent,
 * either as a parcelable or as JSON. setDataBean fills the header and asks the manager for the
 * message list. The activity is the callback, so each reply arrives in update. The messages go
 * into the list the adapter shares, with entries of type 7 added between them. Sending text
 * disables the send button until the add-message reply arrives, and that reply triggers a fresh
 * fetch of the list.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.BaseChoosePhotoActivity;
import com.prilevio.tmkj.teeth.client.module.mine.adapter.ChatAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.AddDentalMethodMsgResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetDentalMethodListResponse;
import com.prilevio.tmkj.teeth.net.response.GetDentalMethodMsgDetailsListResponse;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.GetJsonData;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.StatusBarUtil;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class DoctorTreatmentActivity extends BaseChoosePhotoActivity {
    @Bind(R.id.list_chat)
    ListView listChat;
    @Bind(R.id.iv_user)
    ImageView ivUser;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_ks)
    TextView tvKs;
    @Bind(R.id.ll_at_layout)
    LinearLayout llAtLayout;
    @Bind(R.id.et_message_text)
    EditText etMessageText;
    @Bind(R.id.tv_send)
    RoundTextView tvSend;
    @Bind(R.id.send_img_tv)
    TextView mSendImgTv;
    @Bind(R.id.panel_content)
    LinearLayout panelContent;
    @Bind(R.id.panel_root)
    KPSwitchPanelLinearLayout mPanelRoot;
    @Bind(R.id.plus_iv)
    ImageView mPlusIv;
    ChatAdapter mChatAdapter;
    private InputMethodManager mInputMethodManager;
    private View mSubPanel1;
    private View mSubPanel2;
    private ImageView mPlusIv1;
    private ImageView mPlusIv2;
    /**
     * Intent extra key under which callers put the parcelable treatment record read by
     * initIntentData and onNewIntent.
     */
    public static String TREATMENT_DETAIL = "treatment_detail";

    @Bind(R.id.tv_department)
    TextView tvDepartment;
    @Bind(R.id.tv_hospital)
    TextView tvHospital;
    GetDentalMethodListResponse.GetDentalMethodBean mBean;
    /**
     * This same list instance is handed to ChatAdapter, so it must only be changed in place
     * (clear/addAll) followed by notifyDataSetChanged. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    List<GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean> chatMessages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds views in it. initPanel and
        // initIntentData run last because they use the bound views and the adapter.
        setContentView(R.layout.mine_doctor_treatment_detail_layout);
        mInputMethodManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        ButterKnife.bind(this);
        mSendImgTv.clearFocus();
        tvTitle.setTextColor(Color.WHITE);
        ivBack.setColorFilter(Color.WHITE);
        mChatAdapter = new ChatAdapter(mContext, chatMessages);// 设置数据适配器
        listChat.setAdapter(mChatAdapter);

        // Touching or dragging the chat list hides the keyboard if the message field has focus.
        listChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                        || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    hideKeyboard();
                }

                // Returning false leaves the event unconsumed, so the list still scrolls and
                // handles item touches normally.
                return false;
            }
        });
        initPanel();
        initIntentData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.c4));
    }

    //收键盘
    public void hideKeyboard() {
        // This does nothing unless the message field has focus. Both the base hideSoftInput and
        // the InputMethodManager call on the list's window token are used, and clearing focus
        // afterwards stops the field from holding the keyboard state.
        if (etMessageText.hasFocus()) {
            hideSoftInput(etMessageText);
            mInputMethodManager.hideSoftInputFromWindow(listChat.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            etMessageText.clearFocus();
        }
    }

    /**
     * A parcelable record under TREATMENT_DETAIL takes priority. Otherwise a JSON record in
     * "otherJson" is parsed, and its id is replaced by the "msgId" extra. With neither present,
     * the header and chat stay empty.
     */
    private void initIntentData() {
        if (getIntent().getExtras() != null) {
            mBean = getIntent().getParcelableExtra(TREATMENT_DETAIL);

            if (mBean != null) {
                setDataBean(mBean);
            } else {
                String msgId = getIntent().getStringExtra("msgId");
                if (getIntent().getStringExtra("otherJson") != null) {
                    mBean = GetJsonData.get(getIntent().getStringExtra("otherJson"), GetDentalMethodListResponse.GetDentalMethodBean.class);
                    mBean.setDentalMethodId(msgId);
                    setDataBean(mBean);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same lookup as initIntentData, but it reads the new intent passed in, so the screen
        // switches to the newly delivered treatment.
        if (intent.getExtras() != null) {
            mBean = intent.getParcelableExtra(TREATMENT_DETAIL);

            if (mBean != null) {
                setDataBean(mBean);
            } else {
                String msgId = intent.getStringExtra("msgId");
                if (intent.getStringExtra("otherJson") != null) {
                    mBean = GetJsonData.get(intent.getStringExtra("otherJson"), GetDentalMethodListResponse.GetDentalMethodBean.class);
                    mBean.setDentalMethodId(msgId);
                    setDataBean(mBean);
                }
            }
        }
    }

    private void initPanel() {
        // KeyboardUtil tracks keyboard height for the panel and only logs show/hide here.
        // KPSwitchConflictUtil lets mPlusIv toggle between the extra panel and the keyboard. Focus
        // is moved off the text field when the panel opens and back onto it when switching to the
        // keyboard.
        mPanelRoot.setIgnoreRecommendHeight(false);
        KeyboardUtil.attach(this, mPanelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                LogUtils.i(String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
            }
        });
        KPSwitchConflictUtil.attach(mPanelRoot, mPlusIv, etMessageText, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(boolean switchToPanel) {
                if (switchToPanel) {
                    etMessageText.clearFocus();
                } else {
                    etMessageText.requestFocus();
                }
            }
        });

        etMessageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s 变化前的所有字符
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s 变化后的所有字符
            }

            // Send and plus share one place: any text shows tvSend and hides mPlusIv, and empty
            // text does the reverse. Clearing the field after a successful send therefore brings
            // the plus icon back.
            @Override
            public void afterTextChanged(Editable s) {
                // s 变化后的所有字符
                if (!TextUtils.isEmpty(s)) {
                    tvSend.setVisibility(View.VISIBLE);
                    mPlusIv.setVisibility(View.GONE);
                } else {
                    mPlusIv.setVisibility(View.VISIBLE);
                    tvSend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the header from the record, then resets the chat and requests its messages. The reply
     * is handled later in update, not here.
     */
    private void setDataBean(GetDentalMethodListResponse.GetDentalMethodBean bean) {

        if (mBean != null) {
            ImageLoader.getInstance().displayImage(bean.getHeadPic(), ivUser, Options.getListCirCleOptions());
            tvName.setText(bean.getDoctorName());
            tvKs.setText(bean.getOffices());
            tvDepartment.setText(bean.getEducation());
            tvHospital.setText(bean.getCompany());

            mChatAdapter.setDoctorHeadPic(bean.getHeadPic());
            // Clearing before the request keeps the previous treatment's messages off screen while
            // the new list loads, for example after onNewIntent.
            chatMessages.clear();
            mChatAdapter.notifyDataSetChanged();
            // The list is requested for the current member and the record's dentalMethodId, with
            // -1 as the third argument, and this activity receives the result.
            mManager.getDentalMethodMsgDetailsList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), -1, bean.getDentalMethodId(), this);
            String[] stringArray = null;
            if (!TextUtils.isEmpty(bean.getGoodat()) && bean.getGoodat().indexOf(",") != -1) {
                stringArray = bean.getGoodat().split(",");
            } else if (!TextUtils.isEmpty(bean.getGoodat())) {
                stringArray = new String[]{bean.getGoodat()};
            }
        }
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Only a non-null response with result code 200 counts as success. Anything else,
        // including null, goes to ErrorResponseUtil.
        if (response != null && response.getResultCode() == 200) {
            if (response instanceof GetDentalMethodMsgDetailsListResponse) {//获取消息详情列表
                GetDentalMethodMsgDetailsListResponse mGetDentalMethodMsgDetailsListResponse = (GetDentalMethodMsgDetailsListResponse) response;
                // An empty or missing list leaves the chat as setDataBean cleared it.
                if (mGetDentalMethodMsgDetailsListResponse.getData() != null && !mGetDentalMethodMsgDetailsListResponse.getData().isEmpty()) {
                    initViewData(mGetDentalMethodMsgDetailsListResponse.getData());
                }
            }
            // After a message is added, the field is cleared and the whole list is fetched again,
            // so the new message appears through the same path as the first load.
            if (response instanceof AddDentalMethodMsgResponse) {//添加消息
                showToast(response.getMsg());
                etMessageText.setText("");
                mManager.getDentalMethodMsgDetailsList(mContext, ApplicationLoginInfo.getInstance().getMemberId(), -1, mBean.getDentalMethodId(), this);
            }
        } else {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
        // This sits outside the success check so that a failed add-message reply also makes send
        // clickable again. A null response is not an AddDentalMethodMsgResponse and leaves it as
        // is.
        if (response instanceof AddDentalMethodMsgResponse) {//添加消息
            tvSend.setClickable(true);
        }
    }

    public void setListChat(ListView listChat) {
        this.listChat = listChat;
    }

    /**
     * Replaces the shared list contents, inserts the type 7 entries, then refreshes the adapter.
     */
    private void initViewData(List<GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean> data) {
        chatMessages.clear();
        chatMessages.addAll(data);
        handlerMessageList();
        mChatAdapter.notifyDataSetChanged();
        // initViewData is only called with a non-empty list, so the count is at least 1 and this
        // scrolls to the last entry.
        listChat.smoothScrollToPosition(mChatAdapter.getCount() - 1);
    }

    /**
     * Builds a new sequence in which a type 7 entry, carrying only the createTime of the next
     * message, goes before each type 1 message, each change of type, and each gap where differTime
     * from the previous message is 1440 or more. If the first entry is still not type 7, one more
     * is added at the front. Example: types [2, 2, 1] give i=0 no entry, i=1 none if the gap is
     * small, i=2 an entry before the type 1. With the front entry, the result is [7, 2, 2, 7, 1].
     */
    private void handlerMessageList() {
        List<GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean> mData = new ArrayList<>();
        for (int i = 0; i < chatMessages.size(); i++) {//遍历消息，按需插入时间条目
            if (chatMessages.get(i).getMsgType() == 1) {
                GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean mBean = new GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean();
                mBean.setMsgType(7);
                mBean.setCreateTime(chatMessages.get(i).getCreateTime());
                mData.add(mBean);
            } else {
                if (i < chatMessages.size() && i > 0 && chatMessages.get(i).getMsgType() != chatMessages.get(i - 1).getMsgType()) {
                    GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean mBean = new GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean();
                    mBean.setMsgType(7);
                    mBean.setCreateTime(chatMessages.get(i).getCreateTime());
                    mData.add(mBean);
                } else {
                    // Reached only when the type matches the previous message, so a long gap
                    // between two messages of the same type still gets its own type 7 entry.
                    if (i < chatMessages.size() && i > 0 && DateTimeUtils.differTime(chatMessages.get(i).getCreateTime(), chatMessages.get(i - 1).getCreateTime()) >= 1440) {
                        GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean mBean = new GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean();
                        mBean.setMsgType(7);
                        mBean.setCreateTime(chatMessages.get(i).getCreateTime());
                        mData.add(mBean);
                    }
                }
            }
            mData.add(chatMessages.get(i));
        }
        chatMessages.clear();
        // Guarantees the chat always opens with a type 7 entry, using the first message's time.
        // The check skips this when the first message was type 1 and already received one.
        if (mData.size() > 0) {
            if (mData.get(0).getMsgType() != 7) {
                GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean mBean = new GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean();
                mBean.setMsgType(7);
                mBean.setCreateTime(mData.get(0).getCreateTime());
                chatMessages.add(mBean);
            }
        }
        chatMessages.addAll(mData);
    }

    private void initLabelLayout(LinearLayout parentView, String[] labelArrayString) {
        if (labelArrayString != null) {
            parentView.removeAllViews();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = DisplayUtil.dip2px(parentView.getContext(), 3f);
            lp.rightMargin = DisplayUtil.dip2px(parentView.getContext(), 3f);
            for (int i = 0; i < labelArrayString.length; i++) {
                View view = createLabelView(labelArrayString[i], i);
                parentView.addView(view, lp);
            }
        }
    }

    /**
     * 初始化 标签
     *
     * @param label              string 字符串类型
     * @param viewParentPosition int 标签位置
     */
    private View createLabelView(final String label, final int viewParentPosition) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv, null);
        RoundTextView tv_doctor_label = (RoundTextView) view.findViewById(R.id.tv_doctor_label);
        tv_doctor_label.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
        tv_doctor_label.setTextColor(getResources().getColor(R.color.c4));
        tv_doctor_label.setPadding(tv_doctor_label.getPaddingLeft() * 2, tv_doctor_label.getPaddingTop(), tv_doctor_label.getPaddingRight() * 2, tv_doctor_label.getPaddingBottom());

        tv_doctor_label.setText(label);
        return view;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the extra panel is visible, releasing back closes the panel and keyboard and
        // consumes the event, so the activity does not go back. Otherwise the default handling
        // runs.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && mPanelRoot.getVisibility() == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
            return true;
        }
        return super.dispatchKeyEvent(event);

    }

    @OnClick({R.id.send_img_tv, R.id.tv_send})
    @Override
    public void onClick(View v) {
        // The base class's click handling runs first for every click, then the id switch below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.send_img_tv:
                //发送照片
                choicePhotoWrapper();
                break;
            case R.id.tv_send:
                // Spaces are stripped only to test for blank input. The message actually sent is
                // the field's raw text, so inner and edge spaces are kept.
                String messageText = etMessageText.getText().toString().replace(" ", "").trim();
                if (!TextUtils.isEmpty(messageText)) {
                    // Disabled until update receives the AddDentalMethodMsgResponse, which stops a
                    // second send while the first request is pending.
                    tvSend.setClickable(false);
                    //发送信息
                    mManager.addDentalMethodMsg(mContext, ApplicationLoginInfo.getInstance().getMemberId(), 1, mBean.getDentalMethodId(), etMessageText.getText().toString(), this);
                }
                break;
        }
    }
}
