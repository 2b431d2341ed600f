/*
 * Shows a "want to listen" page: a recent-play row built from today's and this week's records,
 * then marked books in a three-column grid, with empty-state cards when either part has nothing.
 * Loading is chained: a history response rebuilds the shared items list from scratch and then
 * requests the first page of marks. The mark observer only appends to that list, so marks always
 * follow the history part. The loaded flag records that a history response has been shown, and
 * reloadIfLoaded uses it to reload.
 */
package com.talvevo.fairytale.ui.page.navigate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kunminx.common.ui.list.space.LinearSpacesItemDecoration;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.mine.RecordViewModel;
import com.talvevo.fairytale.bridge.mine.UserInfoViewModel;
import com.talvevo.fairytale.data.bean.AlbumGroup;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentWantBinding;
import com.talvevo.fairytale.ui.adapter.multi.AlbumGridViewBinder;
import com.talvevo.fairytale.ui.adapter.multi.AlbumGroupViewBinder;
import com.talvevo.fairytale.ui.adapter.multi.HorizonListBinder;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.book.AlbumFragment;

import app.ui.adapter.EmptyFooterBinder;
import app.ui.adapter.EmptyViewBinder;
import app.data.model.EmptyItem;
import app.data.model.EmptyState;
import app.data.model.HistoryList;
import modules.core.base.ui.navigation.AppRouter;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class WantFragment extends BaseFragment {

    public FragmentWantBinding binding;
    public RecordViewModel recordViewModel;
    public MultiTypeAdapter adapter;
    public AlbumGridViewBinder<ResultFactory.Object> bookBinder;
    public HorizonListBinder recordBinder;
    public List<Object> items = new ArrayList<>();
    /**
     * Set after the first history response is shown; reloadIfLoaded does nothing before that.
     */
    public boolean loaded;

    public void reloadIfLoaded() {
        if (loaded) {
            recordViewModel.loadHistory();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoViewModel userInfoViewModel = ViewModelProviders.of(activity).get(UserInfoViewModel.class);
        // Unlike the user ViewModel, the record ViewModel is scoped to this fragment, so its data
        // isn't shared with other pages.
        recordViewModel = ViewModelProviders.of(this).get(RecordViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_want, container, false);
        binding = FragmentWantBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.includeTitleBar.tvTitle.setText(R.string.want_to_listen);
        adapter = new MultiTypeAdapter();
        adapter.register(AlbumGroup.class, new AlbumGroupViewBinder());
        bookBinder = new AlbumGridViewBinder<>();
        bookBinder.setListener((v, item) -> {
            AlbumFragment albumFragment = AlbumFragment.newInstance("FROM_WANT_MARK", item.getBookId());
            AppRouter.getInstance().push(getParentFragment(), albumFragment);
        });
        adapter.register(ResultFactory.Object.class, bookBinder);
        recordBinder = new HorizonListBinder();
        recordBinder.setListener((v, item) -> {
            AlbumFragment albumFragment = AlbumFragment.newInstance("FROM_WANT_HISTORY", item.getBookId());
            AppRouter.getInstance().push(getParentFragment(), albumFragment);
        });
        adapter.register(HistoryList.class, recordBinder);
        adapter.register(EmptyState.class, new EmptyViewBinder());
        adapter.register(EmptyItem.class, new EmptyFooterBinder());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only marked books take one of the three cells; headers, the history row, empty
                // states and the footer fill a whole row.
                if (adapter.getItems().get(position) instanceof ResultFactory.Object)
                    return 1; else  return 3;
            }
        });
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.addItemDecoration(new LinearSpacesItemDecoration(30));
        binding.rv.setAdapter(adapter);

        recordViewModel.getHistoryResult().observe(getViewLifecycleOwner(), result -> {
            // Clearing here is what lets the mark observer append without duplicates, because each
            // mark load is requested from this observer.
            items.clear();
            items.add(new AlbumGroup("", getString(R.string.recent_play)));
            HistoryList history = new HistoryList();
            boolean isEmpty = true;
            if (result != null && result.getResult() != null) {

                // Today's and this week's records are merged into a single HistoryList item, shown
                // as one horizontal row.
                if (result.getResult().getTodayRecordList()!=null&&result.getResult().getTodayRecordList().size() > 0) {
                    history.getHistoryResults().addAll(result.getResult().getTodayRecordList());
                    isEmpty = false;
                }
                if (result.getResult().getWeekRecordList()!=null&&result.getResult().getWeekRecordList().size() > 0) {
                    history.getHistoryResults().addAll(result.getResult().getWeekRecordList());
                    isEmpty = false;
                }
            }
            // Empty covers a missing response, a missing body, and both lists being null or empty.
            if (isEmpty) {
                EmptyState emptyState = new EmptyState(R.drawable.bg_empty_doc, getString(R.string.you_have_no_history));
                items.add(emptyState);
            } else {
                items.add(history);
            }
            items.add(new AlbumGroup("", getString(R.string.my_mark)));
            // The same items list is passed each time and then changed in place by the mark
            // observer.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            // Always requests page 1 with 10 items, so a refresh shows at most the first ten
            // marks.
            recordViewModel.loadMarkBooks(1, 10);
            if (binding.includeInitBg.bgLoad.getVisibility() == View.VISIBLE) {
                binding.includeInitBg.bgLoad.setVisibility(View.GONE);
            }
            binding.refreshLayout.finishRefresh();
            loaded = true;
        });
        recordViewModel.getMarkBookList().observe(getViewLifecycleOwner(), result -> {
            // With no marks, an empty-state card takes the place of the grid below the "my mark"
            // header.
            if (result != null && result.getResult() != null && result.getResult().getObject().size() > 0) {
                items.addAll(result.getResult().getObject());
            } else {
                EmptyState emptyState = new EmptyState(R.drawable.bg_empty_doc, getString(R.string.you_have_no_mark));
                items.add(emptyState);
            }
            // The footer is added last, after either the books or the empty card.
            items.add(new EmptyItem());
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        });
        // Only a fresh creation starts the chain; the mark load follows from the history observer.
        if (savedInstanceState == null) {
            recordViewModel.loadHistory();
        }
        // Pull-to-refresh restarts the whole chain, which rebuilds the history part and then the
        // marks.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> recordViewModel.loadHistory());
    }

}
