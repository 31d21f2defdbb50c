/*
 * Lets a member pick a new head picture, shows it in userHead, uploads it to object storage and
 * writes the resulting address into mFamilyBean. There are two routes in: headOnClick opens a
 * camera-or-album dialog whose choices go through CropHelper with mCropParams, and headOn opens a
 * third-party image selector. Both routes ask for storage-write permission first and resume the
 * pending action once it is granted. Every picked or cropped file ends in handleCrop, which starts
 * the upload. onCompleted then builds the picture address and calls upMemberInfo, the hook that
 * subclasses override. Subclasses must set userHead and mFamilyBean first.
 */
package com.prilevio.tmkj.teeth.activity.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.aliyun.oss.ossdemo.AliImageUploadUtil;
import com.aliyun.oss.ossdemo.NameUtil;
import com.aliyun.oss.ossdemo.UploadCallBack;
import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.net.bean.FamilyBean;
import com.prilevio.tmkj.teeth.net.response.UploadResponse;
import com.prilevio.tmkj.teeth.util.DialogManager;
import com.prilevio.tmkj.teeth.util.GetJsonData;
import com.prilevio.tmkj.teeth.util.Options;
import com.prilevio.tmkj.teeth.util.ToastManager;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.bean.UpBaseBean;
import okaa.com.baselibrary.httpcore.utils.LogUtils;

import okhttp3.Call;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropHelper;
import org.hybridsquad.android.library.CropParams;

/**
 * 上传头像共用类
 */
public class UploadPhotoActivity extends TitleBarActivity implements DialogManager.OnDialogListener, CropHandler,UploadCallBack {
    public ImageView userHead;
    public FamilyBean mFamilyBean;
    /**
     * Created in onCreate and reused for each camera or album request; CropHelper reads it back
     * through getCropParams.
     */
    CropParams mCropParams;
    UpBaseBean mUpBaseBean;
    public String ossName;

    private final static int REQUEST_CAMERA = 100;
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION_CAMERA = 110;
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION_PHOTOS = 111;
    /**
     * Decides two things. After the album permission is granted, true resumes the album with
     * cropping and false resumes the selector. It also decides whether activity results are handed
     * to CropHelper.
     */
    private boolean userLocal = true;

    public boolean isUserLocal() {
        return userLocal;
    }

