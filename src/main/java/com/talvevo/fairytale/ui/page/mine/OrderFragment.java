/*
 * Displays the user's paid orders fetched through PayInfoViewModel. onCreate gets a
 * fragment-scoped view model. onViewCreated builds the adapter, observes the order-list LiveData,
 * and requests a load on first creation and on each pull-to-refresh. Each emission picks between
 * the list and the empty placeholder, sets the placeholder from connectivity, passes a failed
 * response's code to handleResponseCode, hides the loading layer and ends the refresh.
 */
package com.talvevo.fairytale.ui.page.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.common.ui.list.space.LinearSpacesItemDecoration;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.mine.PayInfoViewModel;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.AdapterOrderBinding;
import com.talvevo.fairytale.databinding.FragmentOrderBinding;
import com.talvevo.fairytale.ui.adapter.BaseBindingAdapter;
import com.talvevo.fairytale.ui.base.BaseFragment;

import modules.core.base.ui.navigation.AppRouter;
import com.toolkit.common.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {
    private FragmentOrderBinding binding;
    private PayInfoViewModel payInfoModel;
    private BaseBindingAdapter<ResultFactory.OrderResult, AdapterOrderBinding> adapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment with of(this), so the order list belongs to this screen and
        // lives as long as this fragment's view model store.
        payInfoModel = ViewModelProviders.of(this).get(PayInfoViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        binding = FragmentOrderBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.my_order));
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        adapter = new BaseBindingAdapter<ResultFactory.OrderResult, AdapterOrderBinding>(getContext()){
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adapter_order;
            }

            @Override
            public void convert(AdapterOrderBinding binding, ResultFactory.OrderResult result, RecyclerView.ViewHolder holder) {
                binding.costValue.setText(getString(R.string.price_pay, String.valueOf(result.getAmount())));
                binding.orderIdValue.setText(result.getOrderId());
                boolean isSuccess = "SUCCESS".equals(result.getStatus());
                binding.resultText.setText(isSuccess?"\u652f\u4ed8\u6210\u529f" : "");
            }
        };
        binding.rv.addItemDecoration(new LinearSpacesItemDecoration(50));
        binding.rv.setAdapter(adapter);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed;
        // a recreated view registers again and LiveData redelivers the last list.
        payInfoModel.getOrderList().observe(getViewLifecycleOwner(), baseBean -> {
                boolean isEmpty = false;
                // Three outcomes: a null bean or null result shows the placeholder, an empty
                // result list shows the placeholder, and a non-empty one is shown; for example two
                // orders make rv visible and give the adapter two items.
                if(baseBean!= null && baseBean.getResult()!=null){
                    // The orders are copied into a new list, so the adapter gets a list separate
                    // from the bean's.
                    List<ResultFactory.OrderResult> result = new ArrayList<>();
                    if(baseBean.getResult()!=null&&baseBean.getResult().size()>0){
                        result.addAll(baseBean.getResult());
                    }else{
                        isEmpty = true;
                    }
                    if(isEmpty) {
                        binding.rv.setVisibility(View.GONE);
                        binding.clEmpty.setVisibility(View.VISIBLE);
                    } else {
                        binding.rv.setVisibility(View.VISIBLE);
                        binding.clEmpty.setVisibility(View.GONE);
                        adapter.setItems(result);
                        adapter.notifyDataSetChanged();
                    }

                }else{
                    binding.rv.setVisibility(View.GONE);
                    binding.clEmpty.setVisibility(View.VISIBLE);
                }
                //判断网络
                if (NetworkUtils.isConnected()) {
                    binding.ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.bg_empty_box));
                    binding.tvEmpty.setText(getString(R.string.you_have_no_order));
                } else {
                    binding.ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.bg_empty_no_net_big));
                    binding.tvEmpty.setText(getString(R.string.you_have_no_connect));
                }
                //仅在服务器返回失败结果时处理
                if(baseBean != null && !baseBean.getSuccess()){
                    handleResponseCode(baseBean.getResponseCode());
                }
                //关闭loadingLayout
                if (binding.initBgLayout.bgLoad.getVisibility() == View.VISIBLE) {
                    binding.initBgLayout.bgLoad.setVisibility(View.GONE);
                }
                // Called on every emission, including the first load, so the refresh indicator
                // stops on success, empty and failure alike.
                binding.refreshLayout.finishRefresh();
        });
        // savedInstanceState is null only on a fresh creation; after recreation the view model
        // keeps its LiveData, which redelivers the last list without another request.
        if(savedInstanceState == null) {
            payInfoModel.loadPaidOrders();
        }
        //等待刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            //开始加载
            payInfoModel.loadPaidOrders();
        });

    }
}
