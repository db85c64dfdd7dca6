/*
 * Intro slide drawn in code: onCreateView builds a centred 22sp TextView whose text comes from
 * text(), which subclasses override to change only the string.
 */
package slides;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvitec.transparent.livewallpaper.R;

/**
 * First intro slide: a line of text in the middle of the screen.
 */
public class WelcomeSlide extends Fragment {
    /**
     * A string resource id, not text; subclasses return their own.
     */
    public int text() {
        return R.string.slide_welcome;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setText(text());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(22);
        return view;
    }
}
