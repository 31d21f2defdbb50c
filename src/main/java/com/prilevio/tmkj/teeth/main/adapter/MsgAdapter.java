/*
 * Shows the user's system messages in a ListView and chooses each row's content by the message's
 * notice type code. getItemViewType turns each code into a view type from 1 to 13, or 0 for any
 * other code. getView then uses that type to decide which optional parts of the row appear, what
 * name and head image are shown, and where a tap on the head image leads. Every type shares one
 * layout, so getView hides all optional parts before the switch shows some again, and a reused row
 * never keeps parts from an earlier message. Rows with an accept button get an
 * AgreeOnClickListener, which reports to the server and on success rewrites the message as type 3
 * and saves it.
 */
package com.prilevio.tmkj.teeth.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ddiehl.timesincetextview.TimeSinceTextView;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.adapter.base.ArrayAdapter;
import com.prilevio.tmkj.teeth.client.module.family.PersonNewDetailActivity;
import com.prilevio.tmkj.teeth.client.module.mine.doctor.DoctorDetailActivity;
import com.prilevio.tmkj.teeth.dao.SystemMessage;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.ApplyStatusForFamilyResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import java.util.List;

public class MsgAdapter extends ArrayAdapter<SystemMessage> {
    public MsgAdapter(Context ctx, List l) {
        super(ctx, l);

    }

