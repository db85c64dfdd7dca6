// Stand-in for appcompat's ActionBarDrawerToggle: the toolbar's navigation icon opens and closes
// the start drawer, and its arrow follows the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final Delegate a;
    public final DrawerLayout b;
    public final h.e_2 c;
    /** Descriptions of the icon while the drawer is closed and while it is open. */
    public final int d = 0, e = 0;
    /** Whether the missing-icon warning was given. */
    public boolean f;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar) {
        a = new Delegate(toolbar);
        b = drawer;
        c = new h.e_2(activity);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View start = b.e(Gravity.START);
                if (start != null && DrawerLayout.n(start)) {
                    b.c();
                } else if (start != null) {
                    b.openDrawer(start);
                }
            }
        });
    }

    /** Sets the arrow's position: 0 closed, 1 open. */
    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1);
        a.a(c, e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0);
        a.a(c, d);
    }

    public static class Delegate {
        final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation shows: a toolbar's always does, the toggle gives it its icon. */
        public boolean b() {
            return true;
        }

        /** Sets the navigation icon and its description. */
        public void a(Drawable icon, int descriptionRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(descriptionRes);
        }
    }
}
