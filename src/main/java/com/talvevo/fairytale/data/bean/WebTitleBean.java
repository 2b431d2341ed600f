/*
 * Holds a navigation title, a right-side title and whether a close item is shown.
 */
package com.talvevo.fairytale.data.bean;

public class WebTitleBean {
    public String navTitle;

    public String rightTitle;

    public boolean isShowCloseItem;

    public boolean isShowCloseItem() {
        return isShowCloseItem;
    }

    /**
     * The setter drops the is prefix, so setShowCloseItem writes the isShowCloseItem field that
     * the getter of the same name returns.
     */
    public void setShowCloseItem(boolean showCloseItem) {
        isShowCloseItem = showCloseItem;
    }

    public String getNavTitle() {
        return navTitle;
    }

    public void setNavTitle(String navTitle) {
        this.navTitle = navTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }
}
