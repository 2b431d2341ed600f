/*
 * Empty ViewModel with no state or methods of its own.
 */
package com.talvevo.fairytale.bridge.about;

import androidx.lifecycle.ViewModel;

public class MessageViewModel extends ViewModel {
}
