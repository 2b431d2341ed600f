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

import e.j.a.b.b_2;
import e.j.a.b.h_2;

/**
 * Dialog showing a version number and its notes, with a close action and an update action.
 */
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
                // The close time is stored under FIRST_UPDATE_TIME, in epoch milliseconds.
                h_2.a().b("FIRST_UPDATE_TIME", System.currentTimeMillis());
                UpdateDialog.this.dismiss();
            }
        });

        findViewById(R.id.tv_upload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Calls b_2.a with this app's package name before the dialog closes.
                b_2.a(App.getInstance(),App.getInstance().getPackageName(),null);
                UpdateDialog.this.dismiss();
            }
        });
        ((TextView)findViewById(R.id.tv_version)).setText("V " + versionInfo.getVersion());
        ((TextView)findViewById(com.lxj.xpopup.R.id.tv_content)).setText(versionInfo.getContent());
    }
}
