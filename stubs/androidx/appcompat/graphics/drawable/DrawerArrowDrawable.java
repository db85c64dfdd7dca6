// Stand-in for appcompat's DrawerArrowDrawable: three bars that turn into a back arrow as the
// drawer opens.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;

public class DrawerArrowDrawable extends android.graphics.drawable.Drawable {
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final int size;
    float progress;

    public DrawerArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        // Size, stroke width and white colour are fixed here, while appcompat reads them from the
        // theme's drawer arrow style.
        mPaint.setColor(0xFFFFFFFF);
    }

    /** 0 shows the bars, 1 the arrow. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float half = Math.min(bounds.width(), bounds.height()) / 3f;
        float p = progress;
        canvas.drawLine(cx - half, cy, cx + half, cy, mPaint);
        canvas.drawLine(cx - half, cy - half * (1 - p), cx + half - half * p, cy - half, mPaint);
        canvas.drawLine(cx - half, cy + half * (1 - p), cx + half - half * p, cy + half, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
