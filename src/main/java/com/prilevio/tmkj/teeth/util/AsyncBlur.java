/*
 * Blurs a bitmap off the UI thread and shows the result in an ImageView. Run it with
 * execute(source): doInBackground either tints, shrinks and blurs a new copy or blurs the source
 * as is, then onPostExecute sets the result on iv on the UI thread.
 */
package com.prilevio.tmkj.teeth.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.widget.ImageView;

public class AsyncBlur extends AsyncTask<Bitmap, Integer, Bitmap> {

    public ImageView iv;
    public Context ctx; 
    private int width;
    private int height;
    /**
     * Defaults to true, so only the three-argument constructor can turn the tint and downscale
     * off.
     */
    private boolean isAddColor=true;
    
    public AsyncBlur(Context ctx,ImageView iv) {
        this.iv = iv; 
        this.ctx=ctx;
    }
    public AsyncBlur(Context ctx,ImageView iv,boolean isAddColor) {
        this.iv = iv; 
        this.ctx=ctx;
        this.isAddColor=isAddColor;
    }
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // A null result or a null view leaves the ImageView unchanged.
        if (bitmap != null && this.iv != null) {
            this.iv.setImageBitmap(bitmap);
        }
    }

	@Override
	protected Bitmap doInBackground(Bitmap... params) {
		Bitmap mBitmap=null;
		if(isAddColor){
			width=params[0].getWidth();
			height=params[0].getHeight();
			mBitmap=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas mCanvas=new Canvas(mBitmap);
			Paint mPaint=new Paint();
			mPaint.setFlags(Paint.FILTER_BITMAP_FLAG);
			mCanvas.drawBitmap(params[0], 0, 0, mPaint);
			// The same paint, now coloured, fills the whole canvas with a translucent rectangle
			// over the copied source.
			mPaint.setColor(Color.parseColor("#c8374c68"));
			mCanvas.drawRect(0, 0, width, height, mPaint);
			mBitmap=getScaleBitmap(mBitmap);
			mBitmap= BlurUtils.apply(ctx,mBitmap);
			return mBitmap;
		}else{
			mBitmap= BlurUtils.apply(ctx,params[0]);
			return mBitmap;
		}
	}
	protected Bitmap getScaleBitmap(Bitmap bitmap) {
		// A factor of 3 shrinks both sides to a third, e.g. 900 by 600 becomes 300 by 200, before
		// the blur.
		int factor = 3;
		float scaleSize = 1.0f / (float) factor;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleSize, scaleSize);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// The input is recycled, so callers must not use the tinted bitmap after this call.
		bitmap.recycle();
		return resizedBitmap;
	}

}
