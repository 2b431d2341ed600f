/*
 * Builds the home story page: a VIP prompt, a banner, and a three-column grid of hot, new and free
 * books under full-width group headers, plus taps that push detail pages through AppRouter onto
 * the parent fragment. The banner and book list come from two activity-scoped ViewModels that are
 * reloaded on first creation, on retry and on pull-to-refresh, and each observer ends the refresh
 * when its data arrives. The pull-down offset of the refresh header and the clamped scroll offset
 * are kept in two shared fields, so either listener can reposition the header background using the
 * latest value from the other.
 */
package com.talvevo.fairytale.ui.page.navigate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kunminx.common.ui.list.space.LinearSpacesItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.about.AppInfoViewModel;
import com.talvevo.fairytale.bridge.mine.PayInfoViewModel;
import com.talvevo.fairytale.bridge.navigate.MainViewModel;
import com.talvevo.fairytale.data.bean.AlbumGroup;
import com.talvevo.fairytale.data.bean.BaseInfoFactory;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentStoryBinding;
import com.talvevo.fairytale.ui.adapter.multi.AlbumGridViewBinder;
import com.talvevo.fairytale.ui.adapter.multi.AlbumGroupViewBinder;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.about.ShareFragment;
import com.talvevo.fairytale.ui.page.about.WishFragment;
import com.talvevo.fairytale.ui.page.book.AlbumFragment;
import com.talvevo.fairytale.ui.page.book.RecommendFragment;
import com.talvevo.fairytale.ui.page.book.SearchFragment;
import com.talvevo.fairytale.ui.page.mine.PayFragment;
import com.umeng.analytics.MobclickAgent;

