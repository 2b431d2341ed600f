/*
 * Pauses and resumes the shared PlayerManager when the phone rings or another app takes audio
 * focus, and shows chapter and book names and transport buttons through a RemoteControlClient.
 * audioManager is set only in registerRemoteControl, and remoteClient stays null until that method
 * succeeds, so updateMetadata and unregisterRemoteControl do nothing before it runs. The flags
 * wasPlayingBeforeCall and pausedByFocusLoss record that this class made the pause, so a later
 * idle call state or focus gain resumes only those pauses and not ones the user made.
 * ignoreFocusChange is static, and when set it swallows exactly one focus callback.
 */
package app.player;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.kunminx.common.utils.Utils;
import com.talvevo.fairytale.player.PlayerReceiver;

/**
 * 音频焦点管理器，
 * 控制音频焦点、来电等音频监听和相应处理，
 * 和播放状态相关，所以放到PlayerManager同一级目录
 */
public class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Assigned only in registerRemoteControl; the metadata and unregister paths rely on it being
     * set there first.
     */
    public AudioManager audioManager;
    public PhoneStateListener phoneStateListener;
    /**
     * Set when a ringing call paused playback and cleared when the idle state resumes it, so one
     * call gives at most one resume.
     */
    public boolean wasPlayingBeforeCall = false;
    public RemoteControlClient remoteClient;
    /**
     * Static, so it is shared by every instance; the next onAudioFocusChange call clears it and
     * does nothing else.
     */
    public static boolean ignoreFocusChange = false;
    /**
     * Like wasPlayingBeforeCall, but for a permanent focus loss; only an AUDIOFOCUS_GAIN callback
     * clears it, after it resumes playback.
     */
    public boolean pausedByFocusLoss = false;

    public void updateMetadata(String chapterName, String bookName) {
        if (remoteClient == null)
            return;


        // Passing true starts the edit from empty metadata, so after apply only the artist and
        // title set here are shown.
        RemoteControlClient.MetadataEditor metadataEditor = remoteClient.editMetadata(true);
        metadataEditor.putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, bookName);
        metadataEditor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, chapterName);
        metadataEditor.apply();
        // Every metadata update also asks for music-stream focus; a later gain callback can then
        // resume a pause caused by focus loss.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * The client is created and registered only when none is registered; later calls only reset
     * the transport flags. Failures are logged, not rethrown.
     */
    public void registerRemoteControl() {
        //noinspection deprecation
        audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);

        // Media button presses reach PlayerReceiver through this component, both for the button
        // receiver and for the PendingIntent below.
        ComponentName remoteComponentName = new ComponentName(Utils.getApp(), PlayerReceiver.class.getName());
        try {
            if (remoteClient == null) {
                audioManager.registerMediaButtonEventReceiver(remoteComponentName);
                Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                mediaButtonIntent.setComponent(remoteComponentName);
                PendingIntent mediaPendingIntent = PendingIntent
                        .getBroadcast(Utils.getApp(), 0, mediaButtonIntent, 0);
                remoteClient = new RemoteControlClient(mediaPendingIntent);
                audioManager.registerRemoteControlClient(remoteClient);
            }
            remoteClient.setTransportControlFlags(
                    RemoteControlClient.FLAG_KEY_MEDIA_PLAY |
                            RemoteControlClient.FLAG_KEY_MEDIA_PAUSE |
                            RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE |
                            RemoteControlClient.FLAG_KEY_MEDIA_STOP |
                            RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS |
                            RemoteControlClient.FLAG_KEY_MEDIA_NEXT
            );
        } catch (Exception e) {
            // Failures are only logged; if the client could not be created, remoteClient stays
            // null and metadata updates are skipped.
            Log.e("tmessages", e.toString());
        }
    }

    //TelephonyManager.CALL_STATE_RINGING: 手机响铃时的状态
    //TelephonyManager.CALL_STATE_OFFHOOK: 电话处于摘机状态，适用于任何情况；
    //TelephonyManager.CALL_STATE_IDLE: 手机待机时的状态
    public void registerPhoneListener() {
        //-----来电状态-------
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                // Idle comes after a ringing call is rejected or a call ends; playback resumes
                // only if this listener paused it.
                if (state == TelephonyManager.CALL_STATE_IDLE) {
                    if (wasPlayingBeforeCall) {
                        PlayerManager.getInstance().play();
                        wasPlayingBeforeCall = false;
                    }
                } else if ( state == TelephonyManager.CALL_STATE_RINGING && PlayerManager.getInstance().isPlaying()
                        && !PlayerManager.getInstance().isPaused()) {
                    PlayerManager.getInstance().pausePlayback();
                    wasPlayingBeforeCall = true;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };

        // With no telephony service the listener object is still created but never registered.
        TelephonyManager mgr = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        if (mgr != null) {//添加来电监听
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Clears the shown metadata before unregistering, then gives up focus and the media buttons.
     * Does nothing if no client was ever created; afterwards registerRemoteControl creates a new
     * one.
     */
    public void unregisterRemoteControl() {
        if (remoteClient != null) {
            RemoteControlClient.MetadataEditor metadataEditor = remoteClient.editMetadata(true);
            metadataEditor.clear();
            metadataEditor.apply();
            audioManager.unregisterRemoteControlClient(remoteClient);
            audioManager.unregisterMediaButtonEventReceiver(new ComponentName(Utils.getApp(), PlayerReceiver.class.getName()));
            audioManager.abandonAudioFocus(this);
            remoteClient = null;
        }
    }

    public void unregisterPhoneListener() {
        try {
            TelephonyManager mgr = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            if (mgr != null) {
                // LISTEN_NONE with the same listener object stops its call-state updates; any
                // failure is only logged.
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            Log.e("tmessages", e.toString());
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Consumes the one-shot flag, so the focus change that arrives right after it is set is
        // dropped whatever its type.
        if (ignoreFocusChange) {
            ignoreFocusChange = false;
            return;
        }
        // Only a permanent loss pauses; transient losses and ducking match neither branch and
        // change nothing.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if(PlayerManager.getInstance().isPlaying()
                    && !PlayerManager.getInstance().isPaused()) {
                //其他应用获取焦点时暂停播放
                PlayerManager.getInstance().pausePlayback();
                pausedByFocusLoss = true;
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            // A gain resumes only a pause made by the loss branch above; a pause the user made
            // stays paused.
            if (pausedByFocusLoss) {
                PlayerManager.getInstance().play();
                pausedByFocusLoss = false;
            }
        }
    }
}
