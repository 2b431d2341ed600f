/*
 * Spins a view without end at one full turn per 7200 ms and lets it be paused and resumed where it
 * stopped. prepareRotation must run before pause, resume or restart. It must also run again after
 * onDestroy clears the animator when the owning lifecycle ends.
 */
package com.talvevo.fairytale.ui.animator;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class PlayerRotationAnimator implements DefaultLifecycleObserver {
    public ObjectAnimator rotationAnimator;
    public long pausedPlayTime;
    public boolean paused =false;
    public void prepareRotation(View target) {
        rotationAnimator = ObjectAnimator.ofFloat(target, "rotation", 0f, 360f);
        rotationAnimator.setDuration(7200); // 设置旋转一圈的时间（毫秒）
        rotationAnimator.setInterpolator(new LinearInterpolator()); // 线性插值器，速度恒定
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART); // 从头开始
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 无限循环
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        // The elapsed time is saved before cancel so that resume can return to the same angle.
        pausedPlayTime=rotationAnimator.getCurrentPlayTime();
        rotationAnimator.cancel();
        paused=true;
    }

    public void resume() {
        rotationAnimator.start();
        // start() begins from 0°, so the saved time is applied afterwards; for example, a pause
        // 1800 ms in resumes at 90°.
        rotationAnimator.setCurrentPlayTime(pausedPlayTime);
        paused=false;
    }

    public void restart() {
        rotationAnimator.cancel();
        rotationAnimator.start();
        paused=false;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }
}
