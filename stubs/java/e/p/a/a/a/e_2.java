package e.p.a.a.a;

/**
 * Stand-in for SmartRefreshLayout 1.1 (not served), under the names its callers use (RefreshFooter):
 * only what this app calls (the type of the footer-moving callback; the stand-in has no footer).
 */
public interface e_2 {
}
