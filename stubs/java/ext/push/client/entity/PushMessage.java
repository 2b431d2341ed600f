package ext.push.client.entity;

/** Stand-in for the Umeng push client's message (UMessage): the fields the app reads. */
public class PushMessage {
    public int builderId;
    public String title;
    public String text;
    public String ticker;
}
