/* Stand-in for the recorder library's RecordConfig (see com.zlw.main.recorderlib.RecordManager): the formats. */
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    public enum RecordFormat {
        MP3(".mp3"), WAV(".wav"), PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }
}
