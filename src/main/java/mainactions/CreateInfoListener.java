package mainactions;

import android.util.Log;

import com.velvitec.transparent.livewallpaper.TransparentAppUI.TransMainActivity;

import e6.OnCompleteListener;
import e6.n_2;

/**
 * Reads the answer of the consent check made on create of the main screen.
 */
public final class CreateInfoListener implements OnCompleteListener {
    public final TransMainActivity activity;

    public CreateInfoListener(TransMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(n_2 check) {
        Log.d("Consent", "on create: consent " + (check.consentRequired ? "required" : "not required"));
    }
}
