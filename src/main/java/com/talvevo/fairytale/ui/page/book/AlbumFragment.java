/*
 * Shows one book's album page. It asks AlbumViewModel for the book detail, fills the header, a
 * one-item briefing list and a chapter list, and hands playback to the shared PlayerManager
 * singleton. The view-model LiveData reaches observers that are registered only after initViews
 * has built both adapters, so the call order in onViewCreated matters. Player, pay and favorite
 * LiveData redraw the play button and the chapter rows when playback or payment changes.
 * Collapsing the app bar and pulling the refresh header both move the cover through the shared
 * scrollOffset. A two-page ViewPager switches between briefing and chapters, kept in step with
 * briefingSelected.
 */
package com.talvevo.fairytale.ui.page.book;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.kongzue.dialog.v3.MessageDialog;
import com.kunminx.common.ui.list.space.LinearSpacesItemDecoration;
import com.kunminx.common.ui.viewpager.CommonViewPagerAdapter;
import com.kunminx.common.utils.Utils;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.book.AlbumViewModel;
import com.talvevo.fairytale.bridge.mine.PayInfoViewModel;
import com.talvevo.fairytale.bridge.mine.RecordViewModel;
import com.talvevo.fairytale.data.bean.AlbumSummary;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentAlbumBinding;
import com.talvevo.fairytale.ui.adapter.multi.PlayListViewBinder;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.about.ShareFragment;
import com.talvevo.fairytale.ui.page.mine.PayFragment;