import e.q.a.i.AppConfig;
import app.ui.adapter.EmptyFooterBinder;
import app.data.model.EmptyItem;
import modules.core.base.ui.navigation.AppRouter;
import com.toolkit.common.utils.DensityUtils;
import modules.core.base.utils.PreferenceUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class StoryFragment extends BaseFragment {

    public FragmentStoryBinding binding;
    public MainViewModel mainViewModel;
    public AppInfoViewModel appInfoViewModel;
    public PayInfoViewModel payInfoViewModel;
    public MultiTypeAdapter adapter;
    public AlbumGridViewBinder<ResultFactory.Book> bookBinder;
    public AlbumGroupViewBinder groupBinder;
    /**
     * Latest pull-down offset reported by the refresh header; it is combined with scrollOffset
     * whenever viewBg is moved.
     */
    public int headerOffset = 0;
    /**
     * Scroll position clamped to the 170dp threshold; it is also read by the header listener so a
     * pull-down doesn't undo the scroll shift.
     */
    public int scrollOffset = 0;

    @Override
    public void onRetry() {
        super.onRetry();
        appInfoViewModel.loadBaseInfoResult();
        mainViewModel.loadHomePageBooks();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModels are scoped to the activity, so other fragments in the same activity share
        // them; a pay success posted elsewhere reaches the observer at the end of onViewCreated.
        mainViewModel = ViewModelProviders.of(activity).get(MainViewModel.class);
        appInfoViewModel = ViewModelProviders.of(activity).get(AppInfoViewModel.class);
        payInfoViewModel = ViewModelProviders.of(activity).get(PayInfoViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_story, container, false);
        binding = FragmentStoryBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The prompt starts shown; once the VIP button stored false, it stays hidden.
        if (!PreferenceUtils.getInstance().contains("SHOW_VIP_IN_HOME_PAGE")) PreferenceUtils.getInstance().putBoolean("SHOW_VIP_IN_HOME_PAGE", true);
        // Visibility is read through AppConfig under the same key that the surrounding lines write
        // through PreferenceUtils.
        binding.clToVip.setVisibility(AppConfig.getBoolean("SHOW_VIP_IN_HOME_PAGE") ? View.VISIBLE : View.GONE);
        binding.btnToVip.setOnClickListener(v -> {
            AppRouter.getInstance().push(getParentFragment(), new PayFragment());
            PreferenceUtils.getInstance().putBoolean("SHOW_VIP_IN_HOME_PAGE", false);
            MobclickAgent.onEvent(getContext(), "HomeVipClick");
        });
        // A true VIP_STATUS overrides the flag and hides the prompt.
        if (AppConfig.getBoolean("VIP_STATUS")) {
            binding.clToVip.setVisibility(View.GONE);
        }
        // Closing only hides the view and stores nothing, so visibility is worked out again the
        // next time the view is created.
        binding.btnCloseVip.setOnClickListener(v -> {
            binding.clToVip.setVisibility(View.GONE);
            MobclickAgent.onEvent(getContext(), "HomeVipClose");
        });
        binding.tvTip.setOnClickListener(v -> AppRouter.getInstance().push(getParentFragment(), new WishFragment()));
        binding.flWish.setOnClickListener(v -> AppRouter.getInstance().push(getParentFragment(), new WishFragment()));
        binding.clSearch.setOnClickListener(v -> AppRouter.getInstance().push(getParentFragment(), new SearchFragment()));
        adapter = new MultiTypeAdapter();
        bookBinder = new AlbumGridViewBinder<>();
        bookBinder.setListener((v, item) -> {
            AlbumFragment fragment = AlbumFragment.newInstance("FROM_STORY_GRID", item.getBookId());
            AppRouter.getInstance().push(getParentFragment(), fragment);
        });
        adapter.register(ResultFactory.Book.class, bookBinder);
        groupBinder = new AlbumGroupViewBinder();
        groupBinder.setListener((v, item) -> {
            RecommendFragment fragment = RecommendFragment.newInstance(item);
            AppRouter.getInstance().push(getParentFragment(), fragment);
        });
        adapter.register(AlbumGroup.class, groupBinder);
        adapter.register(EmptyItem.class, new EmptyFooterBinder());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The grid has three spans: group headers fill a whole row, while books and the
                // EmptyItem footer each take one cell.
                if (adapter.getItems().get(position) instanceof AlbumGroup) {
                    return 3;
                } else {
                    return 1;//其他项都占一个位置
                }
            }
        });
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.addItemDecoration(new LinearSpacesItemDecoration(30));
        binding.rv.setAdapter(adapter);
        binding.banner.setOnItemClickListener((banner, model, view1, position) -> {
            BaseInfoFactory.BannerInfoResult bannerInfoResult = (BaseInfoFactory.BannerInfoResult) model;
            // Banner types other than the three cases push nothing, but the click is still logged.
            switch (bannerInfoResult.getType()) {
                case "BOOK":
                    AlbumFragment albumFragment = AlbumFragment.newInstance("FROM_BANNER", bannerInfoResult.getValue());
                    AppRouter.getInstance().push(getParentFragment(), albumFragment);
                    break;
                case "LINK":
                    // A LINK banner opens the share page and does not use the banner's value.
                    AppRouter.getInstance().push(getParentFragment(), ShareFragment.newInstance());
                    break;
                case "LINK_SAFARI":
                    // The value is parsed as a URI and handed to whichever app handles
                    // ACTION_VIEW, so the page leaves the app.
                    Uri uri = Uri.parse(bannerInfoResult.getValue());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    break;
            }
            MobclickAgent.onEvent(getContext(), "HomeBanner");
        });
        binding.banner.loadImage((banner, model, view1, position) -> {
            BaseInfoFactory.BannerInfoResult bannerInfoResult = (BaseInfoFactory.BannerInfoResult) model;
            // The cast requires the root of layout_banner to be a RoundedImageView.
            Glide.with(activity).load(bannerInfoResult.getImgUrl()).placeholder(R.drawable.bg_banner_placeholder).into((RoundedImageView) view1);
        });
        appInfoViewModel.getBaseInfoResult().observe(this, result -> {
            List<BaseInfoFactory.BannerInfoResult> bannerInfoResults = result.getBannerInfoResults();
            binding.banner.setBannerData(R.layout.layout_banner, bannerInfoResults, null);
            // Both observers end the refresh, so a pull-to-refresh stops spinning when the first
            // of the two responses arrives.
            binding.refreshLayout.finishRefresh();
        });
        mainViewModel.getHomePageBookList().observe(this, result -> {
            dismissTip();
            // A missing response or a response with no result body shows the loading view and
            // leaves the current items in place.
            if (result == null || result.getResult() == null) {
                showLoadingView();
            } else {
                ResultFactory.GetHomePageBookListResult bookListResult = result.getResult();
                // Items run as header, hot books, header, new books, header, free books, then a
                // footer; with 4 hot books, the new-books header sits at position 5.
                List<Object> list = new ArrayList<>();
                list.add(new AlbumGroup(getString(R.string.hot), getString(R.string.hotbook)));
                list.addAll(bookListResult.getHotBooks());
                list.add(new AlbumGroup(getString(R.string.new_), getString(R.string.newbook)));
                list.addAll(bookListResult.getNewBooks());
                list.add(new AlbumGroup(getString(R.string.free), getString(R.string.freebook)));
                list.addAll(bookListResult.getFreeBooks());
                list.add(new EmptyItem());
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
                if (binding.bgLoad.getVisibility() == View.VISIBLE) {
                    binding.bgLoad.setVisibility(View.GONE);
                }
            }
            // The response code is handled even when a body was shown, and also when no body came,
            // alongside the loading view.
            if (result != null && !result.getSuccess()) {
                handleResponseCode(result.getResponseCode());
            }
            binding.refreshLayout.finishRefresh();
        });
        // Data is loaded only on a fresh creation; after recreation, the activity-scoped LiveData
        // gives its last value to the new observers.
        if (savedInstanceState == null) {
            appInfoViewModel.loadBaseInfoResult();
            mainViewModel.loadHomePageBooks();
        }
        binding.refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                headerOffset = offset;
                // Example: a 60px pull with 100px scrolled moves the background to -40px.
                binding.viewBg.setTranslationY(headerOffset - scrollOffset);
            }
        });
        // Shifts the header background, tip and search bar until the scroll reaches the threshold
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            public int previousY = 0;
            // Converted once when the listener is created; 170dp is 340px at a density of 2.
            public int threshold = DensityUtil.dp2px(170.0F);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Work is done only when the previous event was below the threshold, so once it is
                // passed the views stay at their final shift. The first event back below the
                // threshold only records the position.
                if (previousY < threshold) {
                    scrollY = Math.min(threshold, scrollY);
                    // After clamping, scrollOffset always equals scrollY here.
                    scrollOffset = scrollY <= threshold ? scrollY : threshold;
                    binding.viewBg.setTranslationY(headerOffset - scrollOffset);
                    binding.tvTip.setTranslationX(-scrollOffset / 2.7f);
                    // Example: at scrollOffset 90 the tip moves left by about 33px and the search
                    // bar's right edge ends 30px plus 16dp short of the tip's left edge.
                    binding.clSearch.setRight(binding.tvTip.getLeft() - (scrollOffset / 3) - DensityUtils.dp2px(16.0F));
                }
                // The clamped value is stored while the block runs, so previousY never goes past
                // the threshold from inside it.
                previousY = scrollY;
            }
        });
        // A refresh reloads the banner and the books, just as onRetry does.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            appInfoViewModel.loadBaseInfoResult();
            mainViewModel.loadHomePageBooks();
        });
        payInfoViewModel.getPaySuccess().observe(this, result -> {
            // VIP_STATUS is checked again when a payment succeeds, so the prompt hides without
            // waiting for the view to be rebuilt.
            if (AppConfig.getBoolean("VIP_STATUS")) {
                binding.clToVip.setVisibility(View.GONE);
            }
        });
    }

}
