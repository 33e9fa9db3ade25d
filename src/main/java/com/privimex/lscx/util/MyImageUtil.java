/*
 * Wraps two image libraries: ISNav screens for picking photos from the gallery or taking them with
 * the camera, and ImagePreview for full-screen viewing. It also converts bitmaps to and from
 * Base64. The picker methods only build a config and start the picker with the caller's
 * requestCode, so the chosen images come back through the caller's own result handling under that
 * code. Multi-select pickers cap the selection at maxPhoto minus the number already chosen, which
 * lets a screen add photos over several rounds without passing the total.
 */
package com.privimex.lscx.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import cc.shinichi.library.ImagePreview;

import com.privimex.lscx.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class MyImageUtil {

    /**
     * Upper bound on photos across all rounds of multi-select; the selectPhoto overloads subtract
     * the caller's current count from it.
     */
    public final static int maxPhoto = 10;


    /**
     * 选择图片
     */
    public static void selectPhoto(Fragment fragment, int selectPhotoNum, int requestCode) {
        // The status bar and title bar colors are read from R.color.colorPrimary as a string and
        // passed to Color.parseColor, so that resource must resolve to a string parseColor accepts
        // or this call throws. Cropping is requested at a 1:1 ratio with 200×200 output. With 3
        // photos already selected, maxNum is 10 - 3 = 7.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor(fragment.getString(R.color.colorPrimary)))
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor(fragment.getString(R.color.colorPrimary)))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(true)
                .maxNum(maxPhoto - selectPhotoNum)
                .build();
        ISNav.getInstance().toListActivity(fragment, config, requestCode);
    }



    /**
     * 选择图片
     */
    public static void selectPhoto(Activity activity, int selectPhotoNum, int requestCode) {
        // Same multi-select picker as the Fragment overload but with no crop step, started from an
        // Activity so the result is delivered to that Activity under requestCode.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor(activity.getString(R.color.colorPrimary)))
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor(activity.getString(R.color.colorPrimary)))
                .needCrop(false)
                .needCamera(true)
                .maxNum(maxPhoto - selectPhotoNum)
                .build();
        ISNav.getInstance().toListActivity(activity, config, requestCode);
    }


    /**
     * 拍照
     */
    public static void cameraPhoto(Activity activity, int requestCode) {
        // Opens the camera directly with cropping enabled; no crop ratio or output size is given
        // here.
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(true)
                .build();
        ISNav.getInstance().toCameraActivity(activity, config, requestCode);
    }


    /**
     * 选择图片
     */
    public static void selectPhoto(Activity activity, int selectPhotoNum, int requestCode, String title) {
        // Differs from the other Activity overload only in taking the picker title from the caller
        // instead of a fixed one.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor(activity.getString(R.color.colorPrimary)))
                .title(title)
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor(activity.getString(R.color.colorPrimary)))
                .needCrop(false)
                .needCamera(true)
                .maxNum(maxPhoto - selectPhotoNum)
                .build();
        ISNav.getInstance().toListActivity(activity, config, requestCode);
    }

    /**
     * 单选图片
     */
    public static void selectPhotoAlone(Activity activity, int requestCode) {
        // Single selection for an avatar: cropping is forced on at 1:1 with 400×400 output. maxNum
        // is not set because only one image can be picked.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .rememberSelected(false)
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor(activity.getString(R.color.colorPrimary)))
                .title("选择头像")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor(activity.getString(R.color.colorPrimary)))
                .cropSize(1, 1, 400, 400)
                .needCrop(true)
                .needCamera(true)
                .build();
        ISNav.getInstance().toListActivity(activity, config, requestCode);
    }


    /**
     * 单选图片
     */
    public static void selectPhotoAlone(Activity activity, int requestCode, String title) {
        // A 200×200 cropSize is configured, but needCrop is false, so the picker is not asked to
        // crop at all.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)
                .rememberSelected(false)
                .btnTextColor(Color.WHITE)
                .statusBarColor(Color.parseColor(activity.getString(R.color.colorPrimary)))
                .title(title)
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor(activity.getString(R.color.colorPrimary)))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                .build();
        ISNav.getInstance().toListActivity(activity, config, requestCode);
    }

    /**
     * 查看大图
     */
    public static void lookBigPhoto(Activity activity, String url) {
        // ImagePreview is reached through getInstance, so these settings go onto that instance and
        // start() opens the viewer with them. The download button is hidden and dragging up or
        // down closes the preview.
        ImagePreview
                .getInstance()
                .setContext(activity)
                // 是否使用上拉/下拉关闭功能
                .setEnableUpDragClose(true)
                // 是否使用下拉关闭功能
                .setEnableDragClose(true)
                .setShowDownButton(false)
                .setImage(url)
                .start();
    }


    /***
     * 查看大图
     * @param activity
     * @param list
     * @param index
     */
    public static void lookBigPhoto(Activity activity, List<String> list, int index) {
        // index chooses which entry of list is shown first, so it should lie between 0 and
        // list.size() - 1.
        ImagePreview
                .getInstance()
                .setContext(activity)
                .setIndex(index)
                .setImageList(list)
                // 是否使用上拉/下拉关闭功能
                .setEnableUpDragClose(true)
                // 是否使用下拉关闭功能
                .setEnableDragClose(true)
                .setShowDownButton(false)
                .start();
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null when bitmap is null or an IOException occurs. Otherwise the bitmap is
        // written as JPEG at quality 100, which drops any alpha channel, and the bytes are encoded
        // with Base64.DEFAULT, which inserts line breaks into the output.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Base64转换成Bitmap图片
     */
    public static Bitmap base64ToBitmap(String base64Str) {
        // Decodes with Base64.DEFAULT to match bitmapToBase64. Base64.decode throws
        // IllegalArgumentException on malformed input, and BitmapFactory returns null when the
        // bytes are not a decodable image.
        byte[] decode = Base64.decode(base64Str, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }
}
