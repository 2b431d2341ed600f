/*
 * Runs audio playback as a foreground service whose notification shows the current chapter and
 * book and carries previous, pause, play, next and close buttons. Each start command reads the
 * current chapter from the PlayerManager singleton. With none it stops itself; otherwise it
 * registers the phone listener and builds the notification. The buttons fire package-scoped
 * broadcasts rather than calling the player directly. The AudioFocusController made in onCreate is
 * shared by showNotification, which registers remote control and pushes metadata, and by
 * onDestroy, which unregisters both listeners, so onCreate must run before either.
 */
package com.talvevo.fairytale.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;

import com.talvevo.fairytale.MainActivity;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.data.bean.ResultFactory;

import com.tools.core.util.BitmapUtils;
import e.q.a.i.AppConfig;
import app.player.AudioFocusController;
import app.player.PlayerManager;

public class PlayerService extends LifecycleService {

    /**
     * Id passed to startForeground; reusing one id on every call replaces the shown notification
     * instead of adding another.
     */
    static final private int NOTIFY_FOR_ME = 5;
    /**
     * 音频焦点控制器
     */
    public AudioFocusController audioFocus;

    /**
     * 为RemoteViews设置操作
     *
     * @param rv 被操作的 RemoteViews
     */
    public void setPendingIntents(RemoteViews rv) {
        // All five PendingIntents share request code 0 but differ by action, so the system keeps
        // them apart; FLAG_UPDATE_CURRENT reuses and updates any existing one for that action on
        // each rebuild.
        try {
            // setPackage limits each broadcast to receivers inside this app.
            Intent previousIntent = new Intent("fairytale.player.previous").setPackage(getPackageName());
            PendingIntent previousPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, previousIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.player_previous, previousPendingIntent);

            Intent closeIntent = new Intent("fairytale.player.close").setPackage(getPackageName());
            PendingIntent closePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, closeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.player_close, closePendingIntent);

