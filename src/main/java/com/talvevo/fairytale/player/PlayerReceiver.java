/*
 * Routes player commands to the shared PlayerManager. Both the notification's fairytale.player.*
 * broadcasts and the headset and media key events arrive in onReceive. Notification actions map
 * straight to previous, pause, play, next and stop. Media buttons act only on key-down and map
 * their key codes onto the same calls.
 */
package com.talvevo.fairytale.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import app.player.PlayerManager;

/**
 * 通知栏按钮（PlayerService 发出的 fairytale.player.* 广播）和耳机/媒体按键的接收者
 */
public class PlayerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PlayerManager manager = PlayerManager.getInstance();
        String action = intent.getAction();
        // Without an action, or with no book loaded in the manager, there is nothing to control,
        // so the intent is dropped before any command runs.
        if (action == null || !manager.hasBook()) {
            return;
        }
        switch (action) {
            case "fairytale.player.previous":
                manager.playPreviousChapter();
                break;
            case "fairytale.player.pause":
                manager.pausePlayback();
                break;
            case "fairytale.player.play":
                manager.play();
                break;
            case "fairytale.player.next":
                manager.playNextChapter();
                break;
            case "fairytale.player.close":
                manager.stopPlayback();
                break;
            case Intent.ACTION_MEDIA_BUTTON:
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // One key press delivers a down event and then an up event, so reacting only to
                // ACTION_DOWN keeps a single press from firing twice.
                if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
                    return;
                }
                switch (event.getKeyCode()) {
                    // The headset hook falls through to the play/pause case, so a one-button
                    // headset toggles playback.
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        manager.togglePlayPause();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        manager.play();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        manager.pausePlayback();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        manager.playNextChapter();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        manager.playPreviousChapter();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        manager.stopPlayback();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
