/*
 * Bottom popup for choosing a payment channel and confirming. setPayConfig must be called before
 * onCreate, because the cost string is copied into costView only there. Tapping either option
 * calls selectChannel, which stores 100 for stv_alipay or 200 for stv_wechat and marks only that
 * option selected. The pay button calls confirmPayment, which forwards the stored code to the
 * callback.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.talvevo.fairytale.R;


public class PayChannelDialog extends BottomPopupView implements View.OnClickListener {

    public SuperTextView alipayOption;
    public SuperTextView wechatOption;
    public TextView costView;
    public SuperButton payButton;

    /**
     * 0 means no channel has been chosen yet.
     */
    public int channel = 0;

    public String cost;

    public PayChannelCallback callback;

    public PayChannelDialog(@NonNull Context context) {
        super(context);
    }

    public void setPayConfig(String cost, PayChannelCallback callback) {
        this.cost = cost;
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_pay_channel;
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup at 85% of the window height XPopupUtils reports; for example, 1600 px
        // gives 1360.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.85f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        alipayOption = findViewById(R.id.stv_alipay);
        wechatOption = findViewById(R.id.stv_wechat);
        costView = findViewById(R.id.tv_cost);
        payButton = findViewById(R.id.btn_pay);
        costView.setText(cost);
        alipayOption.setOnClickListener(this);
        wechatOption.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }


    @Override
    public void onShow() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_wechat:
            case R.id.stv_alipay:
                selectChannel(view.getId());
                break;
            case R.id.btn_pay:
                confirmPayment();
                break;
            default:
                break;
        }
    }

    /**
     * Other ids are ignored, which leaves channel and both selection states unchanged.
     */
    public final void selectChannel(int resId) {
        if (resId == R.id.stv_alipay) {
            channel = 100;
            alipayOption.setSelected(true);
            wechatOption.setSelected(false);
        } else if (resId == R.id.stv_wechat) {
            channel = 200;
            alipayOption.setSelected(false);
            wechatOption.setSelected(true);
        }
    }


    public final void confirmPayment() {
        if (callback != null) {
            // Until an option has been tapped, channel is still 0, so pressing pay does nothing.
            // The popup is not dismissed here, so the caller must close it.
            if (channel == 100 || channel == 200) {
                callback.onChannelConfirmed(channel);
            }
        }
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    public interface PayChannelCallback {
        void onChannelConfirmed(int channelType);
    }
}
