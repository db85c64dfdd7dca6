// Stand-in for androidx.fragment's FragmentTransaction: a replace, optionally undone by Back.
package androidx.fragment.app;

public class FragmentTransaction {
    final FragmentManager manager;
    int containerId;
    Fragment fragment;
    boolean addToBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    /** Runs at once. */
    public int commit() {
        if (addToBackStack) {
            manager.backStack.push(new Object[] {containerId, manager.shown.get(containerId)});
        }
        manager.show(containerId, fragment);
        // Always returns 0, whereas androidx returns the back-stack id or, when not added, a
        // negative number.
        return 0;
    }
}
