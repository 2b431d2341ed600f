/** Stand-in for Android-PickerView 4.x (not served): only what this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the inflated custom layout, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
