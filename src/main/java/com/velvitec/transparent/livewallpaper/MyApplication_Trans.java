package com.velvitec.transparent.livewallpaper;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.velvitec.transparent.livewallpaper.TransparentAppOpenad.TransAppOpenManager;

/**
 * Starts the process lifecycle and the app-open ad manager with the app.
 */
public class MyApplication_Trans extends Application {
    public TransAppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.attach(this);
        appOpenManager = new TransAppOpenManager(this);
    }
}
