/*
 * Shows one ranked member as a card whose sizes and badge drawables depend on a rank index read
 * from XML. The two-argument constructor reads the index, then onFinishInflate inflates
 * family_game_get_medal_layout into this view, finds its children and sizes them once through
 * setLayoutSize. setNumberData later fills the avatar, name and score into those children, so it
 * must run after inflation. Index 0 gets larger sizes and no extra top padding, while other
 * indexes get smaller sizes and 12 more top padding.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.GetBrushingActivityDetailsBean;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.TypefaceUtil;
import com.prilevio.tmkj.teeth.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class GetMedalLayout extends FrameLayout {

    ImageView ivHeaderMedal;//头像
    TextView tvNumberMedal;
    TextView tvScoreUnitMedal;
    ImageView ivMedal;//奖牌
    TextView tvNameMedal;
    TextView tvScoreMedal;
    FrameLayout frameLayout;

    /**
     * Rank index. It indexes the three-entry drawable arrays below, so only 0, 1 and 2 are valid.
     */
    private int number;

    private Integer[] medalDrawable = {R.drawable.game_gold,R.drawable.game_silver,R.drawable.game_copper};
    private Integer[] numberDrawable = {R.drawable.no1,R.drawable.no2,R.drawable.no3};
    GetBrushingActivityDetailsBean.MemberRankVoListBean mBean;
    public GetMedalLayout(Context context) {
        super(context);
    }

    public GetMedalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GetMedalLayout);
        // Reads attribute index 0 of the GetMedalLayout styleable, defaulting to 0 when absent.
        number = a.getInt(0,0);

    }

    public GetMedalLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after this inflate, so the lookups and the sizing call must follow
        // it.
        LayoutInflater.from(getContext()).inflate(R.layout.family_game_get_medal_layout,this);
        ivHeaderMedal = (ImageView) findViewById(R.id.iv_header_medal);//头像
        tvNumberMedal = (TextView) findViewById(R.id.tv_number_medal);
        tvScoreUnitMedal  = (TextView) findViewById(R.id.tv_score_unit_medal);
        ivMedal = (ImageView) findViewById(R.id.iv_medal);//奖牌
        tvNameMedal = (TextView) findViewById(R.id.tv_name_medal);
        tvScoreMedal = (TextView) findViewById(R.id.tv_score_medal);
        frameLayout = (FrameLayout) findViewById(R.id.fl_layout);

        initNumberView(number);
    }

    private void initNumberView(int number) {
        setLayoutSize(number);
    }

    /**
     * Example: number 1 keeps 80, 11 and 24 and adds 12 to the parent's top padding, while number
     * 0 switches to 96, 14 and 30 with no added padding.
     */
    private void setLayoutSize(int number) {
        int ivWidth = 80;
        int textSize = 11;
        int ivMedalSize = 24;
        switch (number){
            case 0:
                ivWidth = 96;
                textSize = 14;
                ivMedalSize = 30;
                break;
        }

        // The cast requires fl_layout's parent to be a RelativeLayout, and the frame is made
        // square at ivWidth.
        RelativeLayout.LayoutParams ivHeaderLP = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
        ivHeaderLP.width = DisplayUtil.dip2px(getContext(),ivWidth);
        ivHeaderLP.height = DisplayUtil.dip2px(getContext(),ivWidth);
        frameLayout.setLayoutParams(ivHeaderLP);
        int gap = 12;
        int top = 0;
        // Padding is added on top of the parent's current top padding, so the result depends on
        // this running once per inflation.
        if(number == 0){
            top =  ((View)frameLayout.getParent()).getPaddingTop();
        }else{
            top = ((View)frameLayout.getParent()).getPaddingTop() + DisplayUtil.dip2px(getContext(),gap);
        }
        ((ViewGroup)frameLayout.getParent()).setPadding(((View)frameLayout.getParent()).getPaddingLeft(),
                top ,
                ((View)frameLayout.getParent()).getPaddingRight(),
                ((View)frameLayout.getParent()).getPaddingBottom());

        FrameLayout.LayoutParams ivMedalLP = (android.widget.FrameLayout.LayoutParams) ivMedal.getLayoutParams();
        ivMedalLP.width = DisplayUtil.dip2px(getContext(),ivMedalSize);
        ivMedalLP.height = DisplayUtil.dip2px(getContext(),ivMedalSize);
        ivMedal.setLayoutParams(ivMedalLP);

        tvNumberMedal.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        // The rank number is shown by the background drawable alone, so any text is cleared.
        tvNumberMedal.setText("");
        tvNumberMedal.setBackgroundResource(numberDrawable[number]);
        TypefaceUtil.setTypefaceStyle(getContext(), TypefaceUtil.TEXTTYPESTYLE.GAME,tvScoreMedal);
        ivMedal.setImageResource(medalDrawable[number]);
    }

    public int getNumber() {
        return number;
    }

    /**
     * Only stores the value, because the sizes and drawables were already chosen from number
     * during onFinishInflate.
     */
    public void setNumber(int number) {
        this.number = number;
    }
    public void setNumberData(int number, GetBrushingActivityDetailsBean.MemberRankVoListBean mBean) {
        ImageLoader.getInstance().displayImage(mBean.getHeadPic(),ivHeaderMedal, Options.getListCirCleOptions());
        tvNameMedal.setText(mBean.getName());

        // The cast truncates toward zero, so any score whose whole part is 0, such as 0.5, shows
        // as a plain 0 without decimals.
        if((int)mBean.getScore()!=0){
            DecimalFormat format = new DecimalFormat("0.00");
            tvScoreMedal.setText("" + format.format(mBean.getScore()));
        }else{
            tvScoreMedal.setText("0");
        }
        // Example: 85.5 formats to 85.50, and the dot sits at index 2, so the range 2 to 5 is
        // passed with size 17. A plain 0 has no dot and skips this step.
        if(tvScoreMedal.getText().toString().indexOf(".")!=-1){//小数部分改变字号
            Util.addFontSpanBySize(tvScoreMedal,
                    tvScoreMedal.getText().toString().indexOf("."), tvScoreMedal.getText().toString().length(),17);
        }
    }

    /**
     * Only stores the entry, since setNumberData takes its own bean argument.
     */
    public void setDataBean(GetBrushingActivityDetailsBean.MemberRankVoListBean mBean){
        this.mBean = mBean;
    }
}
