/*
 * Main screen that starts the camera or mirror live wallpaper chooser, opens the shake-to-change
 * screen, or clears the wallpaper. Each of these actions is gated by the shared interstitial in
 * AdHelper. onCreate wires up the drawer toggle, the four buttons and a banner. It asks for the
 * camera permission and a battery optimization exemption, and registers CreateInfoListener through
 * consentHelper; onResume registers ResumeInfoListener the same way. The camera permission is
 * requested under three codes. 786 comes from onCreate and is not checked in
 * onRequestPermissionsResult. 454 and 455 are routed there to the matching wallpaper starter. Both
 * starters open the system live wallpaper chooser with code 111, and onActivityResult reports
 * success. The banner follows the activity's resume, pause and destroy.
 */
package com.velvitec.transparent.livewallpaper.TransparentAppUI;

import ads.AdHelper;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import b6.s_2;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.ki0;
import com.google.android.material.navigation.NavigationView;
import com.velvitec.transparent.livewallpaper.R;
import com.velvitec.transparent.livewallpaper.ShakeWallpaper.ShakeToChangeWallpaperHomeActivity;
import com.velvitec.transparent.livewallpaper.TransparentWallpaper.MyMirrorWallpaperService;
import com.velvitec.transparent.livewallpaper.TransparentWallpaper.TransCameraLiveWallpaper;

import e6.n_2;

import java.io.IOException;
import java.util.ArrayList;

import mainactions.CreateInfoListener;
import mainactions.ResumeInfoListener;
import mainactions.TransparentWallpaperAdCallback;

import v5.d_2;