            Intent pauseIntent = new Intent("fairytale.player.pause").setPackage(getPackageName());
            PendingIntent pausePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, pauseIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.player_pause, pausePendingIntent);

            Intent nextIntent = new Intent("fairytale.player.next").setPackage(getPackageName());
            PendingIntent nextPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, nextIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.player_next, nextPendingIntent);

            Intent playIntent = new Intent("fairytale.player.play").setPackage(getPackageName());
            PendingIntent playPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, playIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            rv.setOnClickPendingIntent(R.id.player_play, playPendingIntent);
        } catch (Exception e) {
            // A failure partway leaves the buttons wired so far with click actions and the rest
            // without.
            e.printStackTrace();
        }
    }

    public final void showNotification(ResultFactory.ChapterDetailResults chapter) {
        // Any exception, such as a null book from PlayerManager, is printed and swallowed, which
        // skips startForeground and the audio-focus calls after the failing step.
        try {
            String songName = chapter.getName();
            ResultFactory.GetBookDetailResult book = PlayerManager.getInstance().getBook();
            String albumName = book.getBookName();
            RemoteViews mRemoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notify_player_small);
            RemoteViews mRemoteViewsBig = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notify_player_big);
            Intent activityIntent = new Intent(getApplicationContext(), MainActivity.class);
            activityIntent.setAction("showPlayer");
            // Tapping the notification body opens MainActivity with action showPlayer.
            PendingIntent contentIntent = PendingIntent.getActivity(PlayerService.this, 0, activityIntent, 0);
            // Channels and groups exist only from Android 8.0 (API 26); creating them again with
            // the same ids on each call leaves the existing ones in place apart from name updates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                NotificationChannelGroup group = new NotificationChannelGroup("group_001", getString(R.string.play));
                mNotificationManager.createNotificationChannelGroup(group);
                NotificationChannel mChannel = new NotificationChannel("channel_001", getString(R.string.notify_of_play), NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.setGroup("group_001");
                mNotificationManager.createNotificationChannel(mChannel);
            }
            // The builder sets only icon, tap action and title; the custom RemoteViews are then
            // put straight into contentView and bigContentView, replacing the standard layout.
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), "channel_001")
                    .setSmallIcon(R.drawable.player)
                    .setContentIntent(contentIntent)
                    .setContentTitle(songName)
                    .build();
            notification.contentView = mRemoteViews;
            notification.bigContentView = mRemoteViewsBig;
            // Both layouts get the same button intents, so collapsed and expanded forms act alike.
            setPendingIntents(mRemoteViews);
            setPendingIntents(mRemoteViewsBig);
            notification.contentView.setViewVisibility(R.id.player_progress_bar, View.GONE);
            notification.contentView.setViewVisibility(R.id.player_next, View.VISIBLE);
            notification.contentView.setViewVisibility(R.id.player_previous, View.VISIBLE);
            notification.bigContentView.setViewVisibility(R.id.player_next, View.VISIBLE);
            notification.bigContentView.setViewVisibility(R.id.player_previous, View.VISIBLE);
            notification.bigContentView.setViewVisibility(R.id.player_progress_bar, View.GONE);
            // Exactly one of pause and play shows in each layout: when not paused, pause is shown;
            // when paused, play is shown.
            boolean isPlaying = !PlayerManager.getInstance().isPaused();
            notification.contentView.setViewVisibility(R.id.player_pause, isPlaying ? View.VISIBLE : View.GONE);
            notification.contentView.setViewVisibility(R.id.player_play, !isPlaying ? View.VISIBLE : View.GONE);
            notification.bigContentView.setViewVisibility(R.id.player_pause, isPlaying ? View.VISIBLE : View.GONE);
            notification.bigContentView.setViewVisibility(R.id.player_play, !isPlaying ? View.VISIBLE : View.GONE);
            notification.contentView.setTextViewText(R.id.player_song_name, songName);
            notification.contentView.setTextViewText(R.id.player_author_name, albumName);
            notification.bigContentView.setTextViewText(R.id.player_song_name, songName);
            notification.bigContentView.setTextViewText(R.id.player_author_name, albumName);
            // FLAG_ONGOING_EVENT keeps the user from swiping the notification away.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            // The cover is read from a cached file named by book id plus .jpg, e.g. book id 42
            // gives coverDir + "42.jpg".
            Bitmap bitmap = BitmapUtils.getBitmap(AppConfig.coverDir + book.getBookId() + ".jpg");
            if (bitmap != null) {
                notification.contentView.setImageViewBitmap(R.id.player_album_art, bitmap);
                notification.bigContentView.setImageViewBitmap(R.id.player_album_art, bitmap);
            } else {
                // On a cache miss a download is requested and a placeholder logo is shown; within
                // this call the placeholder stays, and the cached cover is picked up on a later
                // call once the file exists.
                PlayerManager.getInstance().downloadCover(book.getBookCoverUrl(), book.getBookId());
                notification.contentView.setImageViewResource(R.id.player_album_art, R.drawable.corner_logo);
                notification.bigContentView.setImageViewResource(R.id.player_album_art, R.drawable.corner_logo);
            }
            //让该service前台运行
            startForeground(NOTIFY_FOR_ME, notification);

            // These come after startForeground, so the audio-focus controller gets the same song
            // and album names the notification shows.
            audioFocus.registerRemoteControl();
            audioFocus.updateMetadata(songName, albumName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound: the LifecycleService super call keeps its lifecycle
        // events, and null means clients cannot bind.
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here so it exists before onStartCommand, showNotification and onDestroy use it.
        audioFocus = new AudioFocusController();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audioFocus.unregisterPhoneListener();
        audioFocus.unregisterRemoteControl();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        ResultFactory.ChapterDetailResults chapter = PlayerManager.getInstance().getCurrentChapter();
        // START_STICKY is returned on both paths, so the system may recreate the service; on
        // recreation this check stops it again when no chapter is set.
        if (chapter == null) {
            stopSelf();
            return START_STICKY;
        }
        audioFocus.registerPhoneListener();
        //显示该音乐的通知
        showNotification(chapter);
        return START_STICKY;
    }
}
