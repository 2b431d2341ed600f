/*
 * Declares an empty ViewModel with no state and no requests.
 */
package com.talvevo.fairytale.bridge.mine;

import androidx.lifecycle.ViewModel;

public class InviteViewModel extends ViewModel {
}
