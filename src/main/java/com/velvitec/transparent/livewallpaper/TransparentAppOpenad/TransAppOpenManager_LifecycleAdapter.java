/*
 * Bridges lifecycle dispatch to TransAppOpenManager: callMethods receives each event and calls
 * appOpenManager.onStart only for ON_START outside the on-any pass, so every other event and the
 * on-any pass do nothing.
 */
package com.velvitec.transparent.livewallpaper.TransparentAppOpenad;

import android.annotation.SuppressLint;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

/**
 * Forwards process lifecycle events to TransAppOpenManager; only ON_START is acted on.
 */
@SuppressLint("RestrictedApi")
public class TransAppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final TransAppOpenManager appOpenManager;

    @Override
    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (hasLogger) {
                    // The logger approves each call only once
                    Map<String, Integer> calledMethods = logger.mCalledMethods;
                    // Bit 1 in the logger's map marks onStart as already called; e.g. no entry or
                    // a stored 0 means a first call, so it stores 1 and goes on, while a stored 1
                    // returns early.
                    Integer previous = calledMethods.get("onStart");
                    int flags = previous != null ? previous : 0;
                    boolean alreadyCalled = (flags & 1) != 0;
                    calledMethods.put("onStart", flags | 1);
                    if (alreadyCalled) {
                        return;
                    }
                }
                appOpenManager.onStart();
            }
        }
    }

    public TransAppOpenManager_LifecycleAdapter(TransAppOpenManager receiver) {
        this.appOpenManager = receiver;
    }
}
