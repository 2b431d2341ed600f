/*
 * Turns an entered address into a new audio entry. It builds an AudioBean with an empty chapter
 * name and the address as its URL, appends it to the fragment's externalAudios list, then
 * refreshes externalAdapter so the row appears.
 */
package app.ui.listener;

import com.talvevo.fairytale.data.bean.AudioBean;
import com.talvevo.fairytale.ui.page.mine.RecommendStoryFragment;

import app.ui.dialog.AddressInputDialog;

/**
 * 添加音频
 */
public class AudioAddedListener implements AddressInputDialog.AddressCallback {

    public final RecommendStoryFragment mFragment;

    public AudioAddedListener(RecommendStoryFragment fragment){
        this.mFragment = fragment;
    }
    @Override
    public void onAddressEntered(String address) {
        AudioBean audioBean = new AudioBean();
        audioBean.setChapterName("");
        audioBean.setChapterUrl(address);
        mFragment.externalAudios.add(audioBean);
        mFragment.externalAdapter.notifyDataSetChanged();
    }
}
