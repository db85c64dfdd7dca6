/*
 * Shared drawer-menu handling: the privacy-policy item starts that screen, and every selection
 * closes the drawer and reports the item handled.
 */
package base;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.velvitec.transparent.livewallpaper.R;
import com.velvitec.transparent.livewallpaper.TransparentAppUI.TransPrivacyPolicyActivity;

/**
 * Handles the drawer menu: its item opens the privacy policy, and the drawer closes.
 */
public class BaseActivity extends AppCompatActivity {
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_privacy_policy) {
            startActivity(new Intent(this, TransPrivacyPolicyActivity.class));
        }
        // Looked up on each call, so the subclass's layout must hold a DrawerLayout with id
        // drawer_layout.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawers();
        return true;
    }
}
