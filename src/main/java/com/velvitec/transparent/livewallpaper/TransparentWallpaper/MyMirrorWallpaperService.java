/*
 * Runs a live wallpaper whose background is a live Camera preview. The service hands each
 * wallpaper session a CameraEngine, which wraps the engine's surface holder in onCreate and then
 * reacts to visibility. When the wallpaper is shown, it opens the camera with id 1 and starts its
 * preview into that wrapper; when hidden, it stops and releases the camera. The wrapper forwards
 * every SurfaceHolder call to the engine's holder except setKeepScreenOn. The camera field is the
 * state the callbacks share, and onCreate must run before the first visible callback so that the
 * wrapper exists.
 */
package com.velvitec.transparent.livewallpaper.TransparentWallpaper;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MyMirrorWallpaperService extends WallpaperService {
    @Override
    public final Engine onCreateEngine() {
        // Each call builds a fresh engine with its own camera field and wrapper.
        return new CameraEngine();
    }

    /**
     * The engine passes this wrapper to Camera.setPreviewDisplay in place of its raw holder, so a
     * setKeepScreenOn call made through it never reaches the engine's holder.
     */
    public final class SurfaceHolderWrapper implements SurfaceHolder {
        public final SurfaceHolder delegate;

        public SurfaceHolderWrapper(SurfaceHolder delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void addCallback(Callback callback) {
            this.delegate.addCallback(callback);
        }

        @Override
        public final Surface getSurface() {
            return this.delegate.getSurface();
        }

        @Override
        public final Rect getSurfaceFrame() {
            return this.delegate.getSurfaceFrame();
        }

        @Override
        public final boolean isCreating() {
            return this.delegate.isCreating();
        }

        @Override
        public final Canvas lockCanvas() {
            return this.delegate.lockCanvas();
        }

        @Override
        public final Canvas lockCanvas(Rect dirty) {
            return this.delegate.lockCanvas(dirty);
        }

        @Override
        public final void removeCallback(Callback callback) {
            this.delegate.removeCallback(callback);
        }

        @Override
        public final void setFixedSize(int width, int height) {
            this.delegate.setFixedSize(width, height);
        }

        @Override
        public final void setFormat(int format) {
            this.delegate.setFormat(format);
        }

        // Keep-screen-on requests are ignored.
        @Override
        public final void setKeepScreenOn(boolean keepScreenOn) {
        }

        @Override
        public final void setSizeFromLayout() {
            this.delegate.setSizeFromLayout();
        }

        @Override
        public final void setType(int type) {
            this.delegate.setType(type);
        }

        @Override
        public final void unlockCanvasAndPost(Canvas canvas) {
            this.delegate.unlockCanvasAndPost(canvas);
        }
    }

    @SuppressLint("NewApi")
    public final class CameraEngine extends Engine {
        /**
         * Built once in onCreate and reused for every preview start.
         */
        public SurfaceHolderWrapper holderWrapper;
        /**
         * Non-null only after a visible callback opens the camera; the next hidden callback
         * releases it and sets it back to null.
         */
        public Camera camera = null;

        // Calls Camera.setDisplayOrientation through reflection.
        public static void setCameraOrientation(Camera camera, int orientation) {
            try {
                // When the method is absent, getMethod throws NoSuchMethodException rather than
                // returning null, so the outer catch swallows it and the rotation is silently
                // skipped.
                final Method method = camera.getClass().getMethod("setDisplayOrientation", int.class);
                if (method == null) {
                    return;
                }
                try {
                    // The value is a clockwise rotation in degrees; for example, 90 turns the
                    // preview a quarter turn. Errors raised inside the call arrive wrapped in
                    // InvocationTargetException and are only printed, which keeps the previous
                    // rotation.
                    method.invoke(camera, orientation);
                } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public final void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            holderWrapper = new SurfaceHolderWrapper(getSurfaceHolder());
            // On older platforms a camera preview needs a push-buffer surface; on newer ones this
            // type is deprecated and set automatically, so the call has no effect there.
            holderWrapper.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        /**
         * Desired-size changes are ignored.
         */
        @Override
        public final void onDesiredSizeChanged(int desiredWidth, int desiredHeight) {
        }

        @Override
        public final void onDestroy() {
            // A camera still open at teardown is stopped, its callback is cleared, and it is
            // released before super.onDestroy, which frees the device camera for other apps.
            if (this.camera != null) {
                this.camera.stopPreview();
                this.camera.setPreviewCallback(null);
                this.camera.release();
            }
            super.onDestroy();
        }

        @Override
        public final void onVisibilityChanged(boolean visible) {
            if (visible) {
                // Any orientation other than portrait and landscape leaves the rotation untouched.
                final int orientation = MyMirrorWallpaperService.this.getResources().getConfiguration().orientation;
                try {
                    // Camera.open throws a RuntimeException when the camera cannot be opened, for
                    // example when another app holds it; the catch below logs only the message,
                    // and the wallpaper is left without a preview.
                    camera = Camera.open(1);
                    if (this.camera != null) {
                        // Example: holding the phone upright gives ORIENTATION_PORTRAIT, so the
                        // preview is rotated 90 degrees; turning it sideways gives
                        // ORIENTATION_LANDSCAPE and 0 degrees.
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            setCameraOrientation(this.camera, 90);
                        }
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setCameraOrientation(this.camera, 0);
                        }
                        // The preview target has to be set before startPreview, or the preview has
                        // nowhere to draw.
                        this.camera.setPreviewDisplay(holderWrapper);
                        this.camera.startPreview();
                    }
                } catch (Exception e) {
                    Log.e("MovieLiveWallpeperEngine", "Error : " + e.getMessage());
                }
            } else {
                try {
                    // Setting camera back to null after release lets the next visible callback
                    // open a fresh instance and makes onDestroy skip a camera that is already
                    // released.
                    if (this.camera != null) {
                        try {
                            this.camera.stopPreview();
                            this.camera.setPreviewCallback(null);
                            this.camera.release();
                            this.camera = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
