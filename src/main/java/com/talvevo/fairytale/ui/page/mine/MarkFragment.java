/*
 * Shows the user's marked books as one flat list loaded through a fragment-scoped RecordViewModel,
 * observed with the view lifecycle. A swipe on a row offers delete. The row's adapter position is
 * stored in the view model before deleteMark is called, and the result observer removes that row
 * and resets the stored position to -1. An empty or failed load shows a placeholder whose icon and
 * text follow connectivity. First load, pull-to-refresh and retry all ask for the same first page,
 * replacing the whole list.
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
import com.talvevo.fairytale.databinding.FragmentMarkBinding;
import com.talvevo.fairytale.ui.adapter.multi.AlbumGroupViewBinder;
import com.talvevo.fairytale.ui.adapter.multi.AlbumLinearViewBinder;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.book.AlbumFragment;

import modules.core.base.ui.navigation.AppRouter;
import com.toolkit.common.utils.NetworkUtils;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import e.q.a.i.AppConfig;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MarkFragment extends BaseFragment {

    public FragmentMarkBinding binding;

    public RecordViewModel viewModel;

    /**
     * Registered for both book rows and AlbumGroup headers, though the loaded list holds only book
     * rows.
     */
    public MultiTypeAdapter adapter;
    public AlbumLinearViewBinder<ResultFactory.Object> binder;

    @Override
    public void onRetry() {
        super.onRetry();
        // Every load asks for page 1 with PAGE_SIZE items, so only the first page of marks is shown.
        viewModel.loadMarkBooks(1, AppConfig.PAGE_SIZE);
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
        View view = inflater.inflate(R.layout.fragment_mark, container, false);
        binding = FragmentMarkBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.my_mark));
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        adapter = new MultiTypeAdapter();
        binder = new AlbumLinearViewBinder<>();
        binder.setListener((holder, data) -> {
            // A tapped book opens its album page, tagged FROM_MARK, by book id.
            AlbumFragment fragment = AlbumFragment.newInstance("FROM_MARK", data.getBookId());
            AppRouter.getInstance().push(this, fragment);
        });
        adapter.register(ResultFactory.Object.class, binder);
        adapter.register(AlbumGroup.class, new AlbumGroupViewBinder());

        binding.recyclerView.addItemDecoration(new LinearRightNoneSpacesItemDecoration(50));
        // Runs per position and gives every non-header row a single red delete item in its right
        // menu.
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
            // Direction -1 with item 0 matches that delete item, the only one the creator adds.
            if (menuBridge.getDirection() == -1 && menuBridge.getPosition() == 0) {
                // Only one pending delete is tracked; a second delete before the first result
                // replaces the stored position.
                viewModel.setMarkDeletePosition(adapterPosition);
                // Marks are deleted by book id, read from the row at the swiped position.
                viewModel.deleteMark(((ResultFactory.Object) adapter.getItems().get(adapterPosition)).getBookId());
            }
        });
        binding.recyclerView.setAdapter(adapter);

        viewModel.getDeleteMarkResult().observe(getViewLifecycleOwner(), result -> {
            // A stored position of -1 means no delete is pending: the result was already handled
            // and is only handed again to a new view.
            if (viewModel.getMarkDeletePosition() == -1) return;
            if (result == null || !result.isResult()) {
                showShortToast(getString(R.string.network_error));
            } else {
                // For example, deleting position 1 of three rows removes it, and the row at 2
                // slides up to 1.
                adapter.getItems().remove(viewModel.getMarkDeletePosition());
                adapter.notifyItemRemoved(viewModel.getMarkDeletePosition());
                viewModel.setMarkDeletePosition(-1);
            }
        });

        viewModel.getMarkBookList().observe(getViewLifecycleOwner(), result -> {
            dismissTip();
            // A missing response or payload shows the placeholder instead of the list.
            if (result == null || result.getResult() == null) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.rootLayout.setVisibility(View.VISIBLE);
            } else {
                boolean isEmpty;
                List<Object> items = new ArrayList<>();
                // A null or empty object list leaves isEmpty true, so zero marks show the
                // placeholder.
                if (result.getResult().getObject() != null && result.getResult().getObject().size() > 0) {
                    items.addAll(result.getResult().getObject());
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }
                if (!isEmpty) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.rootLayout.setVisibility(View.GONE);
                    // The whole list is replaced, so any stored delete position refers to this new
                    // list.
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.rootLayout.setVisibility(View.VISIBLE);
                }
            }

            // The placeholder's icon and text follow connectivity on every result, even while the
            // placeholder stays hidden.
            if (NetworkUtils.isConnected()) {
                binding.emptyIcon.setImageDrawable(getResources().getDrawable(R.drawable.bg_empty_box));
                binding.emptyText.setText(getString(R.string.you_have_no_mark));
            } else {
                binding.emptyIcon.setImageDrawable(getResources().getDrawable(R.drawable.bg_empty_no_net_big));
                binding.emptyText.setText(getString(R.string.you_have_no_connect));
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
            viewModel.loadMarkBooks(1, AppConfig.PAGE_SIZE);
        }
        // A refresh asks for the same first page as the initial load and replaces the list.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> viewModel.loadMarkBooks(1, AppConfig.PAGE_SIZE));
    }
}
