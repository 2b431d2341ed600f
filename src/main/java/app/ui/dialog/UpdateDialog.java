/*
 * Update prompt that shows the new version number and release notes from the VersionInfoVo passed
 * in. Closing records the current time in preferences under FIRST_UPDATE_TIME before dismissing.
 * The update button opens the app-store page for this package and dismisses without recording a
 * time.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvevo.fairytale.App;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.data.bean.BaseInfoFactory;

import com.toolkit.common.utils.AppUtils;
import modules.core.base.utils.PreferenceUtils;

public class UpdateDialog extends Dialog {
    public BaseInfoFactory.VersionInfoVo versionInfo;

    public UpdateDialog(@NonNull Context context, BaseInfoFactory.VersionInfoVo versionInfo) {
        super(context, R.style.custom_dialog2);
        this.versionInfo = versionInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Saves the close time in milliseconds since the epoch.
                PreferenceUtils.getInstance().putLong("FIRST_UPDATE_TIME", System.currentTimeMillis());
                UpdateDialog.this.dismiss();
            }
        });

        findViewById(R.id.tv_upload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the app-store page of this app's package before the dialog closes.
                AppUtils.openMarket(App.getInstance(),App.getInstance().getPackageName(),null);
                UpdateDialog.this.dismiss();
            }
        });
        ((TextView)findViewById(R.id.tv_version)).setText("V " + versionInfo.getVersion());
        ((TextView)findViewById(com.lxj.xpopup.R.id.tv_content)).setText(versionInfo.getContent());
    }
}
