/** Stand-in for the Xiaomi MiPush client (not served): only what this app calls. Plain: no push service, no network. */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** The result of a MiPush command (register, set alias ...). */
public class MiPushCommandMessage implements Serializable {
}
