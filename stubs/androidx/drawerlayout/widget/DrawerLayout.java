// Stand-in for androidx's DrawerLayout: children with a start or end layout_gravity are drawers,
// hidden until opened over the content.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    /** Listeners told when a drawer opens or closes. */
    public List<DrawerListener> mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int gravity : new int[] {Gravity.START, Gravity.END}) {
            View drawer = findDrawerWithGravity(gravity);
            if (drawer != null) {
                // Drawers simply start invisible; androidx's layout also keeps them off-screen and
                // slides them in.
                drawer.setVisibility(INVISIBLE);
            }
        }
    }

    /** The drawer child with that gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (childGravity != LayoutParams.UNSPECIFIED_GRAVITY && side
                    == (Gravity.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK)) {
                return child;
            }
        }
        return null;
    }

    /** Whether that drawer is open. */
    public boolean isDrawerOpen(View drawer) {
        return ((LayoutParams) drawer.getLayoutParams()).open;
    }

    /**
     * Opens at once, with no slide, and accepts any child, whereas androidx's openDrawer throws
     * for a view that is not a drawer.
     */
    public void openDrawer(View drawer) {
        setOpen(drawer, true);
    }

    /** Closes the drawers. */
    public void closeDrawers() {
        for (int gravity : new int[] {Gravity.START, Gravity.END}) {
            View drawer = findDrawerWithGravity(gravity);
            if (drawer != null) {
                setOpen(drawer, false);
            }
        }
    }

    void setOpen(View drawer, boolean open) {
        LayoutParams params = (LayoutParams) drawer.getLayoutParams();
        if (params.open == open) {
            return;
        }
        params.open = open;
        // Listeners hear about the change at once; androidx calls them when the slide settles and
        // also reports slide offsets and state changes.
        drawer.setVisibility(open ? VISIBLE : INVISIBLE);
        if (mListeners != null) {
            for (DrawerListener listener : mListeners) {
                if (open) {
                    listener.onDrawerOpened(drawer);
                } else {
                    listener.onDrawerClosed(drawer);
                }
            }
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public boolean open;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
