/*
 * Screen where a member writes a question to a doctor, attaches up to five photos and submits it.
 * When the intent has extras, it first asks the server for the advisory points; update() receives
 * that response and fills the points tip. postRequest, reached from setTvFunction or from the
 * confirm button of haveDoctor's dialog, compresses large photos and uploads them. It then joins
 * the returned picture numbers into photoSb and clicks tvSend programmatically, so onClick sends
 * the addAdvisory request. A successful submit opens the question detail, posts a refresh event
 * and finishes this screen.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.activity.base.TitleBarActivity;
import com.prilevio.tmkj.teeth.event.core.RefreshDoctorAdvisoryEvent;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.bean.GetAdvisoryPointsBean;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.AddAdvisoryResponse;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.GetAdvisoryPointsResponse;
import com.prilevio.tmkj.teeth.net.response.UploadResponse;
import com.prilevio.tmkj.teeth.util.AppDataCleanManager;
import com.prilevio.tmkj.teeth.util.BitmapCompressUtils;
import com.prilevio.tmkj.teeth.util.CustomProgressLoadingDialog;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.prilevio.tmkj.teeth.util.Util;
import com.prilevio.tmkj.teeth.util.compressor.Compressor;
import com.prilevio.tmkj.teeth.widget.ColorDialog;
import com.prilevio.tmkj.teeth.widget.roundview.RoundTextView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.bean.UpBaseBean;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MomentAddActivity extends TitleBarActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    /**
     * Key for the Parcelable that getMoment reads back out of an intent.
     */
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";

    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    /**
     * Shares the value 1 with the permission request code below; the two never clash, because one
     * arrives in onActivityResult and the other in the permission callbacks.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;//图库选择图片
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;

    @Bind(R.id.et_moment)
    EditText etMomentAddContent;//输入框

    @Bind(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout snplMomentAddPhotos;//图片控件

    @Bind(R.id.tv_send)
    RoundTextView tvSend;//发动态

    @Bind(R.id.tv_score_medal)
    TextView tvScore;//积分提示

    public ImageView userHead;//头像

    private String doctorId = "";//医生Id
    /**
     * These keys match the literals "doctorId" and "msgId" that initIntentData reads and that
     * update() puts in the detail bundle.
     */
    public static final String DOCTOR_ID = "doctorId";
    public static final String ASK_ID = "msgId";
    private String askId ;//咨询Id
    private boolean isNeedNotify = true;

    /**
     * Passed as the limit to the picker and to the preview; the plus-button logic below compares
     * against the literal 5 instead.
     */
    private static final int MAX_PHOTO_COUNT = 5;

    /**
     * Returns null when the intent carries no EXTRA_MOMENT extra.
     */
    public static Moment getMoment(Intent intent) {
        return intent.getParcelableExtra(EXTRA_MOMENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind so that the bound views exist, and
        // setListener needs snplMomentAddPhotos to be bound already.
        setContentView(R.layout.mine_doctor_answer_add);

        ButterKnife.bind(this);

        setListener();

        tvFunction.setText(R.string.send);
        tvSend.setOnClickListener(this);

        initIntentData();
        // The question hint is filled with two zeros.
        etMomentAddContent.setHint(String.format(getString(R.string.please_input_you_question),0,0));

    }

    /**
     * 初始化页面数据
     */
    private void initIntentData() {

        // Without extras, doctorId stays "" and askId stays null, and the points request is not
        // sent.
        if(null != getIntent().getExtras()) {
            //doctor Id
            doctorId = getIntent().getStringExtra("doctorId");
            askId =getIntent().getStringExtra("msgId");
            // This activity is the observer, so the points response comes back through update().
            mManager.getAdvisoryPoints(mContext,ApplicationLoginInfo.getInstance().getMemberId(),doctorId,askId,this);
        }


    }

    /**
     * 如果这个界面的启动模式已经被设置为了singleTask,并已经启动了，
     * 那么再次启动的时候，就不会执行oncreate方法
     * 而是会执行onNewIntent方法。
     * 如果没有被启动过，则还是会执行oncreate方法的
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    protected void setListener() {
        snplMomentAddPhotos.setDelegate(this);
        snplMomentAddPhotos.init(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send:
                // photoSb holds whatever it last held: empty before any upload, or the
                // comma-joined picture numbers set by the upload callback.
                mManager.addAdvisory(mContext, ApplicationLoginInfo.getInstance().getMemberId(), etMomentAddContent.getText().toString(), photoSb.toString(),doctorId, askId,this);
                break;
        }
    }

    /**
     * Stays null until a GetAdvisoryPointsResponse succeeds; haveDoctor reads it.
     */
    GetAdvisoryPointsBean mPointsBean;

    @Override
    public void update(Observable o, BaseResponse response) {
        // The loading dialog is dismissed for the submit response or a null response. The points
        // request never opened one.
        if(response == null || response instanceof  AddAdvisoryResponse){
            CustomProgressLoadingDialog.dismissProgressDialog();
        }
        // A null response or any result code other than 200 goes to the shared error display,
        // whichever request produced it.
        if (response == null || response.getResultCode() != 200) {
            ErrorResponseUtil.showErrorMessage(mContext, response);
        } else {
            if(response instanceof  AddAdvisoryResponse){
                AddAdvisoryResponse  mAddAdvisoryResponse = (AddAdvisoryResponse) response;
                ToastManager.showShort(mContext, mAddAdvisoryResponse.getMsg());
                //提交成功后返回咨询的msgId
                if(null != mAddAdvisoryResponse.getData()) {
                    // The new question's msgId replaces askId; when data is null, the askId from
                    // the intent is kept.
                    askId = mAddAdvisoryResponse.getData().getMsgId() + "";
                }

                Bundle bundle = new Bundle();
                // If askId is still null here, askId + "" stores the text "null".
                bundle.putString("msgId", askId + "");
                bundle.putString("doctorId", doctorId);
                Util.startActivity(mContext, DoctorQuestionDetailActivity.class,bundle);

                // Posted so that subscribers can refresh this doctor's advisory list with the new
                // askId.
                EventBus.getDefault().post(new RefreshDoctorAdvisoryEvent(true,doctorId,askId));

                MomentAddActivity.this.finish();
            }else if(response instanceof  GetAdvisoryPointsResponse){

                GetAdvisoryPointsResponse mGetAdvisoryPointsResponse = (GetAdvisoryPointsResponse) response;
                mPointsBean = mGetAdvisoryPointsResponse.getData();
                // isNeedNotify becomes true only when getIsDeductPoints() is 0.
                isNeedNotify = mGetAdvisoryPointsResponse.getData().getIsDeductPoints() == 0;
                // The cost shown depends on getIsHave(): with isHave 1, exchangePoints 10 and
                // memberPoints 50, the tip is formatted with 10 and 50; with any other isHave,
                // noExchangePoints takes the place of 10.
                tvScore.setText(String.format(getString(R.string.doctor_answer_tip),mPointsBean.getIsHave() == 1?mPointsBean.getExchangePoints():mPointsBean.getNoExchangePoints(),mPointsBean.getMemberPoints()));
            }
        }

    }


    @Override
    public void setTvFunction() {
        super.setTvFunction();
        // The title-bar function button, labelled send in onCreate, goes through the
        // upload-then-submit path rather than straight to addAdvisory.
        postRequest();
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // After the removal, the plus button is closed only when models holds exactly 5 entries,
        // and it is open in every other case.
        snplMomentAddPhotos.removeItem(position);


        if(!models.isEmpty()&&models.size()==5){
            snplMomentAddPhotos.setIsPlusSwitchOpened(false);
        }else{
            snplMomentAddPhotos.setIsPlusSwitchOpened(true);
        }

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current list is passed as both the preview list and the selected list, opened at the
        // tapped position.
        startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(this,MAX_PHOTO_COUNT, models, models, position,false), REQUEST_CODE_PHOTO_PREVIEW);
    }

    /**
     * 选择图片，需要存储权限
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // Passing the current photos lets the picker start with them already selected, capped
            // at MAX_PHOTO_COUNT.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, MAX_PHOTO_COUNT, snplMomentAddPhotos.getData()), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            // Without the storage permission, this asks for it with the rationale text and comes
            // back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and run the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQUEST_CODE_PERMISSION_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
    private boolean isCancel = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are used only on RESULT_OK, while the preview branch below takes its
        // result whatever the resultCode.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // The picker's selection replaces the grid's whole list, and the plus button then
            // closes when exactly 5 images were chosen.
            snplMomentAddPhotos.setData(BGAPhotoPickerActivity.getSelectedImages(data));

            if(!BGAPhotoPickerActivity.getSelectedImages(data).isEmpty()&&BGAPhotoPickerActivity.getSelectedImages(data).size()==5){
                snplMomentAddPhotos.setIsPlusSwitchOpened(false);
            }else{
                snplMomentAddPhotos.setIsPlusSwitchOpened(true);
            }

        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));


            if(!BGAPhotoPickerActivity.getSelectedImages(data).isEmpty()&&BGAPhotoPickerActivity.getSelectedImages(data).size()==5){
                snplMomentAddPhotos.setIsPlusSwitchOpened(false);
            }else{
                snplMomentAddPhotos.setIsPlusSwitchOpened(true);
            }
        }
    }


    @Override
    protected void onDestroy() {
        //清除压缩后的图片
        AppDataCleanManager.clearCacheDir(BitmapCompressUtils.COMPRESS_PATH);
        super.onDestroy();
    }


    /**
     * mUpBaseBean is reused as the per-photo temporary, and mUpBaseBeans collects the files for
     * one upload.
     */
    UpBaseBean mUpBaseBean;
    List<UpBaseBean> mUpBaseBeans = new ArrayList<UpBaseBean>();
    StringBuffer photoSb = new StringBuffer("");

    /**
     * 压缩上传图片
     *
     * @param photoList
     */
    private void uploadPhotos(List<String> photoList) {
        // postRequest already clears the list; for an empty photo list this clear keeps the
        // empty-list branch below on the direct submit.
        if (photoList.isEmpty()) {
            mUpBaseBeans.clear();
        }
        for (int i = 0; i < photoList.size(); i++) {
            mUpBaseBean = new UpBaseBean("image", photoList.get(i));
            // Only images over 1080 by 1080 are recompressed, to JPEG at quality 100 into
            // COMPRESS_PATH; if compressToFile returns null, the bean keeps the original path.
            if (BitmapCompressUtils.isNeedCompress(photoList.get(i), 1080, 1080)) {

                File compressedImage = new Compressor.Builder(this).setMaxWidth(1080f)
                        .setMaxHeight(1080f)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(BitmapCompressUtils.COMPRESS_PATH)
                        .build()
                        .compressToFile(new File(photoList.get(i)));
                if (compressedImage != null) {
                    mUpBaseBean.setFilePath(compressedImage.getAbsolutePath());
                }
            }
            mUpBaseBeans.add(mUpBaseBean);
        }
        showToast(R.string.send_consult);
        // With no photos, nothing is uploaded and the click submits at once with the current
        // photoSb.
        if (mUpBaseBeans.isEmpty()) {
            tvSend.performClick();
        } else {
            HttpManager.getInstance().upLoadHeadPic(this, mUpBaseBeans, new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    // Dismisses the dialog that postRequest opened before the upload.
                    CustomProgressLoadingDialog.dismissProgressDialog();

                    if (response != null) {
                        if (response instanceof UploadResponse) {
                            UploadResponse mUploadResponse = (UploadResponse) response;
                            if (mUploadResponse.getPicNoList() != null && !mUploadResponse.getPicNoList().isEmpty()) {
                                // photoSb is rebuilt from scratch; for picture numbers 12, 34 and
                                // 56 it becomes "12,34,56", with the comma skipped after the last
                                // one.
                                photoSb = new StringBuffer("");
                                for (int i = 0; i < mUploadResponse.getPicNoList().size(); i++) {
                                    photoSb.append(mUploadResponse.getPicNoList().get(i));
                                    if (i+1 != mUploadResponse.getPicNoList().size()) {
                                        photoSb.append(",");
                                    }
                                }
                                // The click runs onClick, which sends addAdvisory, and the dialog
                                // reopened next is dismissed again when update() gets the
                                // AddAdvisoryResponse.
                                tvSend.performClick();
                                CustomProgressLoadingDialog.createDialog(mContext,getString(R.string.submiting),false);
                            } else {
                                // An empty or missing picture-number list stops here with a toast,
                                // and the question is not submitted.
                                showToast(R.string.upload_image_fail);
                            }
                        }
                    } else {
                        ErrorResponseUtil.showErrorMessage(mContext, response);
                    }
                }
            });
        }
    }
    ColorDialog  dialogHaveDoctor;

    public void haveDoctor(){
        dialogHaveDoctor = new ColorDialog(mContext);
        dialogHaveDoctor.setTitle(mContext.getString(R.string.consult_title));
        dialogHaveDoctor.setAnimationEnable(false);
        // Reads both point values from mPointsBean, so this runs correctly only after the points
        // response has arrived.
        dialogHaveDoctor.setContentText(String.format(getString(R.string.listView),mPointsBean.getExchangePoints(),mPointsBean.getNoExchangePoints()));
        dialogHaveDoctor
                .setPositiveListener(getString(R.string.cancel), new ColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setNegativeListener(getString(R.string.con), new ColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(ColorDialog dialog) {
                        dialog.dismiss();
                        postRequest();
                    }
                })
                .show();
    }

    void postRequest(){
        // The loading dialog opens before the upload and is dismissed by the upload callback or by
        // update().
        CustomProgressLoadingDialog.createDialog(mContext,getString(R.string.submiting),false);
        // Clearing the list first stops a previous attempt's files from being sent again.
        mUpBaseBeans.clear();
        uploadPhotos(snplMomentAddPhotos.getData());
    }

    @Override
    protected void onPause() {
        isCancel=true;
        super.onPause();
    }
}
