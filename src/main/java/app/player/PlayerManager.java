/*
 * Singleton that plays a book's chapters: PlaylistManager picks the chapter, and this class checks
 * that the chapter may play (it is free or VIP is set), finds its source (a downloaded file, a
 * proxied stream, or a server request for the URL), drives MediaPlayerHelper, and publishes state
 * through LiveData and PlayerService. pendingUrlLoad is the main state: refreshState(true) sets it
 * whenever the chapter changes, so the next play() loads a new source, and beginPlayback clears it
 * so later play() calls only resume. Chapter changes keep the order: move in the playlist, then
 * refreshState(true), then play(). MutableLiveData.setValue must run on the main thread, so these
 * methods must too.
 */
package app.player;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.JsonObject;
import com.kunminx.common.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.data.bean.BeanFactory;
import com.talvevo.fairytale.data.bean.ChapterDownloadBean;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.download.DownloadManager;
import com.talvevo.fairytale.player.MediaPlayerHelper;
import com.talvevo.fairytale.player.PlayerService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import e.q.a.i.AppConfig;
import net.valnelor.JsonCallback;
import com.toolkit.common.utils.NetworkUtils;
import lib.app.core.util.DeviceInfo;

/**
 * 播放管理器，以单例模式得到manager
 */
public class PlayerManager implements PlayerCallbacks{
    /**
     * Set only by this class's play and pause paths. It can differ from isPlaying(), which asks
     * the media player itself.
     */
    public boolean paused;
    /**
     * Created in the static block after proxyCache, so getProxyCache is already usable when the
     * instance exists.
     */
    public static PlayerManager instance;
    /**
     * Only stored here; the sleep timer resets it to 0 when it completes.
     */
    public int sleepTimerMinutes;
    public int clockPosition;
    /**
     * Handle of the running sleep timer; cancelTimer and a new startSleepTimer dispose it.
     */
    public Disposable timerSubscription;
    public MutableLiveData<NowPlaying> nowPlayingLiveData = new MutableLiveData<>();
    public MutableLiveData<PlaybackProgress> progressLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> pausedLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> vipRequiredLiveData = new MutableLiveData<>();
    public MutableLiveData<String> timerTextLiveData = new MutableLiveData<>();
    /**
     * One shared object that is changed in place and published again, so observers get the same
     * reference on every update.
     */
    public PlaybackProgress progress = new PlaybackProgress("00:00", "00:00");
    public NowPlaying nowPlayingInfo = new NowPlaying();

    public static HttpProxyCacheServer proxyCache;
    /**
     * True while the current chapter's source has not yet been loaded into the player; play() then
     * loads the source instead of resuming.
     */
    public boolean pendingUrlLoad;

    static {
        // The size limit ends in 1024L so it is computed as a long: 2*1024*1024 is 2,097,152 as an
        // int, and times 1024L it becomes 2,147,483,648, which is more than an int can hold.
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(Utils.getApp());
        builder.fileNameGenerator(new CacheFileNameGenerator());
        // 代理缓存上限 2GB
        builder.maxCacheSize(2 * 1024 * 1024 * 1024L);

        proxyCache = builder.build();
        instance = new PlayerManager();
    }

    public PlaylistManager playlist = new PlaylistManager();
    public static PlayerManager getInstance() {
        return instance;
    }

    public static HttpProxyCacheServer getProxyCache() {
        return proxyCache;
    }

    public boolean hasBook() {
        return playlist.hasBook();
    }

    public boolean isPaused() {
        return paused;
    }

    public ResultFactory.GetBookDetailResult getBook() {
        return playlist.getBook();
    }

    public int getChapterIndex() {
        return playlist.getChapterIndex();
    }

    public ResultFactory.ChapterDetailResults getCurrentChapter() {
        return playlist.getCurrentChapter();
    }

    public List<ResultFactory.ChapterDetailResults> getChapterList() {
        return playlist.getChapters();
    }

