/*
 * Draws a tooth brushing chart: a tooth image, a background strip under it, and four or six ring
 * indicators, each with a status text inside and a surface name beneath. setToothSurfaceDetailsVos
 * supplies the per-surface records and a style (0 for four circles, otherwise six) and asks for a
 * redraw. onDraw then turns each record's brush count into a progress value, maps it to a state
 * (below 100, exactly 100, or 101 for over-brushing), and picks colours and text from that value.
 * Circle positions are fractions of the view's width and height, and each circle is a square of
 * side radius * 2. The measured height follows mStyle from the XML attribute, while the drawing
 * layout follows defaultStyle from the setter, so the two are chosen separately.
 */
package com.prilevio.tmkj.teeth.widget.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.OneCountRecordAllDetailsHomeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All paints and scratch Rects are fields reused across onDraw calls, so each draw helper resets
 * the colour or text size it needs before drawing.
 */
public class TeethView extends View {

    //形状
    private int defaultStyle = 1;
    // 当前进度字体大小
    private int mProgressTextSize;
    // 下方提示区的字体大小
    private int mGuideTextSize;

    /**
     * Read from attribute index 3 in the two-argument constructor and used only by onMeasure: 0
     * selects the four-circle aspect ratio, any other value the six-circle one.
     */
    private int mStyle;

    //进度条的宽度
    private int mProgressStrokeWidth;

    /**
     * Default stroke width, passed through UnitUtils.dip2px and then reduced by one pixel when the
     * attribute is absent.
     */
    private static final float DEFAULT_PROGRESS_STROKE_WIDTH = 2f;

    /**
     * Default sizes for the progress text and, below, the guide text, each passed through
     * UnitUtils.dip2px when the attribute is absent.
     */
    private static final float DEFAULT_PROGRESS_TEXT_SIZE = 14f;

    private static final float DEFAULT_GUIDE_TEXT_SIZE = 11f;

    // 牙齿图片和文字背景图
    private Drawable mDrawable, mDrawableBg;

    // 画笔
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Thin ring drawn just inside the progress arc in the translucent colour of the current state.
     */
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Fills the whole circle for the 100 and over-brushing states; its colour is set on each
     * drawCircle call.
     */
    private final Paint mProgressBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mProgressTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mGuideTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Bounds of the circle being drawn; onDraw replaces it for each surface and hands it to every
     * draw helper.
     */
    private Rect rect;

    /**
     * Scratch bounds overwritten by getTextBounds on every drawProgressText call, so the text
     * height can centre the baseline.
     */
    Rect mTextRect = new Rect();

    /**
     * Scratch bounds for the label under a circle, overwritten on every drawProgressGuide call.
     */
    Rect mTextGuideRect = new Rect();

    //颜色 0:色 1:透明
    private Integer[][] color = {
            //绿色
            {Color.parseColor("#53dfdf"), Color.parseColor("#b453dfdf")},
            //荧光
            {Color.parseColor("#33ccad"), Color.parseColor("#b433ccad")},
            //红色
            {Color.parseColor("#d64e1e"), Color.parseColor("#b4d64e1e")},
            //黄色
            {Color.parseColor("#de9355"), Color.parseColor("#b4de9355")}
    };

    //牙齿的名字
    private String[][] teethString = {{"右上咬合面", "右下咬合面", "左上咬合面", "左下咬合面"}, {"上前牙外侧", "右上外侧面", "右下外侧面", "左上外侧面", "左下外侧面", "下前牙外侧"}, {"上前牙舌侧", "左上内侧面", "左下内侧面", "右上内侧面", "右下内侧面", "下前牙内侧"}};

    //六个齿面的坐标
    private float[][] positionArray06 = {{0.0429f, 0.01f}, {0.0429f, 0.341f}, {0.0429f, 0.679f}, {0.788f, 0.01f}, {0.788f, 0.341f}, {0.788f, 0.679f}};

    //四个齿面的坐标
    private float[][] positionArray04 = {{0.0429f, 0.01f}, {0.0429f, 0.555f}, {0.788f, 0.01f}, {0.788f, 0.555f}};

    //当前进度
    private List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> toothSurfaceDetailsVos = new ArrayList<>();

    //六个齿面时的高宽比
    private float rate06 = 0.77F;

    //四个齿面时的高宽比
    private float rate04 = 0.55F;

    //半径
    private int radius = 0;

    /**
     * Attributes are not read here, so mStyle stays 0 and onMeasure always uses the four-circle
     * height ratio.
     */
    public TeethView(Context context) {
        super(context);
        initPaint();
    }

