/** Stand-in for SpaceNavigationView (com.luseen.spacenavigation, not served): only what this app calls, plus the setLoadCenterButton of the fork the app uses. */
package com.luseen.spacenavigation;

public interface SpaceOnClickListener {
    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
