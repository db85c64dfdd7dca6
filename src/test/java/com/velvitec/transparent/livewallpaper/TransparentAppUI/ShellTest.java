/*
 * Drives the main screen, splash, intro and app-open ad manager under Robolectric, pressing
 * buttons, feeding permission results and the back key, then reading through shadows what was
 * started, requested, logged or toasted. setUp clears the static interstitial and the manager's
 * showing flag so each test starts with no ad loaded and none marked as showing. main() builds the
 * screen and stores it in the field that chosenWallpaper() reads, so it must be called first.
 * accept() registers a resolvable activity for an intent so that starting it succeeds, and idle()
 * runs pending main-looper tasks such as ad callbacks.
 */
package com.velvitec.transparent.livewallpaper.TransparentAppUI;

import static com.velvitec.transparent.livewallpaper.StartTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import ads.AdHelper;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.velvitec.transparent.livewallpaper.MyApplication_Trans;
import com.velvitec.transparent.livewallpaper.R;
import com.velvitec.transparent.livewallpaper.ShakeWallpaper.ShakeToChangeWallpaperHomeActivity;
import com.velvitec.transparent.livewallpaper.TransparentAppOpenad.TransAppOpenManager;
import com.velvitec.transparent.livewallpaper.TransparentWallpaper.MyMirrorWallpaperService;
import com.velvitec.transparent.livewallpaper.TransparentWallpaper.TransCameraLiveWallpaper;
import com.velvitec.transparent.livewallpaper.appintro.AppIntroActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by main(); chosenWallpaper() and later assertions read it.
     */
    TransMainActivity main;

    @Before
    public void setUp() {
        AdHelper.interstitialAd = null;
        TransAppOpenManager.isShowingAd = false;
    }

    TransMainActivity main() {
        main = Robolectric.buildActivity(TransMainActivity.class).setup().get();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void acceptChooser() {
        accept(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER));
    }

    void accept(Intent intent) {
        // A fake resolve entry makes the package manager report a handler for the intent; the
        // package and class names only have to be present.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "wallpaper.picker";
        chooser.activityInfo.name = "Chooser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, chooser);
    }

    /** The service the last opened chooser offers; request code 111 is checked. */
    String chosenWallpaper() {
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        // Skips earlier for-result starts such as the permission or battery-optimisation requests
        // until the one with request code 111 is reached.
        do {
            started = shadowOf(main).getNextStartedActivityForResult();
        } while (started.requestCode != 111);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
        // The literal key is the value of WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, the
        // component the chooser should preselect.
        return ((ComponentName) started.intent.getParcelableExtra(
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")).getClassName();
    }

    static ImageButton navigationButton(Toolbar toolbar) {
        // The loop has no bound, so the toolbar passed in must already hold its navigation
        // ImageButton, which appears once an icon or click listener is set.
        for (int i = 0; ; i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) toolbar.getChildAt(i);
            }
        }
    }

    @Test
    public void introSkipEndsItLikeDone() throws Exception {
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        assertEquals(3, intro.slides.size());
        intro.skipButton.performClick();
        // The default passed is true, so false proves Skip wrote the flag just as Done does.
        assertFalse(app.getSharedPreferences("AppInfo", 0).getBoolean("isInfo", true));
        assertTrue(open(shadowOf(intro).getNextStartedActivity()) instanceof TransMainActivity);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForegroundThenTheNextLoads() {
        // The manager belongs to the application, so the ad checked here was loaded during
        // startup.
        TransAppOpenManager manager = ((MyApplication_Trans) app).appOpenManager;
        ActivityController<TransMainActivity> controller = Robolectric.buildActivity(TransMainActivity.class).setup();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        // A recreate is a configuration change rather than a return from the background, so the
        // first ad gets no callback.
        controller.recreate();
        idle();
        assertNull(first.callback);
        // Stopping, letting 700 ms pass and starting again counts as a return to the foreground,
        // which shows the loaded ad and sets its callback.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        controller.start();
        assertTrue(first.callback instanceof appopen.AppOpenAdCallback);
        // Once the posted callbacks run, the showing flag is cleared and a new ad has replaced the
        // shown one.
        idle();
        assertFalse(TransAppOpenManager.isShowingAd);
        assertNotSame(first, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void appOpenAdExpiresAfterFourHoursAndSkipsTheSplash() {
        TransAppOpenManager manager = ((MyApplication_Trans) app).appOpenManager;
        manager.appOpenAd = new AppOpenAd();
        // 4 h is 14,400,000 ms; adding 60,000 makes the ad 14,340,000 ms old, still usable, and
        // subtracting 120,000 below makes it 14,460,000 ms old, past the limit.
        manager.loadTime = System.currentTimeMillis() - 4 * 3600 * 1000 + 60_000;
        assertTrue(manager.isAdAvailable());
        manager.loadTime -= 120_000;
        assertFalse(manager.isAdAvailable());

        manager.appOpenAd = null;
        // With the splash as the current activity, onStart loads nothing, so the ad stays null.
        manager.currentActivity = Robolectric.buildActivity(TransSplashActivity.class).create().get();
        manager.onStart();
        assertNull(manager.appOpenAd);
    }

    @Test
    public void splashOpensTheNextScreenOnceAfterARotationAndNotAfterBack() {
        // The splash is recreated during its wait, yet after 5 s the application records one
        // start; the null read right after proves there is no second.
        Robolectric.buildActivity(TransSplashActivity.class).setup().recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedActivity());
        // A splash destroyed before its 5 s are up starts nothing.
        Robolectric.buildActivity(TransSplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mainScreenSetsUpBannerChecksAndRequests() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With activity checking on and nothing registered, no intent resolves, so the screen
        // starts nothing for result.
        shadowOf(app).checkActivities(true);
        assertNull(shadowOf(main()).getNextStartedActivityForResult());
        shadowOf(app).checkActivities(false);
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // Registers a handler for the battery-optimisation request with this package's URI, so the
        // second main() can start it.
        accept(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + app.getPackageName())));
        // Clearing the log makes index 0 and 1 of the Consent tag refer to the second main().
        ShadowLog.clear();
        main();
        assertSame(main.toolbar, main.findViewById(R.id.toolbar));
        assertEquals("Transparent Live Wallpaper", main.getActionBar().getTitle().toString());
        RelativeLayout ads = main.findViewById(R.id.ad_container);
        assertSame(main.bannerAd, ads.getChildAt(0));
        assertEquals(1, ads.getChildCount());
        // With the camera denied, the screen asks for permission at startup with request code 786.
        assertEquals(786, shadowOf(main).getLastRequestedPermission().requestCode);
        org.robolectric.shadows.ShadowActivity.IntentForResult battery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.intent.getAction());
        assertEquals(2, battery.requestCode);
        assertEquals("on create: consent not required", ShadowLog.getLogsForTag("Consent").get(0).msg);
        assertEquals("on resume: consent not required", ShadowLog.getLogsForTag("Consent").get(1).msg);
        // The drawer toggle logs no warning about a missing home-as-up icon.
        assertTrue(ShadowLog.getLogsForTag("ActionBarDrawerToggle").isEmpty());
    }

    @Test
    public void transparentButtonAsksForTheCameraThenOpensTheChooserAfterTheAd() {
        main().findViewById(R.id.transparent_live_wallpaper).performClick();
        assertEquals(454, shadowOf(main).getLastRequestedPermission().requestCode);
        // A result of -1 (denied) toasts "Please open permissions"; the 0 (granted) result below
        // still finds no chooser registered and toasts the unsupported message.
        main.onRequestPermissionsResult(454, new String[] {Manifest.permission.CAMERA}, new int[] {-1});
        assertEquals("Please open permissions", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(454, new String[] {Manifest.permission.CAMERA}, new int[] {0});
        assertEquals("Your device does not support this feature.", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        acceptChooser();
        // With an interstitial loaded, the click waits for the ad; after idle() the chooser is
        // started for the camera wallpaper and a new interstitial has replaced the old one.
        AdHelper.loadInterstitial(main);
        InterstitialAd ad = AdHelper.interstitialAd;
        main.findViewById(R.id.transparent_live_wallpaper).performClick();
        idle();
        assertEquals(TransCameraLiveWallpaper.class.getName(), chosenWallpaper());
        assertNotSame(ad, AdHelper.interstitialAd);
        // RESULT_OK for request 111 is what shows the success toast.
        main.onActivityResult(111, Activity.RESULT_OK, null);
        assertEquals("Wallpaper Applied Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mirrorButtonsOwnPermissionGrantOpensTheMirrorChooser() throws Exception {
        acceptChooser();
        main().findViewById(R.id.mirror_live_wallpaper).performClick();
        // The mirror button asks with its own code, 455, and the chooser opens straight from that
        // permission result.
        assertEquals(455, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(455, new String[] {Manifest.permission.CAMERA}, new int[] {0});
        assertEquals(MyMirrorWallpaperService.class.getName(), chosenWallpaper());
        // The label is read from the service's manifest entry.
        assertEquals("Mirror Live Wallpaper", app.getPackageManager().getServiceInfo(new ComponentName(app,
                MyMirrorWallpaperService.class), 0).loadLabel(app.getPackageManager()).toString());
    }

    @Test
    public void removeButtonClearsTheWallpaper() {
        main().findViewById(R.id.remove_transparent_wallpaper).performClick();
        assertEquals("Transparent Wallpaper Removed Successfully", ShadowToast.getTextOfLatestToast());
        // setUp cleared the interstitial, so a non-null one was loaded after main() started.
        assertNotNull(AdHelper.interstitialAd);
    }

    @Test
    public void shakeButtonOpensTheShakeHomeAfterTheAd() {
        main();
        AdHelper.loadInterstitial(main);
        // Drains the intents started while the screen came up, so the checks below see only what
        // the click started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start's permission and battery requests
        }
        main.findViewById(R.id.shake_to_change).performClick();
        // Nothing starts until the ad's posted work runs; the shake home opens only after idle().
        assertNull(shadowOf(main).getNextStartedActivity());
        idle();
        assertEquals(ShakeToChangeWallpaperHomeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesAnOpenDrawerElseLeavesOnASecondPressWithinTwoSeconds() {
        main();
        DrawerLayout drawer = main.drawerLayout;
        // The toolbar's navigation button opens the start drawer.
        navigationButton(main.toolbar).performClick();
        assertTrue(drawer.isDrawerOpen(main.navigationView));
        // Back with the drawer open only closes it, without a toast.
        main.onBackPressed();
        assertFalse(drawer.isDrawerOpen(main.navigationView));
        assertNull(ShadowToast.getTextOfLatestToast());

        main.onBackPressed();
        assertEquals("Click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Letting 2100 ms pass, more than two seconds, makes the next back count as a first press
        // again, so only the immediate press after it finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertSame(drawer, main.findViewById(R.id.drawer_layout));
    }

    @Test
    public void drawerItemOpensThePrivacyPolicyWhoseArrowFinishesIt() throws Exception {
        main();
        navigationButton(main.toolbar).performClick();
        ((ViewGroup) main.navigationView.getChildAt(0)).getChildAt(0).performClick();
        assertFalse(main.drawerLayout.isDrawerOpen(main.navigationView));
        TransPrivacyPolicyActivity policy = (TransPrivacyPolicyActivity) open(shadowOf(main).getNextStartedActivity());
        WebView web = policy.webView;
        assertEquals("https://policy.example/home", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The policy toolbar's navigation arrow finishes that screen.
        navigationButton(policy.findViewById(R.id.toolbar)).performClick();
        assertTrue(policy.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.drawer_layout).getVisibility());
    }
}
