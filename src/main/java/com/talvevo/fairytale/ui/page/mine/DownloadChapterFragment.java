/*
 * Lists the downloaded chapters of one book, given by the BOOK_ID argument, and lets the user
 * pause or resume, play, or swipe-delete each chapter. The book id is read in onAttach, and every
 * later lookup through DownloadManager.getInstance() uses it. onViewCreated builds the title bar,
 * a chapter adapter fed from DownloadManager.getChapters and a delete swipe menu, then asks the
 * shared AlbumViewModel to load the book detail. Taps branch on the chapter's cache status,
 * sending in-progress chapters to the activity-scoped CacheViewModel and starting playback for
 * finished ones. Deletes go through DownloadManager and then publish the removed chapter on
 * CacheViewModel's chapterDownloads, which DownloadFragment observes to reload its book list.
 */
package com.talvevo.fairytale.ui.page.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.kunminx.common.ui.list.space.LinearRightNoneSpacesItemDecoration;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.book.AlbumViewModel;
import com.talvevo.fairytale.bridge.mine.CacheViewModel;
import com.talvevo.fairytale.data.bean.BookDownloadBean;
import com.talvevo.fairytale.data.bean.ChapterDownloadBean;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentDownloadBinding;
import com.talvevo.fairytale.download.DownloadManager;
import com.talvevo.fairytale.ui.adapter.multi.CacheChapterViewBinder;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.book.PlayFragment;

