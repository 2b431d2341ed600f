package com.talvevo.fairytale.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 单例的 MediaPlayer 封装：play(地址) 异步准备好后自动开始，
 * 播放期间按 setProgressInterval 的间隔回调 PROGRESS
 */
public class MediaPlayerHelper {

    public enum CallBackState {
        PREPARE, COMPLETE, ERROR, PROGRESS
    }

    public interface CallBack {
        void onCallBack(CallBackState state, MediaPlayerHelper helper, Object... args);
    }

    /**
     * Created on the first getInstance call.
     */
    public static MediaPlayerHelper instance;

    public static MediaPlayerHelper getInstance() {
        if (instance == null) {
            instance = new MediaPlayerHelper();
        }
        return instance;
    }

    public MediaPlayer mediaPlayer = new MediaPlayer();
    public CallBack callBack;
    public int progressInterval = 1000;
    /**
     * A main-looper handler, so PROGRESS callbacks always run on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs while a callback is set, and ticks only while the player really plays, so a player
     * that is idle or still preparing never reports a position against a zero duration.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Scheduled before the callback, so a callback that sets or clears the callback
            // leaves exactly the schedule that setCallBack made.
            handler.postDelayed(this, progressInterval);
            if (mediaPlayer.isPlaying()) {
                callBack.onCallBack(CallBackState.PROGRESS, MediaPlayerHelper.this);
            }
        }
    };

    public MediaPlayerHelper() {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(mp -> {
            // Playback starts as soon as preparation ends, before PREPARE is reported.
            mp.start();
            notifyState(CallBackState.PREPARE);
        });
        mediaPlayer.setOnCompletionListener(mp -> notifyState(CallBackState.COMPLETE));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e("MediaPlayerHelper", "error " + what + "/" + extra);
            // ERROR carries (what, extra) here but only the exception from play(), so callers must
            // check the args.
            notifyState(CallBackState.ERROR, what, extra);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * 播放本地路径或网络地址：reset → setDataSource → prepareAsync，准备好后开始播放
     */
    public void play(String path) {
        try {
            // reset returns the player to Idle, the only state in which setDataSource is allowed,
            // whatever played before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("MediaPlayerHelper", "play " + path, e);
            notifyState(CallBackState.ERROR, e);
        }
    }

    public MediaPlayerHelper setProgressInterval(int progressInterval) {
        // Takes effect at the next reschedule; a tick that is already pending keeps its old delay.
        this.progressInterval = progressInterval;
        return this;
    }

    public MediaPlayerHelper setCallBack(CallBack callBack) {
        this.callBack = callBack;
        // Removing first keeps at most one tick scheduled, however often the callback is set.
        handler.removeCallbacks(progressTask);
        if (callBack != null) {
            handler.postDelayed(progressTask, progressInterval);
        }
        return this;
    }

    public void notifyState(CallBackState state, Object... args) {
        if (callBack != null) {
            callBack.onCallBack(state, this, args);
        }
    }
}
