package ext.push.client;

import android.content.Context;

import ext.push.client.entity.PushMessage;

/** Stand-in for the Umeng push client's message tracker (UTrack): with no push service there is nothing to report to. */
public class MessageTracker {
    private static MessageTracker instance;

    public static synchronized MessageTracker getInstance(Context context) {
        if (instance == null) instance = new MessageTracker();
        return instance;
    }

    public void trackMessage(PushMessage message) {
    }
}
