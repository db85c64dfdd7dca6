// Stand-in for the melnykov FloatingActionButton: a round image button that shows and hides.
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        toggle(true, true, false);
    }

    /** Shows or hides the button. */
    public void toggle(boolean visible, boolean animate, boolean force) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
