/*
 * Keeps one app open ad loaded and shows it when the app as a whole comes to the foreground. The
 * constructor registers this object for per-activity callbacks, which keep currentActivity set to
 * the latest started or resumed activity. It also registers for process lifecycle events, whose
 * ON_START handler either shows the held ad or asks for a new one. loadAd stores a loaded ad
 * together with its load time, and isAdAvailable treats that ad as usable for four hours. Nothing
 * is shown or loaded while TransSplashActivity is the current activity.
 */
package com.velvitec.transparent.livewallpaper.TransparentAppOpenad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import appopen.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.velvitec.transparent.livewallpaper.MyApplication_Trans;
import com.velvitec.transparent.livewallpaper.R;
import com.velvitec.transparent.livewallpaper.TransparentAppUI.TransSplashActivity;

import java.util.Date;

public class TransAppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime = 0;

    public static boolean isShowingAd;
    public final MyApplication_Trans application;
    public Activity currentActivity;

    public TransAppOpenManager(MyApplication_Trans myApp) {
        this.application = myApp;
        myApp.registerActivityLifecycleCallbacks(this);
        // ON_START from the process lifecycle fires when the app moves to the foreground, not once
        // for each activity start.
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
    }

    public final void loadAd() {
        // Returns at once while a fresh ad is held, so repeated foreground starts do not stack up
        // loads.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                // This is the timestamp that isAdAvailable measures the four-hour window from.
                loadTime = (new Date()).getTime();
            }
        };

        try {

            AdRequest request = new AdRequest(new AdRequest.Builder());
            // The ad unit id is read through currentActivity; when that is null, getResources
            // throws, the empty catch drops the exception, and no load starts.
            AppOpenAd.load(application, currentActivity.getResources().getString(R.string.AdmobAppOpen), request, loadCallback);
        } catch (Exception e) {}
    }

    public final boolean isAdAvailable() {
        // A loaded ad is only used for four hours
        boolean dateDifference = (new Date()).getTime() - loadTime < (1000 * 4 * 3600);
        return appOpenAd != null && dateDifference;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // When the splash screen is current, the handler only logs.
        if (!(currentActivity instanceof TransSplashActivity)) {
            if (!isShowingAd && isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");

                appOpenAd.show(currentActivity);
                appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            } else {
                Log.d("AppOpenManager", "Can not show ad.");
                // Both paths reach here: no fresh ad, or isShowingAd already true. In the second
                // case loadAd returns at once while the held ad is still fresh.
                loadAd();

            }
        }
        Log.d("AppOpenManager", "onStart");
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears this field, even one that is not current; the next start
        // or resume sets it again.
        currentActivity = null;

    }
}
