/*
 * start hands the builder to ImagePickerActivity through a static field, then launches it; the
 * activity reads the limit and reports to the listener.
 */
package picker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import model.GalleryImage;

/**
 * Opens the picker screen; the chosen images go to the builder's listener.
 */
public final class ImagePicker {
    public final Builder builder;

    public ImagePicker(Builder builder) {
        this.builder = builder;
    }

    public void start() {
        // Set before launching because the activity reads only this static; starting another
        // picker replaces it.
        ImagePickerActivity.builder = builder;
        builder.activity.startActivity(new Intent(builder.activity, ImagePickerActivity.class));
    }

    public static final class Builder {
        public final Activity activity;
        public final Listener listener;
        public int mode;
        /** How many images may be chosen. */
        public int limit;

        public Builder(Activity activity, Listener listener) {
            this.activity = activity;
            this.listener = listener;
        }
    }

    /**
     * Done calls onImagesSelected with a copy of the selection; back on the first screen calls
     * onCancel.
     */
    public interface Listener {
        void onImagesSelected(ArrayList<GalleryImage> images);

        void onCancel();
    }
}
