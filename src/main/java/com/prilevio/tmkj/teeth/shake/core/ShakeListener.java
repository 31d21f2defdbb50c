/*
 * Registers itself for accelerometer events at game rate as soon as it is constructed. It handles
 * an event only if at least UPDATE_INTERVAL_TIME ms have passed since the last handled one. It
 * turns the change in the three axis readings into a speed figure and calls the callback once that
 * figure reaches SPEED_THRESHOLD. stop unregisters and start registers again. Nothing fires until
 * a callback is set.
 */
package com.prilevio.tmkj.teeth.shake.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇监听：监听加速度传感器，手机被摇动时回调 onShake。创建即开始监听
 */
public class ShakeListener implements SensorEventListener {
    /**
     * 速度阈值，摇动速度超过此值才算摇一摇
     */
    private static final int SPEED_THRESHOLD = 3000;
    /**
     * 两次检测的最小时间间隔(ms)
     */
    private static final int UPDATE_INTERVAL_TIME = 70;

    private SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;

    public ShakeListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        start();
    }

    public void start() {
        if (sensorManager != null) {
            // If the sensor service or the accelerometer is missing, no listener is registered and
            // onShake never fires.
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentUpdateTime = System.currentTimeMillis();
        // On the first event lastUpdateTime is 0, so the interval is the whole clock value and the
        // speed comes out near zero; that event only seeds the stored readings.
        long timeInterval = currentUpdateTime - lastUpdateTime;
        // Events that arrive too soon are dropped without touching the stored readings, so every
        // delta spans at least 70 ms.
        if (timeInterval < UPDATE_INTERVAL_TIME)
            return;
        lastUpdateTime = currentUpdateTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;

        // 位移变化量除以时间间隔得到速度
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        // At a 70 ms interval the change vector must be at least 21 long, since 21 / 70 * 10000 =
        // 3000; at 140 ms it must be at least 42.
        if (speed >= SPEED_THRESHOLD && onShakeListener != null) {
            // Every handled event that passes the threshold calls onShake again, so one long shake
            // can fire several times.
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
