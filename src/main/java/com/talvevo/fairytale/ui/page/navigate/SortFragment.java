/*
 * Shows a grid of category and age filter chips above a list of books, and pages through filtered
 * or random book results from MainViewModel. The activity-scoped view model keeps the paging
 * state: freshQuery, loading, randomMode, the page and the accumulated results list. Each category
 * result rebuilds items, the fixed filter rows, selects all for both filters and starts a
 * first-page book query. Each book result shows items followed by all accumulated results.
 * Scrolling near the end fetches the next page in the current mode, and tapping a chip or the
 * title's right text restarts paging.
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
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.common.ui.list.space.LinearSpacesItemDecoration;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.navigate.MainViewModel;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentSortBinding;
import com.talvevo.fairytale.ui.adapter.multi.AlbumLinearViewBinder;
import com.talvevo.fairytale.ui.adapter.multi.SortViewBinder;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.book.AlbumFragment;

import modules.core.base.ui.navigation.AppRouter;
import app.ui.adapter.SortGroupBinder;
import app.data.model.SortGroup;
import app.data.model.VersionedItem;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SortFragment extends BaseFragment {

    public MainViewModel mainViewModel;
    public SortViewBinder sortViewBinder;
    public FragmentSortBinding binding;
    public MultiTypeAdapter adapter;
    /**
     * Becomes true after the first category delivery, whether it succeeded or not; refreshIfLoaded
     * waits for it.
     */
    public boolean hasLoaded;
    /**
     * Holds only the filter rows, headers and chips; book updates copy this list and append
     * results to the copy, so filter positions in items match adapter positions.
     */
    public List<Object> items = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped, so paging state and the category list outlive a configuration change,
        // which the restore check below relies on.
        mainViewModel = ViewModelProviders.of(activity).get(MainViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, container, false);
        binding = FragmentSortBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(R.string.sort);
        binding.titleBar.tvRight.setText(R.string.change_random);
        // Switches to random mode and restarts paging; the scroll listener reads isRandomMode to
        // keep fetching random books.
        binding.titleBar.tvRight.setOnClickListener(v -> {
            // freshQuery makes the next result replace the accumulated books and resetPage
            // restarts paging; both must be set before the load is issued.
            mainViewModel.setRandomMode(true);
            mainViewModel.setFreshQuery(true);
            mainViewModel.resetPage();
            // The selected position picks the category. The last position picks the age row, whose
            // high and low ages are passed on.
            mainViewModel.loadRandomBooks(((VersionedItem) items.get(sortViewBinder.getSelectedPosition())).getKey(),
                    ((VersionedItem) items.get(sortViewBinder.getLastPosition())).getHighAge(),
                    ((VersionedItem) items.get(sortViewBinder.getLastPosition())).getLowAge());
        });

        adapter = new MultiTypeAdapter();
        sortViewBinder = new SortViewBinder();
        adapter.register(VersionedItem.class, sortViewBinder);
        // Tapping a chip leaves random mode and reloads filtered books from page one;
        // notifyDataSetChanged redraws the chips so the new selection shows. The load reads the
        // category at selectedPosition and the age range at lastPosition.
        sortViewBinder.setListener((holder, versionedItem) -> {
            mainViewModel.setRandomMode(false);
            adapter.notifyDataSetChanged();
            mainViewModel.setFreshQuery(true);
            mainViewModel.resetPage();
            mainViewModel.loadFilteredBooks(((VersionedItem) items.get(sortViewBinder.getSelectedPosition())).getKey(),
                    ((VersionedItem) items.get(sortViewBinder.getLastPosition())).getHighAge(),
                    ((VersionedItem) items.get(sortViewBinder.getLastPosition())).getLowAge());
        });
        adapter.register(SortGroup.class, new SortGroupBinder());
        AlbumLinearViewBinder<ResultFactory.Object> albumViewBinder = new AlbumLinearViewBinder<>();
        // Tapping a book opens its album page, passing FROM_SORT and the book id.
        albumViewBinder.setListener((holder, book) -> AppRouter.getInstance().push(getParentFragment(), AlbumFragment.newInstance("FROM_SORT", book.getBookId())));
        adapter.register(ResultFactory.Object.class, albumViewBinder);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // Headers and books span all three columns while each filter chip takes one, so chips sit
        // three to a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItems().get(position) instanceof SortGroup ||
                        adapter.getItems().get(position) instanceof ResultFactory.Object) {
                    return 3;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new LinearSpacesItemDecoration(30));
        binding.recyclerView.setAdapter(adapter);

        // With n categories items becomes: 0 type header, 1 all, 2 to n+1 categories, n+2 age
        // header, n+3 age all, then the three age ranges. For n = 5 the age all row is at 8, the
        // value setLastPosition receives below.
        mainViewModel.getCategoryList().observe(this, bean -> {
            dismissTip();
            if (bean != null && bean.getResult() != null) {
                // Clears the adapter's current list before items is rebuilt; after a category load
                // that list is items itself, after a book load it is a copy.
                adapter.getItems().clear();
                items.clear();
                items.add(new SortGroup(getString(R.string.type)));
                // Category rows pass 200 and age rows 100 as the first argument; the all category
                // has an empty key and zero ages, while the all age row has null ages.
                items.add(new VersionedItem(200, "", getString(R.string.all), 0, 0));
                for (ResultFactory.GetCategoryListResult category : bean.getResult()) {
                    items.add(new VersionedItem(200, category.getCategoryId(), category.getCategoryName(), 0, 0));
                }
                items.add(new SortGroup(getString(R.string.age)));
                items.add(new VersionedItem(100, "0", getString(R.string.all), null, null));
                // Age rows pass the high age before the low age, so the 4 to 6 row gives 6 then 4.
                items.add(new VersionedItem(100, "03", getString(R.string.age0_3), 3, 0));
                items.add(new VersionedItem(100, "46", getString(R.string.age4_6),6, 4));
                items.add(new VersionedItem(100, "712", getString(R.string.age7_12), 12, 7));
                adapter.setItems(items);
                // Both filters return to their all rows, so a category reload drops any earlier
                // selection.
                sortViewBinder.setSelectedPosition(1);
                sortViewBinder.setLastPosition(bean.getResult().size() + 3);
                adapter.notifyDataSetChanged();
                // The filter went back to its default, so the books load again from the first page.
                mainViewModel.setFreshQuery(true);
                mainViewModel.resetPage();
                mainViewModel.loadFilteredBooks(((VersionedItem) items.get(sortViewBinder.getSelectedPosition())).getKey(),
                        ((VersionedItem) items.get(sortViewBinder.getLastPosition())).getHighAge(),
                        ((VersionedItem) items.get(sortViewBinder.getLastPosition())).getLowAge());
                if (binding.initBg.bgLoad.getVisibility() == View.VISIBLE) {
                    binding.initBg.bgLoad.setVisibility(View.GONE);
                }
            } else {
                // A null bean or a missing result shows the loading view; the refresh still
                // finishes below.
                showLoadingView();
            }
            if (bean != null && !bean.getSuccess()) {
                handleResponseCode(bean.getResponseCode());
            }
            // Runs on every delivery so a pull-to-refresh always stops spinning.
            binding.refreshLayout.finishRefresh();
            hasLoaded = true;
        });
        // The list shown is rebuilt each time as a new copy of items plus the view model's
        // accumulated results, so items itself never holds books.
        mainViewModel.getFilteredBookList().observe(this, bean -> {
            if (bean != null) {
                if (bean.getResult() != null) {
                    if (bean.getResult().getObject() != null) {
                        List<Object> datas = new ArrayList<>(items);
                        // freshQuery is set before a fresh load and cleared after each result, so
                        // only the first page of a query replaces the accumulated results. Later
                        // pages append.
                        if (mainViewModel.isFreshQuery()) {
                            mainViewModel.getResults().clear();
                        }
                        mainViewModel.getResults().addAll(bean.getResult().getObject());
                        datas.addAll(mainViewModel.getResults());
                        adapter.setItems(datas);
                        adapter.notifyDataSetChanged();
                        mainViewModel.setFreshQuery(false);
                        // Clearing loading lets the scroll listener request the next page.
                        mainViewModel.setLoading(false);
                    }
                }
            }
        });
        // Handled the same way as filtered results, for books loaded in random mode.
        mainViewModel.getRandomBooks().observe(this, bean -> {
            if (bean != null) {
                if (bean.getResult() != null) {
                    if (bean.getResult().getObject() != null) {
                        List<Object> datas = new ArrayList<>(items);
                        if (mainViewModel.isFreshQuery()) {
                            mainViewModel.getResults().clear();
                        }
                        mainViewModel.getResults().addAll(bean.getResult().getObject());
                        datas.addAll(mainViewModel.getResults());
                        adapter.setItems(datas);
                        adapter.notifyDataSetChanged();
                        mainViewModel.setFreshQuery(false);
                        mainViewModel.setLoading(false);
                    }
                }
            }
        });
        // Loads on first creation, and after a restore whose activity-scoped view model holds no
        // list (the process was killed).
        if (savedInstanceState == null || mainViewModel.getCategoryList().getValue() == null) {
            mainViewModel.loadCategoryList();
        }
        // Requests the next page when the last visible position is exactly the second-to-last item
        // and no request is pending; with 30 items that is position 28. Setting loading first
        // stops later scroll events from repeating the request.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                int itemCount = gridLayoutManager.getItemCount();
                View lastChildView = gridLayoutManager.getChildAt(gridLayoutManager.getChildCount() - 1);
                // Returns while the list has no laid-out children.
                if (lastChildView == null) {
                    return;
                }
                if (lastVisiblePosition == itemCount - 2 && !mainViewModel.isLoading()) {
                    mainViewModel.setLoading(true);
                    if (mainViewModel.isRandomMode()) {
                        mainViewModel.loadRandomBooks(((VersionedItem) items.get(sortViewBinder.getSelectedPosition())).getKey(),
                                ((VersionedItem) items.get(sortViewBinder.getLastPosition())).getHighAge(),
                                ((VersionedItem) items.get(sortViewBinder.getLastPosition())).getLowAge());
                    } else {
                        mainViewModel.loadFilteredBooks(((VersionedItem) items.get(sortViewBinder.getSelectedPosition())).getKey(),
                                ((VersionedItem) items.get(sortViewBinder.getLastPosition())).getHighAge(),
                                ((VersionedItem) items.get(sortViewBinder.getLastPosition())).getLowAge());
                    }
                }
            }
        });

        // Pull-to-refresh reloads categories, whose observer restarts the book query from page one
        // and finishes the refresh.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> mainViewModel.loadCategoryList());
    }

    /**
     * Reloads only once the first category result has arrived, so a call made before then does
     * nothing.
     */
    public void refreshIfLoaded() {
        if (hasLoaded) {
            mainViewModel.loadCategoryList();
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retries the category load, whose observer hides the loading view on success and restarts
        // the book query.
        mainViewModel.loadCategoryList();
    }
}
