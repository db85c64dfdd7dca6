// Stand-in for Glide's RequestBuilder: decodes an image file into an ImageView.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

public class RequestBuilder extends BaseRequestOptions {
    public String path;

    public RequestBuilder load(String path) {
        this.path = path;
        return this;
    }

    public void into(ImageView view) {
        // Decodes at once on the calling thread, whereas Glide loads in the background.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null && transformation != null) {
            view.setScaleType(strategy.scaleType);
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                bitmap = transformation.transform(bitmap, view.getWidth(), view.getHeight());
            }
        }
        view.setImageBitmap(bitmap);
    }
}
