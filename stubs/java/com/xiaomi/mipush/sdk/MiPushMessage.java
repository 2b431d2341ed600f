/** Stand-in for the Xiaomi MiPush client (not served): only what this app calls. Plain: no push service, no network. */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** A message delivered by MiPush. */
public class MiPushMessage implements Serializable {
}
