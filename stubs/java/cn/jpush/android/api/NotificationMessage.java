/** Stand-in for the JPush Android client (not served): only what this app calls. Plain: no push service, no network. */
package cn.jpush.android.api;

import java.io.Serializable;

/** A notification delivered by JPush. */
public class NotificationMessage implements Serializable {
}