import modules.core.base.ui.navigation.AppRouter;
import com.toolkit.common.utils.NetworkUtils;
import app.player.PlayerManager;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class DownloadChapterFragment extends BaseFragment {

    public FragmentDownloadBinding binding;

    public AlbumViewModel albumViewModel;

    public CacheViewModel cacheViewModel;

    public MultiTypeAdapter chapterAdapter;

    public String bookId;

    /**
     * The book id travels in the fragment arguments, which the framework keeps when it recreates
     * the fragment.
     */
    public static DownloadChapterFragment newInstance(String bookId) {
        Bundle bundle = new Bundle();
        bundle.putString("BOOK_ID", bookId);
        DownloadChapterFragment fragment = new DownloadChapterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empty when the book is no longer recorded or has no chapters. Because of short-circuit
     * evaluation, getChapters is called only after getBook returned a record. This runs after the
     * first load and after each delete.
     */
    public final void updateEmptyView() {
        boolean empty = DownloadManager.getInstance().getBook(bookId) == null ||
                DownloadManager.getInstance().getChapters(DownloadManager.getInstance().getBook(bookId)).size() == 0;
        if (empty) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.clEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.clEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Without arguments bookId stays null, and every DownloadManager lookup below receives
        // null.
        bookId = bundle == null ? null : bundle.getString("BOOK_ID");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope gives this screen and DownloadFragment the same CacheViewModel instance,
        // which is how the chapterDownloads value set after a delete reaches DownloadFragment's
        // observer.
        cacheViewModel = ViewModelProviders.of(activity).get(CacheViewModel.class);
        albumViewModel = ViewModelProviders.of(activity).get(AlbumViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_download, container, false);
        binding = FragmentDownloadBinding.bind(v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This record is fetched once and used for the title, the binder and the delete handler;
        // the play branch fetches the record again on each tap.
        BookDownloadBean bookDownloadBean = DownloadManager.getInstance().getBook(bookId);

        binding.titleBar.tvTitle.setText(bookDownloadBean.getBookName());
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        chapterAdapter = new MultiTypeAdapter();
        CacheChapterViewBinder binder = new CacheChapterViewBinder();
        binder.setBook(bookDownloadBean);
        binder.setListener((view1, chapter) -> {
            // Only three statuses are acted on: downloading goes to updateChapterDownload, pausing
            // goes to restartChapterDownload, and downloaded starts playback. Any other status
            // does nothing.
            if (chapter.getCacheStatus() == ChapterDownloadBean.IS_DOWNLOADING) {
                cacheViewModel.updateChapterDownload(chapter);
            } else if (chapter.getCacheStatus() == ChapterDownloadBean.IS_PAUSING) {
                cacheViewModel.restartChapterDownload(chapter);
            } else if (chapter.getCacheStatus() == ChapterDownloadBean.IS_DOWNLOADED) {
                BookDownloadBean bookDownload = DownloadManager.getInstance().getBook(bookId);

                // 由下载记录生成书籍详情
                ResultFactory.GetBookDetailResult bookDetailResult = bookDownload.newInstanceOfBookDetail();
                List currentChapters;
                // Online, the chapter details stored with the download record are appended;
                // offline, the DownloadManager's cached chapter entries are appended instead.
                if (NetworkUtils.isConnected()) {
                    // 网络正常则追加书籍的章节详情
                    currentChapters = bookDetailResult.getChapterDetailResults();
                    currentChapters.addAll(bookDownload.getChapterDetailResults());
                } else {
                    // 网络不正常则追加本地离线缓存
                    currentChapters = bookDetailResult.getChapterDetailResults();
                    currentChapters.addAll(DownloadManager.getInstance().getChapters(bookDownload));
                }

                // Index stays 0 when no chapter id matches, so playback then starts at the first
                // chapter. Example: ids a, b, c with b tapped gives index 1.
                int index = 0;
                for (int i = 0; i < bookDetailResult.getChapterDetailResults().size(); i++) {
                    if (bookDetailResult.getChapterDetailResults().get(i).getChapterId().equals(chapter.getChapterId())) {
                        index = i;
                        break;
                    }
                }
                // Playback is started before PlayFragment is pushed, so the player already has a
                // book when that screen opens.
                PlayerManager.getInstance().playBook(bookDetailResult, index);

                AppRouter.getInstance().push(DownloadChapterFragment.this, new PlayFragment());
            }
        });
        chapterAdapter.register(ChapterDownloadBean.class, binder);
        binding.recyclerView.addItemDecoration(new LinearRightNoneSpacesItemDecoration(50));

        SwipeMenuCreator creator = (left, right, position) -> {
            int width = getResources().getDimensionPixelSize(R.dimen.swipe_item);
            SwipeMenuItem rightItem = new SwipeMenuItem(getContext());
            rightItem.setText(getString(R.string.delete));
            rightItem.setBackground(R.color.color_red);
            rightItem.setTextColor(Color.WHITE);
            rightItem.setWidth(width);
            rightItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            right.addMenuItem(rightItem);
        };
        binding.recyclerView.setSwipeMenuCreator(creator);
        binding.recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            // getPosition() is the index within the swipe menu, where 0 is the only item, delete;
            // the lambda's position is the list row being deleted.
            menuBridge.closeMenu();
            if (menuBridge.getDirection() == -1 && menuBridge.getPosition() == 0) {
                // When the player's current chapter has the same id as the swiped row, playback is
                // stopped before its files are deleted.
                if (PlayerManager.getInstance().getCurrentChapter() != null && !TextUtils.isEmpty(PlayerManager.getInstance().getCurrentChapter().getChapterId()) && PlayerManager.getInstance().getCurrentChapter().getChapterId().equals(bookDownloadBean.getChapterDownloadBeans().get(position).getChapterId())) {
                    PlayerManager.getInstance().stopPlayback();
                }
                ChapterDownloadBean chapterDownload = DownloadManager.getInstance().getChapters(bookDownloadBean).get(position);
                // A chapter still downloading or paused is first handed to removeChapterDownload,
                // looked up again by book and chapter id, before the delete runs.
                if (chapterDownload.getCacheStatus() == ChapterDownloadBean.IS_DOWNLOADING ||
                        chapterDownload.getCacheStatus() == ChapterDownloadBean.IS_PAUSING) {
                    cacheViewModel.removeChapterDownload(DownloadManager.getInstance().getChapterDownload(bookDownloadBean.getBookId(), chapterDownload.getChapterId()));
                }
                // In the delete callback the row is removed at the swiped position, the empty
                // check reruns, and the removed chapter is published for observers of
                // chapterDownloads.
                DownloadManager.getInstance().deleteChapter(chapterDownload.getBookId(), chapterDownload.getChapterId(), () -> {
                    chapterAdapter.notifyItemRemoved(position);
                    updateEmptyView();
                    cacheViewModel.getChapterDownloads().setValue(chapterDownload);
                });
            }
        });
        binding.recyclerView.setAdapter(chapterAdapter);

        chapterAdapter.setItems(DownloadManager.getInstance().getChapters(bookDownloadBean));
        chapterAdapter.notifyDataSetChanged();
        updateEmptyView();

        // The detail load is requested only after the list has been filled from local records, so
        // the list does not wait on it.
        albumViewModel.loadBookDetail(bookId);
    }

}
