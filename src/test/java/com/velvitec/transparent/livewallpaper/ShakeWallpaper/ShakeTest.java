/*
 * Robolectric tests of the shake-wallpaper settings screen, reached from the home screen's button.
 * Helpers drive the storage-permission flow into the type dialog, feed images straight to the
 * static picker listener, and tap grid tiles after a fixed layout. Tests cover the default and
 * manual choices, scaling and appending picked images, marking and deleting tiles, and a denied
 * permission.
 */
package com.velvitec.transparent.livewallpaper.ShakeWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static picker.PickerTest.images;
import static picker.PickerTest.waitFor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.velvitec.transparent.livewallpaper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.GalleryImage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import picker.ImagePickerActivity;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
    /**
     * A fresh folder per test that the picked image files are written into.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    ShakeToChangeWallpaperSettingsActivity settings;

    @Before
    public void setUp() {
        // Static state survives between tests in one JVM, so it is cleared before each.
        ShakeToChangeWallpaperSettingsActivity.selectedBitmaps = null;
        ShakeToChangeWallpaperSettingsActivity.selectionMarks = null;
        ShakeToChangeWallpaperSettingsActivity.pickingImages = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShakeToChangeWallpaperHomeActivity home =
                Robolectric.buildActivity(ShakeToChangeWallpaperHomeActivity.class).setup().get();
        home.findViewById(R.id.openShakeSettings).performClick();
        // The home button's started intent launches the settings screen, as a real tap would.
        Intent intent = shadowOf(home).getNextStartedActivity();
        settings = Robolectric.buildActivity(ShakeToChangeWallpaperSettingsActivity.class, intent).setup().get();
    }

    Dialog chooseType() {
        settings.findViewById(R.id.setttingsBuuton).performClick();
        // The settings button asks with request code 1; the grant is then replayed by hand to
        // onRequestPermissionsResult, which opens the type dialog.
        assertEquals(1, shadowOf(settings).getLastRequestedPermission().requestCode);
        settings.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        return ShadowDialog.getLatestDialog();
    }

    String setting() {
        // Reads the saved type; none when nothing was saved yet.
        return settings.getSharedPreferences("SharedData", 0).getString("Settings", "none");
    }

    String status() {
        return ((TextView) settings.findViewById(R.id.wallpapersStatus)).getText().toString();
    }

    /**
     * Hands images of the given sizes (0 by 0: an unreadable file) to the settings as the picker
     * does, and waits for them.
     */
    void picked(int... sides) throws Exception {
        ArrayList<GalleryImage> chosen = new ArrayList<>();
        for (int i = 0; i < sides.length; i += 2) {
            // Sides come in width-then-height pairs; a 0 width makes an empty file that cannot
            // decode, otherwise PickerTest.images writes one image of that size in a new folder.
            File file = sides[i] == 0 ? storage.newFile() : images(storage.newFolder(), 1, sides[i], sides[i + 1]).get(0);
            chosen.add(new GalleryImage(file.getPath()));
        }
        // Calls the listener the picker would, skipping its screen, then waits until the loading
        // dialog hides.
        ImagePickerActivity.builder.listener.onImagesSelected(chosen);
        waitFor(() -> !settings.progressDialog.isShowing());
    }

    View tile(int position) {
        GridView grid = settings.findViewById(R.id.gridView);
        // Measured and laid out at 480 by 800 so the grid creates its child tiles; an unlaid grid
        // has none.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        View tile = grid.getChildAt(position);
        // Clicks through the grid's item listener, as a tap on that tile would.
        grid.performItemClick(tile, position, 0);
        return tile;
    }

    @Test
    public void defaultChoiceIsSaved() {
        Dialog dialog = chooseType();
        dialog.findViewById(R.id.defaultSettings).performClick();
        assertEquals("Default", setting());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void manualChoiceOpensThePickerAndLoadsThePickedImages() throws Exception {
        chooseType().findViewById(R.id.ManualSettings).performClick();
        assertEquals(ImagePickerActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(12, ImagePickerActivity.builder.limit);

        // 2400 by 1600 comes back as 600 by 400, a quarter per side, keeping the 3:2 shape; 500 by
        // 500 keeps its width 500.
        picked(2400, 1600, 500, 500);
        assertEquals(600, ShakeToChangeWallpaperSettingsActivity.selectedBitmaps.get(0).getWidth());
        assertEquals(400, ShakeToChangeWallpaperSettingsActivity.selectedBitmaps.get(0).getHeight());
        assertEquals(500, ShakeToChangeWallpaperSettingsActivity.selectedBitmaps.get(1).getWidth());
        assertEquals(2, ((GridView) settings.findViewById(R.id.gridView)).getAdapter().getCount());
        assertEquals("Manuval", setting());
        assertEquals(settings.getString(R.string.displaying_selected_wallpapers), status());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.addImages).getVisibility());

        // Choosing manual again while images are loaded is expected to finish the screen.
        chooseType().findViewById(R.id.ManualSettings).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aSingleImageIsRefused() throws Exception {
        chooseType().findViewById(R.id.ManualSettings).performClick();
        // One image is refused with a toast before anything loads, so selectedBitmaps stays null.
        ImagePickerActivity.builder.listener.onImagesSelected(new ArrayList<>(List.of(new GalleryImage("x.png"))));
        assertEquals("You can't set single image,Please select more than one image", ShadowToast.getTextOfLatestToast());
        assertNull(ShakeToChangeWallpaperSettingsActivity.selectedBitmaps);
    }

    @Test
    public void addPicksUpToTwelveInAllAndAppends() throws Exception {
        chooseType().findViewById(R.id.ManualSettings).performClick();
        picked(100, 100, 100, 100);
        settings.findViewById(R.id.addImages).performClick();
        // Two are already loaded, so the add picker allows 12 - 2 = 10.
        assertEquals(10, ImagePickerActivity.builder.limit);
        // Invalid data now fails to decode, so the empty file is dropped and only the 300 by 200
        // image is appended: 2 + 1 = 3.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        picked(0, 0, 300, 200);
        assertEquals(3, ShakeToChangeWallpaperSettingsActivity.selectedBitmaps.size());
        assertEquals(300, ShakeToChangeWallpaperSettingsActivity.selectedBitmaps.get(2).getWidth());
    }

    @Test
    public void aTapTogglesTheMarkAndDeleteRemovesTheMarkedOnes() throws Exception {
        chooseType().findViewById(R.id.ManualSettings).performClick();
        picked(100, 100, 200, 200, 300, 300);
        View deleteButton = settings.findViewById(R.id.deleteImages);
        // A tap marks the tile red and shows delete; a second tap turns it white and hides delete.
        View first = tile(0);
        assertEquals(Color.RED, ((ColorDrawable) first.findViewById(R.id.relative).getBackground()).getColor());
        assertEquals(View.VISIBLE, deleteButton.getVisibility());
        tile(0);
        assertEquals(Color.WHITE, ((ColorDrawable) first.findViewById(R.id.relative).getBackground()).getColor());
        assertEquals(View.GONE, deleteButton.getVisibility());

        // Marking tiles 0 and 2 of widths 100, 200, 300 leaves the 200 image after delete;
        // deletion finishes later, hence waitFor.
        tile(0);
        tile(2);
        deleteButton.performClick();
        waitFor(() -> ShakeToChangeWallpaperSettingsActivity.selectedBitmaps.size() == 1);
        assertEquals(200, ShakeToChangeWallpaperSettingsActivity.selectedBitmaps.get(0).getWidth());

        // Deleting the last image falls back to the default setting and status.
        tile(0);
        deleteButton.performClick();
        waitFor(() -> setting().equals("Default"));
        assertEquals(settings.getString(R.string.displaying_default_wallpapers), status());
    }

    @Test
    public void aDeniedPermissionOnlyWarns() {
        // The denial is fed in without a click; it should only toast and open no dialog.
        settings.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed to write"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
