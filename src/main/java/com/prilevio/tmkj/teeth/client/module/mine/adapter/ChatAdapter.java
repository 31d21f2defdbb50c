/*
 * Renders a chat thread where each message picks one of seven layouts by its message type and
 * sender type. The layouts are date separators, left text bubbles with the doctor avatar, right
 * bubbles with the logged-in user's avatar, plain content cards, and treatment feedback cards with
 * a nested question list. The type support derives both the layout and a view-type index from the
 * same conditions, and convert then switches on the holder's layout id to fill the views. The
 * doctor avatar URL is stored on the adapter through setDoctorHeadPic, and feedback cards build a
 * fresh inner CommonAdapter on every bind.
 */
package com.prilevio.tmkj.teeth.client.module.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.response.GetDentalMethodMsgDetailsListResponse;
import com.prilevio.tmkj.teeth.util.DateTimeUtils;
import com.prilevio.tmkj.teeth.util.DeviceUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.image.BitmapDecoder;
import com.prilevio.tmkj.teeth.util.image.ImageUtil;
import com.prilevio.tmkj.teeth.widget.linearlistview.LinearListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;
import com.zhy.base.adapter.abslistview.MultiItemCommonAdapter;
import com.zhy.base.adapter.abslistview.MultiItemTypeSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends MultiItemCommonAdapter<GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean> {
    /**
     * Set from the constructor's context after super returns, and used by the image edge helpers
     * to read the screen width.
     */
    private Context ctx;
    /**
     * Avatar URL for left-hand bubbles. It starts as an empty string and must be set before those
     * rows bind for the doctor's picture to show.
     */
    private String doctorHeadPic = "";

    public ChatAdapter(Context context, List<GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean> datas) {
        super(context, datas, new MultiItemTypeSupport<GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean>() {

            /**
             * @return layout的id
             */
            @Override
            public int getLayoutId(int position, GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean chatMessage) {
                // A message that matches no branch below also falls back to the date-separator
                // layout. Example: msgType 0 with sendMemberType 1 gives chat_message_view_right.
                int ret = R.layout.chat_date_cell;
                if (chatMessage.getMsgType() == 7) {
                    ret = R.layout.chat_date_cell;
                } else if (chatMessage.getMsgType() == 0 && chatMessage.getSendMemberType() == 1) {
                    ret = R.layout.chat_message_view_right;
                } else if (chatMessage.getMsgType() == 0 && chatMessage.getSendMemberType() == 2) {
                    ret = R.layout.chat_message_view_left;
                } else if (chatMessage.getMsgType() == 3) {
                    ret = R.layout.chat_message_doctor;
                } else if (chatMessage.getMsgType() == 2) {
                    ret = R.layout.chat_message_result;
                } else if (chatMessage.getMsgType() == 1 && chatMessage.getSendMemberType() == 1) {
                    ret = R.layout.chat_treatment_item;
                } else if (chatMessage.getMsgType() == 1 && chatMessage.getSendMemberType() == 2) {
                    ret = R.layout.chat_treatment_doctor_item;
                }
                return ret;
            }

            @Override
            public int getViewTypeCount() {
                // The list view needs every returned view type to be below this count. The mapped
                // indices below are 0, 1, 2, 4, 5, 6 and 7.
                return 8;
            }

            @Override
            public int getItemViewType(int position, GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean chatMessage) {
                // These conditions mirror getLayoutId, so each layout gets its own index and a
                // recycled row always carries the layout its message needs. A message matching no
                // branch keeps its raw msgType as the index. Example: msgType 1 from sender type 2
                // gives index 6, the doctor treatment layout.
                int ret = chatMessage.getMsgType();
                if (chatMessage.getMsgType() == 7) {
                    ret = 7;
                } else if (chatMessage.getMsgType() == 0 && chatMessage.getSendMemberType() == 1) {
                    ret = 2;
                } else if (chatMessage.getMsgType() == 0 && chatMessage.getSendMemberType() == 2) {
                    ret = 0;
                } else if (chatMessage.getMsgType() == 3) {
                    ret = 4;
                } else if (chatMessage.getMsgType() == 2) {
                    ret = 5;
                } else if (chatMessage.getMsgType() == 1 && chatMessage.getSendMemberType() == 1) {
                    ret = 1;
                } else if (chatMessage.getMsgType() == 1 && chatMessage.getSendMemberType() == 2) {
                    ret = 6;
                }
                return ret;
            }

        });
        ctx = context;
    }

    public String getDoctorHeadPic() {
        return doctorHeadPic;
    }

    public void setDoctorHeadPic(String doctorHeadPic) {
        this.doctorHeadPic = doctorHeadPic;
    }

    @Override
    public void convert(final ViewHolder holder, GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean chatMessage) {
        // This switch keys on the layout chosen by getLayoutId rather than on the message fields,
        // so any new layout there needs its own case here too.
        switch (holder.getLayoutId()) {
            case R.layout.chat_date_cell:
                TextView dateText = holder.getView(R.id.date_separate_text);
                // The creation time string is parsed to a Date, and its milliseconds are formatted
                // by getWXChatTime for the separator text.
                dateText.setText(DateTimeUtils.getWXChatTime(DateTimeUtils.toDate(chatMessage.getCreateTime()).getTime()));
                break;
            case R.layout.chat_message_doctor:
            // Doctor and result cards share one binding that fills only their tv_content text.
            case R.layout.chat_message_result:
                holder.setText(R.id.tv_content, chatMessage.getContent());
                break;
            case R.layout.chat_message_view_left:
                ImageView userIcon = (ImageView) holder.getView(R.id.user_icon);
                // Left bubbles show the avatar stored on this adapter, loaded as a circle with the
                // shared list options.
                ImageLoader.getInstance().displayImage(getDoctorHeadPic(), userIcon, Options.getListCirCleOptions());
                TextView messageTextView = (TextView) holder.getView(R.id.tv_message);
                messageTextView.setText(chatMessage.getContent());
                break;
            case R.layout.chat_message_view_right:
                userIcon = (ImageView) holder.getView(R.id.user_icon);
                // Right bubbles take the avatar from the logged-in user's info instead.
                ImageLoader.getInstance().displayImage(ApplicationLoginInfo.getInstance().getHeadUrl(), userIcon, Options.getListCirCleOptions());
                messageTextView = (TextView) holder.getView(R.id.tv_message);
                messageTextView.setText(chatMessage.getContent());
                break;
            case R.layout.chat_treatment_doctor_item:
                // A fresh list copies the feedback answers, so the summary row inserted below
                // never changes the bean's own list. The feedback object and its answer list must
                // be non-null here.
                List<GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean.DentalFeedbackVoBean.QuestionAnswerVoBean> mList = new ArrayList<>();
                mList.addAll(chatMessage.getDentalFeedbackVo().getQuestionAnswerVo());
                LinearListView listQuestion = (LinearListView) holder.getView(R.id.list_question);
                TextView titleTextView = (TextView) holder.getView(R.id.tv_title);
                titleTextView.setText(chatMessage.getDentalFeedbackVo().getTitle());
                TextView msgTipTextView = (TextView) holder.getView(R.id.tv_doctor_msg);
                // An empty or null supplementary note shows as "无".
                msgTipTextView.setText(TextUtils.isEmpty(chatMessage.getDentalFeedbackVo().getOther()) ? "无" : chatMessage.getDentalFeedbackVo().getOther());
                // A synthetic first row carries the message's feedback count as its answer plus a
                // fixed label, so the nested list opens with the total before the questions.
                GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean.DentalFeedbackVoBean.QuestionAnswerVoBean newBean = new GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean.DentalFeedbackVoBean.QuestionAnswerVoBean();
                newBean.setAnswer(chatMessage.getCount());
                newBean.setQuestion("你的牙周治疗反馈总数：");
                mList.add(0, newBean);
                // A new CommonAdapter is built on every bind, so the nested list is fully rebuilt
                // when a recycled card shows another message.
                listQuestion.setAdapter(new CommonAdapter<GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean.DentalFeedbackVoBean.QuestionAnswerVoBean>(mContext, R.layout.mine_doctor_treatment_detail_item, mList) {
                    @Override
                    public void convert(ViewHolder holder, GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean.DentalFeedbackVoBean.QuestionAnswerVoBean o) {
                        TextView titleTextView = (TextView) holder.getView(R.id.tv_title);
                        // Position 0 is the synthetic total row and gets no number. Real questions
                        // use their position as the number, so the first question shows as "1、…".
                        if (holder.getItemPosition() >= 1) {
                            titleTextView.setText(holder.getItemPosition() + "、" + o.getQuestion());
                        } else {
                            titleTextView.setText(o.getQuestion());
                        }
                        TextView resultTextView = (TextView) holder.getView(R.id.tv_result);
                        // Example: an answer of 3 reads "3次" in red (#ff3b30), while 0 reads "无"
                        // in grey (#7d8893).
                        resultTextView.setText(o.getAnswer() == 0 ? "无" : o.getAnswer() + "次");
                        resultTextView.setTextColor(o.getAnswer() > 0 ? Color.parseColor("#ff3b30") : Color.parseColor("#7d8893"));
                    }
                });
                break;
            case R.layout.chat_treatment_item:
                // The patient's own card reuses the same nested row layout without a total row, so
                // its questions are numbered from position plus one.
                mList = new ArrayList<>();
                mList.addAll(chatMessage.getDentalFeedbackVo().getQuestionAnswerVo());
                listQuestion = (LinearListView) holder.getView(R.id.list_question);
                titleTextView = (TextView) holder.getView(R.id.tv_title);
                titleTextView.setText(chatMessage.getDentalFeedbackVo().getTitle());
                msgTipTextView = (TextView) holder.getView(R.id.tv_supplementary_information_tip);
                msgTipTextView.setText(TextUtils.isEmpty(chatMessage.getDentalFeedbackVo().getOther()) ? "无" : chatMessage.getDentalFeedbackVo().getOther());
                listQuestion.setAdapter(new CommonAdapter<GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean.DentalFeedbackVoBean.QuestionAnswerVoBean>(mContext, R.layout.mine_doctor_treatment_detail_item, mList) {
                    @Override
                    public void convert(ViewHolder holder, GetDentalMethodMsgDetailsListResponse.GetDentalMethodMsgDetailBean.DentalFeedbackVoBean.QuestionAnswerVoBean o) {
                        TextView titleTextView = (TextView) holder.getView(R.id.tv_title);
                        titleTextView.setText((holder.getItemPosition() + 1) + "、" + o.getQuestion());
                        TextView resultTextView = (TextView) holder.getView(R.id.tv_result);
                        // Here an answer only shows presence: "有" for a positive count and "无" for
                        // zero, in the same red and grey colors.
                        resultTextView.setText(o.getAnswer() == 0 ? "无" : "有");
                        resultTextView.setTextColor(o.getAnswer() > 0 ? Color.parseColor("#ff3b30") : Color.parseColor("#7d8893"));
                    }
                });
                break;
        }
    }

    /**
     * Resizes an image view to fit a thumbnail. The file's pixel bounds are decoded and passed
     * with the edge limits to ImageUtil. Nothing changes when the path is null or the bounds
     * cannot be read.
     */
    private void setImageSize(String thumbPath, ImageView iv) {
        int[] bounds = null;
        if (thumbPath != null) {
            bounds = BitmapDecoder.decodeBound(new File(thumbPath));
        }
        if (bounds != null) {
            ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(bounds[0], bounds[1], getImageMaxEdge(), getImageMinEdge());
            setLayoutParams(imageSize.width, imageSize.height, iv);
        }

    }


    /**
     * Applies one width and height to each given view by editing and re-setting its existing
     * layout params, so each view must already have params.
     */
    protected void setLayoutParams(int width, int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams maskParams = view.getLayoutParams();
            maskParams.width = width;
            maskParams.height = height;
            view.setLayoutParams(maskParams);
        }
    }

    /**
     * Largest thumbnail edge as a share of screen width. On a 1080 px screen, 0.515625 × 1080 =
     * 556.875, which truncates to 556.
     */
    public int getImageMaxEdge() {
        return (int) (0.515625 * DeviceUtil.getScreenWidth(ctx));
    }

    /**
     * Smallest thumbnail edge on the same basis: 0.2375 × 1080 = 256.5, which truncates to 256.
     */
    public int getImageMinEdge() {
        return (int) (0.2375 * DeviceUtil.getScreenWidth(ctx));
    }
}
