/*
 * Builds each live-wallpaper service's engine by hand and checks its camera use through
 * Robolectric's camera shadow: the transparent wallpaper opens camera id 0 and the mirror
 * wallpaper id 1. Preview runs while the engine is visible, and the camera is released when it is
 * hidden or destroyed. created() gives each engine the handler caller it would get from attaching
 * to the system, then runs onCreate with the engine's own surface holder.
 */
package com.velvitec.transparent.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.android.internal.os.HandlerCaller;
import com.velvitec.transparent.livewallpaper.TransparentWallpaper.MyMirrorWallpaperService;
import com.velvitec.transparent.livewallpaper.TransparentWallpaper.TransCameraLiveWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperEnginesTest {

    /** An engine from its service, given the caller that attaching to the system would give. */
    @SuppressWarnings("unchecked")
    static <E extends WallpaperService.Engine> E created(Class<? extends WallpaperService> type) {
        WallpaperService service = Robolectric.buildService(type).create().get();
        E engine = (E) service.onCreateEngine();
        // mCaller is normally set on attach; the no-op callback drops any message the engine
        // posts.
        ReflectionHelpers.setField(engine, "mCaller",
                new HandlerCaller(service, Looper.getMainLooper(), message -> { }, true));
        engine.onCreate(engine.getSurfaceHolder());
        return engine;
    }

    @Test
    public void transparentEngineShowsBackCameraWhileVisible() {
        TransCameraLiveWallpaper.CameraEngine engine = created(TransCameraLiveWallpaper.class);
        engine.onVisibilityChanged(true);
        Camera camera = engine.camera;
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // Preview is rotated by 90 degrees and drawn into the engine's wrapper rather than its own
        // holder.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertSame(engine.holderWrapper, shadowOf(camera).getPreviewDisplay());
        assertTrue(shadowOf(camera).isPreviewing());
        // Hiding the engine releases the camera and clears the field, so the next show opens a new
        // one.
        engine.onVisibilityChanged(false);
        assertTrue(shadowOf(camera).isReleased());
        assertNull(engine.camera);
    }

    @Test
    public void mirrorEngineUsesFrontCameraAndReleasesOnDestroy() {
        MyMirrorWallpaperService.CameraEngine engine = created(MyMirrorWallpaperService.class);
        engine.onVisibilityChanged(true);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(engine.camera).isPreviewing());
        engine.onDestroy();
        assertTrue(shadowOf(engine.camera).isReleased());
    }

    @Test
    public void wrapperForwardsToTheEngineHolderButIgnoresKeepScreenOn() {
        TransCameraLiveWallpaper.CameraEngine engine = created(TransCameraLiveWallpaper.class);
        assertSame(engine.getSurfaceHolder(), engine.holderWrapper.delegate);
        engine.holderWrapper.setKeepScreenOn(true);
        // The engine's own holder throws UnsupportedOperationException for keep-screen-on, while
        // the wrapper above accepted the same call.
        try {
            engine.getSurfaceHolder().setKeepScreenOn(true);
            throw new AssertionError("the engine holder took keep-screen-on");
        } catch (UnsupportedOperationException expected) {
        }
        // Other calls go through to the engine's holder, so both report the same surface frame.
        assertEquals(engine.getSurfaceHolder().getSurfaceFrame(), engine.holderWrapper.getSurfaceFrame());
    }
}
