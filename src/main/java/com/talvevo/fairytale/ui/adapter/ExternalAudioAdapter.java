/*
 * Lists external audio entries with name and URL, and reports taps on the name and the delete icon
 * through BaseQuickAdapter's child-click listener.
 */
package com.talvevo.fairytale.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.data.bean.AudioBean;

import java.util.List;

public class ExternalAudioAdapter extends BaseQuickAdapter<AudioBean, BaseViewHolder> {

    public ExternalAudioAdapter(@Nullable List<AudioBean> data) {
        super(R.layout.item_external_audio, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AudioBean item) {
        // An empty or null name falls back to the fixed prefix plus the row's layout position, so
        // an unnamed row at position 0 shows the prefix followed by 0.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getChapterName()) ? "音频" + helper.getLayoutPosition() : item.getChapterName());
        helper.setText(R.id.tv_address, item.getChapterUrl());
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.img_del);
    }
}