public class TransMainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Created at the end of onCreate; onResume, onPause and onDestroy forward to it when it is
     * set.
     */
    public AdView bannerAd;

    /**
     * Set once in onCreate. onResume skips its listener registration while this is still null.
     */
    public v5.b_2 consentHelper;

    /**
     * Stays true for 2000 ms after a first back press; a second press inside that window leaves
     * the screen.
     */
    public boolean backPressedOnce = false;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Refreshed from AdHelper.interstitialAd on each click, so it holds whatever ad was current at
     * that moment.
     */
    public InterstitialAd interstitialAd;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Toolbar toolbar;

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When the start drawer is open, closing it takes the back press and the exit countdown
        // is left alone.
        View drawerView = drawer.findDrawerWithGravity(Gravity.START);
        if (drawerView != null ? drawer.isDrawerOpen(drawerView) : false) {
            drawer.closeDrawers();
            return;
        }
        // Second press inside the window: the default back handling finishes the activity.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, "Click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Example: a press at 0 ms shows the toast, and a press at 1500 ms exits. A press at 2500
        // ms would show the toast again, because the flag was reset at 2000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
    @Override
    public void onClick(View v) {

        // All four buttons follow one pattern. If an interstitial is available, the action runs in
        // its callback after show(this); if not, it runs at once. A new interstitial load follows
        // either way.
        if (v.getId() == R.id.shake_to_change) {
            // Null means no interstitial is ready, and the action runs at once.
            interstitialAd = AdHelper.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        startActivity(new Intent(TransMainActivity.this, ShakeToChangeWallpaperHomeActivity.class));
                        // Reloads after dismissal, so the next click has a chance of finding a
                        // ready ad.
                        AdHelper.loadInterstitial(TransMainActivity.this);
                    }
                });
            } else {
                startActivity(new Intent(this, ShakeToChangeWallpaperHomeActivity.class));
                AdHelper.loadInterstitial(this);
            }

        }
        if (v.getId() == R.id.transparent_live_wallpaper) {
            // onRequestPermissionsResult answers code 454 here, and a grant there continues with
            // startCameraLiveWallpaper.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // On this path no interstitial is shown. After a grant, onRequestPermissionsResult
                // calls startCameraLiveWallpaper directly.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 454);
            } else {
                interstitialAd = AdHelper.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    interstitialAd.setFullScreenContentCallback(new TransparentWallpaperAdCallback(this));
                } else {
                    startCameraLiveWallpaper();
                    AdHelper.loadInterstitial(this);
                }
            }
        }
        if (v.getId() == R.id.mirror_live_wallpaper) {
            interstitialAd = AdHelper.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // startMirrorLiveWallpaper checks the camera permission itself and may
                        // request it under code 455 instead of opening the chooser.
                        startMirrorLiveWallpaper();
                        AdHelper.loadInterstitial(TransMainActivity.this);
                    }
                });
            } else {
                startMirrorLiveWallpaper();
                AdHelper.loadInterstitial(this);
            }

        }

        if (v.getId() == R.id.remove_transparent_wallpaper) {
            interstitialAd = AdHelper.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.show(this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                            WallpaperManager wm = WallpaperManager.getInstance(TransMainActivity.this);
                        try {
                            // Clearing restores the system default wallpaper. On IOException only
                            // the stack trace is printed, and no toast appears.
                            wm.clear();
                            Toast.makeText(TransMainActivity.this, "Transparent Wallpaper Removed Successfully", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        AdHelper.loadInterstitial(TransMainActivity.this);
                    }
                });
            } else {
                // Same clear-and-toast step as in the dismissal callback, run at once because no
                // ad is ready.
                final WallpaperManager wm = WallpaperManager.getInstance(this);
                try {
                    wm.clear();
                    Toast.makeText(TransMainActivity.this, "Transparent Wallpaper Removed Successfully", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                AdHelper.loadInterstitial(this);
            }
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // Create the shared component once, then listen for the result of its task
        ki0 component;
        // Locking on the class object means concurrent creators share one instance stored in
        // d_2.h. It is built from the application context, or from this activity when that context
        // is null.
        synchronized (d_2.class) {
            if (d_2.h == null) {
                Context applicationContext = getApplicationContext();
                d_2.h = new ki0(new v5.g_2(applicationContext == null ? this : applicationContext));
            }
            component = d_2.h;
        }
        // The value reached through component.g is kept in consentHelper so that onResume can
        // repeat the registration.
        consentHelper = (v5.b_2) ((s_2) component.g).a_7();
        n_2 consentInfo = consentHelper.a();
        CreateInfoListener createListener = new CreateInfoListener(this);
        // The listener is attached before e() is called, so it is already in place when e() runs.
        consentInfo.b.a(new e6.g_2(e6.d_2.a, createListener));
        consentInfo.e();


        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.NAV_view);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar with a toolbar makes getSupportActionBar non-null here.
        getSupportActionBar().show();
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setSubtitle("");
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar);
        // Adds the toggle as a drawer listener so it follows slides and open/close changes. The
        // list is created first when it is still null.
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(toggle);

        // Tint the drawer arrow black
        DrawerArrowDrawable arrowDrawable = toggle.mSlider;
        int color = getResources().getColor(R.color.black);
        Paint arrowPaint = arrowDrawable.mPaint;
        // Sets the color and invalidates only when the paint's color differs, which avoids a
        // needless redraw.
        if (color != arrowPaint.getColor()) {
            arrowPaint.setColor(color);
            arrowDrawable.invalidateSelf();
        }

        // Bring the toggle in line with the drawer's current state
        DrawerLayout toggleDrawer = toggle.mDrawerLayout;
        // Looked up through the toggle's own drawer reference, which is the drawerLayout passed to
        // its constructor.
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        // Position 1.0 when the start drawer is open, 0.0 when closed; the description follows the
        // same state, the close description when open and the open description when closed.
        toggle.setPosition((startDrawer != null ? toggleDrawer.isDrawerOpen(startDrawer) : false) ? 1.0F : 0.0F);
        View currentDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        int contentDescription = (currentDrawer != null ? toggleDrawer.isDrawerOpen(currentDrawer) : false) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
        ActionBarDrawerToggle.Delegate delegate = toggle.mActivityImpl;
        // mWarnedForDisplayHomeAsUp keeps this warning to at most one per toggle.
        if (!toggle.mWarnedForDisplayHomeAsUp && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.mWarnedForDisplayHomeAsUp = true;
        }
        // Installs the arrow drawable as the toolbar's navigation icon, with the description
        // chosen above.
        delegate.setActionBarUpIndicator(toggle.mSlider, contentDescription);

        // Looks up the same view id and sets the same listener as before the toggle setup.
        navigationView = findViewById(R.id.NAV_view);
        navigationView.setNavigationItemSelectedListener(this);

        findViewById(R.id.transparent_live_wallpaper).setOnClickListener(this);
        findViewById(R.id.shake_to_change).setOnClickListener(this);
        findViewById(R.id.mirror_live_wallpaper).setOnClickListener(this);
        findViewById(R.id.remove_transparent_wallpaper).setOnClickListener(this);
        RelativeLayout container = findViewById(R.id.ad_container);
        // The banner is built in code rather than inflated, with the BANNER size and the unit id
        // from resources.
        final AdView mAdView = new AdView(TransMainActivity.this);
        mAdView.setAdSize(AdSize.BANNER);
        String adUnitId = getResources().getString(R.string.AdmobBanner);
        mAdView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        mAdView.loadAd(adRequest);
        // The container is emptied first, so the new banner is its only child.
        container.removeAllViews();
        container.addView(mAdView);

        bannerAd = mAdView;
        // A grant under code 786 starts nothing. The wallpaper buttons check the permission again
        // when they are clicked.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 786);
        }

        // Asks for a battery optimization exemption on every onCreate, when some screen takes the
        // request; request code 2 has no handling in onActivityResult.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // resolveActivity returns null when no app handles the request, and then nothing is
        // started.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }

        // Each resume creates and registers a new ResumeInfoListener, then calls e() again.
        if (consentHelper != null) {
            n_2 consentInfo = consentHelper.a();
            ResumeInfoListener resumeListener = new ResumeInfoListener(this);
            consentInfo.b.a(new e6.g_2(e6.d_2.a, resumeListener));
            consentInfo.e();
        }

    }

    public final void startCameraLiveWallpaper() {
        try {
            // The component extra points the system chooser at this app's camera wallpaper service
            // instead of a list of all live wallpapers.
            final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, TransCameraLiveWallpaper.class));
            // A device with no activity for the intent gets a toast. The catch shows the same
            // toast for anything thrown while building or starting the intent.
            if (intent.resolveActivity(getPackageManager()) != null) {
                // There is no permission check here. Both callers shown reach this method only
                // after the camera permission is granted.
                startActivityForResult(intent, 111);
            } else {
                Toast.makeText(this, "Your device does not support this feature.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Your device does not support this feature.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as startCameraLiveWallpaper but for MyMirrorWallpaperService; when the camera check is
     * nonzero it requests the camera with code 455 instead, whose grant comes back here.
     */
    public final void startMirrorLiveWallpaper() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 455);
        } else {

            try {
                final Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this, MyMirrorWallpaperService.class));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // Shares code 111 with the camera starter, so onActivityResult cannot tell the
                    // two wallpapers apart.
                    startActivityForResult(intent, 111);
                } else {
                    Toast.makeText(this, "Your device does not support this feature.", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, "Your device does not support this feature.", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both wallpaper starters use 111; the chooser answers RESULT_OK once a wallpaper is set.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Toast.makeText(this, "Wallpaper Applied Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            // Releases the banner once the activity itself is destroyed.
            bannerAd.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 454 comes from the transparent button and 455 from the mirror wallpaper; a grant
        // continues with the wallpaper that asked.
        if (requestCode == 454 || requestCode == 455) {
            // An empty grant array counts as a denial and shows the permissions toast.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.lease_open_permissions), Toast.LENGTH_SHORT).show();
            } else if (requestCode == 454) {
                startCameraLiveWallpaper();
            } else {
                // startMirrorLiveWallpaper checks the permission again, finds it granted this
                // time, and goes on to the chooser.
                startMirrorLiveWallpaper();
            }
        }
    }

}
