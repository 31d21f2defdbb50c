/*
 * Extends ColorDialog with a padded, full-width picture inserted above the content text through
 * addBodyView. setBean fills the title and loads the picture with Universal Image Loader. A tap on
 * the picture starts HtmlActivity with the bean's url and title, then dismisses the dialog; the
 * is_ok button only dismisses.
 */
package com.prilevio.tmkj.teeth.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.HtmlActivity;
import com.prilevio.tmkj.teeth.net.bean.GetBulletMessageBean;
import com.prilevio.tmkj.teeth.util.DisplayUtil;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.Util;

/**
 * Bulletin pop-up of the main screen: the bulletin's title and picture; tapping the picture opens
 * its page, the button closes the dialog.
 */
public class ActivityAdDialog extends ColorDialog {

    private final ImageView mPicView;
    private GetBulletMessageBean mBean;

    public ActivityAdDialog(Context context) {
        super(context);
        mPicView = new ImageView(context);
        // With adjustViewBounds and WRAP_CONTENT height, the view's height follows the loaded
        // picture's aspect ratio at full width.
        mPicView.setAdjustViewBounds(true);
        int pad = DisplayUtil.dip2px(context, 16);
        mPicView.setPadding(pad, pad, pad, pad);
        mPicView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mPicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // mBean is null until setBean runs, so setBean has to be called before the picture
                // can be tapped.
                b.putString(HtmlActivity.WORK_URL, mBean.getUrl());
                b.putString(HtmlActivity.WORK_TITLE, mBean.getTitle());
                Util.startActivity(getContext(), HtmlActivity.class, b);
                // The dialog is dismissed after the activity is started, so it is gone when the
                // user returns.
                dismiss();
            }
        });
        addBodyView(mPicView);
        setPositiveListener(context.getString(R.string.is_ok), new OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    public void setBean(GetBulletMessageBean bean) {
        mBean = bean;
        // Through ColorDialog.setTitle, an empty title hides the title row.
        setTitle(bean.getTitle());
        ImageLoader.getInstance().displayImage(bean.getPic(), mPicView, Options.getListOptions());
    }
}
