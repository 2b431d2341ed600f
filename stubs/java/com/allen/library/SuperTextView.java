/** Stand-in for SuperTextView (com.allen.library, not served): only what this app calls. */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A selectable, clickable row. The stand-in reads none of the library's custom attributes: give
 * it its label and icons as child views in the layout.
 */
public class SuperTextView extends RelativeLayout {

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
