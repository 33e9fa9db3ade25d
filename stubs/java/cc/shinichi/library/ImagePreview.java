/*
 * Stand-in for the BigImageViewPager library's ImagePreview (cc.shinichi.library), which no
 * registry serves: shows the chosen image in the system's viewer.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private List<String> images = new ArrayList<>();
    private int index;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImage(String url) {
        images = new ArrayList<>();
        images.add(url);
        index = 0;
        return this;
    }

    public ImagePreview setImageList(List<String> list) {
        images = new ArrayList<>(list);
        return this;
    }

    /**
     * The drag and download settings are ignored here, because the system's viewer is started
     * instead of the library's own preview screen.
     */
    public ImagePreview setEnableUpDragClose(boolean enable) {
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public void start() {
        if (context == null || images.isEmpty()) return;
        String image = images.get(Math.min(Math.max(index, 0), images.size() - 1));
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(image), "image/*"));
    }
}
