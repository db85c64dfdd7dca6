package mainactions;

import android.util.Log;

import com.velvitec.transparent.livewallpaper.TransparentAppUI.TransMainActivity;

import e6.OnCompleteListener;
import e6.n_2;

/**
 * Reads the answer of the consent check made on resume of the main screen.
 */
public final class ResumeInfoListener implements OnCompleteListener {
    public final TransMainActivity activity;

    public ResumeInfoListener(TransMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(n_2 check) {
        Log.d("Consent", "on resume: consent " + (check.consentRequired ? "required" : "not required"));
    }
}
