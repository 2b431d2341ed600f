/** Stand-in for SpaceNavigationView (com.luseen.spacenavigation, not served): only what this app calls, plus the setLoadCenterButton of the fork the app uses. */
package com.luseen.spacenavigation;

public class SpaceItem {
    private final int id;
    private final String itemName;
    private final int itemIcon;

    public SpaceItem(int id, String itemName, int itemIcon) {
        this.id = id;
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }
}
