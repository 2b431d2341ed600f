package app.ui.listener;

import com.talvevo.fairytale.ui.page.mine.RecommendStoryFragment;

import e.j.a.a.b.a_2;
import app.ui.dialog.ConfirmDialog;

public class ConfirmListener implements ConfirmDialog.ConfirmCallback {

    /**
     * The fragment argument is not kept.
     */
    public ConfirmListener(RecommendStoryFragment fragment){
    }
    @Override
    public void onConfirm() {
        // Confirming only calls a_2.b().a(); nothing here touches the fragment.
        a_2.b().a();
    }
}
