/*
 * Shows three intro slides. Finishing or skipping them leads to the same result: isInfo is stored
 * as false in the private AppInfo preferences, TransMainActivity is opened, and the intro activity
 * closes.
 */
package com.velvitec.transparent.livewallpaper.appintro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro2;
import com.velvitec.transparent.livewallpaper.TransparentAppUI.TransMainActivity;

import slides.FeatureSlide;
import slides.FinalSlide;
import slides.WelcomeSlide;

public class AppIntroActivity extends AppIntro2 {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slides appear in the order they are added.
        addSlide(new WelcomeSlide());
        addSlide(new FeatureSlide());
        addSlide(new FinalSlide());
    }

    @Override
    public final void onDonePressed(final Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Stores isInfo as false, and apply writes in the background, so finish
        // need not wait.
        final SharedPreferences pref = getSharedPreferences("AppInfo", MODE_PRIVATE);
        final SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("isInfo", false);
        edit.apply();
        final Intent intent = new Intent(this, TransMainActivity.class);
        startActivity(intent);
        // finish after startActivity removes the intro from the back stack, so pressing Back in
        // TransMainActivity does not return here.
        finish();

    }

    @Override
    public final void onSkipPressed(final Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Skipping ends exactly like Done, with the same flag write and the same destination.
        final SharedPreferences pref = getSharedPreferences("AppInfo", MODE_PRIVATE);
        final SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("isInfo", false);
        edit.apply();
        final Intent intent = new Intent(this, TransMainActivity.class);
        startActivity(intent);
        finish();
    }
}
