package modules.core.base.ui.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The app's screen navigator: full-screen fragments stacked in one container of the bound
 * activity. Each fragment is tagged with its simple class name.
 */
public class AppRouter {
    private static AppRouter instance;

    private FragmentManager fragmentManager;
    private int containerId;

    public static synchronized AppRouter getInstance() {
        if (instance == null) instance = new AppRouter();
        return instance;
    }

    /**
     * Must be called before any other method, since fragmentManager is null until then. A later
     * call rebinds to the new activity.
     */
    public void bind(FragmentActivity activity, int containerId) {
        this.fragmentManager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    /**
     * Shows root as the only screen: the back stack is cleared and the container's fragments
     * replaced.
     */
    public void replaceRoot(Fragment root) {
        // A null name with INCLUSIVE pops every back stack entry.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(containerId, root, root.getClass().getSimpleName())
                .commit();
        // Runs the commit now, so findFragment sees the new root right after this returns.
        executePending();
    }

    /**
     * Opens to over the screen now shown in the container (from, or the page hosting it), which
     * is hidden until pop() returns to it.
     */
    public void push(Fragment from, Fragment to) {
        String tag = to.getClass().getSimpleName();
        // The visible fragment is hidden rather than replaced, so it keeps its view and state
        // until pop() shows it again.
        Fragment current = fragmentManager.findFragmentById(containerId);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        transaction.add(containerId, to, tag)
                .addToBackStack(tag)
                .commit();
        executePending();
    }

    /** Closes the top screen; on the root screen nothing happens. */
    public void pop() {
        // With an empty back stack this does nothing, which leaves the root in place.
        fragmentManager.popBackStack();
        executePending();
    }

    public Fragment findFragment(String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    public void removeFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        fragmentManager.beginTransaction().remove(fragment).commit();
        executePending();
    }

    private void executePending() {
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            // Called from a fragment callback while the manager is already running a transaction
            // or a lifecycle change: it runs the committed work itself when that finishes.
        }
    }
}
