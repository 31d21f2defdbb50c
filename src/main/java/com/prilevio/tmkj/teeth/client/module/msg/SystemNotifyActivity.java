/*
 * Shows system notices in a list view. The first rows come from the "systemMessage" parcelable
 * extra, and each row shows the title, intro and creation time. A tap opens HtmlActivity with that
 * message's web link and title. When update gets a successful GetPushSysNoticesListResponse, it
 * posts a MessageEvent through AsyncRun, saves any returned notices through DBHelper, reloads
 * every stored message and refreshes the adapter. A failed or null response also reloads from the
 * database, then shows an error.
 */
package com.prilevio.tmkj.teeth.client.module.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.dao.SystemMessage;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.event.core.MessageEvent;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetPushSysNoticesListResponse;
import com.prilevio.tmkj.teeth.util.AsyncRun;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SystemNotifyActivity extends TitleBarActivity {
    @Bind(R.id.lv_system_notify)
    ListView lvSystemNotify;

    /**
     * The adapter and the click listener both read this same list instance, so reloads clear and
     * refill it in place instead of assigning a new list.
     */
    List<SystemMessage> messageList = new ArrayList<SystemMessage>();

    /**
     * Declared with a raw type; update calls notifyDataSetChanged on it after each reload of
     * messageList.
     */
    CommonAdapter mSystemNotifyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_system);
        // Binding must follow setContentView so lvSystemNotify exists before setAdapter and
        // setOnItemClickListener use it below.
        ButterKnife.bind(this);
        // The "systemMessage" extra is only read when some extras exist and contain that key.
        if (getIntent().getExtras() != null
                && getIntent().getExtras().getParcelableArrayList("systemMessage") != null) {
            messageList.addAll(getIntent().getExtras().getParcelableArrayList("systemMessage"));
        }
        mSystemNotifyAdapter = new CommonAdapter<SystemMessage>(this, R.layout.msg_system_item, messageList) {
            @Override
            public void convert(ViewHolder holder, SystemMessage o) {
                holder.setText(R.id.tv_title, o.getTitle());
                holder.setText(R.id.tv_msg_content, o.getIntro());
                // The time stays an empty string if formatting the creation time throws, so that
                // row shows a blank time and the other rows still render.
                String date = "";
                try {
                    // The pattern puts two spaces between the month/day part and the hour:minute
                    // part.
                    date = DateTimeUtils.ConvertToString(o.getCreateTime(), "MM/dd  HH:mm");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.setText(R.id.tv_time, date);
            }
        };
        lvSystemNotify.setAdapter(mSystemNotifyAdapter);
        lvSystemNotify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                // position indexes messageList directly because the adapter renders that same list
                // in the same order.
                b.putString("work_url", messageList.get(position).getWebLinks());
                b.putString("work_title", messageList.get(position).getTitle());
                Util.startActivity(mContext, HtmlActivity.class, b);
            }
        });
    }

    @Override
    public void update(Observable o, BaseResponse response) {
        // Only result code 200 counts as success; a null response or any other code goes to the
        // else branch.
        if (response != null && response.getResultCode() == 200) {
            // A successful response of any other type changes nothing here.
            if (response instanceof GetPushSysNoticesListResponse) {
                final GetPushSysNoticesListResponse noticesResponse = (GetPushSysNoticesListResponse) response;
                // The event is posted before the save and the reload, whether or not the response
                // carried any notices.
                AsyncRun.run(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent());
                    }
                });
                // An empty data list skips the save but still leads to the reload below.
                if (!noticesResponse.getData().isEmpty()) {
                    DBHelper.getInstance(mContext)
                            .saveSystemMessage(noticesResponse.getData());
                }
                messageList.clear();
                // The list is rebuilt from every stored message, not only the ones in this
                // response, so earlier notices stay visible.
                messageList.addAll(DBHelper.getInstance(mContext).loadAllSysMessage());
                mSystemNotifyAdapter.notifyDataSetChanged();
            }
        } else {
            messageList.clear();
            messageList.addAll(DBHelper.getInstance(mContext).loadAllSysMessage());
            mSystemNotifyAdapter.notifyDataSetChanged();
            // Cached messages are shown first, then the error message for the failed or null
            // response.
            ErrorResponseUtil.showErrorMessage(mContext, response);
        }
    }
}