    /**
     * Returns early only when this chapter is already playing; choosing the current chapter while
     * it is paused reloads it from the start, because refreshState(true) makes play() load the
     * source again.
     */
    public void selectChapter(int index) {
        //只有当选择的章节不是当前正在播放的章节时才进行切歌动作
        if (isPlaying() && index == playlist.getChapterIndex())
            return;

        playlist.setChapterIndex(index);
        refreshState(true);
        play();
    }

    public MutableLiveData<NowPlaying> getNowPlayingLiveData() {
        return nowPlayingLiveData;
    }

    public MutableLiveData<PlaybackProgress> getProgressLiveData() {
        return progressLiveData;
    }

    public MutableLiveData<Boolean> getPausedLiveData() {
        return pausedLiveData;
    }

    public MutableLiveData<Boolean> getVipRequiredLiveData() {
        return vipRequiredLiveData;
    }

    public MutableLiveData<String> getTimerTextLiveData() {
        return timerTextLiveData;
    }

    public int getRepeatMode() {
        return playlist.getRepeatMode();
    }

    public int getSleepTimerMinutes() {
        return sleepTimerMinutes;
    }

    public void setSleepTimerMinutes(int minutes) {
        sleepTimerMinutes = minutes;
    }

    /**
     * Row of ClockDialog that is selected; 0 is "play forever".
     */
    public int getClockPosition() {
        return clockPosition;
    }

    public void setClockPosition(int position) {
        clockPosition = position;
    }

    public void restoreState() {
        playlist.restoreState();
    }

    /**
     * Asks the media player directly, so this can differ from the paused flag, e.g. after the
     * player stops at the end of a chapter.
     */
    public boolean isPlaying() {
        return MediaPlayerHelper.getInstance().getMediaPlayer().isPlaying();
    }

    /**
     * Zero-pads both parts; minutes are not limited to 59. For example, 5 gives "00:05", 75 gives
     * "01:15", 600 gives "10:00" and 3725 gives "62:05".
     */
    public final String formatTime(int seconds) {
        if (seconds >= 60) {
            int minutes = seconds / 60;
            seconds = seconds % 60;
            return ((minutes < 10 ? "0" : "") + minutes) + (seconds < 10 ? ":0" : ":") + seconds;
        } else if (seconds < 10) {
            return "00:0" + seconds;
        }
        return "00:" + seconds;
    }

    /**
     * Integer division drops the milliseconds, so 1999 becomes 1 second and then "00:01".
     */
    public String formatSeconds(int milli) {
        return formatTime(milli / 1000);
    }

    /**
     * With false this only records that no load is pending; with true it also refreshes the names,
     * publishes them and saves the playlist state.
     */
    public void refreshState(boolean cutChapter) {
        pendingUrlLoad = cutChapter;
        if(pendingUrlLoad) {
            // update reads the chapter from getCurrentChapter, so the playlist must already point
            // at the new chapter.
            nowPlayingInfo.update(playlist.getBook());
            nowPlayingLiveData.setValue(nowPlayingInfo);

            // progress is also a NowPlaying, so it carries the same names for observers of
            // progress.
            progress.update(playlist.getBook());

            playlist.saveState();
        }
    }

    //----------播放器播放逻辑---------
    public void play(){
        //查找chapterRes是否收费
        ResultFactory.ChapterDetailResults chapter = playlist.getCurrentChapter();
        // The VIP check comes first, so it also blocks resuming a paid chapter. The player is
        // stopped, the paused state is published and vipRequiredLiveData tells the UI.
        if (!chapter.getIsFree().equals("YES") && !AppConfig.getBoolean("VIP_STATUS")) {
            MediaPlayerHelper.getInstance().getMediaPlayer().stop();
            vipRequiredLiveData.setValue(true);
            paused = true;
            pausedLiveData.setValue(paused);
            Intent intent = new Intent(Utils.getApp(), PlayerService.class);
            Utils.getApp().startService(intent);
        } else if(pendingUrlLoad){
            MediaPlayerHelper.getInstance().getMediaPlayer().stop();
            //能到这里已经确认不收费或者收费但有vip权限，直接播放
            playCurrentChapter();
        }else if(paused){
            resumePlayback();
        }
    }

