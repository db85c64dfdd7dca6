/*
 * Shows the shake-to-change home layout and wires its one button to open
 * ShakeToChangeWallpaperSettingsActivity by an explicit intent.
 */
package com.velvitec.transparent.livewallpaper.ShakeWallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velvitec.transparent.livewallpaper.R;

/**
 * Shake-to-change home; its button opens the wallpaper settings.
 */
public class ShakeToChangeWallpaperHomeActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shake_to_change_wallpaper_home_activity);
        // The explicit intent carries no extras; ShakeTest clicks this button and reuses the
        // started intent to build the settings screen.
        findViewById(R.id.openShakeSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ShakeToChangeWallpaperHomeActivity.this, ShakeToChangeWallpaperSettingsActivity.class));
            }
        });
    }
}
