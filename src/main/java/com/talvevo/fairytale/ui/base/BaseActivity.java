/*
 * A base for activities that rescales resources on every lookup and reports each pause and resume
 * to the analytics agent.
 */
package com.talvevo.fairytale.ui.base;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import com.toolkit.common.utils.DensityUtils;

/**
 * Scales resources to a 360dp-wide design in portrait and a 640dp-high one otherwise, chosen on every
 * lookup.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    public Resources getResources() {
        if (DensityUtils.isPortrait()) {
            Resources resources = super.getResources();
            DensityUtils.adaptWidth(resources, 360);
            return resources;
        } else {
            Resources resources = super.getResources();
            DensityUtils.adaptHeight(resources, 640);
            return resources;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The analytics calls run after the framework callbacks and must stay paired, so
        // subclasses that override these methods need to call super.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
