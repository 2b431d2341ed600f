/*
 * Runs the full-screen player for the current chapter. It reads the book, chapter, progress, pause
 * state and timer text from the PlayerManager singleton and mirrors them into the bound views. Its
 * buttons send play, seek, repeat-mode, chapter-change and favorite commands back to
 * PlayerManager. A download goes through a chain: the download button checks storage permission
 * and VIP or free status, then registers the book and chapter with DownloadManager. startDownload
 * then either saves the chapter entry through CacheViewModel or first asks ChapterViewModel for
 * the URL, which the chapter-detail observer stores on the entry before saving it.
 */
package com.talvevo.fairytale.ui.page.book;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.v3.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.book.ChapterViewModel;
import com.talvevo.fairytale.bridge.mine.CacheViewModel;
import com.talvevo.fairytale.bridge.mine.RecordViewModel;
import com.talvevo.fairytale.data.bean.ChapterDownloadBean;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentPlayBinding;
import com.talvevo.fairytale.download.DownloadManager;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.about.ShareFragment;
import com.talvevo.fairytale.ui.page.mine.PayFragment;
import com.yanzhenjie.permission.AndPermission;

import app.ui.dialog.ClockDialog;
import app.ui.dialog.PlayListPopup;

import modules.core.base.ui.navigation.AppRouter;
import com.toolkit.common.utils.NetworkUtils;
import modules.core.base.utils.PreferenceUtils;
import e.q.a.i.AppConfig;
import app.player.PlayerManager;

/**
 * Keeps no playback state of its own: the current book, chapter and repeat mode are always read
 * back from PlayerManager, so the views match whatever the shared player holds.
 */
public class PlayFragment extends BaseFragment {
    /**
     * Set in onCreateView and used by every observer and listener, so observeViewModels, initViews
     * and bindClickListeners must run only after the view exists, as onViewCreated does.
     */
    public FragmentPlayBinding binding;
    /**
     * Replaced by a new ClockDialog on each showClockDialog call.
     */
    public ClockDialog clockDialog;

    public CacheViewModel cacheViewModel;
    public RecordViewModel recordViewModel;
    public ChapterViewModel chapterViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than this fragment, so other fragments of the same
        // activity share this instance and its chapter-download LiveData; the record and chapter
        // models below live only as long as this fragment.
        cacheViewModel = ViewModelProviders.of(activity).get(CacheViewModel.class);
        recordViewModel = ViewModelProviders.of(this).get(RecordViewModel.class);
        chapterViewModel = ViewModelProviders.of(this).get(ChapterViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play, container, false);
        binding = FragmentPlayBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModels();
        initViews();
        bindClickListeners();

