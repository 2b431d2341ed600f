/*
 * Lets the user edit one profile text value passed in through the arguments and reports the new
 * text to a listener set by the caller. newInstance stores the key and value, onAttach reads them
 * back, and onViewCreated picks the mode by comparing the key with the motto string. Motto mode
 * shows a multi-line field with a live count and a 140 character cap; any other key shows the
 * single name field. Tapping finish with non-empty text calls the listener, hides the keyboard and
 * pops the page.
 */
package com.talvevo.fairytale.ui.page.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvevo.fairytale.R;
import com.talvevo.fairytale.databinding.FragmentEditInfoBinding;
import com.talvevo.fairytale.ui.base.BaseFragment;

import modules.core.base.ui.navigation.AppRouter;
import base.utils.KeyboardUtils;

public class EditInfoFragment extends BaseFragment {

    public FragmentEditInfoBinding binding;
    /**
     * Must be non-null by onViewCreated, which calls equals on it, so the fragment should be built
     * through newInstance.
     */
    public String infoKey;
    /**
     * Never null after onAttach, because an absent or empty argument becomes the empty string.
     */
    public String infoValue;
    public boolean isMotto;

    /**
     * When null, finish still closes the page, but the edited text is not reported.
     */
    public OnInfoSavedListener listener;

    public interface OnInfoSavedListener {
        void onInfoSaved(String key, String value);
    }

    /**
     * The two values go into the arguments under INFO_KEY and INFO_VALUE, which onAttach reads
     * back.
     */
    public static EditInfoFragment newInstance(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("INFO_KEY", key);
        bundle.putString("INFO_VALUE", value);
        EditInfoFragment fragment = new EditInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(OnInfoSavedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        infoKey = getArguments() != null ? getArguments().getString("INFO_KEY") : null;
        infoValue = getArguments() != null ? getArguments().getString("INFO_VALUE") : null;
        // This lets onViewCreated call setText and length without a null check, so a null value
        // shows a count of 0 out of 140.
        if (TextUtils.isEmpty(infoValue)) infoValue = "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_info, container, false);
        binding = FragmentEditInfoBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String title = getString(R.string.edit_nickname);
        // Any key other than the motto label, nickname included, keeps the default name layout and
        // title.
        if (infoKey.equals(getString(R.string.motto))) {
            title = getString(R.string.edit_motto);
            isMotto = true;
            binding.clName.setVisibility(View.GONE);
            binding.clMotto.setVisibility(View.VISIBLE);
        }

        binding.titleBar.tvTitle.setText(title);
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        binding.titleBar.tvRight.setText(getString(R.string.finish));
        binding.titleBar.getRoot().setBackgroundColor(getResources().getColor(R.color.white));

        if (isMotto) {
            binding.etContentMotto.setText(infoValue);
            // The count starts from the stored value, so an existing motto of 12 characters shows
            // 12 of 140.
            binding.tvCount.setText(getString(R.string.word_count, infoValue.length(), 140));
            binding.etContentMotto.addTextChangedListener(new TextWatcher() {
                public CharSequence currentText;
                public int selectionStart;
                public int selectionEnd;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    //操作发生之前的字符内容
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //截取操作引起的改变过程中的字符内容
                    currentText = s;
                }

                // Updates the counter on every edit, then trims once the text passes 140
                // characters.
                @Override
                public void afterTextChanged(Editable s) {
                    //操作发生之后的字符内容
                    binding.tvCount.setText(getString(R.string.word_count, s.length(), 140));

                    // Read after the edit, so for typed input the cursor sits just past the newest
                    // character.
                    selectionStart = binding.etContentMotto.getSelectionStart();
                    selectionEnd = binding.etContentMotto.getSelectionEnd();
                    //这里做了个判断，当当前的输入框字符串长度大于
                    //最大长度度，则进行截取操作
                    if (currentText.length() > 140) {
                        // Removes the character just before the cursor. For example, typing a
                        // 141st character at the end leaves the cursor at 141, so the range 140 to
                        // 141 is cut and the text is back to 140.
                        s.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionStart - 1;
                        // Setting the text resets the cursor, so it is put back just below, where
                        // the deleted character was.
                        binding.etContentMotto.setText(s);
                        binding.etContentMotto.setSelection(tempSelection);
                    }
                }
            });
        } else {
            binding.etContent.setText(infoValue);
        }

        // The clear button acts on the name field only.
        binding.ibClear.setOnClickListener(v -> binding.etContent.setText(""));

        binding.titleBar.tvRight.setOnClickListener(v -> {
            // Each branch checks the field shown for the current mode. Empty text shows a toast
            // and keeps the page open.
            if (!isMotto && TextUtils.isEmpty(binding.etContent.getText().toString())) {
                showShortToast(getString(R.string.please_enter_words));
            } else if (isMotto && TextUtils.isEmpty(binding.etContentMotto.getText().toString())) {
                showShortToast(getString(R.string.please_enter_words));
            } else {
                if (listener != null) {
                    // The listener gets the key unchanged and the text as typed, without trimming,
                    // before the page is popped.
                    listener.onInfoSaved(infoKey, isMotto ? binding.etContentMotto.getText().toString() : binding.etContent.getText().toString());
                }
                KeyboardUtils.hideSoftInput(isMotto ? binding.etContentMotto : binding.etContent);
                AppRouter.getInstance().pop();
            }
        });
    }
}
