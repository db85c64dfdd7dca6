/*
 * Drives the image picker against a temporary folder set as external storage. images() writes PNG
 * files with controlled modification times; startPicker() launches the picker through its Builder
 * from a plain host activity and builds the picker activity from the intent it started. The
 * listener collects picked images and cancels into the test's lists. Albums load while background
 * threads work, so waitFor() alternates sleeping with running the main looper until the grid or
 * pager appears. Each test replaces EventBus's default instance, so no subscriber from an earlier
 * test receives events.
 */
package picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvitec.transparent.livewallpaper.R;

import de.greenrobot.event.EventBus;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import model.GalleryImage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Filled only by the listener in startPicker().
     */
    final List<GalleryImage> chosen = new ArrayList<>();
    final List<String> cancels = new ArrayList<>();

    /** A fresh event bus and storage for each test. */
    @Before
    public void setUp() {
        // Swaps EventBus's static default instance by reflection.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultBus", new EventBus());
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
    }

    /** Writes count PNG images of the given size into the folder, the last one newest. */
    public static List<File> images(File folder, int count, int width, int height) throws Exception {
        folder.mkdirs();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(folder, "img" + i + ".png");
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
            // Each folder gets its own base, 1,000,000 × (name length + 1) ms, plus 1000 ms per
            // index: "beach" (5 letters) gives 6,000,000, 6,001,000 and 6,002,000, so the highest
            // index is newest.
            file.setLastModified(1_000_000L * (folder.getName().length() + 1) + i * 1000L);
            files.add(file);
        }
        return files;
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of a 10 ms sleep plus 50 ms of looper time; if the condition still
        // fails, the assertion below fails the test.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    ImagePickerActivity startPicker(int limit) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker.Builder builder = new ImagePicker.Builder(host, new ImagePicker.Listener() {
            @Override
            public void onImagesSelected(ArrayList<GalleryImage> images) {
                chosen.addAll(images);
            }

            @Override
            public void onCancel() {
                cancels.add("cancel");
            }
        });
        builder.mode = 2;
        builder.limit = limit;
        new ImagePicker(builder).start();
        // The picker activity is built from the intent ImagePicker.start issued on the host, so it
        // gets the builder's settings.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
    }

    static RecyclerView grid(ImagePickerActivity picker) {
        // The grid and the pager both sit as child 0 of the container, so each helper's cast holds
        // only while its view is showing.
        return (RecyclerView) ((ViewGroup) picker.findViewById(R.id.picker_container)).getChildAt(0);
    }

    static ViewPager pager(ImagePickerActivity picker) {
        return (ViewPager) ((ViewGroup) picker.findViewById(R.id.picker_container)).getChildAt(0);
    }

    static void swipeLeft(View view) {
        // A drag from x 200 to x 40 within 20 ms moves the pager to the next page.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40, 100, 0));
    }

    @Test
    public void picksTwoImagesFromAnAlbum() throws Exception {
        List<File> beach = images(new File(storage.getRoot(), "beach"), 3, 40, 30);
        images(new File(storage.getRoot(), "DCIM/city"), 1, 40, 30);
        ImagePickerActivity picker = startPicker(12);
        // "beach" and "DCIM/city" make two albums, so the grid shows two cells.
        waitFor(() -> grid(picker).getChildCount() == 2);
        RecyclerView grid = grid(picker);
        // A cell is as tall as a third of the grid's width.
        assertEquals(grid.getWidth() / 3, grid.getChildAt(0).getHeight());

        // Opening the album shows the newest file first: page 1 is img2 and page 3 is img0, so
        // selecting on pages 1 and 3 yields beach[2] then beach[0], in selection order.
        grid.getChildAt(0).performClick();
        assertEquals("1 of 3", picker.getActionBar().getTitle().toString());
        picker.fab.performClick();
        swipeLeft(pager(picker));
        swipeLeft(pager(picker));
        assertEquals("3 of 3", picker.getActionBar().getTitle().toString());
        picker.fab.performClick();
        // The done item hands the selection to the listener and finishes the picker.
        assertTrue(shadowOf(picker).clickMenuItem(R.id.picker_done));

        assertEquals(List.of(beach.get(2).getPath(), beach.get(0).getPath()),
                List.of(chosen.get(0).path, chosen.get(1).path));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void refreshOpensTheCapturedAlbum() throws Exception {
        images(new File(storage.getRoot(), "beach"), 2, 40, 30);
        ImagePickerActivity picker = startPicker(12);
        waitFor(() -> grid(picker).getChildCount() == 1);
        // The captured_images folder is written after the grid shows; the fab then opens it with
        // its 4 images.
        images(new File(storage.getRoot(), "captured_images"), 4, 40, 30);
        picker.fab.performClick();
        waitFor(() -> picker.pagerShown);
        assertEquals("1 of 4", picker.getActionBar().getTitle().toString());
        // The image selected here survives back; reopening the album and pressing the fab again
        // drops it, leaving the selection empty.
        picker.fab.performClick();
        picker.onBackPressed();
        picker.fab.performClick();
        waitFor(() -> picker.pagerShown);
        picker.fab.performClick();
        assertTrue(picker.selected.isEmpty());
    }

    @Test
    public void selectionStopsAtTheLimitAndATapDropsAnImage() throws Exception {
        images(new File(storage.getRoot(), "beach"), 3, 40, 30);
        ImagePickerActivity picker = startPicker(1);
        waitFor(() -> grid(picker).getChildCount() == 1);
        grid(picker).getChildAt(0).performClick();
        ViewPager pager = pager(picker);
        // With a limit of 1, the fab on page 1 adds nothing; back on page 0 it removes the
        // selected image.
        picker.fab.performClick();
        pager.setCurrentItem(1);
        picker.fab.performClick();
        assertEquals(1, picker.selected.size());
        pager.setCurrentItem(0);
        picker.fab.performClick();
        assertTrue(picker.selected.isEmpty());
    }

    @Test
    public void backFromThePagerShowsTheAlbumsAndBackAgainCancels() throws Exception {
        images(new File(storage.getRoot(), "beach"), 2, 40, 30);
        ImagePickerActivity picker = startPicker(12);
        waitFor(() -> grid(picker).getChildCount() == 1);
        grid(picker).getChildAt(0).performClick();
        // The first back returns from the pager to the grid and restores the activity's title
        // without cancelling; the second back cancels and finishes.
        picker.onBackPressed();
        assertTrue(!picker.pagerShown && grid(picker) != null && cancels.isEmpty());
        assertEquals(picker.getTitle(), picker.getActionBar().getTitle());
        picker.onBackPressed();
        assertEquals(List.of("cancel"), cancels);
        assertTrue(chosen.isEmpty() && picker.isFinishing());
    }

    @Test
    public void emptyStorageLeavesTheGridEmpty() throws Exception {
        ImagePickerActivity picker = startPicker(12);
        // No view appears to wait for on empty storage, so the test runs fixed amounts of sleep
        // and looper time instead.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, grid(picker).getChildCount());
        assertEquals(Environment.getExternalStorageDirectory(), storage.getRoot());
    }
}
