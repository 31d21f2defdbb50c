/*
 * Runs background work while an optional ProgressDialog is on screen; subclasses supply
 * doInBackground. Each constructor stores the dialog message, given as text or as a string
 * resource id. onPreExecute shows the dialog, onPostExecute dismisses it, and a cancel on the
 * dialog sets isCanceled through onCanceled so that subclasses can check it.
 */
package okaa.com.baselibrary.httpcore.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;

public abstract class CommonTask<T> extends AsyncTask<T, Void, Void> implements
        DialogInterface.OnCancelListener {
    protected Context mContext;
    protected ProgressDialog mDialog;
    /**
     * The dialog message; when it is null or empty, no dialog is shown unless isShowEmpty is true.
     */
    private String mInit;
    protected boolean isShowEmpty = false;
    protected boolean isOutsideDismiss = true;
    protected boolean isCanceled = false;


    public CommonTask(Context pContext, String init) {
        this(pContext, init, true);
    }

    public CommonTask(Context pContext, int init) {
        this(pContext, init, true);
    }

    public CommonTask(Context pContext, String init,
                      boolean isNeedOutsideDismiss) {
        mContext = pContext;
        mInit = init;
        isOutsideDismiss = isNeedOutsideDismiss;
    }

    public CommonTask(Context pContext, int init,
                      boolean isNeedOutsideDismiss) {
        mContext = pContext;
        this.isOutsideDismiss = isNeedOutsideDismiss;
        // A resource id of 0 leaves mInit null, and a failed lookup sets it to "", so in both
        // cases no dialog appears unless isShowEmpty is set.
        if (init != 0) {
            try {
                mInit = pContext.getString(init);
            } catch (Exception e) {
                mInit="";
            }
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPreExecute() {
        // Cleared at the start of each run so that the flag only reflects a cancel of this run's
        // dialog.
        isCanceled = false;
        if (TextUtils.isEmpty(mInit) && !isShowEmpty) {
            return;
        }
        mDialog = new ProgressDialog(mContext);
        if (!TextUtils.isEmpty(mInit)) {
            mDialog.setMessage(mInit);
        }
        // Registering this task lets a back press, or an outside touch when isOutsideDismiss is
        // true, reach onCancel.
        mDialog.setOnCancelListener(this);
        mDialog.setCanceledOnTouchOutside(isOutsideDismiss);
        try {
            mDialog.show();
        } catch (Exception e) {

        }
    }

    protected void onCanceled() {
        isCanceled = true;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        // Only sets the flag; doInBackground keeps running unless the subclass checks isCanceled.
        onCanceled();
    }

}