    @Override
    public int getViewTypeCount() {
        // This count must be larger than the largest type getItemViewType returns: types run from
        // 0 to 13, so 14 are needed, and ListView expects every type to lie in 0 to count-1.
        return 14;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: code 20001 gives type 4, the row with an accept button; a code that matches
        // nothing, such as 12345, gives type 0, the feedback row.
        return getItem(position).getNoticeTypeCode() == 40001 ?
                1 : getItem(position).getNoticeTypeCode() == 10001 ?
                2 : getItem(position).getNoticeTypeCode() == 20000 ?
                3 : getItem(position).getNoticeTypeCode() == 20001 ?
                4 : getItem(position).getNoticeTypeCode() == 20002 ?
                5 :
                getItem(position).getNoticeTypeCode() == 20003 ?
                        6 : getItem(position).getNoticeTypeCode() == 30001 ?
                        7 : getItem(position).getNoticeTypeCode() == 80008 ?
                        8 : getItem(position).getNoticeTypeCode() == 80009 ?
                        9 : getItem(position).getNoticeTypeCode() == 80010 ?
                        10 : getItem(position).getNoticeTypeCode() == 80011 ?
                        11 : getItem(position).getNoticeTypeCode() == 80012 ?
                        12 : getItem(position).getNoticeTypeCode() == 80013 ?
                        13 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row offered for reuse already carries its holder as its tag, so views are looked up
        // only once for each inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.msg_me_layout_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SystemMessage msg = getItem(position);

        holder.tvName.setText(msg.getSendMemberName());
        holder.tvMsgContent.setText(msg.getIntro());

        holder.tvComplete.setVisibility(View.GONE);
        holder.ivSArrow.setVisibility(View.GONE);
        holder.tvTime.setVisibility(View.GONE);
        holder.ivUser.setClickable(getItemViewType(position) != 1);

        // A tap on the head image opens the doctor page for types 8, 9, 10 and 12, and the person
        // page for every other type. Type 11, and any message with an empty or null sender id,
        // does nothing.
        holder.ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = getItemViewType(position);
                if(TextUtils.isEmpty(msg.getSendMemberId())||type==11){
                    return;
                }
                if(type==8||type==9||type==10||type==12){
                    // Each page reads the sender id under its own key: doctorId for the doctor
                    // page, person_id for the person page.
                    Bundle mBundle = new Bundle();
                    mBundle.putString("doctorId", msg.getSendMemberId());
                    Util.startActivity(
                            ctx, DoctorDetailActivity.class,
                            mBundle);
                }else {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("person_id", msg.getSendMemberId());
                    Util.startActivity(
                            ctx, PersonNewDetailActivity.class,
                            mBundle);
                }
            }
        });

        // getIsHaveNewNotify can return null, which counts as 0, so only an explicit 1 shows the
        // new-notification mark.
        int isHaveNewNotify = 0;
        if (msg.getIsHaveNewNotify() != null) {
            isHaveNewNotify = msg.getIsHaveNewNotify();
        }
        holder.tvDate.setVisibility(View.GONE);
        holder.ivNotify.setVisibility(isHaveNewNotify == 1 ? View.VISIBLE : View.GONE);
        holder.llFeedback.setVisibility(View.GONE);
        // The sender's head picture loads first. Types 1, 11 and 13 then replace the message's
        // head picture with a fixed drawable and load it again. setHeadPic changes the message
        // object itself, so the list data keeps the fixed picture.
        imageLoader.displayImage(msg.getHeadPic(), holder.ivUser, headOptions);
        switch (getItemViewType(position)) {
            case 1:
                holder.tvName.setText(R.string.system_notify);
                holder.ivSArrow.setVisibility(View.VISIBLE);
                msg.setHeadPic("drawable://2130838286");
                imageLoader.displayImage(msg.getHeadPic(), holder.ivUser, headOptions);
                break;
            case 2:

                holder.ivSArrow.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Type 3 shows a disabled grey accepted label, the same look the accept handler
                // gives a type 4 row on success.
                holder.tvComplete.setVisibility(View.VISIBLE);
                holder.tvComplete.setText(R.string.accepted);
                holder.tvComplete.getDelegate().setBackgroundColor(ctx.getResources().getColor(R.color.text_grey));
                holder.tvComplete.setEnabled(false);

                break;
            case 4:
                // The button has to be enabled and restyled here because the accept handler greys
                // out its holder in place, and that row view can later be reused for another type
                // 4 message.
                holder.tvComplete.setEnabled(true);
                holder.tvComplete.setText(R.string.accept_family);
                holder.tvComplete.getDelegate().setBackgroundColor(Color.TRANSPARENT);
                holder.tvComplete.setVisibility(View.VISIBLE);
                // A new listener is attached on each bind, so it always carries the message and
                // holder for this position.
                holder.tvComplete.setOnClickListener(new AgreeOnClickListener(getItem(position), holder));
                break;
            case 5:
                holder.tvDate.setVisibility(View.VISIBLE);
                // Types 5, 6, 8, 9, 10 and 12 show the creation time in tvDate, formatted as
                // yyyy-MM-dd HH:mm.
                holder.tvDate.setText(DateTimeUtils.ConvertToString(msg.getCreateTime(), "yyyy-MM-dd HH:mm"));
                break;
            case 6:
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvDate.setText(DateTimeUtils.ConvertToString(msg.getCreateTime(), "yyyy-MM-dd HH:mm"));
                break;
            case 7:
                holder.tvTime.setVisibility(View.VISIBLE);
                // If setDate throws, the stack trace is printed and the time field stays visible.
                try {
                    holder.tvTime.setDate(msg.getCreateTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.tvTime.setVisibility(View.VISIBLE);
                break;
            case 8:
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvDate.setText(DateTimeUtils.ConvertToString(msg.getCreateTime(), "yyyy-MM-dd HH:mm"));
                break;
            case 9:
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvDate.setText(DateTimeUtils.ConvertToString(msg.getCreateTime(), "yyyy-MM-dd HH:mm"));
                break;
            case 10:
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvDate.setText(DateTimeUtils.ConvertToString(msg.getCreateTime(), "yyyy-MM-dd HH:mm"));
                break;
            case 11:
                holder.tvName.setText(R.string.game_notify);
                holder.ivSArrow.setVisibility(View.VISIBLE);
                msg.setHeadPic("drawable://2130837857");
                imageLoader.displayImage(msg.getHeadPic(), holder.ivUser, headOptions);
                break;
            case 12:
                holder.tvDate.setVisibility(View.VISIBLE);
                holder.tvDate.setText(DateTimeUtils.ConvertToString(msg.getCreateTime(), "yyyy-MM-dd HH:mm"));
                break;
            case 13:
                holder.tvName.setText(R.string.challenge_notify);
                holder.ivSArrow.setVisibility(View.VISIBLE);
                msg.setHeadPic("drawable://2130837723");
                holder.tvMsgContent.setText(R.string.challenge_result_notify);
                imageLoader.displayImage(msg.getHeadPic(), holder.ivUser, headOptions);
                break;
            default:
                // Type 0, the fallback for any unmatched code, shows the feedback block with its
                // own date field instead of tvDate.
                holder.tvDate.setVisibility(View.GONE);
                holder.llFeedback.setVisibility(View.VISIBLE);

                holder.tvFeedDate.setText(DateTimeUtils.ConvertToString(msg.getCreateTime(), "yyyy-MM-dd HH:mm"));

                break;
        }


        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.iv_user)
        ImageView ivUser;
        @Bind(R.id.iv_notify)
        ImageView ivNotify;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_msg_content)
        TextView tvMsgContent;
        @Bind(R.id.tv_complete)
        RoundTextView tvComplete;
        @Bind(R.id.iv_s_arrow)
        ImageView ivSArrow;
        @Bind(R.id.tv_time)
        TimeSinceTextView tvTime;
        @Bind(R.id.tv_feed_date)
        TextView tvFeedDate;
        @Bind(R.id.ll_feedback)
        LinearLayout llFeedback;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Built for one message and one holder in getView; on a tap it sends the accept request for
     * that message's sender and updates that holder's button when the response comes back.
     */
    public class AgreeOnClickListener implements View.OnClickListener {
        SystemMessage msg;
        ViewHolder vh;

        public AgreeOnClickListener(SystemMessage msg, ViewHolder vh) {
            this.msg = msg;
            this.vh = vh;
        }

        @Override
        public void onClick(View v) {
            if (msg != null) {
                // The toast appears as soon as the request is sent; update is called later with
                // the server's response.
                ToastManager.showShort(ctx, R.string.accept_ing);
                // The arguments are the logged-in member's id, the sender's id, and status 1.
                HttpManager.getInstance().applyStatusForFamily(ctx,
                        ApplicationLoginInfo.getInstance().getMemberId(),
                        msg.getSendMemberId(),
                        1,
                        new Observer() {
                            @Override
                            public void update(Observable o, BaseResponse response)
                                    throws Exception {

                                // A 200 result changes the row only if it is an
                                // ApplyStatusForFamilyResponse; a 200 of any other response type
                                // does nothing, and a null or non-200 response goes to
                                // ErrorResponseUtil.
                                if(response!=null&&response.getResultCode()==200){
                                    if(response instanceof  ApplyStatusForFamilyResponse){
                                        ToastManager.showShort(ctx, response.getMsg());
                                        // Restyles the holder captured when the listener was made
                                        // so it matches the type 3 accepted look.
                                        vh.tvComplete.setVisibility(View.VISIBLE);
                                        vh.tvComplete.setText(R.string.accepted);
                                        vh.tvComplete.getDelegate().setBackgroundColor(ctx.getResources().getColor(R.color.text_grey));
                                        vh.tvComplete.setEnabled(false);
                                        // Setting code 20000 makes the next getView map this
                                        // message to type 3, and DBHelper saves the changed
                                        // message.
                                        msg.setIntro(ctx.getResources().getString(R.string.is_your_family_person));
                                        msg.setNoticeTypeCode(20000);
                                        DBHelper.getInstance(ctx).saveSystemMessage(msg);
                                    }
                                }else  {

                                    ErrorResponseUtil.showErrorMessage(ctx, response);

                                }

                            }
                        });

            }
        }
    }

}
