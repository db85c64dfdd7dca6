// Stand-in for appcompat's ActionBarDrawerToggle: the toolbar's navigation icon opens and closes
// the start drawer, and its arrow follows the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final Delegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public final DrawerArrowDrawable mSlider;
    /** Descriptions of the icon while the drawer is closed and while it is open. */
    public final int mOpenDrawerContentDescRes = 0, mCloseDrawerContentDescRes = 0;
    /** Whether the missing-icon warning was given. */
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        mActivityImpl = new Delegate(toolbar);
        mDrawerLayout = drawer;
        mSlider = new DrawerArrowDrawable(activity);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View start = mDrawerLayout.findDrawerWithGravity(Gravity.START);
                if (start != null && mDrawerLayout.isDrawerOpen(start)) {
                    mDrawerLayout.closeDrawers();
                } else if (start != null) {
                    mDrawerLayout.openDrawer(start);
                }
            }
        });
    }

    /** Sets the arrow's position: 0 closed, 1 open. */
    public void setPosition(float position) {
        mSlider.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1);
        mActivityImpl.setActionBarUpIndicator(mSlider, mCloseDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0);
        mActivityImpl.setActionBarUpIndicator(mSlider, mOpenDrawerContentDescRes);
    }

    public static class Delegate {
        final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation shows: a toolbar's always does, the toggle gives it its icon. */
        public boolean isNavigationVisible() {
            return true;
        }

        /** Sets the navigation icon and its description. */
        public void setActionBarUpIndicator(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }
}
