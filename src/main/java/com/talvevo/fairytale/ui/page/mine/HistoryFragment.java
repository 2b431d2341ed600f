/*
 * Shows the user's play history as a list split into a today section and a this-week section, each
 * led by an AlbumGroup header row. Loading, deleting and their results go through a
 * fragment-scoped RecordViewModel whose LiveData is observed with the view lifecycle. A swipe on a
 * record row offers delete. The row's adapter position is stored in the view model before the
 * request, and the result observer removes that row and resets the mark to -1. An empty or failed
 * load shows a placeholder whose icon and text depend on connectivity. Pull-to-refresh and retry
 * both reload the whole list.
 */
package com.talvevo.fairytale.ui.page.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.kunminx.common.ui.list.space.LinearRightNoneSpacesItemDecoration;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.mine.RecordViewModel;
import com.talvevo.fairytale.bridge.mine.UserInfoViewModel;
import com.talvevo.fairytale.data.bean.AlbumGroup;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentHistoryBinding;
import com.talvevo.fairytale.ui.adapter.multi.AlbumGroupViewBinder;
import com.talvevo.fairytale.ui.adapter.multi.AlbumLinearViewBinder;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.book.AlbumFragment;

import modules.core.base.ui.navigation.AppRouter;
import com.toolkit.common.utils.NetworkUtils;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class HistoryFragment extends BaseFragment {

    public FragmentHistoryBinding binding;

    public RecordViewModel viewModel;

    /**
     * Holds a mixed list of AlbumGroup headers and HistoryResult records; adapter positions index
     * this list directly.
     */
    public MultiTypeAdapter adapter;
    public AlbumLinearViewBinder<ResultFactory.HistoryResult> binder;

    @Override
    public void onRetry() {
        super.onRetry();
        // Reloads exactly as pull-to-refresh does; viewModel is set in onCreate, before any retry
        // can be shown.
        viewModel.loadHistory();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoViewModel userInfoViewModel = ViewModelProviders.of(activity).get(UserInfoViewModel.class);
        // Scoped to the fragment, so the stored delete position and the last results outlive a
        // recreated view.
        viewModel = ViewModelProviders.of(this).get(RecordViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        binding = FragmentHistoryBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.my_history));
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        adapter = new MultiTypeAdapter();
        binder = new AlbumLinearViewBinder<>();
        binder.setListener((holder, data) -> {
            // A tapped record opens its album page, tagged FROM_HISTORY, by book id.
            AlbumFragment fragment = AlbumFragment.newInstance("FROM_HISTORY", data.getBookId());
            AppRouter.getInstance().push(this, fragment);
        });
        adapter.register(ResultFactory.HistoryResult.class, binder);
        adapter.register(AlbumGroup.class, new AlbumGroupViewBinder());

        binding.recyclerView.addItemDecoration(new LinearRightNoneSpacesItemDecoration(50));
        // Runs per position. Header rows get no menu, so only records can be swiped, which keeps
        // the cast in the click handler valid.
        SwipeMenuCreator creator = (leftMenu, rightMenu, position) -> {
            int width = getResources().getDimensionPixelSize(R.dimen.swipe_item);
            if (!(adapter.getItems().get(position) instanceof AlbumGroup)) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setText(getString(R.string.delete));
                deleteItem.setBackground(R.color.color_red);
                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setWidth(width);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        binding.recyclerView.setSwipeMenuCreator(creator);
        binding.recyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            // Direction -1 with item 0 matches the delete item, the only item the creator adds to
            // the right menu.
            if (menuBridge.getDirection() == -1 && menuBridge.getPosition() == 0) {
                // Only one pending delete is tracked; a second delete before the first result
                // replaces the stored position.
                viewModel.setHistoryDeletePosition(adapterPosition);
                // History rows are deleted by play id, not by book id.
                viewModel.deleteHistory(((ResultFactory.HistoryResult) adapter.getItems().get(adapterPosition)).getPlayId());
            }
        });
        binding.recyclerView.setAdapter(adapter);

        viewModel.getDeleteHistoryResult().observe(getViewLifecycleOwner(), result -> {
            // A mark of -1 means no delete is pending: the result was already handled and is only
            // handed again to a new view.
            if (viewModel.getHistoryDeletePosition() == -1) return;
            if (result == null || !result.isResult()) {
                showShortToast(getString(R.string.network_error));
            } else {
                // For example, with the today header at 0 and records at 1 to 3, deleting position
                // 2 removes that record, and the one at 3 slides up to 2.
                adapter.getItems().remove(viewModel.getHistoryDeletePosition());
                adapter.notifyItemRemoved(viewModel.getHistoryDeletePosition());
                viewModel.setHistoryDeletePosition(-1);
            }
        });

        viewModel.getHistoryResult().observe(getViewLifecycleOwner(), result -> {
            dismissTip();
            // A missing response or payload shows the placeholder instead of the list.
            if (result == null || result.getResult() == null) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.constraintLayout.setVisibility(View.VISIBLE);
            } else {
                // isEmpty is set by the today list and cleared if the week list has items. For
                // example, no records today and 3 this week gives a week header plus 3 rows, and
                // the list is shown.
                boolean isEmpty;
                List<Object> items = new ArrayList<>();
                if (result.getResult().getTodayRecordList() != null && result.getResult().getTodayRecordList().size() > 0) {
                    items.add(new AlbumGroup("", getString(R.string.today)));
                    items.addAll(result.getResult().getTodayRecordList());
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }
                if (result.getResult().getWeekRecordList() != null && result.getResult().getWeekRecordList().size() > 0) {
                    items.add(new AlbumGroup("", getString(R.string.this_week)));
                    items.addAll(result.getResult().getWeekRecordList());
                    isEmpty = false;
                }
                if (!isEmpty) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.constraintLayout.setVisibility(View.GONE);
                    // The whole list is replaced, so any stored delete position refers to this new
                    // list.
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.constraintLayout.setVisibility(View.VISIBLE);
                }
            }

            // The placeholder's icon and text follow connectivity on every result, even while the
            // placeholder stays hidden.
            if (NetworkUtils.isConnected()) {
                binding.imageView.setImageDrawable(getResources().getDrawable(R.drawable.bg_empty_box));
                binding.textView.setText(getString(R.string.you_have_no_history));
            } else {
                binding.imageView.setImageDrawable(getResources().getDrawable(R.drawable.bg_empty_no_net_big));
                binding.textView.setText(getString(R.string.you_have_no_connect));
            }

            // Only a non-null response that reports failure is passed on to the shared
            // response-code handling.
            if (result != null && !result.getSuccess()) {
                handleResponseCode(result.getResponseCode());
            }

            // The first-load overlay is hidden once any result arrives.
            if (binding.initBg.bgLoad.getVisibility() == View.VISIBLE) {
                binding.initBg.bgLoad.setVisibility(View.GONE);
            }

            // Ends the pull-to-refresh animation on success and failure alike.
            binding.refreshLayout.finishRefresh();
        });

        // Loads only on first creation. When the view is recreated with saved state, LiveData
        // hands the last result to the new observer.
        if (savedInstanceState == null) {
            viewModel.loadHistory();
        }
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.loadHistory());
    }
}
