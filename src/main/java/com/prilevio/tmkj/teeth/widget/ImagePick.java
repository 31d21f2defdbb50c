/*
 * Lets the user take a photo or choose a gallery image and returns its Uri to a callback. show()
 * opens a two-item list; the chosen item starts the camera or the picker for a result. The host
 * activity must forward its onActivityResult calls to this object, which routes the outcome to
 * MyUri or MyDismiss. mCameraUri is shared between show() and onActivityResult, and each camera
 * choice overwrites it.
 */
package com.prilevio.tmkj.teeth.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Picks one image for a web page's file input: asks camera or gallery, starts that app for a
 * result, and hands the image Uri from the host activity's onActivityResult back through MyUri.
 * Closing the choice without picking calls MyDismiss.
 */
public class ImagePick {

    /**
     * Called whenever a pick ends with no image: the dialog is cancelled, the camera returns
     * not-OK, or the gallery returns not-OK or no data.
     */
    public interface MyDismiss {
        void dismiss();
    }

    /**
     * Receives the camera's MediaStore entry or the Uri the gallery returned; the gallery Uri can
     * be null if the picker set no data.
     */
    public interface MyUri {
        void getUri(Uri uri);
    }

    /**
     * onActivityResult matches only these codes, so a host that used the same values for its own
     * requests would have those results handled here.
     */
    private static final int REQUEST_CAMERA = 0x1101;
    private static final int REQUEST_GALLERY = 0x1102;

    private final Activity mActivity;
    private MyDismiss mDismiss;
    private Uri mCameraUri;

    public ImagePick(Activity activity) {
        mActivity = activity;
    }

    public void setCancel(MyDismiss dismiss) {
        mDismiss = dismiss;
    }

    public void show() {
        new AlertDialog.Builder(mActivity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 starts the camera; any other item starts the gallery.
                        if (which == 0) {
                            // The camera writes the full picture into a new MediaStore entry.
                            mCameraUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
                            mActivity.startActivityForResult(intent, REQUEST_CAMERA);
                        } else {
                            // ACTION_PICK on the images collection returns the picked item's Uri
                            // in the result Intent's data.
                            mActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Only a back press or a tap outside the dialog cancels it; choosing an
                        // item dismisses without cancelling, so MyDismiss is not called then.
                        if (mDismiss != null) {
                            mDismiss.dismiss();
                        }
                    }
                })
                .show();
    }

    /**
     * Passes on the picked image for this class's request codes; other results are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, MyUri myUri) {
        // Results with other request codes fall through untouched, so the host can pass every
        // result here.
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                myUri.getUri(mCameraUri);
            } else {
                if (mCameraUri != null) {
                    // The entry was inserted before the capture started, so an unsuccessful
                    // capture deletes it rather than leaving an empty image in the MediaStore.
                    mActivity.getContentResolver().delete(mCameraUri, null, null);
                }
                if (mDismiss != null) {
                    mDismiss.dismiss();
                }
            }
        } else if (requestCode == REQUEST_GALLERY) {
            // A result with no Intent carries no Uri and is treated like a cancel.
            if (resultCode == Activity.RESULT_OK && data != null) {
                myUri.getUri(data.getData());
            } else if (mDismiss != null) {
                mDismiss.dismiss();
            }
        }
    }
}