    public TeethView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by raw index, so the TeethView styleable must keep this order: 0
        // progress text size, 1 guide text size, 2 stroke width, 3 style.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TeethView);
        //形状
        mStyle = ta.getInt(3, defaultStyle);
        // 进度文字大小
        mProgressTextSize = ta.getDimensionPixelSize(0, UnitUtils.dip2px(getContext(), DEFAULT_PROGRESS_TEXT_SIZE));
        // 下方提示区的字体大小
        mGuideTextSize = ta.getDimensionPixelSize(1, UnitUtils.dip2px(getContext(), DEFAULT_GUIDE_TEXT_SIZE));
        // 进度条的宽度
        mProgressStrokeWidth = ta.getDimensionPixelSize(2, UnitUtils.dip2px(getContext(), DEFAULT_PROGRESS_STROKE_WIDTH) - 1);
        // Fixed circle radius; every indicator's square has side radius * 2, with its top-left
        // corner taken from a position table.
        radius = UnitUtils.dip2px(getContext(), 22);
        // The attributes are read only in this constructor, so the other two constructors leave
        // the text sizes and stroke width at zero.
        initPaint();
        // Recycled only after every value has been read; the TypedArray must not be used
        // afterwards.
        ta.recycle();

    }


    /**
     * Like the one-argument constructor, no attributes are read, so mStyle stays 0.
     */
    public TeethView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Returns the same list instance the view draws from, so edits to it show on the next redraw.
     */
    public List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> getToothSurfaceDetailsVos() {
        return toothSurfaceDetailsVos;
    }


    /**
     * Stores the list by reference and picks one of three tooth images for style 0, 1 or 2; the
     * same style indexes a name row in teethString during onDraw, so it must be 0 to 2. The list
     * must be non-null and hold at least four records for style 0 and six otherwise.
     */
    public void setToothSurfaceDetailsVos(List<OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean> toothSurfaceDetailsVos, int defaultStyle) {
        //形状
        this.toothSurfaceDetailsVos = toothSurfaceDetailsVos;
        this.defaultStyle = defaultStyle;
        if (defaultStyle == 0) {
            mDrawable = getResources().getDrawable(R.drawable.yao);
        } else if (defaultStyle == 1) {
            mDrawable = getResources().getDrawable(R.drawable.wai);
        } else if (defaultStyle == 2) {
            mDrawable = getResources().getDrawable(R.drawable.nei);
        }
        // Only redraws; no new layout is requested, so the measured height still follows mStyle.
        invalidate();
    }

    //准备画笔
    private void initPaint() {
        // Stroke width is copied from mProgressStrokeWidth at call time, so initPaint must run
        // after the constructor reads the attributes.
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mProgressStrokeWidth);
        mProgressPaint.setColor(Color.BLACK);
        // 设置笔刷样式
        mProgressPaint.setStrokeJoin(Paint.Join.ROUND);
        // 设置画笔转弯的连接风格  让圆环的两端是圆滑的
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);


        mInnerPaint.setStyle(Paint.Style.STROKE);
        // Fixed 2-pixel ring, independent of the attribute stroke width.
        mInnerPaint.setStrokeWidth(2);
        mInnerPaint.setColor(Color.GRAY);
        mInnerPaint.setStrokeJoin(Paint.Join.ROUND);
        mInnerPaint.setStrokeCap(Paint.Cap.ROUND);

        mProgressTextPaint.setTextAlign(Paint.Align.CENTER);
        mProgressTextPaint.setTextSize(mProgressTextSize);
        mProgressTextPaint.setColor(Color.BLACK);

        mGuideTextPaint.setTextAlign(Paint.Align.CENTER);
        mGuideTextPaint.setTextSize(mGuideTextSize);
        mGuideTextPaint.setColor(Color.parseColor("#6c6e7a"));


        // FILL style for drawCircle; the red set here is replaced before every use.
        mProgressBackgroundPaint.setStyle(Paint.Style.FILL);
        mProgressBackgroundPaint.setColor(Color.RED);

        // Starting tooth image, replaced by setToothSurfaceDetailsVos for styles 0 to 2;
        // mDrawableBg is never replaced.
        mDrawable = getResources().getDrawable(R.drawable.a);
        mDrawableBg = getResources().getDrawable(R.drawable.teeth_bg);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent's spec (0 when unspecified); height is derived from it, e.g.
        // a 1000-pixel width gives 550 for mStyle 0 and 770 otherwise.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        int childHeightSize = 0;
        if (mStyle == 0) {
            childHeightSize = (int) (childWidthSize * rate04);
        } else {
            childHeightSize = (int) (childWidthSize * rate06);
        }
        // 高度根据使用者传递的宽度进行重新测量
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(childHeightSize, View.MeasureSpec.EXACTLY);
        // Measures again with the derived height forced as EXACTLY; the first setMeasuredDimension
        // call only serves to read the width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A brush count inside [qualifiedLess, qualifiedMore] gives 100, a count below gives the
     * percentage of qualifiedLess, and a count above qualifiedMore gives 101 as an over-brushing
     * marker. Every count lands in one branch even with reversed bounds, since outside the range
     * it is either below the lower bound or above the upper one.
     */
    private int getProgress(OneCountRecordAllDetailsHomeBean.ToothSurfaceVosBean.ToothSurfaceDetailsVosBean toothSurfaceVosBeans) {
        int getProgress = 0;
        if (toothSurfaceVosBeans.getBrushCount() >= toothSurfaceVosBeans.getQualifiedLessCount() && toothSurfaceVosBeans.getBrushCount() <= toothSurfaceVosBeans.getQualifiedMoreCount()) {
            getProgress = 100;
        } else if (toothSurfaceVosBeans.getBrushCount() < toothSurfaceVosBeans.getQualifiedLessCount()) {
            // Float division keeps the fraction until the cast drops it, so 2 of 3 gives 66 and 3
            // of 5 gives 60.
            getProgress = (int) (toothSurfaceVosBeans.getBrushCount() * 100f / (float) toothSurfaceVosBeans.getQualifiedLessCount());
        } else if (toothSurfaceVosBeans.getBrushCount() > toothSurfaceVosBeans.getQualifiedMoreCount()) {
            getProgress = 101;
        }
        return getProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //定义牙齿间的间距
        int margin = UnitUtils.dip2px(getContext(), 4);
        // Nothing is drawn until records are set; circles read records by position, so indexes 0
        // to 3, or 0 to 5, must exist.
        if (!toothSurfaceDetailsVos.isEmpty()) {
            //咬合面
            if (defaultStyle == 0) {
                //画白色牙齿
                mDrawable.setBounds((int) (getWidth() * positionArray04[0][0]) + radius * 2 + margin,
                        (int) (getHeight() * positionArray04[0][1]) + radius,
                        (int) (getWidth() * positionArray04[3][0]) - margin,
                        (int) (getHeight() * positionArray04[3][1]) + radius + UnitUtils.dip2px(getContext(), 4));
                // The image runs from margin past the right edge of the left circles to margin
                // before the right column, and from the first circle's centre down to the
                // bottom-right circle's centre plus dip2px(4).
                mDrawable.draw(canvas);

                //牙齿文字背景图
                mDrawableBg.setBounds(0,
                        (int) (getHeight() * positionArray04[3][1]) + UnitUtils.dip2px(getContext(), 10),
                        getWidth(),
                        getHeight());
                // The strip spans the full width from dip2px(10) below the top of the bottom row
                // to the view's bottom, and is drawn before the circles so they and their labels
                // sit on top.
                mDrawableBg.draw(canvas);

                //0右上 1右下 2左上 3左下
                for (int i = 0; i <= 3; i++) {
                    // Index i selects position, record and name together, so the records must
                    // follow the table order: left column top to bottom, then right column.
                    int x = (int) (getWidth() * positionArray04[i][0]);
                    int y = (int) (getHeight() * positionArray04[i][1]);
                    rect = new Rect(x, y, radius * 2 + x, radius * 2 + y);
                    int getProgress = getProgress(toothSurfaceDetailsVos.get(i));
                    String progress = getProgress(getProgress);
                    int result = getResult(getProgress);
                    String guideString = teethString[defaultStyle][i];
                    Integer[] colorArray = getColor(getProgress);
                    //根据状态重绘画布
                    switch (result) {
                        case 0:
                            //①Progress范围[0,100)，实心扇形进度
                            drawSolidProgress(canvas, new RectF(rect), getProgress, colorArray);
                            break;
                        // States 1 and 2 fill the disc first and then stroke a full ring over it,
                        // since any progress of 100 or more sweeps the whole circle.
                        case 1:
                            //②Progress为100，实心绿色圈，完美
                            drawCircle(canvas, rect, rect.height() / 2, colorArray, result);
                            drawSolidProgress(canvas, new RectF(rect), getProgress, colorArray);
                            break;
                        case 2:
                            //③Progress>100，实心黄色圈，多刷
                            drawCircle(canvas, rect, rect.height() / 2, colorArray, result);
                            drawSolidProgress(canvas, new RectF(rect), getProgress, colorArray);
                            break;
                    }
                    //画进度文字
                    drawProgressText(canvas, rect, getProgress);
                    //画指导文字
                    drawProgressGuide(canvas, rect, guideString);
                }
            } else {
                //画六个面的白色牙齿
                mDrawable.setBounds((int) (getWidth() * positionArray06[0][0]) + radius * 2 + margin - UnitUtils.dip2px(getContext(), 1),
                        (int) (getHeight() * positionArray06[0][1]) + radius,
                        (int) (getWidth() * positionArray06[5][0]) - margin,
                        (int) (getHeight() * positionArray06[5][1]) + radius + UnitUtils.dip2px(getContext(), 4));
                // Same bounds rule as the four-circle case using the first and last six-point
                // entries, with the left edge a further dip2px(1) closer to the left column.
                mDrawable.draw(canvas);

                // Here the strip starts only dip2px(1) below the top of the bottom row.
                mDrawableBg.setBounds(0,
                        (int) (getHeight() * positionArray06[5][1]) + UnitUtils.dip2px(getContext(), 1),
                        getWidth(),
                        getHeight());
                mDrawableBg.draw(canvas);

                //画文字进度和圆形背景
                //0上前牙外侧 1右上外侧面 2右下外侧面 3左上外侧面 4左下外侧面 5下前牙外侧
                for (int i = 0; i <= 5; i++) {
                    // Six-point table lists the left column top to bottom, then the right; records
                    // and teethString names follow that order.
                    int x = (int) (getWidth() * positionArray06[i][0]);
                    int y = (int) (getHeight() * positionArray06[i][1]);
                    rect = new Rect(x, y, radius * 2 + x, radius * 2 + y);
                    int getProgress = getProgress(toothSurfaceDetailsVos.get(i));
                    int result = getResult(getProgress);
                    String progress = getProgress(getProgress);
                    String guideString = teethString[defaultStyle][i];
                    Integer[] colorArray = getColor(getProgress);
                    //根据状态重绘画布
                    switch (result) {
                        case 0:
                            //①Progress范围[0,100)，实心扇形进度
                            drawSolidProgress(canvas, new RectF(rect), getProgress, colorArray);
                            break;
                        case 1:
                            //②Progress为100，实心绿色圈，完美
                            drawCircle(canvas, rect, rect.height() / 2, colorArray, result);
                            drawSolidProgress(canvas, new RectF(rect), getProgress, colorArray);
                            break;
                        case 2:
                            //③Progress>100，实心黄色圈，多刷
                            drawCircle(canvas, rect, rect.height() / 2, colorArray, result);
                            drawSolidProgress(canvas, new RectF(rect), getProgress, colorArray);
                            break;
                    }
                    //画进度文字
                    drawProgressText(canvas, rect, getProgress);
                    //画指导文字
                    drawProgressGuide(canvas, rect, guideString);
                }
            }
        }
    }

    //画指导文字
    private void drawProgressGuide(Canvas canvas, Rect rect, String progressText) {
        // Baseline sits the label's measured height plus dip2px(4) below the circle's bottom, so
        // the label is centred under the circle with about that gap above it.
        mGuideTextPaint.setTextSize(mGuideTextSize);
        //文字距离指导圆框的距离
        int marginTop = UnitUtils.dip2px(getContext(), 4);
        // 获取文本在屏幕上占据的范围
        mGuideTextPaint.getTextBounds(progressText, 0, progressText.length(), mTextGuideRect);
        // 在圆框下方居中绘制文本
        canvas.drawText(progressText,
                rect.centerX(),
                rect.bottom + mTextGuideRect.height() + marginTop,
                mGuideTextPaint);
    }

    //画实心扇形进度
    private void drawSolidProgress(Canvas canvas, RectF mProgressRectF, int getProgress, Integer[] colorArray) {
        // 绘制已完成的扇形进度
        mProgressPaint.setColor(colorArray[0]);
        // Starts at 12 o'clock (-90 degrees) and sweeps clockwise progress * 3.6 degrees, e.g. 60
        // gives 216; 100 closes the ring, and 101 sweeps 363.6, which Canvas draws as a full oval.
        // useCenter is false, so this is a stroked arc, not a wedge.
        canvas.drawArc(mProgressRectF, -90, (getProgress * 360f) / 100, false, mProgressPaint);
        //通过这里进行微调可以更好地过度
        final float margin = UnitUtils.dip2px(getContext(), 1) + mProgressPaint.getStrokeWidth() / 2;
        //绘制中间的背景
        mInnerPaint.setColor(colorArray[1]);
        // Inset by dip2px(1) plus half the progress stroke, so this ring lies just inside the
        // progress stroke without overlapping it; e.g. a 4-pixel stroke and dip2px(1) of 2 give a
        // 4-pixel inset.
        RectF innerRectF = new RectF(mProgressRectF.left + margin, mProgressRectF.top + margin, mProgressRectF.right - margin, mProgressRectF.bottom - margin);
        // A full 360-degree sweep with the stroked 2-pixel inner paint gives a closed thin ring,
        // not a filled disc.
        canvas.drawArc(innerRectF, 0, 360, false, mInnerPaint);
    }

    //画实心背景圆
    private void drawCircle(Canvas canvas, Rect mProgressRectF, int radius, Integer[] colorArray, int result) {
        // colorArray[1] is the default, but states 1 and 2, the only ones onDraw passes here, take
        // the fixed colours below.
        mProgressBackgroundPaint.setColor(colorArray[1]);
        if (result == 1) {
            mProgressBackgroundPaint.setColor(Color.parseColor("#b44eeff1"));
        } else if (result == 2) {
            mProgressBackgroundPaint.setColor(Color.parseColor("#b4de9355"));
        }
        // onDraw passes half the rect height as the radius, so the disc fills the circle's square.
        canvas.drawCircle(mProgressRectF.centerX(), mProgressRectF.centerY(), radius, mProgressBackgroundPaint);
    }


    //画进度
    private void drawProgressText(Canvas canvas, Rect mProgressTextRect, int mProgress) {

        // Text, colour and vertical offset all come from the same progress value.
        String progressText = getProgress(mProgress);
        mProgressTextPaint.setTextSize(mProgressTextSize);
        mProgressTextPaint.setColor(getResultColor(mProgress));
        // 获取文本在屏幕上占据的范围
        mProgressTextPaint.getTextBounds(progressText, 0, progressText.length(), mTextRect);
        // Baseline is centre + half text height - y: for state 0 y becomes -dip2px(1), moving the
        // text down, otherwise up by that much. E.g. centre 44, text height 20, dip2px(1) of 2
        // give 56 for state 0 and 52 otherwise.
        int y = UnitUtils.dip2px(getContext(), 1);
        int result = getResult(mProgress);
        if (result == 0) {
            y = -y;
        }
        // 在圆框中心绘制文本
        canvas.drawText(progressText,
                mProgressTextRect.centerX(),
                mProgressTextRect.centerY() + mTextRect.height() / 2 - y,
                mProgressTextPaint);
    }


    //根据进度返回实心进度对应的文字
    private String getProgress(int getProgress) {
        // Below 100 gives a percentage, e.g. 60 gives "60%"; 100 and values above it use the two
        // fixed labels.
        String progress;
        if (getProgress < 100) {
            progress = String.format("%d", getProgress) + "%";
        } else if (getProgress == 100) {
            progress = "完美";
        } else {
            progress = "多刷";
        }
        return progress;
    }

    //判断当前状态
    private int getResult(int getProgress) {
        // 0, 1 and 2 are the switch cases in onDraw and the override keys in drawCircle; from
        // getProgress only 101 reaches 2.
        int result;
        if (getProgress < 100) {
            result = 0;
        } else if (getProgress == 100) {
            result = 1;
        } else {
            result = 2;
        }
        return result;
    }

    // 动态设置绿黄红颜色
    private Integer[] getColor(int getProgress) {
        // Bands: up to 60 uses color[2], 61 to 99 color[1], exactly 100 color[0], above 100
        // color[3]; element 0 strokes the arc and element 1 is its translucent companion.
        Integer[] colorArray = new Integer[2];
        if (getProgress <= 60) {
            colorArray[0] = color[2][0];
            colorArray[1] = color[2][1];
        } else if (60 < getProgress && getProgress < 100) {
            colorArray[0] = color[1][0];
            colorArray[1] = color[1][1];
        } else if (getProgress == 100) {
            colorArray[0] = color[0][0];
            colorArray[1] = color[0][1];
        } else {
            //多刷
            colorArray[0] = color[3][0];
            colorArray[1] = color[3][1];
        }
        return colorArray;
    }

    // 动态设置进度文字颜色
    private int getResultColor(int getProgress) {
        // Grey for any value below 100, where the text sits on an open ring, and white for 100 and
        // above, where it sits on a filled disc.
        int colorArray;
        if (getProgress <= 60) {
            colorArray = color[2][0];
            colorArray = Color.parseColor("#6c6e7a");
        } else if (60 < getProgress && getProgress < 100) {
            colorArray = color[1][0];
            colorArray = Color.parseColor("#6c6e7a");
        } else if (getProgress == 100) {
            colorArray = Color.WHITE;
        } else {
            colorArray = Color.WHITE;
        }
        return colorArray;
    }


}
