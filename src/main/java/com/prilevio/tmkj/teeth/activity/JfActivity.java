/*
 * Shows one image under the title bar and picks between two drawables by the current app language.
 */
package com.prilevio.tmkj.teeth.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.util.Util;

public class JfActivity extends TitleBarActivity {
    @Bind(R.id.iv_score)
    ImageView ivScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jfgz);

        // Binding must come after setContentView because it looks up iv_score in the inflated
        // layout; any language other than cn, including null, gets jfgz_en.
        ButterKnife.bind(this);
        ivScore.setImageResource(TextUtils.equals("cn", Util.getCurrentLanguage(mContext)) ? R.drawable.jfgz : R.drawable.jfgz_en);
    }


}
