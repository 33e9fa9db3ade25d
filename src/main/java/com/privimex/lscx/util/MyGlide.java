/*
 * Loads images into an ImageView through Glide. Each static method builds its own RequestOptions
 * and then runs the same Glide.with(context).load(source).apply(options).into(view) chain. The
 * variants differ only in the source type (a URL string or a drawable resource id), the
 * placeholder and error drawables, and the shape transform (none, rounded corners or circle).
 * Every variant decodes with PREFER_ARGB_8888 and caches with DiskCacheStrategy.ALL, and no state
 * is kept between calls.
 */
package com.privimex.lscx.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.privimex.lscx.R;

public class MyGlide {

    /**
     * Shows ic_default_image both while the request runs and when it fails, so an unreachable or
     * null URL still leaves the default image in the view.
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadImageNull(Context context, String imageUrl, ImageView imageView) {
        // No placeholder or error drawable is set here, unlike loadImage, so this class supplies
        // nothing for the view to show while loading or after a failed load.
        RequestOptions requestOptions = new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadImage(Context context, int resourceId, ImageView imageView) {
        // This resource-id variant sets a placeholder but no error drawable, so a failed load
        // falls back to Glide's own handling rather than ic_default_image.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_default_image)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(resourceId)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadRoundImage(Context context, String imageUrl, ImageView imageView) {
        // RoundedCorners(10) rounds every corner of the decoded bitmap with a radius of 10 pixels.
        // DiskCacheStrategy.ALL then keeps both the original and this transformed result on disk.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .placeholder(R.drawable.ic_default_image)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadCircleImage(Context context, String imageUrl, ImageView imageView) {
        // Uses R.mipmap.tx for both the placeholder and the error drawable. It also asks Glide for
        // Priority.HIGH, so this load is scheduled ahead of the default-priority loads from the
        // other methods.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.tx)
                .error(R.mipmap.tx)
                .priority(Priority.HIGH)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadCircleImage(Context context, int resourceId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.tx)
                .error(R.mipmap.tx)
                .priority(Priority.HIGH)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(resourceId)
                .apply(requestOptions)
                .into(imageView);
    }


}
