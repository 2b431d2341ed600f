/*
 * Lists apps fetched by GetAppsViewModel. onCreateView binds the layout. onViewCreated then sets
 * the title bar, attaches an adapter that fills each adapter_apps row with the app name and a
 * Glide-loaded icon, observes the view model's result and starts the load. Results replace the
 * adapter's items, and a failed response without a result is passed to handleResponseCode.
 */
package com.talvevo.fairytale.ui.page.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.about.GetAppsViewModel;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentMoreAppBinding;
import com.talvevo.fairytale.ui.adapter.BaseBindingAdapter;
import com.talvevo.fairytale.ui.base.BaseFragment;

import modules.core.base.ui.navigation.AppRouter;

/**
 * "Our apps" from the settings screen: the list that GetAppsViewModel loads, one name and icon a row.
 */
public class MoreAppFragment extends BaseFragment {

    public FragmentMoreAppBinding binding;
    public GetAppsViewModel getAppsViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the view model
        // outlives configuration changes together with the fragment and is not shared with other
        // screens.
        getAppsViewModel = ViewModelProviders.of(this).get(GetAppsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_app, container, false);
        binding = FragmentMoreAppBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.our_apps));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        BaseBindingAdapter<ResultFactory.GetOurAppResult, ViewDataBinding> adapter = new BaseBindingAdapter<ResultFactory.GetOurAppResult, ViewDataBinding>(getContext()) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adapter_apps;
            }

            // The row binding is typed only as ViewDataBinding, so the title and icon views are
            // looked up by id on its root.
            @Override
            public void convert(ViewDataBinding binding, ResultFactory.GetOurAppResult item, RecyclerView.ViewHolder holder) {
                ((TextView) binding.getRoot().findViewById(R.id.tv_title)).setText(item.getAppName());
                ImageView thumb = binding.getRoot().findViewById(R.id.iv_thumb);
                Glide.with(thumb.getContext()).load(item.getAppIcon()).into(thumb);
            }
        };
        binding.recyclerView.setAdapter(adapter);
        getAppsViewModel.getOurAppBean().observe(this, bean -> {
            // A bean that carries a result is shown whatever its success flag. Only a bean with no
            // result and success false reaches handleResponseCode, and a null bean or a successful
            // empty one changes nothing.
            if (bean != null && bean.getResult() != null) {
                adapter.setItems(bean.getResult());
                adapter.notifyDataSetChanged();
            } else if (bean != null && !bean.getSuccess()) {
                handleResponseCode(bean.getResponseCode());
            }
        });
        // The request starts only after the observer is attached.
        getAppsViewModel.loadOurApps();
    }
}
