/*
 * A dialog that lists rank entries, each with a name, avatar and checkbox, and lets the user pick
 * one. Entries live in mObjects, which setData refills and on which onCreate builds the row
 * adapter. A row tap marks that entry as the only selected one, and the sure button hands the
 * first selected entry and its position to SelectPersonListener, then dismisses. With five or more
 * entries the content area is fixed at a height of 310 through DisplayUtil.dip2px, whether the
 * data arrives before or after onCreate. The chained setters for colors, texts, images and
 * animations store their values and return the dialog.
 */
package com.prilevio.tmkj.teeth.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.GetNewBrushingActivityDetailsBean;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankShareDialog<T> extends Dialog implements View.OnClickListener {
    private boolean mIsShowAnim;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;

    private void callDismiss() {

        super.dismiss();
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string and passes it to setTitle(CharSequence), which is empty, so titles
        // are dropped.
        setTitle(getContext().getText(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
    }


    private ListView listView;
    private TextView tvSure;
   /**
    * Selection is kept on the entries themselves: select 1 marks the chosen entry and 0 marks the
    * rest.
    */
   private List<GetNewBrushingActivityDetailsBean.MyRankVoBean> mObjects = new ArrayList<>();

    public SelectPersonListener mSelectPersonListener;
    /**
     * Receives the chosen entry's index in mObjects and the entry itself.
     */
    public interface SelectPersonListener{
        void selectPerson(int pos,Object o);
    }
    public interface OnPositiveListener {
        void onClick(RankShareDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(RankShareDialog dialog);
    }

    private int mBackgroundColor;
    private int mTitleTextColor;
    private int mContentTextColor;

    private OnPositiveListener mPositiveListener;
    private OnNegativeListener mNegativeListener;

    private Drawable mDrawable;
    private Bitmap mContentBitmap;



    public SelectPersonListener getSelectPersonListener() {
        return mSelectPersonListener;
    }

    public void setSelectPersonListener(SelectPersonListener mSelectPersonListener) {
        this.mSelectPersonListener = mSelectPersonListener;
    }

    private LinearLayout llContent;
    private int mResId;
    private CharSequence mContentText;
    private CharSequence mTitleText;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;


    public List<GetNewBrushingActivityDetailsBean.MyRankVoBean> getData() {
        return mObjects;
    }

    /**
     * datas must not be null. Before onCreate, llContent and listView are null, so only the list
     * is filled and onCreate applies the height and builds the adapter; after onCreate, both are
     * updated here. The height is only ever raised, so a later shorter list keeps the height
     * already set.
     */
    public void setData(List<GetNewBrushingActivityDetailsBean.MyRankVoBean> datas) {
        this.mObjects.clear();
        this.mObjects.addAll(datas);
        if(mObjects.size()>=5 && llContent != null){
            FrameLayout.LayoutParams llp = (android.widget.FrameLayout.LayoutParams) llContent.getLayoutParams();
            llp.height = DisplayUtil.dip2px(getContext(),310);
            llContent.setLayoutParams(llp);
        }
        if (listView != null) {
            ((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
        }
    }

    public RankShareDialog(Context context) {
        this(context, 0);
    }

    /**
     * The theme argument is not passed on, so the dialog always uses R.style.alertDialog.
     */
    public RankShareDialog(Context context, int theme) {
        super(context, R.style.alertDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View contentView = View.inflate(getContext(), R.layout.game_rank_share, null);
        setContentView(contentView);
        setCancelable(true);
        Window win = getWindow();
        // Set after setContentView so the window spans the full width and wraps its content's
        // height.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listView = (ListView)contentView.findViewById(R.id.lv_person_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clearing every flag first keeps the selection to a single entry. position
                // indexes mObjects directly, and the refresh redraws each checkbox from its flag.
                for(GetNewBrushingActivityDetailsBean.MyRankVoBean b:mObjects){
                    b.setSelect(0);
                }
                mObjects.get(position).setSelect(1);
                ((CommonAdapter)listView.getAdapter()).notifyDataSetChanged();
            }
        });
        tvSure = (TextView) contentView.findViewById(R.id.tv_sure);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first entry with select 1 is taken. With none selected, b stays null
                // and pos stays -1, so the tap does nothing and the dialog stays open; without a
                // listener the dialog just dismisses.
                GetNewBrushingActivityDetailsBean.MyRankVoBean b = null;
                int pos = -1;
                for(int i = 0;i<mObjects.size();i++){
                    if(mObjects.get(i).getSelect() == 1){
                        b = mObjects.get(i);
                        pos  = i;
                        break;
                    }
                }
                if(b != null){
                    if(mSelectPersonListener != null) {
                        mSelectPersonListener.selectPerson(pos, b);
                        dismiss();
                    }else{
                        dismiss();
                    }
                }
            }
        });
        llContent = (LinearLayout) contentView.findViewById(R.id.ll_content);
        FrameLayout.LayoutParams llp = (android.widget.FrameLayout.LayoutParams) llContent.getLayoutParams();
        // Example: six entries fix the height at 310 here, while four keep the layout's own
        // height.
        if(mObjects.size()>=5){
            llp.height = DisplayUtil.dip2px(getContext(),310);
            llContent.setLayoutParams(llp);
        }

        listView.setAdapter(new CommonAdapter<GetNewBrushingActivityDetailsBean.MyRankVoBean>(getContext(), R.layout.game_rank_share_list_item, mObjects) {
            @Override
            public void convert(ViewHolder holder, GetNewBrushingActivityDetailsBean.MyRankVoBean t) {
                holder.setText(R.id.tv_name,t.getName());
                ImageView iv = holder.getView(R.id.iv_user);
                CheckBox cb = holder.getView(R.id.rb_person);
                // The checkbox is set from the entry's flag on every bind, so reused rows show the
                // current selection.
                cb.setChecked(t.getSelect() == 1);
                ImageLoader.getInstance().displayImage(t.getHeadPic(),iv, Options.getListCirCleOptions());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Each branch needs its listener set through setPositiveListener or setNegativeListener
        // before a click with that id arrives.
        final int id = v.getId();
        if (R.id.btnPositive == id) {
            mPositiveListener.onClick(this);
        } else if (R.id.btnNegative == id) {
            mNegativeListener.onClick(this);
        }

    }

    public  RankShareDialog setAnimationEnable(boolean enable) {

        mIsShowAnim = enable;
        return this;
    }

    public  RankShareDialog setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    public  RankShareDialog setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        return this;
    }

    public  RankShareDialog setColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    /**
     * An unparseable string makes Color.parseColor throw; the exception is printed and the
     * previous color is kept.
     */
    public  RankShareDialog setColor(String color) {
        try {
            setColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    public  RankShareDialog setTitleTextColor(int color) {
        mTitleTextColor = color;
        return this;
    }

    /**
     * Same handling as setColor(String): a bad string leaves the title color unchanged.
     */
    public  RankShareDialog setTitleTextColor(String color) {
        try {
            setTitleTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    public  RankShareDialog setContentTextColor(int color) {
        mContentTextColor = color;
        return this;
    }

    public  RankShareDialog setContentTextColor(String color) {
        try {
            setContentTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    public  RankShareDialog setPositiveListener(CharSequence text, OnPositiveListener l) {
        mPositiveText = text;
        mPositiveListener = l;
        return this;
    }

    /**
     * Resolves the resource text and delegates to the CharSequence overload.
     */
    public  RankShareDialog setPositiveListener(int textId, OnPositiveListener l) {
        return setPositiveListener(getContext().getText(textId), l);
    }

    public  RankShareDialog setNegativeListener(CharSequence text, OnNegativeListener l) {
        mNegativeText = text;
        mNegativeListener = l;
        return this;
    }

    public  RankShareDialog setNegativeListener(int textId, OnNegativeListener l) {
        return setNegativeListener(getContext().getText(textId), l);
    }

    /**
     * Each image overload fills its own field, and setting one does not clear the others.
     */
    public  RankShareDialog setContentImage(Drawable drawable) {
        mDrawable = drawable;
        return this;
    }

    public  RankShareDialog setContentImage(Bitmap bitmap) {
        mContentBitmap = bitmap;
        return this;
    }

    public  RankShareDialog setContentImage(int resId) {
        mResId = resId;
        return this;
    }

    public CharSequence getContentText() {
        return mContentText;
    }

    public CharSequence getTitleText() {
        return mTitleText;
    }

    public CharSequence getPositiveText() {
        return mPositiveText;
    }

    public CharSequence getNegativeText() {
        return mNegativeText;
    }

}
