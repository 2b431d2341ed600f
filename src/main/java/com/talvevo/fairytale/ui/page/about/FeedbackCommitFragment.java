/*
 * Lets the user write feedback for one category picked on the previous screen. The category
 * arrives as a Parcelable FeedbackBean in the arguments, read in onAttach. Its title is shown
 * after a label, and its type goes with the text to the fragment-scoped FeedbackViewModel. The
 * observer shows a thank-you toast and pops back on a true result, and otherwise shows a failure
 * toast while text remains in the field.
 */
package com.talvevo.fairytale.ui.page.about;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.about.AppInfoViewModel;
import com.talvevo.fairytale.bridge.about.FeedbackViewModel;
import com.talvevo.fairytale.data.bean.FeedbackBean;
import com.talvevo.fairytale.databinding.FragmentFeedbackCommitBinding;
import com.talvevo.fairytale.ui.base.BaseFragment;

import modules.core.base.ui.navigation.AppRouter;

public class FeedbackCommitFragment extends BaseFragment {

    public FeedbackViewModel feedbackViewModel;

    public FragmentFeedbackCommitBinding binding;

    public FeedbackBean feedbackBean;

    /**
     * Puts the bean in the arguments under FEEDBACK, the key onAttach reads; a fragment made
     * without this factory has no arguments, so feedbackBean is null.
     */
    public static FeedbackCommitFragment newInstance(FeedbackBean feedbackBean) {

        Bundle args = new Bundle();
        args.putParcelable("FEEDBACK", feedbackBean);
        FeedbackCommitFragment fragment = new FeedbackCommitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read on attach, before onViewCreated uses the bean's title and type.
        this.feedbackBean = getArguments() != null
                ? (FeedbackBean) getArguments().getParcelable("FEEDBACK") : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoViewModel appInfoViewModel = ViewModelProviders.of(activity).get(AppInfoViewModel.class);
        // Scoped to this fragment, so each opened commit page has its own ViewModel and feedback
        // result.
        feedbackViewModel = ViewModelProviders.of(this).get(FeedbackViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_feedback_commit, container, false);
        binding = FragmentFeedbackCommitBinding.bind(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleBar.tvTitle.setText(getString(R.string.suggest_feedback));
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        // The label and the category title are joined with a full-width colon character.
        binding.tvTitle.setText(getActivity().getResources().getString(R.string.ask_sort)
                + "\uff1a" + feedbackBean.getTitle());

        binding.tvCommit.setOnClickListener(v -> {
            String content = binding.etContent.getText().toString();
            // Empty input only shows a toast and nothing is sent.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(getContext(), getString(R.string.please_enter_to_commit), Toast.LENGTH_SHORT).show();
            } else {
                feedbackViewModel.submitFeedback(binding.etContent.getText().toString(), feedbackBean.getType());
            }
        });

        feedbackViewModel.getFeedbackInfo().observe(this, booleanBaseBean -> {
            if (booleanBaseBean != null && booleanBaseBean.isResult()) {
                Toast.makeText(getContext(), getString(R.string.we_have_received), Toast.LENGTH_SHORT).show();
                AppRouter.getInstance().pop();
            } else {
                // A result that is not true shows the failure toast only while the field has text;
                // with an empty field it stays silent.
                if (!TextUtils.isEmpty(binding.etContent.getText().toString())) {
                    Toast.makeText(getContext(), getString(R.string.send_msg_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
