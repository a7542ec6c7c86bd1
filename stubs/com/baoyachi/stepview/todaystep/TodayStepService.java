// Stand-in for the step counter library's service (com.baoyachi.stepview.todaystep
// .TodayStepService): counts what the device's step sensor reports (TYPE_STEP_COUNTER, else
// TYPE_STEP_DETECTOR) and serves today's count through StepService; the count starts again
// each day.
package com.baoyachi.stepview.todaystep;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lib.step.counter.StepService;

public class TodayStepService extends Service implements SensorEventListener {
    private static final String KEY_DAY = "day";
    private static final String KEY_STEPS = "steps";
    /** STEP_COUNTER value that today's count starts from. */
    private static final String KEY_BASE = "counter_base";

    private SharedPreferences prefs;
    private SensorManager sensorManager;
    private int sensorType;

    private final StepService.Stub binder = new StepService.Stub() {
        @Override
        public int getCurrentStep() {
            return todaySteps();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("today_step", Context.MODE_PRIVATE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        if (sensor != null) {
            sensorType = sensor.getType();
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int steps = todaySteps();
        SharedPreferences.Editor editor = prefs.edit();
        if (sensorType == Sensor.TYPE_STEP_COUNTER) {
            float counter = event.values[0];
            float base = prefs.getFloat(KEY_BASE, 0);
            // A first value today, or a counter that restarted (reboot), counts on from today's steps.
            if (!prefs.contains(KEY_BASE) || counter < base + steps) {
                base = counter - steps;
                editor.putFloat(KEY_BASE, base);
            }
            steps = (int) (counter - base);
        } else {
            steps++;
        }
        editor.putInt(KEY_STEPS, steps).apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Today's steps; a stored count from an earlier day is dropped first. */
    private int todaySteps() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (!today.equals(prefs.getString(KEY_DAY, null))) {
            prefs.edit().putString(KEY_DAY, today).putInt(KEY_STEPS, 0).remove(KEY_BASE).apply();
        }
        return prefs.getInt(KEY_STEPS, 0);
    }
}
