/*
 * Stand-in for the FaceUnity demo's FUExampleBaseActivity: FaceUnity's native camera rendering
 * is not rebuilt. The GL view gets a renderer that only clears it, no camera is opened, and
 * effects are not loaded; subclasses keep their draw() hook, whose faceunity stand-in passes
 * frames through unchanged.
 */
package com.faceunity.fulivedemo;

import android.app.Activity;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.widget.ImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class FUExampleBaseActivity extends Activity {
    public static final String TAG = "FUExampleBaseActivity";

    protected GLSurfaceView mGLSurfaceView;
    protected ImageView mFaceTrackingStatusImageView;
    protected String startTime;

    protected abstract int draw(byte[] cameraNV21Byte, byte[] fuImgNV21Bytes, int cameraTextureId, int cameraWidth, int cameraHeight, int frameId, int[] arrayItems, int currentCameraType);

    protected void initGLSurfaceView() {
        mGLSurfaceView.setEGLContextClientVersion(2);
        mGLSurfaceView.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                GLES20.glViewport(0, 0, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                GLES20.glClearColor(0f, 0f, 0f, 1f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
        });
        mGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * The effect bundle would be loaded by the native renderer; without it nothing changes.
     */
    protected void onEffectSelected(String effectItemName) {
    }

    /**
     * Parses date with pattern and gives its time in milliseconds, 0 when it does not parse.
     */
    protected long getLongDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGLSurfaceView != null) {
            mGLSurfaceView.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (mGLSurfaceView != null) {
            mGLSurfaceView.onPause();
        }
        super.onPause();
    }
}
