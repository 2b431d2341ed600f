/*
 * Opens the app's main screen when the user taps a JPush notification, after the base receiver has
 * handled the event.
 */
package com.talvevo.fairytale.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.talvevo.fairytale.MainActivity;

public class MyJPushMessageReceiver extends JPushMessageReceiver {



    /**
     * 消息打开事件回调，打开主界面。
     *
     * @param context             Context
     * @param notificationMessage NotificationMessage
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Intent i = new Intent(context, MainActivity.class);
        // A receiver's context has no activity task, so NEW_TASK is needed to start an activity
        // from here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
