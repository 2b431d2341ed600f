/** Stand-in for SpaceNavigationView (com.luseen.spacenavigation, not served), under the names its callers use (SpaceOnClickListener): only what this app calls. */
package e.l.a;

/** SpaceOnClickListener */
public interface d_2 {
    /** onCentreButtonClick */
    void a();

    /** onItemClick */
    void a(int itemIndex, String itemName);

    /** onItemReselected */
    void b(int itemIndex, String itemName);
}
