// Stand-in for androidx.fragment's FragmentManager: shows one fragment per container, with a back stack.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentManager {
    static final int CREATED = 0, STARTED = 1, RESUMED = 2;

    final FragmentActivity activity;
    final Map<Integer, Fragment> shown = new LinkedHashMap<>();
    final ArrayDeque<Object[]> backStack = new ArrayDeque<>();
    int state = CREATED;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Pops the last transaction put on the back stack; false when there is none. */
    public boolean popBackStackImmediate() {
        Object[] entry = backStack.poll();
        if (entry == null) {
            return false;
        }
        show((Integer) entry[0], (Fragment) entry[1]);
        return true;
    }

    public Fragment findFragmentById(int containerId) {
        return shown.get(containerId);
    }

    /**
     * Swaps the fragment synchronously and calls no onDestroy or onDetach, which androidx would
     * call for a removed fragment that is not on the back stack.
     */
    void show(int containerId, Fragment fragment) {
        Fragment old = shown.remove(containerId);
        if (old != null) {
            moveTo(old, state, CREATED);
            old.onDestroyView();
            if (old.view != null) {
                ((ViewGroup) old.view.getParent()).removeView(old.view);
            }
            old.view = null;
        }
        if (fragment != null) {
            shown.put(containerId, fragment);
            fragment.activity = activity;
            // A missing container id gives a NullPointerException once a view is added, whereas
            // androidx throws IllegalArgumentException.
            ViewGroup container = activity.findViewById(containerId);
            fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
            if (fragment.view != null) {
                container.addView(fragment.view);
            }
            moveTo(fragment, CREATED, state);
        }
    }

    void dispatch(int newState) {
        for (Fragment fragment : new ArrayList<>(shown.values())) {
            moveTo(fragment, state, newState);
        }
        state = newState;
    }

    static void moveTo(Fragment fragment, int from, int to) {
        for (int s = from; s < to; s++) {
            if (s == CREATED) {
                fragment.onStart();
            } else {
                fragment.onResume();
            }
        }
        for (int s = from; s > to; s--) {
            if (s == RESUMED) {
                fragment.onPause();
            } else {
                fragment.onStop();
            }
        }
    }
}
