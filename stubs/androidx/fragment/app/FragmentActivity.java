// Stand-in for androidx.fragment's FragmentActivity: an activity whose fragments follow its lifecycle.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Only start, resume, pause and stop reach fragments; androidx also dispatches create and destroy.
 */
public class FragmentActivity extends Activity {
    final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(FragmentManager.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(FragmentManager.CREATED);
        super.onStop();
    }
}
