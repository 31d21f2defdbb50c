/*
 * Shows the member's messages, built from locally stored notices grouped by type code, and opens a
 * detail screen for the tapped row. initView loads the stored notices into allMessages,
 * handlerMessage sorts them into per-type lists and fills currentMessages, which backs the
 * adapter, and then asks the server for push notice records. That reply and each SystemNotifyEvent
 * reload the stored notices, regroup them, refresh the list and post a MessageEvent. System, game
 * and challenge notices each appear as one row standing for a whole group.
 */
package com.prilevio.tmkj.teeth.client.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.SwipeMenuActivity;
import com.prilevio.tmkj.teeth.client.module.game.ChallengeResultNotifyActivity;
import com.prilevio.tmkj.teeth.client.module.game.GameResultNotifyActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorQuestionDetailActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorTreatmentActivity;
import com.prilevio.tmkj.teeth.client.module.msg.SystemNotifyActivity;
import com.prilevio.tmkj.teeth.dao.SystemMessage;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.MessageEvent;
import com.prilevio.tmkj.teeth.event.core.SystemNotifyEvent;
import com.prilevio.tmkj.teeth.main.adapter.MsgAdapter;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetDentalMethodListResponse;
import com.prilevio.tmkj.teeth.net.response.GetPushNoticesRecordResponse;
import com.prilevio.tmkj.teeth.util.AsyncRun;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.GetJsonData;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.swipemenu.SwipeMenuListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyMessageActivity extends SwipeMenuActivity implements AdapterView.OnItemClickListener   {
    @Bind(R.id.lv_msg)
    SwipeMenuListView lvMsg;

    @Bind(R.id.empty)
    TextView empty;
    MsgAdapter mMsgAdapter;
    SystemMessage sysMsg;
    /**
     * allMessages mirrors every notice returned by loadAllSysMessage and is the input to
     * handlerMessage; the per-type lists below are rebuilt from it on each regroup.
     */
    List<SystemMessage> allMessages = new ArrayList<>();
    List<SystemMessage> normalMessages = new ArrayList<>();
    List<SystemMessage> systemMessages = new ArrayList<>();
    List<SystemMessage> gameMessages = new ArrayList<>();

    /**
     * Rows shown by the adapter; it is cleared and refilled in place and never reassigned, so the
     * list handed to the adapter at creation stays the one being updated.
     */
    List<SystemMessage> currentMessages = new ArrayList<>();

    List<SystemMessage> challengeMessages = new ArrayList<>();
    private HashMap<String, SystemMessage> TreatmentNormalMessageHashMap = new LinkedHashMap<String, SystemMessage>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_fg_message);
        // Registering lets onEventMainThread receive SystemNotifyEvent; onDestroy unregisters
        // before the base teardown.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setSwipeListView(lvMsg);
        super.initView();
        // 初始化系统消息
        allMessages.addAll(DBHelper.getInstance(mContext).loadAllSysMessage());
        handlerMessage();

        mMsgAdapter = new MsgAdapter(mContext, currentMessages);

        lvMsg.setAdapter(mMsgAdapter);
        lvMsg.setOnItemClickListener(this);
        lvMsg.setEmptyView(empty);
        // The reply arrives in update, which saves any new records and rebuilds the list.
        mManager.getPushNoticesRecord(this, ApplicationLoginInfo.getInstance().getMemberId(), "", this);
    }

    private void initGameMessage() {
        SystemMessage msg = new SystemMessage();
        msg.setNoticeTypeCode(80011);
        currentMessages.add(msg);
        gameMessages.add(msg);
    }

    @Override
    public void deleteItem(int position) {
        super.deleteItem(position);
        // The database rows are removed first, using the same position. If the list entry were
        // removed first, the wrong message would be deleted. A grouped row removes its whole group.
        SystemMessage msg = currentMessages.get(position);
        // Codes 40001, 80011 and 80013 map to their group lists; any other code is wrapped as a
        // one-item list, so the loop deletes just that message.
        List<SystemMessage> group = msg.getNoticeTypeCode() == 40001 ? systemMessages
                : msg.getNoticeTypeCode() == 80011 ? gameMessages
                : msg.getNoticeTypeCode() == 80013 ? challengeMessages
                : Collections.singletonList(msg);
        for (SystemMessage sm : group) {
            DBHelper.getInstance(mContext).deleteSysMessage(sm);
        }
        // Only the shown row leaves the list here; the group lists keep their entries until the
        // next handlerMessage rebuild.
        currentMessages.remove(position);
        mMsgAdapter.notifyDataSetChanged();
    }

    void handlerMessage() {
        systemMessages.clear();
        normalMessages.clear();
        currentMessages.clear();
        gameMessages.clear();
        challengeMessages.clear();
        // The game row comes from its own database query for this member and code 80011, not from
        // allMessages, and its first result is the row shown.
        gameMessages.addAll(DBHelper.getInstance(mContext).findDuplicateDoctorMessage(ApplicationLoginInfo.getInstance().getMemberId(), 80011));
        if (!gameMessages.isEmpty()) {
            currentMessages.add(gameMessages.get(0));

        }
        // Notices of code 80011 in allMessages fall into the empty branch and are dropped, since
        // the game group was already filled above.
        for (SystemMessage sm : allMessages) {
            if (sm.getNoticeTypeCode() == 40001) {//系统消息
                systemMessages.add(sm);
            } else if (sm.getNoticeTypeCode() == 80011) {//游戏消息

            }
            //预约挑战结果通知
            else if (sm.getNoticeTypeCode() == 80013) {
                challengeMessages.add(sm);
            } else {
                normalMessages.add(sm);
            }
        }


        // Row order is game row, system row, challenge row, then the other notices in reversed
        // load order. Example: loaded A(40001), B(500), C(80013), D(600) with game query G1, G2
        // gives G1, A, C, D, B.
        if (!systemMessages.isEmpty()) {
            currentMessages.add(systemMessages.get(0));
        }

        if (!challengeMessages.isEmpty()) {
            currentMessages.add(challengeMessages.get(0));
        }
        Collections.reverse(normalMessages);
        currentMessages.addAll(normalMessages);
    }

    /**
     * EventBus calls this on the main thread for each posted SystemNotifyEvent; it reloads every
     * stored notice, regroups them and refreshes the list.
     */
    public void onEventMainThread(SystemNotifyEvent event) {
        allMessages.clear();
        allMessages.addAll(DBHelper.getInstance(mContext).loadAllSysMessage());

        handlerMessage();
        mMsgAdapter.notifyDataSetChanged();
        AsyncRun.run(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent());
            }
        });
    }

    private void getTreatmentNormalMessage() {
        List<SystemMessage> normalTreatmentMessages = new ArrayList<>();
        for (SystemMessage sm : normalMessages) {
            if (!TextUtils.isEmpty(sm.getDataId())) {
                TreatmentNormalMessageHashMap.put(sm.getDataId(), sm);
                continue;
            }
            normalTreatmentMessages.add(sm);
        }
        for (Map.Entry<String, SystemMessage> entry : TreatmentNormalMessageHashMap.entrySet()) {
            normalTreatmentMessages.add(entry.getValue());
        }

        normalMessages.clear();
        normalMessages.addAll(normalTreatmentMessages);

    }

    SystemMessage getNoneSystemMessage() {

        return null;
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // A null reply or a result code other than 200 only shows an error; the list keeps its
        // current contents.
        if (response == null || response.getResultCode() != 200) {
            ErrorResponseUtil.showErrorMessage(mContext, response);
            return;
        }
        if (response instanceof GetPushNoticesRecordResponse) {
            GetPushNoticesRecordResponse mGetPushNoticesRecordResponse = (GetPushNoticesRecordResponse) response;
            // An empty record list skips the save, but the stored notices are still reloaded and
            // the list rebuilt.
            if (!mGetPushNoticesRecordResponse.getData().isEmpty()) {
                DBHelper.getInstance(mContext).saveSystemMessage(mGetPushNoticesRecordResponse.getData());
            }

            allMessages.clear();
            allMessages.addAll(DBHelper.getInstance(mContext).loadAllSysMessage());
            handlerMessage();
            mMsgAdapter.notifyDataSetChanged();
            AsyncRun.run(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MessageEvent());
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each branch tests the tapped row's code; the codes differ, so at most one screen opens,
        // and codes with no branch do nothing.
        if (currentMessages.get(position).getNoticeTypeCode() == 40001) {
            Bundle bundle = new Bundle();
            // The cast holds because systemMessages is created as an ArrayList and only cleared
            // and refilled; every system notice is passed, not just the shown row.
            bundle.putParcelableArrayList("systemMessage", (ArrayList) systemMessages);
            Util.startActivity(mContext, SystemNotifyActivity.class, bundle);
        }
        if (currentMessages.get(position).getNoticeTypeCode() == 80008) {//诊前问卷
            Bundle b = new Bundle();
            // msgId and doctorId are put only when present, so the question screen may get a
            // bundle missing either key.
            if (currentMessages.get(position).getDataId() != null)
                b.putString("msgId", "" + currentMessages.get(position).getDataId());
            if (currentMessages.get(position).getSendMemberId() != null)
                b.putString("doctorId", currentMessages.get(position).getSendMemberId());
            Util.startActivity(mContext, DoctorQuestionDetailActivity.class, b);
        }
        if (currentMessages.get(position).getNoticeTypeCode() == 80009) {//诊疗方案
            Bundle b = new Bundle();
            GetDentalMethodListResponse.GetDentalMethodBean mBean = new GetDentalMethodListResponse.GetDentalMethodBean();
            // The bean is parsed from the row's otherJson; if that gives null, or the row has no
            // dataId, the tap opens nothing, otherwise dataId becomes the bean's method id.
            mBean = GetJsonData.get(currentMessages.get(position).getOtherJson(), GetDentalMethodListResponse.GetDentalMethodBean.class);
            if (currentMessages.get(position).getDataId() == null || mBean == null) return;
            mBean.setDentalMethodId(currentMessages.get(position).getDataId());
            b.putParcelable(DoctorTreatmentActivity.TREATMENT_DETAIL, mBean);
            Util.startActivity(mContext, DoctorTreatmentActivity.class, b);

        }
        //患者预约结果通知、治疗记录
        if (currentMessages.get(position).getNoticeTypeCode() == 80010 || currentMessages.get(position).getNoticeTypeCode() == 80012) {
            Bundle b = new Bundle();
            // Both codes open the same screen, keyed by the sender's id and name.
            b.putString("doctorId", currentMessages.get(position).getSendMemberId());
            b.putString("doctorName", currentMessages.get(position).getSendMemberName());
            Util.startActivity(mContext, DoctorNotifyActivity.class, b);
        }
        if (currentMessages.get(position).getNoticeTypeCode() == 80011) {//砸牙游戏结果通知
            Bundle b = new Bundle();
            // Game and challenge rows pass an empty bundle; nothing about the tapped row is sent.
            Util.startActivity(mContext, GameResultNotifyActivity.class, b);
        }
        if (currentMessages.get(position).getNoticeTypeCode() == 80013) {//预约挑战结果通知
            Bundle b = new Bundle();
            Util.startActivity(mContext, ChallengeResultNotifyActivity.class, b);
        }
    }
}
