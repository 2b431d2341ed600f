/*
 * Shows a one-item notice list. On view creation it fills a RecyclerView with the registration
 * message from the app's base info, or a built-in fallback text when that message is null or
 * empty. The list is always shown and the empty placeholder hidden, yet the placeholder's image
 * and text are still set from network connectivity. Pull-to-refresh only ends the refresh
 * animation and reloads nothing.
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
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.about.AppInfoViewModel;
import com.talvevo.fairytale.bridge.about.MessageViewModel;
import com.talvevo.fairytale.databinding.AdapterNotifyBinding;
import com.talvevo.fairytale.databinding.FragmentNotifyBinding;
import com.talvevo.fairytale.ui.adapter.BaseBindingAdapter;
import com.talvevo.fairytale.ui.base.BaseFragment;

import modules.core.base.ui.navigation.AppRouter;
import com.toolkit.common.utils.NetworkUtils;

import java.util.ArrayList;

public class NotifyFragment extends BaseFragment {

    private FragmentNotifyBinding binding;
    private BaseBindingAdapter<String, AdapterNotifyBinding> adapter;
    @Override
    public void onRetry() {
        super.onRetry();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoViewModel appInfoModel = ViewModelProviders.of(activity).get(AppInfoViewModel.class);
        MessageViewModel messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify, container, false);
        // The binding is kept in a field because onViewCreated reads it; the fragment lifecycle
        // runs onCreateView before onViewCreated, so it is set by then.
        binding = FragmentNotifyBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.system_notify));
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        // Every row gets the same title resource and a blank date; only the content text comes
        // from the list item.
        adapter = new BaseBindingAdapter<String, AdapterNotifyBinding>(getContext()) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adapter_notify;
            }

            @Override
            public void convert(AdapterNotifyBinding binding, String result, RecyclerView.ViewHolder holder) {
                binding.titleText.setText(R.string.system_notifys);
                binding.contentText.setText(result);
                binding.dateText.setText("");
            }
        };
        binding.rv.addItemDecoration(new LinearSpacesItemDecoration(50));
        binding.rv.setAdapter(adapter);
        //如果存在RegisterMessage
        String registerMsg = App.getInstance().getBaseInfo().getRegisterMessage();
        ArrayList<String> list = new ArrayList<>();

        // The list always holds exactly one element: for example registerMsg null or "" adds the
        // fallback text, while "hello" adds "hello".
        list.add(registerMsg!=null && !"".equals(registerMsg) ?
                registerMsg
                :
                "\u606d\u559c\u60a8\u6210\u529f\u52a0\u5165\u7ae5\u8bdd\u6545\u4e8b\u793e\uff0c\u73b0\u5728\u53ef\u4ee5\u548c\u5b69\u5b50\u4e00\u8d77\u7545\u6e38\u7ae5\u8bdd\u4e16\u754c\u5566~");
        // Since the list can never be empty here, the list is made visible and the placeholder
        // hidden without any check.
        binding.rv.setVisibility(View.VISIBLE);
        binding.clEmpty.setVisibility(View.GONE);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        //判断网络
        if (NetworkUtils.isConnected()) {
            binding.ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.bg_empty_box));
            binding.tvEmpty.setText("");
        } else {
            binding.ivEmpty.setImageDrawable(getResources().getDrawable(R.drawable.bg_empty_no_net_big));
            binding.tvEmpty.setText(getString(R.string.you_have_no_connect));
        }
        //关闭loadingLayout
        if (binding.initBgLayout.bgLoad.getVisibility() == View.VISIBLE) {
            binding.initBgLayout.bgLoad.setVisibility(View.GONE);
        }
        //等待刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            binding.refreshLayout.finishRefresh();
        });

    }
}
