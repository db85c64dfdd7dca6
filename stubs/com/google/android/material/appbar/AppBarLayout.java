// Stand-in for material's AppBarLayout, for its ScrollingViewBehavior.
package com.google.android.material.appbar;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class AppBarLayout {
    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
    }
}