        // A null state means first creation. A recreated fragment does not call startPlay again,
        // so it reattaches to the playback already running.
        if (savedInstanceState == null) {
            startPlayback();
        }
    }

    public final void observeViewModels() {
        cacheViewModel.getChapterDownloads().observe(this, bean -> {
            ResultFactory.ChapterDetailResults chapter = PlayerManager.getInstance().getCurrentChapter();
            // The current chapter is needed to match the reported entry, so updates that arrive
            // with no chapter loaded are dropped.
            if (bean == null || chapter == null) {
                return;
            }

            // Only entries for the chapter now playing change the button; entries for other
            // chapters in the same cache stream are ignored.
            if (bean.getChapterId().equals(chapter.getChapterId())) {
                ChapterDownloadBean downloading = DownloadManager.getInstance().getChapterDownload(chapter.getBookId(), chapter.getChapterId());
                // If DownloadManager no longer holds an entry for this chapter, the button resets
                // to the not-downloaded look, whatever status the reported bean carries.
                if (downloading == null) {
                    binding.ivDownload.setImageDrawable(getResources().getDrawable(R.drawable.btn_download));
                    binding.tvDownload.setText(getString(R.string.download));
                    return;
                }

                // Any status other than IS_DOWNLOADED, such as a download still running, leaves
                // the button as it is.
                if (bean.getCacheStatus() != ChapterDownloadBean.IS_DOWNLOADED) {
                    return;
                }
                binding.ivDownload.setImageDrawable(getResources().getDrawable(R.drawable.btn_downloaded));
                binding.tvDownload.setText(getString(R.string.has_donwloaded));
            }
        });

        // Max and progress are reset together on each update, so the seek bar works in whatever
        // unit getDuration and getPosition report.
        PlayerManager.getInstance().getProgressLiveData().observe(this, playInfo -> {
            binding.nowTime.setText(playInfo.getPositionText());
            binding.allTime.setText(playInfo.getDurationText());
            binding.seekBar.setMax(playInfo.getDuration());
            binding.seekBar.setProgress(playInfo.getPosition());
        });
        // A new chapter can differ in download state, so each now-playing change also refreshes
        // the download button.
        PlayerManager.getInstance().getNowPlayingLiveData().observe(this, nowPlaying -> {
            binding.tvShare.setText(nowPlaying.getChapterName());
            binding.tvContent.setText(nowPlaying.getBookName());
            updateDownloadState();
        });
        // 播放控制
        PlayerManager.getInstance().getPausedLiveData().observe(this, paused -> binding.ibPlay.setImageDrawable(
                getResources().getDrawable(paused ? R.drawable.fab_play : R.drawable.fab_pause)));
        // 下载地址
        chapterViewModel.getChapterDetail().observe(this, chapterBean -> {
            // With no answer at all (null), the request error text is shown.
            if (chapterBean == null
                    || chapterBean.getResult() == null
                    || !chapterBean.getSuccess()) {
                // A response that arrived but failed or has no result shows its own error message
                // instead.
                Toast.makeText(activity, chapterBean != null ? chapterBean.getErrorMsg() : getString(R.string.network_error_c), Toast.LENGTH_SHORT).show();
                return;
            }

            // Fetches the entry that the download button registered for this book and chapter. It
            // stores the fetched URL on that entry, calls DownloadManager.update, and saves the
            // entry through CacheViewModel. This completes the URL step that startDownload began.
            ChapterDownloadBean downloading = DownloadManager.getInstance().getChapterDownload(
                    chapterBean.getResult().getBookId(),
                    chapterBean.getResult().getChapterId());
            downloading.setUrl(chapterBean.getResult().getUrl());
            DownloadManager.getInstance().update();
            cacheViewModel.saveChapterDownload(downloading);
        });
        // 收藏书本
        recordViewModel.getPostMarkBookIdResult().observe(this, bean -> {
            // A failed or empty response leaves both the icon and the stored favorite status
            // unchanged.
            if (bean == null || !bean.isResult()) {
                return;
            }

            if (PlayerManager.getInstance().getBook() != null) {
                // Writing "YES" onto the shared book makes the title-bar handler treat the next
                // tap as an unmark, and makes initViews show the marked icon later.
                PlayerManager.getInstance().getBook().setFavoriteStatus("YES");
            }
            // true : 收藏成功
            binding.titleBar.ivRight.setImageDrawable(getResources().getDrawable(bean.isResult() ?
                    R.drawable.icon_marked : R.drawable.icon_unmark));
            if (bean.isResult()) {
                updateBookName(PlayerManager.getInstance().getBook().getBookName());
                showShortToast(getString(R.string.mark_success));
            }
        });
        // Mirrors the mark observer: only a confirmed unmark sets the status to "NO" and swaps the
        // icon.
        recordViewModel.getDeleteMarkResult().observe(this, bean -> {
            if (bean == null || !bean.isResult()) {
                return;
            }
            if (PlayerManager.getInstance().getBook() != null) {
                PlayerManager.getInstance().getBook().setFavoriteStatus("NO");
            }
            // true : 取消收藏成功
            binding.titleBar.ivRight.setImageDrawable(getResources().getDrawable(bean.isResult() ?
                    R.drawable.icon_unmark : R.drawable.icon_marked));
        });
        // 定时播放
        PlayerManager.getInstance().getTimerTextLiveData().observe(this, clockTime -> binding.tvClock.setText(clockTime));
    }

    public final void initViews() {
        // title
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.btn_left_close));

        // The book counts as marked only if it exists, its status is non-empty and it equals
        // "YES"; null, empty or "NO" all show the unmarked icon.
        boolean isMark = ((PlayerManager.getInstance().getBook() != null)
                && (!TextUtils.isEmpty(PlayerManager.getInstance().getBook().getFavoriteStatus())
                && (PlayerManager.getInstance().getBook().getFavoriteStatus().equals("YES"))));
        binding.titleBar.ivRight.setImageDrawable(getResources().getDrawable(
                isMark ? R.drawable.icon_marked : R.drawable.icon_unmark));

        binding.titleBar.bottomLine.setVisibility(View.GONE);

        // Passing false reads the current repeat mode without cycling it, so the icon shows the
        // mode the player already has.
        binding.ibLoop.setImageDrawable(getResources().getDrawable(togglePlayModeIcon(false)));
        updateDownloadState();

        // 封面图片
        ResultFactory.ChapterDetailResults chapterDetail = PlayerManager.getInstance().getCurrentChapter();
        // The cover URL is set on the view directly, then Glide loads the same URL into it without
        // a fade.
        binding.ivAlbum.setImageURI(Uri.parse(chapterDetail.getCoverUrl()));
        Glide.with(binding.ivAlbum.getContext()).load(chapterDetail.getCoverUrl()).dontAnimate().into(binding.ivAlbum);

        // sb
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time label here. The programmatic setProgress calls
                // from the progress observer arrive with fromUser false, and that observer writes
                // the label itself.
                if (fromUser) {
                    String time = PlayerManager.getInstance().formatSeconds(seekBar.getProgress());
                    binding.nowTime.setText(time);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is sent once, when the finger lifts, not on every move during the drag.
                PlayerManager.getInstance().seekTo(seekBar.getProgress());
            }
        });
    }

    public final void bindClickListeners() {
        // 返回键
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        // 下载
        binding.btnDownload.setOnClickListener(v -> AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    // VIP判断
                    // 试听结束判断
                    if (!AppConfig.getBoolean("VIP_STATUS")
                            && !PlayerManager.getInstance().getCurrentChapter().getIsFree().equals("YES")) {
                        // Reached when VIP_STATUS is false and the current chapter's free flag is
                        // not "YES"; no entry is registered and no download starts.
                        showUnlockDialog();
                        return;
                    }

                    // The book is added to DownloadManager and saved through CacheViewModel only
                    // the first time; later taps find it and skip both steps.
                    String bookId = PlayerManager.getInstance().getBook().getBookId();
                    if (DownloadManager.getInstance().getBook(bookId) == null) {
                        ResultFactory.GetBookDetailResult watching = PlayerManager.getInstance().getBook();
                        DownloadManager.getInstance().addBook(watching);
                        cacheViewModel.saveBookDownload(DownloadManager.getInstance().getBook(bookId));
                    }
                    ResultFactory.ChapterDetailResults chapter = PlayerManager.getInstance().getCurrentChapter();
                    String chapterId = chapter.getChapterId();
                    // The chapter entry is added only when absent, so repeated taps reuse it and
                    // keep any URL already stored on it.
                    if (DownloadManager.getInstance().getChapterDownload(bookId, chapterId) == null) {
                        DownloadManager.getInstance().addChapter(chapter);
                    }

                    // check & start download
                    if (!DownloadManager.getInstance().isDownloaded(bookId, chapterId)) {
                        // Runs only for a chapter not yet downloaded; a finished chapter just
                        // shows the already-downloaded toast.
                        startDownload();
                    } else {
                        showShortToast(getString(R.string.has_downloaded));
                    }
                }).onDenied(result -> {
            // nothing
        }).start()
        );

        // 分享
        binding.btnShare.setOnClickListener(v -> AppRouter.getInstance().push(this, ShareFragment.newInstance()));

        // 定时
        binding.btnClock.setOnClickListener(v -> showClockDialog());

        // 播放模式
        binding.ibLoop.setOnClickListener(v -> {
            // With true, the repeat mode is cycled first and the returned icon is for the new
            // mode.
            int loopIcon = togglePlayModeIcon(true);
            binding.ibLoop.setImageDrawable(getResources().getDrawable(loopIcon));
        });

        // 上一首
        binding.ibLast.setOnClickListener(v -> PlayerManager.getInstance().playPreviousChapter());
        // 下一首
        binding.ibNext.setOnClickListener(v -> PlayerManager.getInstance().playNextChapter());

        // 播放 <--> 暂停
        binding.ibPlay.setOnClickListener(v -> {
            // The icon is chosen from the state before togglePlayPause: playing shows the play icon,
            // since the tap is about to pause.
            int ibPlayIcon = PlayerManager.getInstance().isPlaying() ? R.drawable.fab_play : R.drawable.fab_pause;
            binding.ibPlay.setImageDrawable(getResources().getDrawable(ibPlayIcon));
            PlayerManager.getInstance().togglePlayPause();
        });

        binding.ibPlayList.setOnClickListener(v -> showPlaylistDialog());

        // 收藏
        binding.titleBar.ivRight.setOnClickListener(v -> {
            // 当前专辑详情
            ResultFactory.GetBookDetailResult bookDetail = PlayerManager.getInstance().getBook();
            // 是否已收藏
            boolean isMark = "YES".equals(bookDetail.getFavoriteStatus());
            // Uses "YES".equals, so a null status counts as unmarked. The icon is not changed
            // here; it only changes when the record observers receive a successful response.
            if (isMark) {
                // 收藏 -> 取消收藏
                recordViewModel.deleteMark(bookDetail.getBookId());
            } else {
                // 取消收藏 -> 获取收藏
                recordViewModel.postMarkBookId(bookDetail.getBookId());
            }
        });
    }

    public final void startPlayback() {
        PlayerManager.getInstance().startPlay();
    }

    /**
     * Requires the chapter entry to exist already, as the download button registers it before
     * calling this. An entry with an empty URL triggers loadChapterDetail, and its observer fills
     * the URL and saves the entry. An entry that already has a URL is saved right away.
     */
    public final void startDownload() {
        showShortToast(getString(R.string.download_start));
        // 获取下载地址
        String bookId = PlayerManager.getInstance().getBook().getBookId();
        String chapterId = PlayerManager.getInstance().getCurrentChapter().getChapterId();
        ChapterDownloadBean downloading = DownloadManager.getInstance().getChapterDownload(bookId, chapterId);
        if (TextUtils.isEmpty(downloading.getUrl())) {
            chapterViewModel.loadChapterDetail(chapterId);
        } else {
            cacheViewModel.saveChapterDownload(downloading);
        }
    }

    /**
     * Maps the player's repeat-mode code to an icon: 2 gives the loop-once icon, 4 the loop icon
     * and 8 the random icon. Any other code leaves the result at 0.
     */
    public final int getPlayModeIcon() {
        int loopIcon = 0;
        int playMode = PlayerManager.getInstance().getRepeatMode();
        switch (playMode) {
            case 2:
                loopIcon = R.drawable.btn_loop_once;
                break;

            case 4:
                loopIcon = R.drawable.btn_loop;
                break;

            case 8:
                loopIcon = R.drawable.btn_random;
                break;

            default:
                break;
        }
        return loopIcon;
    }

    public final int togglePlayModeIcon(boolean toggle) {
        if (toggle) {
            PlayerManager.getInstance().cycleRepeatMode();
        }
        // With toggle false, this only reads the current mode, as initViews does. With true, it
        // cycles the mode first, as the loop button does.
        return getPlayModeIcon();
    }

    /**
     * Reads the download state straight from DownloadManager, whereas the cache observer reacts to
     * saved entries. Every call path here therefore needs a current chapter.
     */
    public final void updateDownloadState() {
        ResultFactory.ChapterDetailResults chapter = PlayerManager.getInstance().getCurrentChapter();
        boolean downloaded = DownloadManager.getInstance().isDownloaded(
                chapter.getBookId(),
                chapter.getChapterId()
        );

        binding.ivDownload.setImageDrawable(getResources().getDrawable(
                downloaded ? R.drawable.btn_downloaded : R.drawable.btn_download));
        binding.tvDownload.setText(getString(downloaded ? R.string.has_donwloaded : R.string.download));
    }

    public final void showClockDialog() {
        clockDialog = new ClockDialog(activity);
        // The dialog's callback and the timer-text LiveData observer both write tvClock. The
        // callback shows only the fixed set or unset label; the observer later replaces it with
        // the timer text it emits.
        clockDialog.setOnClockChangeListener(timerSet -> binding.tvClock.setText(
                getString(timerSet ? R.string.to_clock : R.string.clock)));

        XPopup.Builder builder = new XPopup.Builder(activity);
        // The popup opens without dimming the screen behind it.
        builder.hasShadowBg(false);
        // The builder's no-shadow option is applied to the dialog through asCustom before show is
        // called on the dialog itself.
        builder.asCustom(clockDialog);
        clockDialog.show();
    }

    public final void showUnlockDialog() {
        MessageDialog.build(activity)
                .setTitle(R.string.happy_tip)
                .setMessage(R.string.to_unlock_chapter)
                .setOkButton(R.string.to_open, (dialog, v) -> {
                    PayFragment payFragment = new PayFragment();
                    AppRouter.getInstance().push(this, payFragment);
                    return false;
                })
                .setCancelButton(R.string.cancel)
                .show();
    }

    public final void showPlaylistDialog() {
        PlayListPopup popup = new PlayListPopup(activity);
        // Handles a pick in a fixed order. A locked chapter opens the unlock dialog, and a tap on
        // the chapter already playing just closes. On Wi-Fi, or once "WORK_IN_NO_WIFI" is stored,
        // the chosen chapter plays. On another connection the user is asked first, and with no
        // connection a toast is shown.
        popup.setOnItemClickListener((holder, chapter, needUnlock) -> {
            // check chapter unlock & auditioned
            if (needUnlock) {
                showUnlockDialog();
                popup.dismiss();
                return;
            }
            if (PlayerManager.getInstance().getChapterIndex() == holder.getAdapterPosition()) {
                popup.dismiss();
                return;
            }

            if (NetworkUtils.isWifiConnected() || PreferenceUtils.getInstance().getBoolean("WORK_IN_NO_WIFI")) {
                // The adapter position is read before dismissing the popup and is captured for the
                // delayed selection.
                int position = holder.getAdapterPosition();
                popup.dismiss();
                // The selection is posted 300 ms later on one of this fragment's views, so it runs
                // after the popup has begun closing.
                binding.ibPlayList.postDelayed(() -> PlayerManager.getInstance().selectChapter(position), 300);
            } else if (NetworkUtils.isConnected()) {
                int position = holder.getAdapterPosition();
                popup.dismiss();
                showMobileDataDialog(position);
            } else {
                showShortToast(getString(R.string.network_unconnected));
            }
        });

        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.hasShadowBg(false);
        builder.asCustom(popup);
        popup.show();
    }

    public final void showMobileDataDialog(int position) {
        MessageDialog.build(activity)
                .setTitle(R.string.wifi_tip)
                .setMessage(R.string.allow_not_wifi)
                .setOkButton(R.string.always_allow, (dialog, v) -> {
                    // "Always allow" stores the preference, so later playlist picks on mobile data
                    // play without this dialog; "allow once" below plays without storing it.
                    PreferenceUtils.getInstance().putBoolean("WORK_IN_NO_WIFI", true);
                    PlayerManager.getInstance().selectChapter(position);
                    return false;
                })
                .setCancelButton(R.string.allow_once, (dialog, v) -> {
                    PlayerManager.getInstance().selectChapter(position);
                    return false;
                })
                .show();
    }

    public final void updateBookName(String bookName) {
    }
}
