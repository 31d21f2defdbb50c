/*
 * Uploads every brushing record stored in the local database in a single request. getInstance
 * keeps one shared instance and replaces a static application context on each call.
 * updateTailDataAll loads all BrushData through DBHelper, turns them into JSON and sends them with
 * the logged-in member id through HttpManager. The records are removed from the database only
 * after the server reports success.
 */
package com.prilevio.tmkj.teeth.ble.core.base;

import android.app.Activity;
import android.content.Context;

import com.prilevio.tmkj.teeth.R;
import com.prilevio.tmkj.teeth.dao.BrushData;
import com.prilevio.tmkj.teeth.dao.common.DBHelper;
import com.prilevio.tmkj.teeth.net.bean.ApplicationLoginInfo;
import com.prilevio.tmkj.teeth.net.core.HttpManager;
import com.prilevio.tmkj.teeth.net.core.Observable;
import com.prilevio.tmkj.teeth.net.core.Observer;
import com.prilevio.tmkj.teeth.net.response.BaseResponse;
import com.prilevio.tmkj.teeth.net.response.UploadBrushTeethRecordResponse;
import com.prilevio.tmkj.teeth.util.ErrorResponseUtil;
import com.prilevio.tmkj.teeth.util.GetJsonData;
import com.prilevio.tmkj.teeth.util.ToastManager;

import java.util.ArrayList;
import java.util.List;

import okaa.com.baselibrary.httpcore.utils.LogUtils;

public class UpLoadTailDataManager {
    public static UpLoadTailDataManager instance;
    public static Context appContext;
    public boolean activation;
    private int count;

    /**
     * The context must be an Activity, because it is cast before getApplication is called; the
     * application context is kept instead of the Activity itself.
     */
    public static UpLoadTailDataManager getInstance(Context context) {
        appContext = ((Activity)context).getApplication();
        if (instance == null) {
            instance = new UpLoadTailDataManager();
        }
        return instance;
    }

    /**
     * Does nothing when the database holds no records. The final list bd is captured by the
     * callback, so a successful response deletes exactly the records that were sent, even if new
     * ones were stored in the meantime.
     */
    public void updateTailDataAll(final boolean needToast) {

        final List<BrushData> bd = new ArrayList<>();

        bd.addAll(DBHelper.getInstance(appContext).loadAllBrushData());
        if (bd != null && !bd.isEmpty()) {

            LogUtils.i("上传条数：" + bd.size());
            count = (bd.size());
            //直接上传
            if (needToast) {
                ToastManager.showShort(appContext, R.string.upload_brush_data_ing);
            }
            HttpManager.getInstance().uploadBrushTeethRecord(appContext, ApplicationLoginInfo.getInstance().getMemberId(), GetJsonData.getJsonString(bd), new Observer() {
                @Override
                public void update(Observable o, BaseResponse response) throws Exception {
                    // The records sent are deleted only after a 200 response of the upload type. On
                    // any failure they stay stored, so the next call sends them again. The success
                    // toast is shown even when needToast is false; needToast only controls the
                    // start and error messages.
                    if (response != null && response.getResultCode() == 200) {
                        if (response instanceof UploadBrushTeethRecordResponse) {
                            ToastManager.showShort(appContext, R.string.upload_brush_data_success);
                            DBHelper.getInstance(appContext).deleteBrushData(bd);


                        }
                    } else {
                        if (needToast) {
                            ErrorResponseUtil.showErrorMessage(appContext, response);
                        }
                    }

                }
            });
        }

    }
}
