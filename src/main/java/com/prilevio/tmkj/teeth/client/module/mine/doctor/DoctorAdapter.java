/*
 * Turns a list of consultant records into a RecyclerView of doctor cards. onCreateViewHolder
 * inflates one card layout, and PersonViewHolder binds its child views through ButterKnife and
 * forwards taps to an OnItemClickListener. onBindViewHolder hands each holder to bindData, which
 * fills the name, rating, distance, texts, avatar and a row of label chips from the record at that
 * position. Each holder copies the listener when it is constructed, so the listener has to be set
 * before the holders are created.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.GetOralConsultantBean;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.widget.FlexibleRatingBar;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;

    /**
     * Never null after construction, because a null list is replaced with an empty ArrayList and
     * getItemCount then returns 0. A non-null list passed in is kept as the same object.
     */
    private List<GetOralConsultantBean> mDatas;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;

    private String memberId = "";

    private OnItemClickListener mOnItemClickListener;

    /**
     * Only holders created after this call see the new listener, since onCreateViewHolder passes
     * the current value into each holder's constructor.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * context is kept for the strings, colours and label inflation in bindData and
     * createLabelView; one image loader and one option set serve every row.
     */
    public DoctorAdapter(Context context, List<GetOralConsultantBean> datas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        mDatas = datas;
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        imageLoader = ImageLoader.getInstance();
        displayImageOptions = Options.getListCirCleOptions();
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself; parent is
        // passed so the card root's layout params are resolved.
        View view = mInflater.inflate(R.layout.mine_doctor_card, parent, false);
        PersonViewHolder holder = new PersonViewHolder(view, mOnItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns PersonViewHolder.
        bindData((PersonViewHolder) holder, position);
    }

    Context context;

    private void bindData(PersonViewHolder holder, int position) {
        GetOralConsultantBean mBean = mDatas.get(position);
        holder.tvName.setText(mBean.getName());
        holder.rb.setRating(mBean.getLevelPoints());
        holder.tvDistance.setText(mBean.getDistanceUnit());
        // The count is formatted into the doctor_evaluation_count string; with a null context this
        // text is left as it was on the holder.
        if (context != null) {
            holder.tvEvaluation.setText(String.format(context.getResources().getString(R.string.doctor_evaluation_count), mBean.getEvaluationCount()));
        }
        // doctorType 1 hides the position and shows the clinic after a clinic_detail prefix in the
        // department field, while any other type shows offices and title. Visibility is set on
        // every bind so a recycled card does not keep the previous row's state.
        holder.tvPosition.setVisibility(mBean.getDoctorType() == 1 ? View.GONE : View.VISIBLE);
        if (mBean.getDoctorType() == 1) {
            holder.tvDepartment.setText(context.getResources().getString(R.string.clinic_detail) + ":" + mBean.getClinic());
        } else {
            holder.tvDepartment.setText(mBean.getOffices());
            holder.tvPosition.setText(mBean.getTitle());
        }
        holder.tvHospital.setText(mBean.getCompany());
        // Concatenating an empty string turns the level points into their text form for the star
        // badge.
        holder.tvStar.setText(mBean.getLevelPoints() + "");
        // A null or empty comment shows the no_word text, and the colour set below then uses c45
        // instead of text_black.
        holder.tvDetail.setText(TextUtils.isEmpty(mBean.getWordComments()) ? context.getResources().getString(R.string.no_word) : mBean.getWordComments());

        if (context != null) {
            holder.tvDetail.setTextColor(TextUtils.isEmpty(mBean.getWordComments()) ? context.getResources().getColor(R.color.c45) : context.getResources().getColor(R.color.text_black));

        }
        imageLoader.displayImage(mBean.getHeadPic(), holder.ivHeader, displayImageOptions);
        // Labels arrive as one comma-separated string: "a,b" becomes two chips, "a" becomes one,
        // and a null or empty label clears the row.
        if (!TextUtils.isEmpty(mBean.getLabel()) && mBean.getLabel().indexOf(",") != -1) {
            String[] labelArrayString = mBean.getLabel().split(",");
            initLabelLayout(holder.llLabel, labelArrayString, position);
        } else if (!TextUtils.isEmpty(mBean.getLabel())) {
            String[] labelArrayString = new String[]{mBean.getLabel()};
            initLabelLayout(holder.llLabel, labelArrayString, position);
        } else {
            // recycled holders may still show the previous item's labels
            holder.llLabel.removeAllViews();
        }


    }


    /**
     * Clearing first makes a rebind replace the chips instead of appending to them. All chips
     * share one layout params object with a 3dp margin on the left and right.
     */
    private void initLabelLayout(LinearLayout parentView, String[] labelArrayString, int position) {
        parentView.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DisplayUtil.dip2px(parentView.getContext(), 3);
        lp.rightMargin = DisplayUtil.dip2px(parentView.getContext(), 3);
        for (int i = 0; i < labelArrayString.length; i++) {
            parentView.addView(createLabelView(labelArrayString[i], position, i), lp);
        }
    }

    /**
     * Each label gets a freshly inflated item_tv view with no parent, so the params passed to
     * addView in initLabelLayout set its size.
     */
    private View createLabelView(String label, int parentPosition, int childPosition) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tv, null);
        TextView tv_doctor_label = (TextView) view.findViewById(R.id.tv_doctor_label);
        tv_doctor_label.setText(label);
        return view;
    }


    public final class PersonViewHolder extends RecyclerView.ViewHolder {
        private OnItemClickListener mVHOnItemClickListener;

        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.iv_tail)
        ImageView ivHeader;
        @Bind(R.id.rb)
        FlexibleRatingBar rb;
        @Bind(R.id.tv_star)
        RoundTextView tvStar;
        @Bind(R.id.tv_evaluation)
        TextView tvEvaluation;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_department)
        TextView tvDepartment;
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.tv_hospital)
        TextView tvHospital;
        @Bind(R.id.ll_label)
        LinearLayout llLabel;
        @Bind(R.id.tv_detail)
        TextView tvDetail;

        public PersonViewHolder(View itemView, OnItemClickListener mOnItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mVHOnItemClickListener = mOnItemClickListener;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVHOnItemClickListener != null) {
                        // getAdapterPosition gives the row's position at tap time, not at bind
                        // time, and can be NO_POSITION (-1) while the adapter is updating; the
                        // listener receives that value as is.
                        mVHOnItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Receives the tapped card view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
