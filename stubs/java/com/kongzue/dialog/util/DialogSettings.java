/** Stand-in for Kongzue DialogV3 (not served): only what this app calls. */
package com.kongzue.dialog.util;

/**
 * Global look of the dialogs. The stand-in keeps the values; its dialogs are plain platform
 * dialogs whatever the style.
 */
public class DialogSettings {
    public static boolean isUseBlur = false;
    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;

    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS
    }

    public enum THEME {
        LIGHT, DARK
    }
}
