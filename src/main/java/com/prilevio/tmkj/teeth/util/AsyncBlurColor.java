/*
 * onPreExecute draws the root view into a bitmap one third the size on the main thread.
 * doInBackground paints the color passed to execute over it and blurs it with BlurUtils.
 * onPostExecute sets the result as the view's background. The screen field carries the snapshot
 * between these steps, and AsyncTask runs them in this order.
 */
package com.prilevio.tmkj.teeth.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * 与 AsyncBlur 相同的模糊任务：把 view 所在屏幕截下，叠加 execute 传入的颜色后模糊，设为 view 的背景
 */
public class AsyncBlurColor extends AsyncTask<Integer, Integer, Bitmap> {

    public Context ctx;
    public View view;
    private Bitmap screen;

    public AsyncBlurColor(Context ctx, View view) {
        this.ctx = ctx;
        this.view = view;
    }

    @Override
    protected void onPreExecute() {
        // The screen must be drawn on the main thread, before the background work starts.
        View root = view.getRootView();
        Matrix matrix = new Matrix();
        // Drawn at one third on each side, as AsyncBlur does, to cut the cost of the blur.
        matrix.setScale(1 / 3f, 1 / 3f);
        // Math.max keeps each side at least 1 pixel, because createBitmap rejects 0; a width of 2
        // gives 2 / 3 = 0, which is raised to 1.
        screen = Bitmap.createBitmap(Math.max(1, root.getWidth() / 3), Math.max(1, root.getHeight() / 3), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.setMatrix(matrix);
        root.draw(canvas);
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        // execute must be given exactly one color; the color's alpha decides how much of the
        // screen still shows through.
        new Canvas(screen).drawColor(params[0]);
        return BlurUtils.apply(ctx, screen);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        view.setBackgroundDrawable(new BitmapDrawable(ctx.getResources(), bitmap));
    }
}
