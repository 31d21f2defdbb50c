/*
 * Lists a doctor's messages as two row kinds: reminders in the advice layout, and game or
 * challenge notices in the game layout. The message's type doubles as the view type, and convert
 * switches on it to fill the icon, title, dates and rule text. Formatted strings are read through
 * the context stored in ctx. A reminder row's title uses the name given to setName, so that name
 * should be set before rows bind.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.dao.DoctorMessage;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.MultiItemCommonAdapter;
import com.zhy.base.adapter.abslistview.MultiItemTypeSupport;

import java.util.ArrayList;
import java.util.List;

public class DoctorNotifyAdapter extends MultiItemCommonAdapter<DoctorMessage> {
    List<DoctorMessage> mResultBeans = new ArrayList<>();
    /**
     * These codes are matched against DoctorMessage.getType() both to pick a layout and in
     * convert.
     */
    public static final int MSG_TYPE_NOTIFY = 0;//提醒0
    public static final int MSG_TYPE_NORMAL_GAME = 1;//正常游戏通知1
    public static final int MSG_TYPE_NORMAL_CHALLENGE = 2;//正常挑战通知2
    private Context ctx;
    private Integer[] drawableRes = new Integer[]{R.drawable.gold, R.drawable.silver, R.drawable.copper};
    private String name;

    public DoctorNotifyAdapter(Context context, List<DoctorMessage> datas) {
        super(context, datas, new MultiItemTypeSupport<DoctorMessage>() {
            /**
             * @return layout的id
             */
            @Override
            public int getLayoutId(int position, DoctorMessage noticesOtherJsonVoListBean) {
                // Types 1 and 2 share the game layout. Every other type, including the reminder
                // type 0, gets the advice layout.
                return noticesOtherJsonVoListBean.getType() == MSG_TYPE_NORMAL_GAME ||
                        noticesOtherJsonVoListBean.getType() == MSG_TYPE_NORMAL_CHALLENGE ?
                        R.layout.mine_doctor_notify_game_item :  R.layout.mine_doctor_notify_advice_item;
            }

            @Override
            public int getViewTypeCount() {
                // The view type returned below is the message's own type, so every type in use
                // must be below this count.
                return 5;
            }

            @Override
            public int getItemViewType(int position, DoctorMessage noticesOtherJsonVoListBean) {
                return noticesOtherJsonVoListBean.getType();
            }

        });
        ctx = context;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void convert(ViewHolder holder, DoctorMessage noticesOtherJsonVoListBean) {
        // The view type is looked up again from the holder's position and equals the message type.
        // Types other than 0, 1 and 2 fall through without binding anything.
        switch (getItemViewType(holder.getItemPosition())) {
            case MSG_TYPE_NOTIFY:
                ImageView imageViewIcon = (ImageView) holder.getView(R.id.iv_icon);
                imageViewIcon.setImageResource(R.drawable.notify);
                // The remind time is shown as year-month-day hour:minute.
                holder.setText(R.id.tv_date, DateTimeUtils.ConvertToString(noticesOtherJsonVoListBean.getRemindTime(), "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.tv_content, noticesOtherJsonVoListBean.getContent());
                // If no name has been set, string concatenation puts "null" before the suffix.
                holder.setText(R.id.tv_title, getName() + "的提醒");
                break;
            case MSG_TYPE_NORMAL_CHALLENGE:
            case MSG_TYPE_NORMAL_GAME:
                imageViewIcon = (ImageView) holder.getView(R.id.iv_icon);
                holder.setText(R.id.tv_title, noticesOtherJsonVoListBean.getActivityTitle());
                // The time string resource serves as a format pattern, with the activity time as
                // its argument.
                holder.setText(R.id.tv_time,String.format(ctx.getResources().getString(R.string.time),noticesOtherJsonVoListBean.getActivityTime()));
                holder.setText(R.id.tv_date, DateTimeUtils.ConvertToString(noticesOtherJsonVoListBean.getRemindTime(), "yyyy-MM-dd HH:mm"));
                // Game and challenge rows differ only in the icon and in which string resource
                // frames the activity rule.
                if (getItemViewType(holder.getItemPosition()) == MSG_TYPE_NORMAL_GAME) {
                    imageViewIcon.setImageResource(R.drawable.game);
                    holder.setText(R.id.tv_type, String.format(ctx.getResources().getString(R.string.rule), noticesOtherJsonVoListBean.getActivityRule()));
                }else {
                    imageViewIcon.setImageResource(R.drawable.challenge);
                    holder.setText(R.id.tv_type, String.format(ctx.getResources().getString(R.string.mission), noticesOtherJsonVoListBean.getActivityRule()));
                }
                break;
        }
    }
}
