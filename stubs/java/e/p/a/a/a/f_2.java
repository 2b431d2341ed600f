package e.p.a.a.a;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for SmartRefreshLayout 1.1 (not served), under the names its callers use (RefreshHeader):
 * only what this app calls. A view shown above the content while a refresh runs.
 */
public interface f_2 {
    @NonNull
    View getView();
}
