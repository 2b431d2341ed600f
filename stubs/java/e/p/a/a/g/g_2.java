package e.p.a.a.g;

import e.p.a.a.a.e_2;
import e.p.a.a.a.f_2;

/**
 * Stand-in for SmartRefreshLayout 1.1 (not served), under the names its callers use
 * (SimpleMultiPurposeListener): only what this app calls. Empty callbacks: override only those
 * needed. offset is how far the content has moved, in pixels.
 */
public class g_2 {
    /** onHeaderMoving */
    public void a(f_2 header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    /** onFooterMoving */
    public void a(e_2 footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
    }
}
