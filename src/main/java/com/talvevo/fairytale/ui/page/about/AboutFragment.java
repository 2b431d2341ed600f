/*
 * Shows a static about screen with a title bar whose back button pops the route stack, a version
 * label and the logo loaded through Glide.
 */
package com.talvevo.fairytale.ui.page.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvevo.fairytale.R;
import com.talvevo.fairytale.databinding.FragmentAboutBinding;
import com.talvevo.fairytale.ui.base.BaseFragment;

import com.bumptech.glide.Glide;
import modules.core.base.ui.navigation.AppRouter;

public class AboutFragment extends BaseFragment {

    public FragmentAboutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about, container, false);
        binding = FragmentAboutBinding.bind(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.includeTitleBar.tvTitle.setText(getString(R.string.about_us));
        binding.includeTitleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.includeTitleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());
        // A fixed literal, the same value MainFragment compares server versions against.
        binding.version.setText("V 2.0.6");
        Glide.with(binding.avatar.getContext())
                .load(R.drawable.corner_logo).into(binding.avatar);
    }
}
