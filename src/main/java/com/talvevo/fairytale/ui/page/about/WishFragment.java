/*
 * Collects a title and a message in one of two modes, wish or suggestion, and submits them through
 * WishViewModel. isWishMode tracks the selected tab; a tap on the other tab calls switchMode to
 * swap text sizes and indicator views, then flips the flag and the title hint. Commit requires
 * both fields to be non-empty and sends a type string derived from the mode. A successful result
 * observed from the view model's LiveData shows a toast and leaves the screen.
 */
package com.talvevo.fairytale.ui.page.about;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.about.AppInfoViewModel;
import com.talvevo.fairytale.bridge.about.WishViewModel;
import com.talvevo.fairytale.databinding.FragmentWishBinding;
import com.talvevo.fairytale.ui.base.BaseFragment;

import modules.core.base.ui.navigation.AppRouter;

public class WishFragment extends BaseFragment {

    public FragmentWishBinding binding;
    public WishViewModel viewModel;

    // 心愿为 true， 建议为 false
    public boolean isWishMode;

    /**
     * The selected tab gets the sp_18 size and a visible indicator, the other gets sp_16 and a
     * hidden one; sizes are read in pixels and applied with COMPLEX_UNIT_PX so they are not scaled
     * a second time. The caller updates isWishMode and the hint itself.
     */
    public final void switchMode(boolean wishMode) {
        // getActivity is non-null only while the fragment is attached; the callers are click
        // handlers registered in onViewCreated.
        final Resources resources = getActivity().getResources();
        final int wantSize = resources.getDimensionPixelSize(R.dimen.sp_18);
        final int recommendSize = resources.getDimensionPixelSize(R.dimen.sp_16);
        if (wishMode) {
            binding.wantTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, wantSize);
            binding.recommendTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, recommendSize);
            binding.wantDictor.setVisibility(View.VISIBLE);
            binding.recommendDictor.setVisibility(View.GONE);
        } else {
            binding.wantTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, recommendSize);
            binding.recommendTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, wantSize);
            binding.wantDictor.setVisibility(View.GONE);
            binding.recommendDictor.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AppInfoViewModel appInfoViewModel = ViewModelProviders.of(activity)
                .get(AppInfoViewModel.class);
        // Scoped to this fragment, so the submission state does not outlive it.
        this.viewModel = ViewModelProviders.of(this)
                .get(WishViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_wish, container, false);

        this.binding = FragmentWishBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.includeTitleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.includeTitleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        binding.includeTitleBar.ivRight.setVisibility(View.GONE);

        // switchMode is not called here, so the first styling comes from the layout rather than
        // from this flag.
        this.isWishMode = true;
        binding.wantLayout.setOnClickListener(v -> {
            // Taps on the tab that is already selected change nothing.
            if (!isWishMode) {
                switchMode(true);
                isWishMode = true;
                binding.etTitle.setHint(R.string.please_enter_want);
            }
        });

        binding.btnCommit.setOnClickListener(v -> {
            final String title = binding.etTitle.getText().toString();
            final String content = binding.etContent.getText().toString();
            // TextUtils.isEmpty checks only length, so whitespace-only input passes this check.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                showShortToast(getString(R.string.please_enter_content));
            } else {
                // For example a commit in suggestion mode sends "SUGGEST".
                String type = isWishMode ? "WISH" : "SUGGEST";
                // Content is passed before title, and both are read again from the fields.
                viewModel.submitWish(binding.etContent.getText().toString(), binding.etTitle.getText().toString(),
                        type);
            }
        });

        binding.recommendLayout.setOnClickListener(v -> {
            if (isWishMode) {
                switchMode(false);
                isWishMode = false;
                binding.etTitle.setHint(R.string.please_enter_suggest);
            }
        });

        // Observed with the fragment, not its view, as lifecycle owner; a null or false result is
        // ignored, so a failed submit shows nothing and the screen stays open.
        viewModel.getAddWishBean().observe(this, resultBean -> {
            if (resultBean == null || !resultBean.isResult())
                return;
            showShortToast(getString(R.string.commit_success));
            AppRouter.getInstance().pop();
        });
    }
}
