package ext.push.client;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import ext.push.client.entity.PushMessage;

/**
 * Stand-in for the Umeng push client's message handler (UmengMessageHandler): a notification
 * message is shown with the notification getNotification builds, with the app's icon.
 */
public class MessageHandler {

    public void dealWithCustomMessage(Context context, PushMessage message) {
    }

    public void dealWithNotificationMessage(Context context, PushMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(message.hashCode(), getNotification(context, message));
    }

    public Notification getNotification(Context context, PushMessage message) {
        return new Notification.Builder(context)
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setTicker(message.ticker)
                .setSmallIcon(getSmallIconId(context, message))
                .setAutoCancel(true)
                .getNotification();
    }

    public Bitmap getLargeIcon(Context context, PushMessage message) {
        return BitmapFactory.decodeResource(context.getResources(), getSmallIconId(context, message));
    }

    public int getSmallIconId(Context context, PushMessage message) {
        return context.getApplicationInfo().icon;
    }
}
