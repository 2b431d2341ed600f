/*
 * Lists fixed feedback categories and routes each tap. The list is built in code and bound by an
 * anonymous BaseBindingAdapter, which sets each row's title and click handler. The ONLINE_CS item
 * asks for camera and storage permissions and opens FeedbackOnlineCSActivity only once they are
 * granted. Every other item pushes a FeedbackCommitFragment carrying the tapped bean.
 */
package com.talvevo.fairytale.ui.page.about;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.common.ui.list.space.LinearSpacesItemDecoration;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.data.bean.FeedbackBean;
import com.talvevo.fairytale.databinding.AdapterFeedbackBinding;
import com.talvevo.fairytale.databinding.FragmentFeedbackBinding;
import com.talvevo.fairytale.ui.adapter.BaseBindingAdapter;
import com.talvevo.fairytale.ui.base.BaseFragment;

import modules.core.base.ui.navigation.AppRouter;
import com.toolkit.common.utils.DensityUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends BaseFragment {

    public BaseBindingAdapter<FeedbackBean, AdapterFeedbackBinding> feedbackAdapter;

    public FragmentFeedbackBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_feedback, container, false);
        binding = FragmentFeedbackBinding.bind(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleBar.tvTitle.setText(R.string.help_feedback);
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        // convert runs for each bound row; the click lambda captures that row's item, so each row
        // routes by its own type.
        feedbackAdapter = new BaseBindingAdapter<FeedbackBean, AdapterFeedbackBinding>(getContext()) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adapter_feedback;
            }

            @Override
            public void convert(AdapterFeedbackBinding binding, FeedbackBean item,
                    RecyclerView.ViewHolder holder) {

                binding.titleText.setText(item.getTitle());
                binding.getRoot().setOnClickListener(v -> {
                    // Types come from the list built below, all non-null, and are matched as exact
                    // strings.
                    if (item.getType().equals("ONLINE_CS")) {
                        // Denial does nothing, so the support activity opens only after both
                        // permissions are granted.
                        AndPermission.with(FeedbackFragment.this.activity).runtime()
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onGranted(permissions -> startActivity(
                                        new Intent(FeedbackFragment.this.activity,
                                                FeedbackOnlineCSActivity.class)))
                                .onDenied(permissions -> {
                                    // denied permissions are ignored
                                })
                                .start();
                    } else {
                        // The tapped bean is handed over through the factory, which puts it in the
                        // new fragment's arguments.
                        AppRouter.getInstance().push(FeedbackFragment.this,
                                FeedbackCommitFragment.newInstance(item));
                    }
                });
            }
        };

        // Puts 20 dp between rows, converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(new LinearSpacesItemDecoration(DensityUtils.dp2px(20.0F)));
        binding.recyclerView.setAdapter(feedbackAdapter);

        // Every category except ONLINE_CS opens the commit page, where its type is sent with the
        // text.
        List<FeedbackBean> feedbackBeans = new ArrayList<>();
        feedbackBeans.add(new FeedbackBean("PLAY", "播放问题"));
        feedbackBeans.add(new FeedbackBean("CRASH", "闪退、页面加载问题"));
        feedbackBeans.add(new FeedbackBean("CONTENT", "内容问题"));
        feedbackBeans.add(new FeedbackBean("ADVERTISEMENT", "广告问题"));
        feedbackBeans.add(new FeedbackBean("ORDER", "订单问题"));
        feedbackBeans.add(new FeedbackBean("PROD_SUGGEST", "产品建议"));
        feedbackBeans.add(new FeedbackBean("OTHER", "其他问题"));
        feedbackBeans.add(new FeedbackBean("ONLINE_CS", "在线客服"));
        // setItems replaces the list, and notifyDataSetChanged makes the RecyclerView rebind every
        // row.
        feedbackAdapter.setItems(feedbackBeans);
        feedbackAdapter.notifyDataSetChanged();

    }
}
