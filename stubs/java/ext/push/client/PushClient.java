package ext.push.client;

import android.content.Context;

/**
 * Stand-in for the Umeng push client (PushAgent) under the names the app uses: a plain stand-in
 * with no push service and no network (the real SDK connects to its servers). register gets no
 * device token, so no message ever arrives.
 */
public class PushClient {
    private static PushClient instance;
    private MessageHandler messageHandler;
    private int mode;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient();
        return instance;
    }

    /**
     * Never calls back, unlike PushAgent.
     */
    public void register(RegisterCallback callback) {
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }
}
