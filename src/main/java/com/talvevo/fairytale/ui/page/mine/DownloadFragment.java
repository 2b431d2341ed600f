/*
 * Shows every book recorded by DownloadManager as a download list. Taps pause or resume a book's
 * chapters or open its chapter list, and a swipe menu deletes a book. The activity-scoped
 * CacheViewModel is shared with DownloadChapterFragment. Book downloads are paused, resumed and
 * removed through it, and each value published on its chapterDownloads LiveData reloads the whole
 * book list from DownloadManager. updateEmptyView switches between the list and the empty layout
 * after each load or delete.
 */
package com.talvevo.fairytale.ui.page.mine;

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
import com.talvevo.fairytale.bridge.mine.CacheViewModel;
import com.talvevo.fairytale.data.bean.BookDownloadBean;
import com.talvevo.fairytale.data.bean.ChapterDownloadBean;
import com.talvevo.fairytale.databinding.FragmentDownloadBinding;
import com.talvevo.fairytale.download.DownloadManager;
import com.talvevo.fairytale.ui.adapter.multi.CacheViewBinder;
import com.talvevo.fairytale.ui.base.BaseFragment;

import modules.core.base.ui.navigation.AppRouter;
import app.player.PlayerManager;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import me.drakeet.multitype.MultiTypeAdapter;

public class DownloadFragment extends BaseFragment {

    public FragmentDownloadBinding binding;

    public CacheViewModel cacheViewModel;

    public MultiTypeAdapter bookAdapter;

    /**
     * Empty only when DownloadManager holds zero book records.
     */
    public final void updateEmptyView() {
        boolean empty = DownloadManager.getInstance().getBooks().size() == 0;
        if (empty) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.clEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.clEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cacheViewModel = ViewModelProviders.of(activity).get(CacheViewModel.class);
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

        binding.titleBar.tvTitle.setText(getString(R.string.download_manager));
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        bookAdapter = new MultiTypeAdapter();
        CacheViewBinder binder = new CacheViewBinder();
        // The book's status picks the action. For a downloading book, only its chapters that are
        // downloading go to updateChapterDownload. For a paused book, only its paused chapters are
        // restarted. A downloaded book opens DownloadChapterFragment. For example, a downloading
        // book with one finished and one running chapter touches only the running one.
        binder.setListener((holder, book) -> {
            if (book.getCacheStatus() == BookDownloadBean.IS_DOWNLOADING) {
                for (ChapterDownloadBean cacheChapter : DownloadManager.getInstance().getChapters(book)) {
                    if (cacheChapter.getCacheStatus() == ChapterDownloadBean.IS_DOWNLOADING)
                        cacheViewModel.updateChapterDownload(cacheChapter);
                }
            } else if (book.getCacheStatus() == BookDownloadBean.IS_PAUSING) {
                for (ChapterDownloadBean cacheChapter : DownloadManager.getInstance().getChapters(book)) {
                    if (cacheChapter.getCacheStatus() == ChapterDownloadBean.IS_PAUSING)
                        cacheViewModel.restartChapterDownload(cacheChapter);
                }
            } else if (book.getCacheStatus() == BookDownloadBean.IS_DOWNLOADED) {
                AppRouter.getInstance().push(this, DownloadChapterFragment.newInstance(book.getBookId()));
            }
        });
        bookAdapter.register(BookDownloadBean.class, binder);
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
            menuBridge.closeMenu();
            // getPosition() is the menu item index, 0 being the delete item; position is the list
            // row.
            if (menuBridge.getDirection() == -1 && menuBridge.getPosition() == 0) {
                // Compared by book id, so playback stops if any chapter of the swiped book is
                // playing.
                if (PlayerManager.getInstance().getCurrentChapter() != null &&
                        !TextUtils.isEmpty(PlayerManager.getInstance().getCurrentChapter().getBookId()) &&
                        PlayerManager.getInstance().getCurrentChapter().getBookId().equals(DownloadManager.getInstance().getBooks().get(position).getBookId()))
                    PlayerManager.getInstance().stopPlayback();
                BookDownloadBean book = DownloadManager.getInstance().getBooks().get(position);
                // A book still downloading has every one of its chapters passed to
                // removeChapterDownload, and neither deleteBook nor the row removal runs in this
                // branch. Only a book not downloading is deleted here.
                if (DownloadManager.getInstance().isDownloading(book.getBookId())) {
                    for (ChapterDownloadBean cacheChapter : DownloadManager.getInstance().getChapters(book)) {
                        cacheViewModel.removeChapterDownload(cacheChapter);
                    }
                } else {
                    // The callback removes the row at the swiped position and rechecks the empty
                    // state.
                    DownloadManager.getInstance().deleteBook(DownloadManager.getInstance().getBooks().get(position).getBookId(), () -> {
                        bookAdapter.notifyItemRemoved(position);
                        updateEmptyView();
                    });
                }
            }
        });
        binding.recyclerView.setAdapter(bookAdapter);
        // The adapter gets the book list straight from DownloadManager, the same list the swipe
        // handler indexes by position.
        bookAdapter.setItems(DownloadManager.getInstance().getBooks());
        bookAdapter.notifyDataSetChanged();
        updateEmptyView();

        // The published chapter is ignored. Any value, including the one set after a chapter
        // delete in DownloadChapterFragment, triggers a full reload of the books and an empty
        // check. LiveData also hands the latest value to this observer when it becomes active.
        cacheViewModel.getChapterDownloads().observe(DownloadFragment.this, cacheChapter -> {
            bookAdapter.setItems(DownloadManager.getInstance().getBooks());
            bookAdapter.notifyDataSetChanged();
            updateEmptyView();
        });
    }
}
