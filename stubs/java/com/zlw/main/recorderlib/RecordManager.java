/*
 * Stand-in for the recorder library's RecordManager (com.zlw.main.recorderlib). A microphone is a
 * device: this records no sound. start() marks the start; stop() writes an empty recording file
 * in the app's cache, in the chosen format's extension, and hands it to the result listener on the
 * main thread (after the caller has had the chance to set one).
 */
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();
    private Application application;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private RecordResultListener listener;
    private boolean recording;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * showLog is ignored in this stub; the library uses it to switch its own logging on or off.
     */
    public void init(Application application, boolean showLog) {
        this.application = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.listener = listener;
    }

    public void start() {
        recording = true;
    }

    public void stop() {
        if (!recording || application == null) return;
        recording = false;
        File file = new File(application.getCacheDir(), "record_" + System.currentTimeMillis() + format.getExtension());
        try {
            file.createNewFile();
        } catch (IOException e) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onResult(file);
        });
    }
}