import modules.core.base.ui.navigation.AppRouter;
import com.toolkit.common.utils.DensityUtils;
import com.toolkit.common.utils.NetworkUtils;
import modules.core.base.utils.PreferenceUtils;
import app.player.PlayerManager;
import app.ui.adapter.AlbumSummaryBinder;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class AlbumFragment extends BaseFragment {

    /**
     * Fragment-scoped view models for favorites and book detail; PayInfoViewModel is taken from
     * the activity instead, so a pay success posted by another screen in the same activity reaches
     * this page.
     */
    public RecordViewModel recordViewModel;
    public AlbumViewModel albumViewModel;
    public PayInfoViewModel payInfoViewModel;

    public FragmentAlbumBinding binding;
    /**
     * Read from the arguments in onAttach; it is null when the fragment was built without
     * arguments, and it is compared against the player's current book to decide between resuming
     * and starting a new book.
     */
    public String bookId;
    /**
     * Stays null until the first successful detail result, so handlers that read it run only after
     * the detail has loaded.
     */
    public ResultFactory.GetBookDetailResult bookDetail;

    public MultiTypeAdapter chapterAdapter;
    public MultiTypeAdapter summaryAdapter;

    /**
     * Half the refresh header's pull distance, written by the header listener and read again by
     * the app bar listener, so both place the cover at the same vertical shift.
     */
    public int scrollOffset = 0;
    public int headerOffsetBase = 0;

    /**
     * True while the briefing page (ViewPager page 0) is shown. It starts false because initViews
     * opens page 1, the chapter list.
     */
    public boolean briefingSelected;

    /**
     * Only packs the two strings into arguments under the keys BOOK_ID and FROM, so they survive
     * re-creation of the fragment and are read back in onAttach.
     */
    public static AlbumFragment newInstance(String from, String id) {
        Bundle args = new Bundle();
        args.putString("BOOK_ID", id);
        args.putString("FROM", from);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        bookId = (getArguments() == null) ? null : getArguments().getString("BOOK_ID");
        String from = (getArguments() == null) ? null : getArguments().getString("FROM");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models come from this fragment's own store, so a loaded detail survives a
        // configuration change and is delivered again to the new view.
        recordViewModel = ViewModelProviders.of(this).get(RecordViewModel.class);
        albumViewModel = ViewModelProviders.of(this).get(AlbumViewModel.class);
        payInfoViewModel = ViewModelProviders.of(activity).get(PayInfoViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_album, container, false);
        binding = FragmentAlbumBinding.bindTo(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads only on a fresh start; after re-creation the retained view model still holds the
        // last detail, and a second request would be redundant.
        if (null == savedInstanceState)
            albumViewModel.loadBookDetail(bookId);
        // initViews must run before observeViewModels, because the observers call setItems and
        // notify on chapterAdapter and summaryAdapter, which initViews creates.
        initViews();
        observeViewModels();
        bindClickListeners();
    }

    public final void observeViewModels(){
        albumViewModel.getBookDetail().observe(this, resultBean -> {
            // The detail is applied only when animationEnded is set; otherwise the result is held
            // in the LiveData and replayed later by onAnimationReady.
            pendingLoad = true;
            if (animationEnded) {
                if (resultBean != null && resultBean.getResult() != null) {
                    bookDetail = resultBean.getResult();
                    binding.tvTitle.setText(bookDetail.getBookName());
                    binding.tvContent.setText(bookDetail.getSummary());
                    binding.tvUploadName.setText("由 " + bookDetail.getNickname() + " 上传");
                    binding.includeAlbumTitleBar.tvTitle.setText(bookDetail.getBookName());

                    // 封面
                    Glide
                            .with(binding.albumCover.getContext())
                            .load(bookDetail.getBookCoverUrl())
                            .placeholder(R.drawable.bg_album_placeholder)
                            .into(binding.albumCover);
                    // 导读
                    binding.tvSummary.setText(getString(R.string.briefing));
                    // Falls back to getTotalChapters when getTotalChapter is 0; for example, 0 and
                    // 24 give "24" in the serial info text, while 12 and 24 give "12".
                    binding.tvCount.setText(getString(R.string.album_serial_info,
                            (bookDetail.getTotalChapter() == 0) ?
                                    bookDetail.getTotalChapters() : bookDetail.getTotalChapter()));
                    // The briefing list always holds exactly one item, built from the author and
                    // the description.
                    List<AlbumSummary> summaryList = new ArrayList<>();
                    summaryList.add(new AlbumSummary(bookDetail.getAuthor(), bookDetail.getDescription()));
                    summaryAdapter.setItems(summaryList);
                    summaryAdapter.notifyDataSetChanged();
                    // mark
                    binding.ibMark.setImageDrawable(
                            getResources().getDrawable(bookDetail.getFavoriteStatus()
                                    .equals("YES")
                                    ? R.drawable.icon_marked : R.drawable.icon_unmark));
                    // 章节
                    if (PlayerManager.getInstance().getBook() != null
                            && PlayerManager.getInstance().getBook().getBookId().equals(bookId)) {
                        chapterAdapter.setItems(PlayerManager.getInstance().getChapterList());
                    } else {
                        chapterAdapter.setItems(bookDetail.getChapterDetailResults());
                    }
                    chapterAdapter.notifyDataSetChanged();

                    // The pager is revealed and the empty view hidden only after a successful
                    // result; on a failed or empty result they keep their layout state and only a
                    // toast is shown.
                    binding.vp.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                } else {
                    showShortToast(getString(R.string.network_error_c));
                }
                // Runs on both success and failure, so the play button always reflects the current
                // player state.
                updatePlayButton();
            }
        });

        // A successful mark sets the status to "YES"; a failed one sets "NO". The icon and the tip
        // change together with that status.
        recordViewModel.getPostMarkBookIdResult().observe(this, resultBean -> {
            boolean isSuccess = resultBean != null && resultBean.isResult();
            bookDetail.setFavoriteStatus(isSuccess ? "YES" : "NO");
            binding.ibMark.setImageDrawable(getResources().getDrawable(
                    isSuccess ? R.drawable.icon_marked : R.drawable.icon_unmark));
            if (isSuccess) {
                showFavoriteTip(bookDetail.getBookName());
                showShortToast(getString(R.string.mark_success));
            }
        });
        // Mirror of the mark handler: a successful delete sets "NO", while a failed delete keeps
        // the book marked as "YES".
        recordViewModel.getDeleteMarkResult().observe(this, resultBean -> {
            boolean isSuccess = resultBean != null && resultBean.isResult();
            bookDetail.setFavoriteStatus(isSuccess ? "NO" : "YES");
            binding.ibMark.setImageDrawable(getResources().getDrawable(
                    isSuccess ? R.drawable.icon_unmark : R.drawable.icon_marked));
        });
        // Rows are redrawn when the playing chapter changes, so the binder can show which row is
        // current.
        PlayerManager.getInstance().getNowPlayingLiveData().observe(this, chapterDetailResults -> {
            chapterAdapter.notifyDataSetChanged();
            updatePlayButton();
        });
        PlayerManager.getInstance().getPausedLiveData().observe(this, integer -> {
            updatePlayButton();
        });
        // After a payment, rows are redrawn so that chapters which needed payment can be rebound
        // with their new state.
        payInfoViewModel.getPaySuccess().observe(this, data -> {
            chapterAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Setting the held value again makes the detail observer run once more; this is how a result
     * that arrived during the entry animation is applied now.
     */
    @Override
    public void onAnimationReady() {
        super.onAnimationReady();
        // 重新分发已加载的数据
        albumViewModel.getBookDetail().setValue(albumViewModel.getBookDetail().getValue());
    }

    public final void bindClickListeners(){
        binding.includeAlbumTitleBar.leftButton.setOnClickListener(v -> AppRouter
                .getInstance().pop());
        binding.includeAlbumTitleBar.rightButton.setOnClickListener(v -> AppRouter
                .getInstance().push(this, ShareFragment.newInstance()));
        // Both tab headers are guarded by briefingSelected, so tapping the tab that is already
        // active does nothing.
        binding.rlSummary.setOnClickListener(v -> {
            if (!briefingSelected) {
                updateTabState(true);
                binding.vp.setCurrentItem(0);
                briefingSelected = true;
            }
        });
        binding.rlCount.setOnClickListener(v -> {
            if (briefingSelected) {
                updateTabState(false);
                binding.vp.setCurrentItem(1);
                briefingSelected = false;
            }
        });
        // Starts position 0 with jumpToPosition false, so for the book already in the player the
        // current chapter is kept instead of jumping to the first one.
        binding.fab.setOnClickListener(view -> {
            onChapterClickStart();
            // Plays at once on WiFi or when the user has earlier chosen "always allow"; on a
            // cellular connection it asks first; with no connection it only shows a toast.
            if (NetworkUtils.isWifiConnected()
                    || PreferenceUtils.getInstance().getBoolean("WORK_IN_NO_WIFI")) {
                playChapter(0, false);
            } else if (NetworkUtils.isConnected()) { // WiFi 断连但成功连接着 Cellular 网络
                confirmPlayOnMobile(0, false);
            } else { // 无网
                showShortToast(getString(R.string.network_unconnected));
            }
        });
        binding.ibMark.setOnClickListener(view -> {
            // The same button toggles: a "YES" status deletes the mark and any other value posts
            // one, and the result observers update the icon.
            if (bookDetail.getFavoriteStatus().equals("YES")) {
                recordViewModel.deleteMark(bookId);
            } else {
                recordViewModel.postMarkBookId(bookId);
            }
        });
        binding.ibToVip.setOnClickListener(view -> {
            AppRouter.getInstance().push(this, new PayFragment());
        });
    }

    /**
     * 初始化界面
     */
    public final void initViews() {
        // 标题栏
        binding.includeAlbumTitleBar.leftButton
                .setImageDrawable(getResources().getDrawable(R.drawable.white_back));
        binding.includeAlbumTitleBar.rightButton
                .setImageDrawable(getResources().getDrawable(R.drawable.icon_right_share));
        binding.includeAlbumTitleBar.icon.setVisibility(View.GONE);
        binding.includeAlbumTitleBar.bgView.setAlpha(0f);
        binding.includeAlbumTitleBar.bgView.setBackgroundColor(Color.TRANSPARENT);
        binding.includeAlbumTitleBar.tvTitle.setAlpha(0f);
        // Pull-to-refresh is used here only for the drag effect; the header offset is halved, so
        // pulling 120 px moves the cover 60 px, minus headerOffsetBase.
        binding.refreshLayout.setOnMultiPurposeListener(
                new SimpleMultiPurposeListener() {
                    @Override
                    public void onHeaderMoving(RefreshHeader header,
                                               boolean isDragging,
                                               float percent,
                                               int offset,
                                               int headerHeight,
                                               int maxDragHeight) {
                        // 跟手动效
                        scrollOffset = offset / 2;
                        binding.albumCover.setTranslationY(scrollOffset - headerOffsetBase);
                    }
                }
        );
        // AppBar 监听
        binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public int lastOffset = 0;
            // White with its alpha byte cleared, so that an alpha computed from the scroll can be
            // ORed into the top eight bits.
            public int toolbarColor = ContextCompat.getColor(Utils.getApp(), R.color.white) & 0x00ffffff;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fade ends 200 px before full collapse. For a scroll range of 600, range is
                // 400; at verticalOffset -200 the alpha is 0.5 and the alpha byte is 200*255/400 =
                // 127.
                int range = appBarLayout.getTotalScrollRange() - 200;
                // 未折叠到顶部前，标题栏背景随滑动渐显
                if (lastOffset < range) {
                    binding.includeAlbumTitleBar.bgView.setAlpha(-verticalOffset * 1.0F / range);
                    binding.includeAlbumTitleBar.tvTitle.setAlpha(-verticalOffset * 1.0F / range);
                    binding.includeAlbumTitleBar.bgView.setBackgroundColor(
                            (-verticalOffset * 255 / range) << 24 | toolbarColor);
                    binding.albumCover.setTranslationY(scrollOffset - headerOffsetBase);
                    binding.includeAlbumTitleBar.leftButton
                            .setImageDrawable(getResources().getDrawable(R.drawable.white_back));
                    binding.includeAlbumTitleBar.rightButton
                            .setImageDrawable(getResources().getDrawable(R.drawable.icon_right_share));
                } else {
                    binding.includeAlbumTitleBar.bgView.setBackgroundColor(getResources().getColor(R.color.white));
                    binding.includeAlbumTitleBar.leftButton
                            .setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
                    binding.includeAlbumTitleBar.rightButton
                            .setImageDrawable(getResources().getDrawable(R.drawable.btn_share));
                }
                // Stored as a positive distance; verticalOffset is 0 when expanded and negative
                // while collapsing.
                lastOffset = -verticalOffset;
            }
        });

        // 章节列表
        chapterAdapter = new MultiTypeAdapter();
        PlayListViewBinder binder = new PlayListViewBinder();
        // The binder reports whether the tapped chapter needs payment; such a tap opens the unlock
        // dialog and never starts playback.
        binder.setListener((holder, chapterDetailResult, needPay) -> {
            onChapterClickStart();
            if (needPay) {
                // 需要 vip
                showUnlockDialog();
            } else if (!NetworkUtils.isWifiConnected()
                    && !PreferenceUtils.getInstance().getBoolean("WORK_IN_NO_WIFI")
                    // 正在播放的同一章节无需确认流量播放
                    && (PlayerManager.getInstance().getBook() == null
                    || !bookId.equals(PlayerManager.getInstance().getBook().getBookId())
                    || (PlayerManager.getInstance().getChapterIndex() !=
                    holder.getAdapterPosition()))) {
                if (NetworkUtils.isConnected()) { // WiFi 断连但成功连接着 Cellular 网络
                    confirmPlayOnMobile(holder.getAdapterPosition(), true);
                } else { // 无网
                    showShortToast(getString(R.string.network_unconnected));
                }
            } else {
                playChapter(holder.getAdapterPosition(), true);
            }
        });
        chapterAdapter.register(ResultFactory.ChapterDetailResults.class, binder);
        binding.rv.addItemDecoration(new LinearSpacesItemDecoration(DensityUtils.dp2px(5.0F)));
        binding.rv.setAdapter(chapterAdapter);

        // 导读
        summaryAdapter = new MultiTypeAdapter();
        binding.rvSummary.addItemDecoration(new LinearSpacesItemDecoration(DensityUtils.dp2px(5.0F)));
        summaryAdapter.register(AlbumSummary.class, new AlbumSummaryBinder());
        binding.rvSummary.setAdapter(summaryAdapter);
        // Two pages, in the same order as the tabs: index 0 is the briefing and index 1 is the
        // chapter list.
        binding.vp.setAdapter(new CommonViewPagerAdapter(2, false));
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping also updates the tab styling and flag, so tab taps and swipes stay
                // consistent.
                updateTabState(position == 0);
                briefingSelected = position == 0;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.tvSummary.setText(getString(R.string.briefing));
        binding.tvCount.setText(getString(R.string.album_serial_info, 0));
        // Opens on the chapter page. Because briefingSelected is false, tapping the briefing tab
        // afterwards goes through its guard.
        binding.vp.setCurrentItem(1);
    }

    public final void confirmPlayOnMobile(int position, boolean jumpToPosition) {
        MessageDialog.build(activity)
                .setTitle(R.string.wifi_tip)
                .setMessage(R.string.allow_not_wifi)
                .setOkButton(R.string.always_allow, (baseDialog, v) -> {
                    // "Always allow" stores the WORK_IN_NO_WIFI flag, so later fab presses and row
                    // taps play without this dialog; "allow once" plays but stores nothing.
                    PreferenceUtils.getInstance().putBoolean("WORK_IN_NO_WIFI", true);
                    playChapter(position, jumpToPosition);
                    return false;
                })
                .setCancelButton(R.string.allow_once, (baseDialog, v) -> {
                    playChapter(position, jumpToPosition);
                    return false;
                })
                .show();
    }

    /**
     * The active tab gets the 18sp size, the selected state and its indicator; the other gets
     * 16sp. Sizes are set in pixels because the dimensions are already resolved to pixels.
     */
    public final void updateTabState(boolean briefingFirst) {
        int sp18 = activity.getResources().getDimensionPixelSize(R.dimen.sp_18);
        int sp16 = activity.getResources().getDimensionPixelSize(R.dimen.sp_16);
        if (briefingFirst) {
            binding.tvSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp18);
            binding.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp16);
            binding.wantDictor.setVisibility(View.VISIBLE);
            binding.recommendDictor.setVisibility(View.GONE);
            binding.tvSummary.setSelected(true);
            binding.tvCount.setSelected(false);
        } else {
            binding.tvSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp16);
            binding.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp18);
            binding.wantDictor.setVisibility(View.GONE);
            binding.recommendDictor.setVisibility(View.VISIBLE);
            binding.tvSummary.setSelected(false);
            binding.tvCount.setSelected(true);
        }
    }

    public final void onChapterClickStart() {
    }

    /**
     * 播放章节
     */
    public final void playChapter(int position, boolean jumpToPosition){
        // For the book already in the player, only the index changes. jumpToPosition is false for the play
        // button, which keeps the current chapter, and true for a row tap, which jumps to that
        // row.
        if (PlayerManager.getInstance().getBook() != null
                && bookId.equals(PlayerManager.getInstance().getBook().getBookId())){
            PlayerManager.getInstance().selectChapter(jumpToPosition
                    ? position
                    : PlayerManager.getInstance().getChapterIndex());
        } else {
            PlayerManager.getInstance().playBook(bookDetail, position);
        }

        // Opens the player page after the player state has been set, so that page starts from the
        // chosen chapter.
        AppRouter.getInstance().push(this, new PlayFragment());

        // Refreshes the rows and the button at once, without waiting for the player LiveData to
        // post.
        chapterAdapter.notifyDataSetChanged();
        updatePlayButton();
    }

    public final void showFavoriteTip(String bookName) {
    }

    /**
     * Shows the pause icon only while the player is playing and holds this book; a null detail or
     * a different book gives the play icon.
     */
    public final void updatePlayButton() {
        binding.fab.setImageDrawable(getResources().getDrawable(
                (PlayerManager.getInstance().isPlaying()
                        && bookDetail != null
                        && PlayerManager.getInstance().getBook() != null
                        && bookDetail.getBookId().equals(
                        PlayerManager.getInstance().getBook().getBookId())) ?
                        R.drawable.fab_pause : R.drawable.fab_play));
    }

    public final void showUnlockDialog() {
        MessageDialog.build(activity)
                .setTitle(R.string.happy_tip)
                .setMessage(R.string.to_unlock_chapter)
                .setOkButton(R.string.to_open, (dialog, v) -> {
                    // Opens the same pay page as the VIP button; the chapter rows are redrawn
                    // later through the activity-scoped pay success observer.
                    AppRouter.getInstance().push(this, new PayFragment());
                    return false;
                })
                .setCancelButton(R.string.cancel)
                .show();
    }
}
