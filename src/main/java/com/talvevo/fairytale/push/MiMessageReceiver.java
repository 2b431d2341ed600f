/*
 * Receives Xiaomi push SDK callbacks. Only the permission callback acts, and every other callback
 * is empty. Two string helpers give a formatted current time and a space-joined array.
 */
package com.talvevo.fairytale.push;

import android.annotation.SuppressLint;
import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MiMessageReceiver extends PushMessageReceiver {
    public String mRegId;
    public String mTopic;
    public String mAlias;


    /**
     * hh is the 12-hour clock and no AM/PM marker is printed, so 14:05:09 shows as 02:05:09 after
     * the month-day part.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    public String mStartTime;
    public String mEndTime;

    public String mAccount;

    /**
     * Starts with a space and adds a space after each element, so {"a","b"} gives " a b " and an
     * empty array gives " "; a null array throws.
     */
    public String arrayToString(String[] arr) {
        String result = " ";
        for (String str : arr) {
            result += (str + " ");
        }
        return result;
    }


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {

    }


    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        // Asks for the permissions the push SDK names. Granted and denied results are both ignored.
        AndPermission.with(context).runtime()
                .permission(permissions)
                .onGranted(list -> {

                })
                .onDenied(list -> {

                }).start();
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {

    }
}
