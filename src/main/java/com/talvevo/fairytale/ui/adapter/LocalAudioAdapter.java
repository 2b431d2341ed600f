/*
 * Lists local audio entries by name only, and reports taps on the name and the delete icon through
 * BaseQuickAdapter's child-click listener.
 */
package com.talvevo.fairytale.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.data.bean.AudioBean;

import java.util.List;

public class LocalAudioAdapter extends BaseQuickAdapter<AudioBean, BaseViewHolder> {

    public LocalAudioAdapter(@Nullable List<AudioBean> data) {
        super(R.layout.item_local_audio, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AudioBean item) {
        // An empty or null name becomes the fixed prefix plus the layout position, e.g. position 2
        // gives the prefix followed by 2.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getChapterName()) ? "音频" + helper.getLayoutPosition() : item.getChapterName());
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.img_del);
    }
}
