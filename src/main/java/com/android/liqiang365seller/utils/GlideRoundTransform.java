/*
 * Glide bitmap transformation that redraws a source image at its own size with rounded corners.
 * The constructor converts the dp radius to pixels once. transform ignores the requested output
 * size and passes the source to roundCrop. roundCrop paints the source through a clamped shader
 * into a pooled or new ARGB_8888 bitmap of the same dimensions.
 */
package com.android.liqiang365seller.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角变换：保持原图内容，四角按 dp 半径切圆。
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float radius;

    /** @param dp 圆角半径（dp） */
    public GlideRoundTransform(Context context, int dp) {
        super(context);
        // Pixel radius is density × dp; for example, density 3 and dp 5 give a 15px radius.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform, radius);
    }

    /** 给 source 切圆角，返回新图 */
    static Bitmap roundCrop(BitmapPool pool, Bitmap source, float radius) {
        if (source == null) {
            return null;
        }
        // ARGB_8888 has an alpha channel, so the corner areas outside the rounded rect can stay
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The cache key includes the rounded pixel radius, so transforms with different radii do
        // not share cached results.
        return getClass().getName() + Math.round(radius);
    }
}