    /**
     * For the player screen when it is first created: a chapter whose load is still pending is
     * left to that load; otherwise play() runs (a paused chapter resumes).
     */
    public void startPlay() {
        if (!pendingUrlLoad) {
            play();
        }
    }

    /**
     * Picks the source: a downloaded chapter plays its local file, online or not. Otherwise, when
     * online, the chapter URL plays through the caching proxy, or the URL is first fetched from
     * the server if it is empty. Offline, a chapter that was not downloaded shows a toast and is
     * paused.
     */
    public final void playCurrentChapter() {
        MediaPlayerHelper helper;
        boolean cached;
        boolean isDownload;
        String url; //播放链接
        // availableUrl ：有本地走本地，没本地走网络
        ResultFactory.ChapterDetailResults chapter = getCurrentChapter();
        // Looked up for every chapter, but used only when isDownload is true.
        ChapterDownloadBean chapterDownload = DownloadManager.getInstance().getChapterDownload(chapter.getBookId(), chapter.getChapterId());
        isDownload = DownloadManager.getInstance().isDownloaded(chapter.getBookId(), chapter.getChapterId());
        //默认先在线播放
        cached = false;
        url = getCurrentChapter().getUrl();
        if (isDownload) {//判断时候曾经被下载，如有就替换当前播放链接
            cached = true;
            url = chapterDownload.getCachePath();
        }
        if(NetworkUtils.isConnected()){
            //还得判断来路url是空的话就从服务器获取新的
            if (TextUtils.isEmpty(url)) {
                JsonObject requestBody = new JsonObject();
                requestBody.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
                requestBody.addProperty("chapterId", chapter.getChapterId());
                requestBody.addProperty("appName", "STORY");
                requestBody.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
                requestBody.addProperty("channel", AppConfig.channel);
                requestBody.addProperty("deviceModel", DeviceInfo.getModel());
                requestBody.addProperty("deviceType", "ANDROID");
                requestBody.addProperty("version", "2.0.6");
                requestBody.addProperty("uuid", App.getInstance().getCurrentUserUuid());
                Log.e("asd", "getUrlAndPlay: " + requestBody.toString());
                // The response is cached under the chapter id; playback starts only inside
                // onSuccess, so pendingUrlLoad stays true until the reply arrives.
                OkGo.<BeanFactory.GetChapterDetailBean>post("https://apps.example/story/book/play")
                        .cacheKey(chapter.getChapterId())
                        .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                        .upJson(requestBody.toString())
                        .execute(new JsonCallback<BeanFactory.GetChapterDetailBean>() {
                            @Override
                            public void onSuccess(Response<BeanFactory.GetChapterDetailBean> response) {
                                // Stores the URL on the playlist's chapter object, so later plays
                                // of the same chapter skip this request while that book object
                                // stays loaded.
                                if(response.body().getSuccess()){
                                    ResultFactory.ChapterDetailResults chapter = response.body().getResult();
                                    //先从Json取结构数据 ，后取链接 chapter
                                    playlist.getCurrentChapter().setUrl(chapter.getUrl());
                                    MediaPlayerHelper.getInstance().play(getProxyCache().getProxyUrl(chapter.getUrl()));
                                    beginPlayback();
                                }else{
                                    // On failure only a toast is shown; pendingUrlLoad stays true,
                                    // so the next play() tries to load the source again.
                                    Toast.makeText(Utils.getApp(), response.body().getErrorMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } else {
                helper = MediaPlayerHelper.getInstance();
                // Streams go through proxyCache, which stores them under names from
                // CacheFileNameGenerator; local files are played directly.
                if (!cached) {//从网络获取
                    helper.play(proxyCache.getProxyUrl(url));
                } else {//从本地存储获取
                    helper.play(url);
                }
                beginPlayback();
            }
        }else{
            // Returns before beginPlayback, so pendingUrlLoad stays true and the next play()
            // retries the load.
            if (!cached) {//没网播没下载就提示并返回
                Toast.makeText(Utils.getApp(), Utils.getApp().getString(R.string.network_unconnected), Toast.LENGTH_SHORT).show();
                pausePlayback();
                return;
            }
            helper = MediaPlayerHelper.getInstance();
            helper.play(url);
            beginPlayback();
        }
    }

    /**
     * Makes the next play() load the source again, e.g. after stopPlayback has reset the player.
     */
    public void requestUrlLoad() {
        pendingUrlLoad = true;
        refreshState(true);
    }

    /**
     * refreshState(false) clears pendingUrlLoad, so later play() calls resume instead of
     * reloading. It then adds the progress callback and publishes the not-paused state.
     */
    public final void beginPlayback() {
        refreshState(false);
        observeProgress();
        paused = false;
        pausedLiveData.setValue(paused);
        Intent intent = new Intent(Utils.getApp(), PlayerService.class);
        Utils.getApp().startService(intent);
    }

    /**
     * Ticks every 1000 ms; each tick refreshes the shared progress object and checks whether the
     * chapter is near its end.
     */
    public final void observeProgress() {
        MediaPlayerHelper.getInstance().setProgressInterval(1000).setCallBack((state, helper, extra) -> {
            if (state == MediaPlayerHelper.CallBackState.PROGRESS) {
                int position = helper.getMediaPlayer().getCurrentPosition();
                int duration = helper.getMediaPlayer().getDuration();

                progress.setPositionText(formatTime(position / 1000));
                progress.setDurationText(formatTime(duration / 1000));

                progress.setDuration(duration);
                progress.setPosition(position);

                progressLiveData.setValue(progress);

                // The chapter counts as ended when both texts match or fewer than 2 whole seconds
                // remain. For example, with a duration of 180500 ms (180 s), position 178900 gives
                // 180-178=2, which does not end it, and position 179000 gives 1, which does.
                if (progress.getDurationText().equals(progress.getPositionText()) ||
                        duration / 1000 - position / 1000 < 2) {
                    // 2：单曲循环
                    if (getRepeatMode() == 2) {
                        // Mode 2 repeats one chapter; modes 4 and 8 move on through the playlist,
                        // in list or shuffled order.
                        replayChapter();
                    } else {
                        // It moves to the next chapter only when online or when this book has
                        // downloads; otherwise it only shows a toast and stays on the chapter.
                        if (NetworkUtils.isConnected() ||
                                DownloadManager.getInstance().hasDownloads(getBook().getBookId())) {
                            playNextChapter();
                        } else {
                            Toast.makeText(Utils.getApp(), Utils.getApp().getString(R.string.network_unconnected), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * The index is unchanged; refreshState(true) makes play() reload the same chapter from the
     * start.
     */
    public void replayChapter() {
        refreshState(true);
        play();
    }

    public void playNextChapter() {
        playlist.advanceToNext();
        refreshState(true);
        play();
    }

    public void playPreviousChapter() {
        playlist.moveToPrevious();
        refreshState(true);
        play();
    }

    /**
     * Sets paused here, which play() checks before it resumes; PlayerService is started again
     * after each state change.
     */
    public void pausePlayback() {
        MediaPlayerHelper.getInstance().getMediaPlayer().pause();
        paused = true;
        pausedLiveData.setValue(paused);
        Intent intent = new Intent(Utils.getApp(), PlayerService.class);
        Utils.getApp().startService(intent);
    }

    public void resumePlayback() {
        MediaPlayerHelper.getInstance().getMediaPlayer().start();
        paused = false;
        pausedLiveData.setValue(paused);
        Intent intent = new Intent(Utils.getApp(), PlayerService.class);
        Utils.getApp().startService(intent);
    }

    /**
     * Position is in milliseconds, as MediaPlayer.seekTo expects.
     */
    public void seekTo(int position) {
        MediaPlayerHelper.getInstance().getMediaPlayer().seekTo(position);
    }

    /**
     * stop and reset return the player to its idle state, the playlist is saved, and
     * requestUrlLoad makes the next play() load the source again. Clearing the callback ends the
     * progress ticks and chapter-end handling.
     */
    public void stopPlayback() {
        MediaPlayerHelper.getInstance().getMediaPlayer().stop();
        MediaPlayerHelper.getInstance().getMediaPlayer().reset();
        playlist.save();
        paused = true;
        pausedLiveData.setValue(paused);
        requestUrlLoad();
        MediaPlayerHelper.getInstance().setProgressInterval(1000).setCallBack(null);
        Intent intent = new Intent(Utils.getApp(), PlayerService.class);
        Utils.getApp().stopService(intent);
    }

    /**
     * setBook must come before setChapterIndex, because the index is looked up in the new book's
     * lists.
     */
    public void playBook(ResultFactory.GetBookDetailResult book, int chapterIndex) {
        DownloadManager.getInstance().refresh();
        playlist.setBook(book);
        playlist.setChapterIndex(chapterIndex);
        refreshState(true);
        play();
    }

    /**
     * Saves the cover as bookName.jpg in AppConfig.coverDir; only success restarts PlayerService,
     * and failures are ignored.
     */
    public void downloadCover(String coverUrl, String bookName) {
        OkGo.<File>get(coverUrl).execute(new FileCallback(AppConfig.coverDir, bookName + ".jpg") {
            @Override
            public void onSuccess(Response<File> response) {
                // 封面下载完成后刷新播放服务
                Intent intent = new Intent(Utils.getApp(), PlayerService.class);
                Utils.getApp().startService(intent);
            }
        });
    }

    public int cycleRepeatMode() {
        return playlist.cycleRepeatMode();
    }

    /**
     * Counts down whole seconds (the label shows them as mm:ss). Cancels any running timer first;
     * zero or negative seconds only cancel. On completion,
     * playback stops and the timer text and minutes are reset.
     */
    public void startSleepTimer(int seconds) {
        cancelTimer();
        if (seconds > 0) {
            // For example, with seconds=3, interval emits 0,1,2,3 one second apart; take(4) keeps
            // them and map turns them into 3,2,1,0. The label shows "00:03", "00:02", "00:01" and
            // then the clock text, and onComplete then stops playback. observeOn moves the ticks
            // to the main thread, where LiveData setValue is allowed.
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(seconds + 1)
                    .map(elapsed -> seconds - elapsed)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored before the first tick, so cancelTimer can dispose the timer
                            // at any time.
                            timerSubscription = d;
                        }

                        @Override
                        public void onNext(Long secondsLeft) {
                            if (secondsLeft == 0) {
                                getTimerTextLiveData().setValue(
                                        Utils.getApp().getString(R.string.clock));
                            } else {
                                getTimerTextLiveData().setValue(
                                        formatTime(secondsLeft.intValue()));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!timerSubscription.isDisposed()) {
                                timerSubscription.dispose();
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Stops through the full stopPlayback path, so the next play() reloads
                            // the chapter.
                            PlayerManager.this.stopPlayback();
                            getTimerTextLiveData().setValue(
                                    Utils.getApp().getString(R.string.clock));
                            setSleepTimerMinutes(0);
                            if (!timerSubscription.isDisposed()) {
                                timerSubscription.dispose();
                            }
                        }
                    });
        }
    }

    public void cancelTimer() {
        if (timerSubscription != null && !timerSubscription.isDisposed()) {
            timerSubscription.dispose();
        }
    }

    /**
     * Publishes the current objects again, e.g. so a newly attached screen gets the current state
     * without waiting for a tick.
     */
    public void refreshLiveData() {
        progressLiveData.setValue(progress);
        nowPlayingLiveData.setValue(nowPlayingInfo);
        pausedLiveData.setValue(paused);
    }

    /**
     * Decides by the media player's state, not the paused flag; play() then resumes, loads a
     * pending chapter, or does nothing.
     */
    public void togglePlayPause() {
        if (isPlaying()) {
            pausePlayback();
        } else {
            play();
        }
    }
}
