/*
 * Shows the books of one recommendation group as a list. The group arrives serialized in the
 * fragment arguments; its type picks what RecommendViewModel loads and its name becomes the title.
 * Every load, whether on first creation, pull-to-refresh or onRetry, asks for page 1 with
 * AppConfig.PAGE_SIZE items, and each answer replaces the whole list or shows the empty view.
 * Tapping a book pushes AlbumFragment for that book.
 */
package com.talvevo.fairytale.ui.page.book;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.kunminx.common.ui.list.space.LinearSpacesItemDecoration;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.book.RecommendViewModel;
import com.talvevo.fairytale.bridge.navigate.MainViewModel;
import com.talvevo.fairytale.data.bean.AlbumGroup;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentRecommendBinding;
import com.talvevo.fairytale.ui.adapter.multi.AlbumLinearViewBinder;
import com.talvevo.fairytale.ui.base.BaseFragment;

import modules.core.base.ui.navigation.AppRouter;
import com.toolkit.common.utils.DensityUtils;
import e.q.a.i.AppConfig;

import me.drakeet.multitype.MultiTypeAdapter;

public class RecommendFragment extends BaseFragment {
    public RecommendViewModel viewModel;

    public FragmentRecommendBinding binding;
    public MultiTypeAdapter adapter;
    public AlbumLinearViewBinder<ResultFactory.Object> viewBinder;
    public AlbumGroup albumGroup; // 推荐分组


    public static RecommendFragment newInstance(AlbumGroup albumGroup) {
        Bundle bundle = new Bundle();
        // The group is stored under "ALBUM_GROUP", which onAttach reads back; the class must stay
        // Serializable for this to work.
        bundle.putSerializable("ALBUM_GROUP", albumGroup);

        RecommendFragment recommendFragment = new RecommendFragment();
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retrying reloads from page 1, the same request as first creation and refresh.
        viewModel.loadRecommendBooks(1, AppConfig.PAGE_SIZE, albumGroup.getType());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Without arguments, albumGroup stays null, yet onViewCreated and every load call
        // getTypeName or getType on it. The fragment therefore has to be built through
        // newInstance.
        albumGroup = (getArguments() != null) ? (AlbumGroup) getArguments().getSerializable("ALBUM_GROUP") : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainViewModel sharedViewModel = ViewModelProviders.of(activity).get(MainViewModel.class);
        // Scoped to this fragment, so it and its LiveData survive recreation; the list is then
        // refilled from the last value instead of a new load.
        viewModel = ViewModelProviders.of(this).get(RecommendViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        binding = FragmentRecommendBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // title
        binding.titleBar.tvTitle.setText(albumGroup.getTypeName());
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        // 列表
        adapter = new MultiTypeAdapter();
        viewBinder = new AlbumLinearViewBinder<>();
        // Each tap opens the album page for that book, passing the "FROM_RECOMMEND" source tag
        // along with the book id.
        viewBinder.setListener((holder, albumBook) -> {
            AlbumFragment albumFragment = AlbumFragment.newInstance(
                    "FROM_RECOMMEND", albumBook.getBookId());
            AppRouter.getInstance().push(this, albumFragment);
        });
        // Only items of type ResultFactory.Object have a registered binder, so the loaded list
        // must hold that type.
        adapter.register(ResultFactory.Object.class, viewBinder);

        // Puts 20 dp of spacing, converted to pixels, between the rows.
        binding.recyclerView.addItemDecoration(new LinearSpacesItemDecoration(DensityUtils.dp2px(20.0F)));
        binding.recyclerView.setAdapter(adapter);

        viewModel.getRecommendBookList().observe(this, bookList -> {
            // The loading tip is dismissed before any branch, so it is hidden for success, failure
            // and empty answers alike.
            dismissTip();
            // A null at any level shows the empty view, whereas a non-null but empty list keeps
            // the list visible with no rows.
            if (bookList == null || bookList.getResult() == null || bookList.getResult().getObject() == null) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.clEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.clEmpty.setVisibility(View.GONE);

                adapter.setItems(bookList.getResult().getObject());
                adapter.notifyDataSetChanged();
            }

            // A failure code is handed to handleResponseCode even after the list or empty view has
            // been updated.
            if (bookList != null && !bookList.getSuccess()) {
                handleResponseCode(bookList.getResponseCode());
            }

            // Called on every answer, so the pull-to-refresh indicator stops whether the load
            // succeeded or not.
            binding.refresh.finishRefresh();
        });
        // On recreation no new request is made, because the retained ViewModel redelivers its last
        // value to the new observer.
        if (savedInstanceState == null) {
            viewModel.loadRecommendBooks(1, AppConfig.PAGE_SIZE, albumGroup.getType());
        }

        binding.refresh.setOnRefreshListener(refreshLayout -> viewModel.loadRecommendBooks(1, AppConfig.PAGE_SIZE, albumGroup.getType()));
    }
}
