/*
 * Drives a search screen that shows hot searches and saved history until a query runs, then swaps
 * to a list of book and chapter results or an empty view. A query can start from the keyboard's
 * search action, a hot-search chip or a history row. The first two also add the term to the shared
 * AppConfig.searchHistory list and call refreshSearchList, which saves that list and rebuilds the
 * history adapter from the fixed rows in historyItems plus one TextItem per term. Results arrive
 * through the SearchViewModel LiveData observer, which rebuilds resultAdapter and chooses between
 * the result list and the empty layout.
 */
package com.talvevo.fairytale.ui.page.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.kunminx.common.ui.list.space.LinearSpacesItemDecoration;
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.about.AppInfoViewModel;
import com.talvevo.fairytale.bridge.book.SearchViewModel;
import com.talvevo.fairytale.bridge.navigate.MainViewModel;
import com.talvevo.fairytale.data.bean.AlbumGroup;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentSearchBinding;
import com.talvevo.fairytale.ui.adapter.multi.AlbumGroupViewBinder;
import com.talvevo.fairytale.ui.adapter.multi.AlbumLinearViewBinder;
import com.talvevo.fairytale.ui.adapter.multi.ChapterLinearViewBinder;
import com.talvevo.fairytale.ui.adapter.multi.SearchHistoryViewBinder;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import modules.core.base.ui.navigation.AppRouter;
import com.toolkit.common.utils.DensityUtils;
import base.utils.KeyboardUtils;
import com.toolkit.common.utils.NetworkUtils;
import modules.core.base.utils.PreferenceUtils;
import e.q.a.i.AppConfig;
import app.ui.adapter.HotSearchBinder;
import app.data.model.SearchHotItem;
import app.data.model.TextItem;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SearchFragment extends BaseFragment {

    public FragmentSearchBinding binding;

    public SearchViewModel viewModel;

    public MultiTypeAdapter searchAdapter;

    public MultiTypeAdapter resultAdapter;

    /**
     * Holds only the fixed rows: the hot-search header, the single joined hot-search item and the
     * history header. History terms are never stored here. Each rebuild copies this list and
     * appends the terms to the copy, so the terms are not added twice across rebuilds. If base
     * info was missing this stays empty, and rebuilds then show only the terms.
     */
    public List<Object> historyItems = new ArrayList<>();

    /**
     * 记录搜索
     *
     * @param name 搜索内容
     */
    public final void recordSearch(String name) {
        // Sends one fixed event id through MobclickAgent; the search term itself is not part of
        // the event.
        MobclickAgent.onEvent(getContext(), "HomeSearch");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoViewModel appInfoViewModel = ViewModelProviders.of(activity).get(AppInfoViewModel.class);
        MainViewModel mainViewModel = ViewModelProviders.of(activity).get(MainViewModel.class);
        // Scoped to this fragment, unlike the two activity-scoped models above, so search results
        // live and die with this screen.
        viewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        binding = FragmentSearchBinding.bind(v);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Emptying the query swaps back from the result list to the history list.
        binding.clearButton.setOnClickListener(v -> {
            binding.searchEditText.setText("");
            binding.historyRecyclerView.setVisibility(View.VISIBLE);
            binding.resultRecyclerView.setVisibility(View.GONE);
        });

        binding.cancelText.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(binding.searchEditText);
            // Hides the keyboard first, while this screen's edit text still owns it, then pops
            // back.
            AppRouter.getInstance().pop();
        });

        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled; returning false for other actions leaves them to
            // the default editor handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.searchEditText);
                String name = binding.searchEditText.getText().toString();
                // All three entry points pass the same arguments (term, 1, 30), so a change here
                // should be mirrored in the hot-search and history listeners below.
                viewModel.searchBooks(name, 1, 30);
                recordSearch(name);
                // The contains check keeps duplicates out. An empty query is not filtered, so it
                // is searched and recorded like any other term.
                if (!AppConfig.searchHistory.contains(name)) {
                    AppConfig.searchHistory.add(name);
                }
                // Must follow the history change, because the adapter does not watch
                // AppConfig.searchHistory and the list on disk is only written there.
                refreshSearchList();
                return true;
            }
            return false;
        });

        // Adapter for the pre-search list, with three row types: AlbumGroup headers, the one
        // SearchHotItem, and a TextItem per history term.
        searchAdapter = new MultiTypeAdapter();
        searchAdapter.register(AlbumGroup.class, new AlbumGroupViewBinder());
        HotSearchBinder hotSearchBinder = new HotSearchBinder();
        // 点击热门搜索
        hotSearchBinder.setListener((holder, hotSearch) -> {
            // The text is set only to mirror the chip in the search box; the search itself uses
            // hotSearch directly.
            binding.searchEditText.setText(hotSearch);
            viewModel.searchBooks(hotSearch, 1, 30);
            recordSearch(hotSearch);
            if (!AppConfig.searchHistory.contains(hotSearch)) {
                AppConfig.searchHistory.add(hotSearch);
            }
            refreshSearchList();
        });
        searchAdapter.register(SearchHotItem.class, hotSearchBinder);
        SearchHistoryViewBinder historyViewBinder = new SearchHistoryViewBinder();
        // 点击历史记录或删除历史记录
        historyViewBinder.setListener(new SearchHistoryViewBinder.ItemActionListener() {
            @Override
            public void onItemClick(SearchHistoryViewBinder.ViewHolder holder, String name) {
                // Rerunning a history term leaves the history list and the saved preference
                // untouched.
                binding.searchEditText.setText(name);
                recordSearch(name);
                viewModel.searchBooks(name, 1, 30);
            }

            @Override
            public void onDeleteClick(SearchHistoryViewBinder.ViewHolder holder, String name) {
                // Removal is followed by refreshSearchList, so the shortened list is saved and
                // redrawn at once.
                AppConfig.searchHistory.remove(name);
                refreshSearchList();
            }
        });
        searchAdapter.register(TextItem.class, historyViewBinder);
        // Spacing is 5 dp converted to pixels, whereas the result list below passes 30
        // unconverted.
        binding.historyRecyclerView.addItemDecoration(new LinearSpacesItemDecoration(DensityUtils.dp2px(5f)));
        binding.historyRecyclerView.setAdapter(searchAdapter);

        // Result rows are section headers, books and chapters. A tap on a book or a chapter opens
        // AlbumFragment for the book id, tagged "FROM_SEARCH", so a chapter hit opens its parent
        // book.
        resultAdapter = new MultiTypeAdapter();
        resultAdapter.register(AlbumGroup.class, new AlbumGroupViewBinder());
        AlbumLinearViewBinder<ResultFactory.Book> albumLinearViewBinder = new AlbumLinearViewBinder<>();
        // 点击书籍
        albumLinearViewBinder.setListener((holder, book) -> AppRouter.getInstance().push(this, AlbumFragment.newInstance("FROM_SEARCH", book.getBookId())));
        resultAdapter.register(ResultFactory.Book.class, albumLinearViewBinder);

        ChapterLinearViewBinder chapterLinearViewBinder = new ChapterLinearViewBinder();
        // 点击章节
        chapterLinearViewBinder.setListener((holder, chapter) -> AppRouter.getInstance().push(this, AlbumFragment.newInstance("FROM_SEARCH", chapter.getBookId())));
        resultAdapter.register(ResultFactory.ChapterDetailResults.class, chapterLinearViewBinder);
        binding.resultRecyclerView.addItemDecoration(new LinearSpacesItemDecoration(30));
        binding.resultRecyclerView.setAdapter(resultAdapter);

        //搜索回调
        viewModel.getSearchResult().observe(SearchFragment.this, searchBean -> {
            // A header row is always added for each section, so only more than 2 rows means hits.
            if (searchBean != null && searchBean.getResult() != null) {
                // Row order is fixed: story header, book hits, chapter header, chapter hits.
                List<Object> results = new ArrayList<>();
                results.add(new AlbumGroup("", getString(R.string.story)));
                results.addAll(searchBean.getResult().getBookDetailResults());
                results.add(new AlbumGroup("", getString(R.string.chapter)));
                results.addAll(searchBean.getResult().getChapterDetailResults());
                resultAdapter.setItems(results);
                resultAdapter.notifyDataSetChanged();
                binding.historyRecyclerView.setVisibility(View.GONE);
                // For example 0 books and 1 chapter give 3 rows, so the list shows with an empty
                // story section above the chapter.
                if (results.size() > 2) {
                    binding.resultRecyclerView.setVisibility(View.VISIBLE);
                    binding.emptyLayout.setVisibility(View.GONE);
                } else {
                    binding.resultRecyclerView.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // A null response or null result hides history but leaves resultAdapter as it was.
                binding.historyRecyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }
            // The empty image and text are set from current connectivity on every callback,
            // whether or not the empty layout is visible.
            if (NetworkUtils.isConnected()) {
                binding.emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_empty_box));
                binding.emptyText.setText(getString(R.string.you_have_no_search));
            } else {
                binding.emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_empty_no_net_big));
                binding.emptyText.setText(getString(R.string.you_have_no_connect));
            }
            // A failed response still updates the views above first, then its code goes to
            // BaseFragment's handleResponseCode.
            if (searchBean != null && !searchBean.getSuccess()) {
                handleResponseCode(searchBean.getResponseCode());
            }
        });

        // Headers and history are built on first creation, and after a restore, where this new
        // instance has none yet.
        if (savedInstanceState == null || historyItems.isEmpty()) {
            // When no base info is held, neither fixed rows nor history are shown and the empty
            // layout takes their place.
            ResultFactory.BaseInfoResult baseInfoResult = App.getInstance().getBaseInfo();
            if (baseInfoResult != null) {
                //热门搜索
                historyItems.add(new AlbumGroup("", getString(R.string.hot_search)));
                StringBuilder hotSearch = new StringBuilder();
                for (int i = 0; i < baseInfoResult.getHotSearchList().size(); i++) {
                    // Hot searches are joined with ';' and a trailing ';', e.g. ["a","b"] becomes
                    // "a;b;", which HotSearchBinder splits into chips.
                    hotSearch.append(baseInfoResult.getHotSearchList().get(i)).append(";");
                }
                historyItems.add(new SearchHotItem(hotSearch.toString()));
                //历史记录
                historyItems.add(new AlbumGroup("", getString(R.string.history_search)));
                // Copied so the history TextItems do not end up inside historyItems, the same
                // pattern refreshSearchList uses.
                List<Object> items = new ArrayList<>(historyItems);
                for (String name : AppConfig.searchHistory) {
                    items.add(new TextItem(name));
                }
                searchAdapter.setItems(items);
                searchAdapter.notifyDataSetChanged();
            } else {
                binding.historyRecyclerView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 刷新历史记录
     */
    public final void refreshSearchList() {
        // Serializes the whole history list as JSON under "SEARCH_HISTORY" on every call, then
        // rebuilds the pre-search rows. Call it after each change to AppConfig.searchHistory.
        Gson gson = new Gson();
        String result = gson.toJson(AppConfig.searchHistory);
        PreferenceUtils.getInstance().putString("SEARCH_HISTORY", result);
        List<Object> items = new ArrayList<>(historyItems);
        for (String name : AppConfig.searchHistory) {
            items.add(new TextItem(name));
        }
        searchAdapter.setItems(items);
        searchAdapter.notifyDataSetChanged();
    }

}
