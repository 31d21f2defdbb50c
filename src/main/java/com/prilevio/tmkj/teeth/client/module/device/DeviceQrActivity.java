/*
 * Shows a screen that turns a text string from the launching intent into a QR code image. onCreate
 * inflates the layout and binds the image view. Only when extras exist does it set the title and
 * call qrView with the text. qrView draws a 400 by 400 bitmap, keeps it in mBitmap and shows it.
 */
package com.prilevio.tmkj.teeth.client.module.device;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class DeviceQrActivity extends TitleBarActivity {
    public static String TITLE = "title";
    public static String QR_TEXT = "qr_text";
    @Bind(R.id.iv_qr)
    ImageView ivQr;
    public Bitmap mBitmap = null;
    private String title = "";
    private String qrText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_qr_code_detail_layout);
        ButterKnife.bind(this);
        // Without extras, the title and image stay empty and no QR bitmap is made.
        if (getIntent().getExtras() != null){
            title = getIntent().getStringExtra(TITLE);
            qrText = getIntent().getStringExtra(QR_TEXT);
            tvTitle.setText(title);
            qrView(qrText, null);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    public void qrView(String content, Bitmap defaultIcon) {
        // The call passes null for the icon here, so the QR code is drawn from the content string
        // alone.
        mBitmap = CodeUtils.createImage(content, 400, 400, defaultIcon); //create qr code
        ivQr.setImageBitmap(mBitmap);   //show qr code in the image view
    }
}