    public void setUserLocal(boolean userLocal) {
        this.userLocal = userLocal;
    }
    /**
     * 得到文件返回的对象集合
     */
    List<UpBaseBean> mUpBaseBeans = new ArrayList<>();
    /**
     * 头像地址
     */
    public StringBuffer headPicUrl=new StringBuffer("");
    /**
     * Computed once when the class loads; initCropPhoto creates this folder when storage is
     * mounted.
     */
    public static final String FILE_SAVE_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/TMKJ" + "/Portrait/";
    /**
     * Holds the last uploaded picture address as a String copy of headPicUrl.
     */
    public String picUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCropParams = new CropParams(this);


    }

    /**
     * 初始化
     */
    public void initCropPhoto() {
        // 判断存储卡是否可用，存储照片文件
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            // mkdirs also creates any missing parent folders.
            File dirs = new File(FILE_SAVE_PATH);
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
        } else {
            System.out.println(R.string.sdcard_is_mounted);
        }
    }

    @Override
    protected void onDestroy() {
        // 删除图片裁剪中间产生的临时缓存图片
        CropHelper.clearCacheDir();
        // Also clears the app's own crop folder before the activity is torn down.
        UploadPhotoActivity.clearCacheDir();
        super.onDestroy();
    }

    /**
     * 删除临时产生的缓存图片
     */
    public static boolean clearCacheDir() {
        boolean result = false;
        File file = new File(Environment.getExternalStorageDirectory()
                + File.separator + "TMKJ" + File.separator + "CropImage");
        // listFiles gives null when the path is not a readable folder, so that case returns false,
        // the same as a missing folder.
        if (file.exists() && file.listFiles() != null) {
            for (File child : file.listFiles()) {
                // Only direct children are removed; a non-empty subfolder fails to delete and is
                // just logged.
                boolean delete = child.delete();

                Log.d("TAG", "Delete " + child.getAbsolutePath() + (
                        delete ? " succeeded" : " failed"));
            }
            // True means the folder could be listed, even if some deletes failed.
            result = true;
        }
        return result;
    }

    /**
     * 拍摄照片
     */
    private void takePhoto() {
        // Without mounted storage, the camera is never started.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            ToastManager.showShort(this,R.string.memory_card_does_not_exist);
            return;
        }
        try {
            // A failure while starting the camera, such as no app answering the intent, ends in a
            // toast rather than a crash.
            showCameraAction();
        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.showShort(this,R.string.accident_can_not_write_albums);
        }

    }

    /**
     * 拍照的方法
     */
    private void showCameraAction() {

        if (ContextCompat.checkSelfPermission(mContext,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            requestPermission(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale_write_storage),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION_CAMERA);

        } else {
            // Each shot gets a fresh output Uri, with cropping on and compression off for camera
            // pictures.
            mCropParams.refreshUri();
            mCropParams.enable = true;
            mCropParams.compress = false;
            Intent intent = CropHelper.buildCameraIntent(mCropParams);
            startActivityForResult(intent, 128);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermission(final String permission,
                                   String rationale, final int requestCode) {
        // When the system says a rationale is due, a dialog explains it first and OK asks again;
        // Cancel drops the request.
        if (shouldShowRequestPermissionRationale(permission)) {
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    requestPermissions(
                                            new String[]{permission},
                                            requestCode);
                                }
                            })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel,
                            null).create().show();

        } else {

            // Otherwise the request goes out at once, and the toast shows alongside the system
            // prompt.
            requestPermissions(new String[]{permission},
                    requestCode);

            ToastManager.showShort(mContext,R.string.need_storage_write_permission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Code 110 resumes the camera and 111 resumes the album route chosen by userLocal; a
        // denial does nothing for either.
        if (requestCode == REQUEST_STORAGE_WRITE_ACCESS_PERMISSION_CAMERA) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCameraAction();
            }

        } else if (requestCode == REQUEST_STORAGE_WRITE_ACCESS_PERMISSION_PHOTOS) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(isUserLocal())
                {
                    onChoosePhoto();
                }else
                {
                    choosePhoto();
                }
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // CropHelper only handles results in local-crop mode; selector results come in under
        // ImageSelectorActivity.REQUEST_IMAGE below.
        if(isUserLocal()) {
            CropHelper.handleResult(this, requestCode, resultCode, intent);
        }
        // Only successful results from the image selector are handled here; cancelled ones are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ImageSelectorActivity.REQUEST_IMAGE:
                    /**
                     * 选择的图片路径，在 intent 的 "outputList" 里面，data
                         是 ArrayList<String> 类型
                     */
                    ArrayList<String> mSelected = (ArrayList<String>) intent.getSerializableExtra("outputList");
                    // Only the first selected path is used; an empty list shows an error toast.
                    if (mSelected.size() > 0) {
                        handleCrop(mSelected.get(0));
                    } else {
                        ToastManager.showShort(mContext, "获取头像出错!");
                    }
                    break;
            }


        }

    }

    /**
     * Turns off the sharing that TitleBarActivity enables.
     */
    @Override
    public boolean isSupportShare() {
        return false;
    }

    public void handleCrop(String portraitPath) {
        //显示图片
            mImageLoader.displayImage("file://" + portraitPath, userHead
                    , Options.getListCirCleOptions());
            // The previous pick is swapped out. As long as only handleCrop changes mUpBaseBeans,
            // the list holds one entry afterwards and the upload below starts on every call. For
            // example, a second pick removes the first bean and adds the new one, so the size
            // stays 1.
            if (mUpBaseBeans.contains(mUpBaseBean)) {
                mUpBaseBeans.remove(mUpBaseBean);
            }
            mUpBaseBean = null;
            mUpBaseBean = new UpBaseBean("image", portraitPath);
            mUpBaseBeans.add(mUpBaseBean);
            showToast(R.string.upload_head_image_ing);
            if (mUpBaseBeans.size() == 1 && mUpBaseBeans.contains(mUpBaseBean)) {
               // ossName is kept in a field because onCompleted builds the address from it; a new
               // pick made before the last upload ends overwrites it.
               ossName= NameUtil.getName(mUpBaseBeans.get(0).getFilePath());
                // The uploader gets this activity before each upload, so its result comes back
                // through the UploadCallBack methods below.
                AliImageUploadUtil.getInstance(this).onCreate(this,this);
              AliImageUploadUtil.getInstance(this).upload(ossName,mUpBaseBeans.get(0).getFilePath());
            }
    }

    /**
     * 上传图片得到返回的地址
     */
    public void okHttpPost(final String url, final String photoPath) {
        File file = new File(photoPath);
        // The existence check only logs; the upload is sent whether or not the file is there.
        if (file.exists()) {
            LogUtils.i("file exists");
        }

        // Sends the file as a multipart part named image to the given url.
        OkHttpUtils.post()//
                .addFile("image", new File(photoPath).getName(), new File(photoPath))
                .url(url)
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("onError:" + e.getMessage());
                        showToast("网络异常，"+getString(R.string.upload_head_image_fail));
                    }

                    @Override
                    public void inProgress(float progress, long total,
                                           int id) {
                        super.inProgress(progress, total, id);
                        LogUtils.i("inProgress:" + progress);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UploadResponse mUploadResponse = GetJsonData.get(response, UploadResponse.class);
                        // The first entry of picNoList becomes the picture address; a null or
                        // empty list changes nothing and skips upMemberInfo.
                        if (mUploadResponse.getPicNoList() != null && !mUploadResponse.getPicNoList().isEmpty()) {
                            // A new buffer each time keeps the address from piling onto the
                            // previous one.
                            headPicUrl=new StringBuffer("");
                            headPicUrl.append(mUploadResponse.getPicNoList().get(0));
                            picUrl=headPicUrl.toString();
                            //更新用户头像
                            mFamilyBean.setHeadPic(picUrl);
                            upMemberInfo();
                        }
                    }
                });
    }
    /**
     * 更新用户信息
     */
    public void upMemberInfo(){

    }

    /**
     * Set to true only when an upload succeeds through onCompleted.
     */
    public boolean changeHeadImage = false;

    public void headOnClick() {
        // 打开自定义窗口，用户选择拍照或打开相册
        initCropPhoto();
        DialogManager.showPictureChoose(this, this);
    }
    /**
     * Goes straight to the selector. If storage permission is missing, the retry after granting
     * follows userLocal, which picks this route only when it is false.
     */
    public void headOn(){
        // 直接打开图片选择器
        initCropPhoto();
        choosePhoto();
    }

    public void choosePhoto() {
        if (ContextCompat.checkSelfPermission(mContext,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            requestPermission(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION_PHOTOS);

        } else {
            // 使用第三方图片选择器
        ImageSelectorActivity.start((Activity) mContext, 1, 2, true, false, true);

        }

    }

    @Override
    public void onChoosePhoto() {
        if (ContextCompat.checkSelfPermission(mContext,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            requestPermission(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION_PHOTOS);

        } else {
                //相册方式获取照片并裁剪
            mCropParams.refreshUri();
            // Album pictures are compressed as well as cropped, unlike camera shots.
            mCropParams.enable=true;
            mCropParams.compress = true;
            Intent intent = CropHelper.buildGalleryIntent(mCropParams);
            // Request code 127 is for the album and 128 for the camera; both reach CropHelper in
            // onActivityResult while userLocal is true.
            startActivityForResult(intent, 127);
        }

    }

    @Override
    public void onTakePhoto() {
        takePhoto();

    }

    @Override
    public void onModel() {
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        {

            final String path = uri.getPath();
            LogUtils.i("path:" + path);

                handleCrop(path);

        }
    }

    @Override
    public void onCompressed(Uri uri) {
        //导入照片时的回调
        handleCrop(uri.getPath());
    }

    @Override
    public void onCancel() {

    }

    /**
     * Handles a crop failure; the two-argument onFailed below handles an upload failure.
     */
    @Override
    public void onFailed(String message) {
        Toast.makeText(this, "Crop failed: " + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        // Starts intents passed in through the CropHandler interface for a result, so their
        // results return to onActivityResult.
        this.startActivityForResult(intent, requestCode);

    }

    @Override
    public CropParams getCropParams() {
        return mCropParams;
    }

    @Override
    public void onUploadStarted() {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onCompleted(String postUrl) {
        headPicUrl=new StringBuffer("");
        headPicUrl.append("http://oss-images.example/").append(ossName);
        picUrl=headPicUrl.toString();
        //更新用户头像
        mFamilyBean.setHeadPic(picUrl);
        changeHeadImage=true;
        LogUtils.i("pic"+picUrl);
        upMemberInfo();
    }

    @Override
    public void Canceled() {

    }

    @Override
    public void onFailed(String postUrl, String e) {
        // An upload failure only shows a toast; mFamilyBean and picUrl keep their earlier values.
        showToast("网络异常，"+getString(R.string.upload_head_image_fail));
    }
}
