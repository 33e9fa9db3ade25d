/* Stand-in for the recorder library's result listener (see com.zlw.main.recorderlib.RecordManager). */
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
