/*
 * A base for fragments that holds the host activity, a progress dialog, toast helpers and a retry
 * flow for a no-network tip. onAttach stores the host. onViewCreated builds the progress dialog
 * and finds the bg_load and tv_tip views, either directly or inside include_init_bg, then shows
 * the tip when there is no connection. Subclasses hook in through onRetry, which runs after a
 * retry finds a connection. They also hook in through onAnimationReady, which runs after the
 * transition delay when pendingLoad is set.
 */
package com.talvevo.fairytale.ui.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.talvevo.fairytale.R;

import com.toolkit.common.utils.NetworkUtils;

public class BaseFragment extends Fragment {
    public static Handler handler=new Handler();

    /**
     * Becomes true 250 ms after onCreateAnimation and is never reset in this class.
     */
    public boolean animationEnded;
    public boolean pendingLoad;
    public View loadingView;
    public AppCompatActivity activity;

    public AlertDialog progressDialog;

    public boolean isDebuggable() {
        // True only when the app's FLAG_DEBUGGABLE bit is set; onAttach must have run first,
        // because activity is read here.
        return activity.getApplicationContext().getApplicationInfo() != null
                && (0 != (activity.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * 显示长Toast
     */
    public void showLongToast(String message) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示短Toast
     */
    public void showShortToast(String message) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs from onViewCreated, so showProgress and dismissProgress do nothing before the view
     * exists.
     */
    public final void createProgressDialog() {
        progressDialog = new AlertDialog.Builder(getContext()).create();
        // 点击外部不可取消
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            // The dialog is shown before its content is set, so the custom layout replaces what
            // AlertDialog installs on first show. The window is then shrunk to wrap its content,
            // with no background and no padding.
            progressDialog.show();
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null);
            progressDialog.setContentView(contentView);
            progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            progressDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
            progressDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void onRetry(){

    }

    public void dismissTip() {
        TipDialog.dismiss();
    }
    /**
     * Only the first character is checked. "204" returns true, while "404" and "503" show a client
     * or server error toast and return false. "301", null and "" return false with no toast.
     */
    public boolean handleResponseCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            if (code.charAt(0) == '2') {  // 2xx 成功
                return true;
            } else if (code.charAt(0) == '4') {  // 4xx 客户端错误
                showShortToast(getString(R.string.network_error_c));
            } else if (code.charAt(0) == '5') {  // 5xx 服务器错误
                showShortToast(getString(R.string.network_error_s));
            }
        }
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other context throws ClassCastException here.
        activity = (AppCompatActivity)context;
    }

    /**
     * The delayed post fires on every call, whether entering or exiting. It runs onAnimationReady
     * only if pendingLoad has been set by the time the 250 ms pass.
     */
    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // 转场动画结束后再触发待执行的加载
        handler.postDelayed(() -> {
            animationEnded = true;
            if (pendingLoad) {
                onAnimationReady();
            }
        }, 250L);
        return super.onCreateAnimation(transit, enter, nextAnim);
    }
    public void onAnimationReady(){

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View bgLoad = view.findViewById(R.id.bg_load);
        View include = view.findViewById(R.id.include_init_bg);// 子布局
        createProgressDialog();
        // Falls back to looking inside include_init_bg when bg_load is not in the fragment's own
        // layout.
        if (bgLoad == null&&include!=null) {
            bgLoad = include.findViewById(R.id.bg_load);
        }
        if (bgLoad != null) {
            // The listener reads loadingView at click time, so it sees the tip view assigned
            // below. If no tip view is found, a click only shows the wait dialog.
            bgLoad.setOnClickListener((v)->{
                WaitDialog.show(activity, "");
                // 延迟1秒后重试加载
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    loadingView.postDelayed(() ->{
                        // After 1000 ms, retry when NetworkUtils.isConnected() holds; otherwise show the tip again.
                        // The tip dialog is dismissed either way.
                        if(NetworkUtils.isConnected()){
                            this.onRetry();
                        }else{
                            loadingView.setVisibility(View.VISIBLE);
                        }
                        TipDialog.dismiss();
                    }, 1000);
                }
            });
            // tv_tip is looked up only when bg_load exists, so without bg_load, loadingView stays
            // null and showLoadingView does nothing.
            loadingView = view.findViewById(R.id.tv_tip);
            if (loadingView == null&&include!=null) {
                loadingView = include.findViewById(R.id.tv_tip);
            }
            // Shows the tip at once when NetworkUtils.isConnected() is false on creation.
            if(!NetworkUtils.isConnected()){
                showLoadingView();
            }
        }

    }

    /**
     * Shows the tip only if onViewCreated found one; otherwise it does nothing.
     */
    public void showLoadingView() {
        if(loadingView!=null){
            loadingView.setVisibility(View.VISIBLE);
        }
    }
}
