/*
 * Application subclass that sets up process-wide services at start and holds a few shared values.
 * onCreate stores itself as the static instance, then configures HTTP through OkGo, analytics and
 * the push SDKs. The Xiaomi push channel is registered only from the main process, and only once
 * its receive permission is granted. initPush creates mainHandler before it installs the message
 * handler, because custom push messages are forwarded through that handler to the main thread. The
 * static channel and the baseInfo field are plain shared slots that other screens read and write.
 */
package com.talvevo.fairytale;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.kongzue.dialog.util.BaseDialog;
import com.kunminx.common.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.mob.MobSDK;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import ext.device.core.AppInitializer;
import ext.device.core.AppStorage;
import com.yanzhenjie.permission.AndPermission;
import ext.push.client.MessageHandler;
import ext.push.client.MessageTracker;
import ext.push.client.PushClient;
import ext.push.client.RegisterCallback;
import ext.push.client.entity.PushMessage;
import com.umeng.commonsdk.UMConfigure;

import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class App extends Application {

    /**
     * Null until initPush runs; the custom-message callback posts through it.
     */
    public Handler mainHandler;//主线程handler

    /**
     * Set by MainActivity from getUmengChannel, so it holds null when the manifest has no usable
     * entry.
     */
    public static String channel = "";

    public static boolean isEnabled = true;

    /**
     * Assigned in onCreate, and that object is what getInstance hands back afterwards.
     */
    public static App instance;
    /**
     * Process-wide cache read through getBaseInfo and written through setBaseInfo; it stays null
     * until something sets it.
     */
    public ResultFactory.BaseInfoResult baseInfo;

    /**
     * 获取友盟的渠道
     *
     * @param context
     * @return
     */
    public static String getUmengChannel(Context context) {
        // Reads the UMENG_CHANNEL meta-data entry from this package's manifest. It returns null
        // when the entry is empty or missing, or when the lookup throws, for example when there is
        // no meta-data bundle and metaData is null.
        try {
            //注意是META_DATA
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static synchronized App getInstance() {
        // Returns the object stored by onCreate; a new App is built only if this is called before
        // onCreate has run.
        if (instance == null) instance = new App();
        return instance;
    }

    //使用单例模式，这样可以在App存活的时间内保存一些数据
    public ResultFactory.BaseInfoResult getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(ResultFactory.BaseInfoResult baseInfo) {
        this.baseInfo = baseInfo;
    }

    public String getCurrentUserUuid() {
        // Reads the UUID from AppStorage on every call, with no caching here, and writes it to the
        // error log before returning it.
        String uuid = AppStorage.getInstance(this).getUuid();
        Log.e("", "getCurrentUserUuid: " + uuid);
        return uuid;
    }

    /**
     * 初始化网络
     */
    public final void initNetwork() {
        // Builds one OkHttp client for all OkGo requests. It logs full request and response
        // bodies, waits up to 60000 ms (60 s) for each of read, write and connect, and bypasses
        // any system proxy.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                 //添加日志拦截器
        //超时时间设置，60秒
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);           //全局的读取超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);          //全局的写入超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);        //全局的连接超时时间
        // 不使用代理
        builder.proxy(Proxy.NO_PROXY);

        // init runs before setOkHttpClient, so the custom client is attached to an initialized
        // OkGo.
        OkGo instance = OkGo.getInstance();
        instance.init(this);
        instance.setOkHttpClient(builder.build());
    }

    public final void initPush() {
        PushClient pushAgent = PushClient.getInstance(this);
        mainHandler = new Handler(getMainLooper());
        RegisterCallback mRegisterCallback = new RegisterCallback() {
            @Override
            public void onSuccess(final String deviceToken) {

                // The registration result is only logged; the token is not stored here.
                Log.e("token123", deviceToken + "");
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("token123", s + "," + s1);
            }
        };

        pushAgent.register(mRegisterCallback);
        pushAgent.setMode(1);

        // Custom messages are tracked on the main thread, notification messages keep the SDK's
        // default handling, and a custom notification layout is built only for builderId 1.
        MessageHandler messageHandler = new MessageHandler() {
            /**
             * 在主线程中处理消息
             *
             * @param context
             * @param uMessage
             */
            @Override
            public void dealWithCustomMessage(Context context, PushMessage uMessage) {
                // Posting moves the tracking call onto the main looper, whatever thread delivers
                // the message.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        MessageTracker.getInstance(App.this.getApplicationContext()).trackMessage(uMessage);
                    }
                });
            }

            @Override
            public void dealWithNotificationMessage(Context context, PushMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
            }

            @Override
            public Notification getNotification(Context context, PushMessage uMessage) {

                // 仅 builderId 为 1 时使用自定义布局
                if (uMessage.builderId != 1) {
                    return super.getNotification(context, uMessage);
                }
                Notification.Builder builder = new Notification.Builder(context);
                // The message's title and text, plus both icons, are filled into
                // notification_view. setAutoCancel removes the notification once the user taps it.
                RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                myNotificationView.setTextViewText(R.id.notification_title, uMessage.title);
                myNotificationView.setTextViewText(R.id.notification_text, uMessage.text);
                myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, uMessage));
                myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, uMessage));
                builder.setContent(myNotificationView)
                        .setSmallIcon(getSmallIconId(context, uMessage))
                        .setTicker(uMessage.ticker)
                        .setAutoCancel(true);

                return builder.getNotification();
            }
        };

        pushAgent.setMessageHandler(messageHandler);
    }

    /**
     * 是否是主进程
     *
     * @return
     */
    public final boolean isMainProcess() {
        // True only when a running process has both this pid and a name equal to the package name,
        // which is the main process's default name. Extra processes of the app carry a suffixed
        // name and fail the check.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that getInstance and the SDK setup below see this object.
        instance = this;
        JPushInterface.init(this);
        MultiDex.install(this);
        Utils.init(this);

        initNetwork();

        MobSDK.init(this);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // The MiPush receive permission is requested at runtime. Xiaomi push is registered only
        // when it is granted and only in the main process; a denial does nothing.
        AndPermission.with(getApplicationContext())
                .runtime()
                .permission("com.talvevo.fairytale.permission.MIPUSH_RECEIVE")
                .onGranted(strings -> {
                    if (isMainProcess()) {
                        MiPushClient.registerPush(getApplicationContext(), "", "");
                    }
                })
                .onDenied(strings -> {

                })
                .start();

        UMConfigure.init(instance, 1, "");

        initPush();
        AppInitializer.init(this);
    }

    @Override
    public void onTerminate() {
        BaseDialog.unload();
        super.onTerminate();
    }

}
