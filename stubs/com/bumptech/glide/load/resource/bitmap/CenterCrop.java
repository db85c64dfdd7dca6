// Stand-in for Glide's CenterCrop: scales a bitmap to fill the size and cuts off the overflow.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public final class CenterCrop {
    public Bitmap transform(Bitmap source, int width, int height) {
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        int cropWidth = Math.min(source.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(source.getHeight(), Math.round(height / scale));
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }
}
