/*
 * Splash screen that, after a fixed 5000 ms delay, opens either the intro or the main screen and
 * then finishes. It also starts an initialization on mobileAds, with a listener that loads
 * AdHelper's interstitial once that initialization completes. The "isInfo" preference picks the
 * destination and defaults to the intro when nothing is stored. While this activity is current,
 * TransAppOpenManager neither shows nor loads its ad.
 */
package com.velvitec.transparent.livewallpaper.TransparentAppUI;

import ads.AdHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.ab0;
import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.ib0;
import com.google.android.gms.internal.ads.s10;
import com.google.android.gms.internal.ads.vr;
import com.velvitec.transparent.livewallpaper.R;
import com.velvitec.transparent.livewallpaper.appintro.AppIntroActivity;

import h3.r_2;
import h3.s2_2;
import h3.t2_2;
import h3.u2_2;
import h3.v2_2;

public class TransSplashActivity extends AppCompatActivity {
    public boolean showIntro;
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);

        // Read once here. The value at onCreate time decides the destination, even if the
        // preference changes during the delay.
        showIntro = getSharedPreferences(
                "AppInfo", MODE_PRIVATE).getBoolean("isInfo", true);
        // Posted before any ad work, so navigation happens after 5000 ms even if onCreate returns
        // early below; onDestroy drops it. finish() keeps the splash off the back stack.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(showIntro ? new Intent(TransSplashActivity.this, AppIntroActivity.class) : new Intent(TransSplashActivity.this, TransMainActivity.class));
                finish();
            }
        }, 5000);

        final v2_2 mobileAds = v2_2.c();
        final OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete() {
                AdHelper.loadInterstitial(TransSplashActivity.this);
            }
        };
        // Only the first caller starts the initialization; others just register their listener
        synchronized (mobileAds.a) {
            // When c was set by an earlier call, this listener is only added to b and onCreate
            // returns. The delayed navigation posted above still runs.
            if (mobileAds.c) {
                mobileAds.b.add(initListener);
                return;
            }
            // When d is set, b() is called and the listener fires at once, so the interstitial
            // load starts right here.
            if (mobileAds.d) {
                mobileAds.b();
                initListener.onInitializationComplete();
                return;
            }
            // Setting c while holding lock a sends any later caller into the first branch above.
            mobileAds.c = true;
            mobileAds.b.add(initListener);
        }

        synchronized (mobileAds.e) {
            try {
                mobileAds.a(this);
                mobileAds.f.U3(new u2_2(mobileAds));
                mobileAds.f.X0(new s10());
                mobileAds.g.getClass();
                mobileAds.g.getClass();
            } catch (RemoteException e) {
                ib0.h("MobileAdsSettingManager initialization failed", e);
            }
            vr.b(this);
            // The flags read through et and r_2 decide which thread runs the rest: ab0.a, ab0.b,
            // or this one.
            if (((Boolean) et.a.d()).booleanValue() && ((Boolean) r_2.d.c.a(vr.A8)).booleanValue()) {
                ib0.b("Initializing on bg thread");
                ab0.a.execute(new s2_2(mobileAds, this));
            } else if (((Boolean) et.b.d()).booleanValue() && ((Boolean) r_2.d.c.a(vr.A8)).booleanValue()) {
                ab0.b.execute(new t2_2(mobileAds, this));
            } else {
                ib0.b("Initializing on calling thread");
                // On this path the work runs inside onCreate before it returns, while lock e is
                // still held.
                mobileAds.e(this);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending post, so the navigation Runnable does not fire after
        // the splash is destroyed during the delay.
        handler.removeCallbacksAndMessages(null);
    }
}
