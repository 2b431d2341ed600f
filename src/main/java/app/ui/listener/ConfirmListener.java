package app.ui.listener;

import com.talvevo.fairytale.ui.page.mine.RecommendStoryFragment;

import modules.core.base.ui.navigation.AppRouter;
import app.ui.dialog.ConfirmDialog;

public class ConfirmListener implements ConfirmDialog.ConfirmListener {

    /**
     * The fragment argument is not kept.
     */
    public ConfirmListener(RecommendStoryFragment fragment){
    }
    @Override
    public void onConfirmClick() {
        // Confirming only closes the top screen; nothing here touches the fragment.
        AppRouter.getInstance().pop();
    }
}
