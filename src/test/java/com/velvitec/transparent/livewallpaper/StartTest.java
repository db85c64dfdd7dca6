/*
 * Runs the app under Robolectric the way Android starts it: launch() resolves the manifest's
 * launcher intent and opens it through open(), lets 5 s of main-looper time pass so the splash
 * finishes, then opens whatever the splash started. print() and printTexts() write each opened
 * screen's visible texts to standard output. The single test takes this path twice, so its second
 * launch sees the preferences the first run wrote when the intro's Done button was pressed.
 */
package com.velvitec.transparent.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.AdHelper;

import com.velvitec.transparent.livewallpaper.TransparentAppUI.TransMainActivity;
import com.velvitec.transparent.livewallpaper.appintro.AppIntroActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start: the app as Android starts it, printing the screen that opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The screen an activity's last started intent opens, as Android would open it. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component by reflection, so the intent must name an
        // explicit component; without one getComponent() returns null and this line throws.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the returned screen is
        // fully shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher activity of the manifest, then what it opens once its 5 s have passed. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print(splash);
        // Exactly 5 s of main-looper time runs the splash's delayed step; the assertion after it
        // fails if the splash waits longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        Activity screen = open(shadowOf(splash).getNextStartedActivity());
        print(screen);
        return screen;
    }

    static void print(Activity screen) {
        System.out.println("Opened " + screen.getClass().getSimpleName() + ":");
        printTexts(screen.getWindow().getDecorView());
    }

    static void printTexts(View view) {
        // An invisible view returns before its children are visited, so nothing under a hidden
        // group is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // For a view that is not a ViewGroup the condition fails at once, which ends the recursion
        // at leaves.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void firstRunOpensTheIntroAndLaterRunsTheMainScreen() throws Exception {
        // Confirms the manifest's application class was created, so its startup code ran before
        // the launch.
        assertEquals(MyApplication_Trans.class, RuntimeEnvironment.getApplication().getClass());
        AppIntroActivity intro = (AppIntroActivity) launch();
        assertNotNull(AdHelper.interstitialAd);
        // Two Next clicks move across the intro's slides, so Done is pressed on the last one.
        intro.nextButton.performClick();
        intro.nextButton.performClick();
        System.out.println("(Next, Next, Done)");
        intro.doneButton.performClick();
        assertTrue(intro.isFinishing());
        assertTrue(open(shadowOf(intro).getNextStartedActivity()) instanceof TransMainActivity);

        // The second launch runs in the same test and shares the preferences Done wrote, so this
        // time the splash leads to the main screen.
        System.out.println("Started again:");
        assertTrue(launch() instanceof TransMainActivity);
    }
}
