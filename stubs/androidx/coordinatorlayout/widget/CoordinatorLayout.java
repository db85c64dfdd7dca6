// Stand-in for androidx's CoordinatorLayout: a frame whose children carry a Behavior in their
// layout params.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        /**
         * The behavior is only stored; androidx's layout calls it on layout, touch and scroll, but
         * this stub never does.
         */
        public Behavior behavior;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setBehavior(Behavior behavior) {
            this.behavior = behavior;
        }
    }

    public abstract static class Behavior<V extends View> {
    }
}
