/*
 * Single host activity. onCreate sets the channel, status bar and dialog style, restores player
 * state, ties the download manager to this lifecycle and listens for connectivity broadcasts until
 * onDestroy. On a fresh start it binds the router to fragment_container and shows CheckFragment as
 * the root. It also watches the player's vipRequired flag and opens the unlock dialog when the
 * flag turns true. Dismissing the dialog resets the flag to false, so a later true value can open
 * it again.
 */
package com.talvevo.fairytale;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.talvevo.fairytale.data.NetworkStateReceive;
import com.talvevo.fairytale.download.DownloadManager;
import com.talvevo.fairytale.ui.base.BaseActivity;
import com.talvevo.fairytale.ui.page.about.CheckFragment;
import com.talvevo.fairytale.ui.page.mine.PayFragment;

import com.yanzhenjie.permission.AndPermission;
import e.q.a.i.AppConfig;
import app.player.PlayerManager;
import modules.core.base.ui.navigation.AppRouter;
import ext.ui.base.utils.StatusBarUtils;

public class MainActivity extends BaseActivity {
    public NetworkStateReceive networkReceiver;

    /**
     * 显示解锁对话框
     */
    public final void showUnlockDialog() {
        // OK pushes PayFragment through the router. The dismiss listener resets vipRequired so the
        // observer below can show the dialog again later.
        MessageDialog.build(this)
                .setTitle(R.string.happy_tip)
                .setMessage(R.string.to_unlock_chapter)
                .setOkButton(R.string.to_open, (baseDialog, v) -> {
                    AppRouter.getInstance().push(null, new PayFragment());
                    return false;
                })
                .setCancelButton(R.string.cancel)
                .setOnDismissListener(() -> {
                    PlayerManager.getInstance().getVipRequiredLiveData().setValue(false);
                })
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Copies the manifest channel into App.channel; the value is null if the entry is missing.
        App.channel = App.getUmengChannel(this);
        StatusBarUtils.init(this);
        StatusBarUtils.setTransparent(this);
        DialogSettings.isUseBlur = true;//开启蒙版模糊效果
        //设置对话框风格和主题
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        AppConfig.init();//初始化

        PlayerManager.getInstance().restoreState();

        /**
         * 初始化下载管理器
         */
        DownloadManager.getInstance().init();
        /**
         * 注册下载管理器的生命周期处理器
         */
        getLifecycle().addObserver(DownloadManager.getInstance());
        //注册监听
        networkReceiver = new NetworkStateReceive();
        //创建IntentFilter
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        //注册广播接收者
        registerReceiver(networkReceiver, filter);

        // 主入口
        if (savedInstanceState == null) {
            // Runs only without saved state, so recreating the activity does not bind again or
            // push a second CheckFragment root.
            AppRouter.getInstance().bind(this, R.id.fragment_container);
            AppRouter.getInstance().replaceRoot(new CheckFragment());
        }

        /**
         * 直接在MainActivity中监听PlayerManager中的vipRequiredLiveData数据
         */
        PlayerManager.getInstance().getVipRequiredLiveData().observe(this, vipRequired -> {
            // to show the vip dialog
            if (vipRequired) {
                // Only true opens the dialog; the false written on dismissal is ignored.
                showUnlockDialog();
            }
        });

        // Storage permission is requested, and both outcomes are left empty here.
        AndPermission.with(this).runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted((permissions) -> {
                })
                .onDenied(permissions -> {
                })
                .start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
    }

}
