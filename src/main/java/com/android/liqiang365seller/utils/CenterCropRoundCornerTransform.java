/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners
 * through GlideRoundTransform.roundCrop, with the radius included in the cache id.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide 变换：先居中裁剪到目标尺寸，再切圆角（半径为像素）。
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {
    private final int radius;

    /** @param radius 圆角半径（px） */
    public CenterCropRoundCornerTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Takes a bitmap of the output size from the pool for reuse, using ARGB_8888 when the
        // source reports no config.
        Bitmap toReuse = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap cropped = TransformationUtils.centerCrop(toReuse, toTransform, outWidth, outHeight);
        // If centerCrop did not draw into the pooled bitmap, it goes back to the pool, or is
        // recycled when the pool refuses it.
        if (toReuse != null && toReuse != cropped && !pool.put(toReuse)) {
            toReuse.recycle();
        }
        return GlideRoundTransform.roundCrop(pool, cropped, radius);
    }

    @Override
    public String getId() {
        // With the radius in the id, the same image at radius 8 and at radius 16 is cached
        // separately.
        return getClass().getName() + radius;
    }
}
