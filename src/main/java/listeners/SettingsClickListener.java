package listeners;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * Asks for storage permission with request code 1; the activity's onRequestPermissionsResult
 * then offers the wallpaper settings.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Activity activity;

    public SettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
