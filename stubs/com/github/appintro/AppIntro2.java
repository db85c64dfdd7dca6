// Stand-in for AppIntro's AppIntro2: shows the added slides one at a time with Skip, Next and
// Done buttons.
package com.github.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class AppIntro2 extends AppCompatActivity implements View.OnClickListener {
    public final ArrayList<Fragment> slides = new ArrayList<>();
    public Button skipButton;
    public Button nextButton;
    public Button doneButton;
    int containerId;
    int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        // Plain text buttons in a row, with no page indicator as in AppIntro's bar.
        skipButton = button(bar, "SKIP");
        nextButton = button(bar, "NEXT");
        doneButton = button(bar, "DONE");
        root.addView(bar);
        setContentView(root);
    }

    Button button(LinearLayout bar, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(this);
        bar.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
        return button;
    }

    public void addSlide(Fragment slide) {
        slides.add(slide);
        show(slides.size() == 1 ? 0 : current);
    }

    void show(int index) {
        if (index != current || getSupportFragmentManager().findFragmentById(containerId) == null) {
            current = index;
            // Swaps whole fragments in a plain container, so slides cannot be swiped as in
            // AppIntro's pager.
            getSupportFragmentManager().beginTransaction().replace(containerId, slides.get(index)).commit();
        }
        boolean last = index == slides.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == skipButton) {
            onSkipPressed(slides.get(current));
        } else if (view == nextButton) {
            show(current + 1);
        } else {
            onDonePressed(slides.get(current));
        }
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }
}
