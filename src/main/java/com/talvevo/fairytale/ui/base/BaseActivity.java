package com.talvevo.fairytale.ui.base;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import e.j.a.b.a_2;
import e.j.a.b.i_2;

/**
 * Scales resources by a 360 baseline in one mode and 640 in the other, chosen by i_2.a() on every
 * lookup.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    public Resources getResources() {
        if (i_2.a()) {
            Resources resources = super.getResources();
            a_2.b(resources, 360);
            return resources;
        } else {
            Resources resources = super.getResources();
            a_2.a(resources, 640);
            return resources;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the call in onResume so each screen is reported over its visible span.
        MobclickAgent.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.b(this);
    }
}
