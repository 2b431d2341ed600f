/*
 * Settings screen with two fixed rows and a logout button. Tapping row 0 pushes AboutFragment, and
 * any other row pushes MoreAppFragment. Logout calls LogoutViewModel.logout. When its result
 * emits, the observer blanks the stored account id, token and mobile and clears the VIP flag. It
 * then recomputes AppConfig's login state, nulls the shared account info and makes LoginFragment
 * the only screen.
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

import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.mine.LogoutViewModel;
import com.talvevo.fairytale.bridge.mine.UserInfoViewModel;
import com.talvevo.fairytale.databinding.AdapterInfoBinding;
import com.talvevo.fairytale.databinding.FragmentSettingBinding;
import com.talvevo.fairytale.ui.adapter.BaseBindingAdapter;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.about.AboutFragment;
import com.talvevo.fairytale.ui.page.about.MoreAppFragment;

import java.util.ArrayList;
import java.util.List;

import app.data.model.StoryRecord;
import e.q.a.i.AppConfig;
import modules.core.base.ui.navigation.AppRouter;
import modules.core.base.utils.PreferenceUtils;

/**
 * Settings from the Mine grid: rows for About and our apps, and log out, which clears the stored
 * account and returns to the login screen.
 */
public class SettingFragment extends BaseFragment {

    public FragmentSettingBinding binding;
    public LogoutViewModel logoutViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logoutViewModel = ViewModelProviders.of(this).get(LogoutViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        binding = FragmentSettingBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.settings));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        BaseBindingAdapter<StoryRecord, AdapterInfoBinding> adapter = new BaseBindingAdapter<StoryRecord, AdapterInfoBinding>(getContext()) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adapter_info;
            }

            @Override
            public void convert(AdapterInfoBinding binding, StoryRecord item, RecyclerView.ViewHolder holder) {
                binding.keyText.setText(item.getLabel());
                // The position is read when the row is tapped, not when it is bound, so it
                // reflects the row's current place: 0 opens About, 1 opens our apps.
                binding.getRoot().setOnClickListener(v -> AppRouter.getInstance().push(SettingFragment.this,
                        holder.getAdapterPosition() == 0 ? new AboutFragment() : new MoreAppFragment()));
            }
        };
        List<StoryRecord> rows = new ArrayList<>();
        // convert shows only the label of each StoryRecord. The About row must stay first because
        // the click handler picks the target page by position 0.
        rows.add(new StoryRecord(getString(R.string.about_us), "", false, 100));
        rows.add(new StoryRecord(getString(R.string.our_apps), "", false, 100));
        adapter.setItems(rows);
        binding.recyclerView.setAdapter(adapter);

        binding.logoutButton.setOnClickListener(v -> logoutViewModel.logout());
        // The emitted value is not inspected, so any emission signs the user out locally.
        logoutViewModel.getLogoutResult().observe(this, result -> {
            PreferenceUtils.getInstance().putString("ACCOUNT_ID", "");
            PreferenceUtils.getInstance().putString("TOKEN", "");
            PreferenceUtils.getInstance().putString("MOBILE", "");
            AppConfig.putBoolean("VIP_STATUS", false);
            // refreshAccount must run after the account id is blanked. It sets AppConfig.loggedIn
            // from whether "ACCOUNT_ID" is empty, so here loggedIn becomes false.
            AppConfig.refreshAccount();
            // UserInfoViewModel is scoped to the activity, so setting its account info to null
            // reaches every screen in that activity that observes it.
            ViewModelProviders.of(activity).get(UserInfoViewModel.class).getAccountInfo().setValue(null);
            // replaceRoot clears the whole back stack, so Back on the login screen cannot return
            // to settings.
            AppRouter.getInstance().replaceRoot(new LoginFragment());
        });
    }
}
