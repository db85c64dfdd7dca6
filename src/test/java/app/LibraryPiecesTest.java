/*
 * Robolectric tests of small helper pieces: ripple state and colour rules, a byte-array resource,
 * a scheduling task handing work to its delegate, and committing IME content to a view. Each test
 * builds its piece directly and checks results against the platform types.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.work.impl.model.WorkSpec;

import app.ixvenix.InputContent;
import app.ixvenix.InputContentCommitter;
import app.resource.BytesResource;
import app.ripple.RippleColors;
import app.scheduling.DelayedScheduleTracker;
import app.scheduling.ScheduleWorkTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /**
     * Enabled together with hovered counts as interactive; enabled alone, pressed without enabled,
     * and enabled with checked do not.
     */
    @Test
    public void rippleInteractiveStateNeedsEnabledPlusAnInteraction() {
        assertTrue(RippleColors.isInteractiveState(
                new int[] {android.R.attr.state_hovered, android.R.attr.state_enabled}));
        assertFalse(RippleColors.isInteractiveState(new int[] {android.R.attr.state_enabled}));
        assertFalse(RippleColors.isInteractiveState(new int[] {android.R.attr.state_pressed}));
        assertFalse(RippleColors.isInteractiveState(
                new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}));
    }

    @Test
    public void rippleDefaultColorFixKeepsTheListAndMakesNullTransparent() {
        // A null list becomes one whose default colour is 0, transparent; a non-null list comes
        // back as the same instance.
        assertEquals(0, RippleColors.fixDefaultColor(null).getDefaultColor());
        ColorStateList colors = ColorStateList.valueOf(0xFF112233);
        assertSame(colors, RippleColors.fixDefaultColor(colors));
    }

    @Test
    public void bytesResourceWrapsTheArrayAndRefusesNull() {
        // 1024 bytes, so getSize is expected to equal the array length.
        byte[] bytes = new byte[1024];
        BytesResource resource = new BytesResource(bytes);
        assertSame(bytes, resource.get());
        assertEquals(1024, resource.getSize());
        assertEquals(byte[].class, resource.getResourceClass());
        // The try expects a NullPointerException; reaching the throw means null was accepted.
        try {
            new BytesResource(null);
            throw new AssertionError("null accepted");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void scheduleWorkTaskLogsAndHandsTheItemToTheDelegate() {
        List<WorkSpec> scheduled = new ArrayList<>();
        WorkSpec item = new WorkSpec("job-7");
        // The method reference acts as the Scheduler delegate, so the list records each item
        // handed on; run should pass it once and log under the tracker's tag.
        new ScheduleWorkTask(new DelayedScheduleTracker(scheduled::add), item).run();
        assertEquals(List.of(item), scheduled);
        assertEquals("Scheduling work job-7",
                ShadowLog.getLogsForTag(DelayedScheduleTracker.TAG).get(0).msg);
    }

    @Test
    public void committedContentReachesTheViewWithItsInfoWhenPermissionIsAsked() {
        // The listener returns null, meaning it consumed the whole payload, so commits count as
        // taken.
        View view = new View(RuntimeEnvironment.getApplication());
        List<ContentInfo> received = new ArrayList<>();
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        Uri content = Uri.parse("content://images/1");
        Uri link = Uri.parse("https://example.org/1");
        InputContentInfo info = new InputContentInfo(content,
                new ClipDescription("pic", new String[] {"image/png"}), link);
        Bundle opts = new Bundle();

        // With flag 1 the payload is expected to carry the InputContentInfo under the extra key
        // and opts to stay empty; with flag 0 and null opts, no extras at all.
        assertTrue(new InputContentCommitter(view).commitContent(new InputContent(info), 1, opts));
        ContentInfo payload = received.get(0);
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals(link, payload.getLinkUri());
        assertEquals(2, payload.getSource());
        assertSame(info, payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertTrue(opts.isEmpty());

        assertTrue(new InputContentCommitter(view).commitContent(new InputContent(info), 0, null));
        assertNull(received.get(1).getExtras());
    }

    @Test
    public void contentTheViewLeavesIsNotCommitted() {
        View view = new View(RuntimeEnvironment.getApplication());
        InputContentInfo info = new InputContentInfo(Uri.parse("content://images/2"),
                new ClipDescription("pic", new String[] {"image/png"}));
        // This view has no receive listener, so commitContent should return false; the info stays
        // readable afterwards.
        assertFalse(new InputContentCommitter(view).commitContent(new InputContent(info), 0, null));
        assertNotNull(info.getContentUri());
    }
}
