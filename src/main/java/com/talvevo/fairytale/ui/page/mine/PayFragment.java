/*
 * Sells membership packages. The package list fills a RecyclerView; tapping a row's title opens a
 * channel dialog that records the chosen channel and asks PayInfoViewModel to create an order. The
 * order-id observer submits that order to the server for channel 100 (Alipay) or 200 (WeChat) and
 * hands the returned pay info to that SDK. After an Alipay success, messageHandler triggers
 * queryOrder for server verification with limited retries. WeChat sets wxPayPending so that
 * onResume reloads account info. When opened with a FROM argument, onDestroy reports paid, payWay
 * and discountPrice as an analytics event.
 */
package com.talvevo.fairytale.ui.page.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.request.PostRequest;
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.mine.PayInfoViewModel;
import com.talvevo.fairytale.bridge.mine.UserInfoViewModel;
import com.talvevo.fairytale.data.bean.BaseBean;
import com.talvevo.fairytale.data.bean.BeanFactory;
import com.talvevo.fairytale.data.bean.PayResult;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.AdapterPayBinding;
import com.talvevo.fairytale.databinding.FragmentPayBinding;
import com.talvevo.fairytale.ui.adapter.BaseBindingAdapter;
import com.talvevo.fairytale.ui.base.BaseFragment;
import com.talvevo.fairytale.ui.page.about.LicenseFragment;
import e.q.a.i.AppConfig;
import net.valnelor.JsonCallback;
import lib.app.core.util.DeviceInfo;
import app.ui.dialog.PayChannelDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import modules.core.base.ui.navigation.AppRouter;
import modules.core.base.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 会员服务，支付界面
 */
public class PayFragment extends BaseFragment {
    private FragmentPayBinding binding;
    private UserInfoViewModel userInfoModel;
    private PayInfoViewModel payInfoModel;
    private BasePopupView payDialog;
    private BaseBindingAdapter<ResultFactory.GetPackageListResult, AdapterPayBinding> adapter;
    /**
     * Set each time a package dialog opens, so it holds the last opened package's price and is
     * reported as pay_count.
     */
    private String discountPrice;
    /**
     * Set true only where server verification returns SUCCESS, in the payResultCode observer or in
     * queryOrder.
     */
    private boolean paid;
    /**
     * Set to "alipay" or "wxpay" once order submission succeeds, before the payment itself
     * completes.
     */
    private String payWay;
    /**
     * Taken from the "FROM" argument; null or empty means onDestroy sends no analytics event.
     */
    private String from;
    /**
     * Stays 0 until a channel is picked; the order-id observer acts only on 100 or 200, so a new
     * fragment that receives an earlier order id again does nothing with it.
     */
    private int payChannel = 0;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        from = getArguments() != null ? getArguments().getString("FROM") : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both models are scoped to the hosting activity, so their LiveData values outlive this
        // fragment and are redelivered to observers registered later.
        payInfoModel = ViewModelProviders.of(activity).get(PayInfoViewModel.class);
        userInfoModel = ViewModelProviders.of(activity).get(UserInfoViewModel.class);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay, container, false);
        binding = FragmentPayBinding.bind(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Map<String,Object> map = null;
        // A paid result reports pay_from, is_payed true, pay_way and pay_count; otherwise only
        // pay_from and is_payed false are sent.
        if(!TextUtils.isEmpty(from)){
            if(paid){
                map = new HashMap<>();
                map.put("pay_from",from);
                map.put("is_payed",true);
                map.put("pay_way",payWay);
                map.put("pay_count",discountPrice);
            }else{
                map = new HashMap<>();
                map.put("pay_from",from);
                map.put("is_payed",false);
            }
            MobclickAgent.onEventObject(getContext(),"pay_result",map);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set only after a WeChat request is sent, so the first resume after it
        // reloads account info once and clears the flag; later resumes do nothing.
        if(wxPayPending){
            userInfoModel.loadAccountInfo();
            wxPayPending = false;
            dismissPayDialog();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.vip_service));
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.titleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());
        binding.frameProtocol.setOnClickListener(v -> AppRouter.getInstance().push(PayFragment.this, LicenseFragment.newInstance(4)));
        adapter = new BaseBindingAdapter<ResultFactory.GetPackageListResult, AdapterPayBinding>(getContext()){
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adapter_pay;
            }

            @Override
            public void convert(AdapterPayBinding binding, ResultFactory.GetPackageListResult result, RecyclerView.ViewHolder holder) {
                binding.tvVipTitle.setText(""+result.getProductName());
                binding.tvTitleCost.setText(""+result.getDiscountPrice());
                // The strikethrough covers the whole original price, which then shows crossed out
                // next to the discounted one.
                SpannableString spannableString = new SpannableString(result.getPrice());
                //设置删除线
                spannableString.setSpan(new StrikethroughSpan(), 0,
                        spannableString.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvTitleOriginCost.setText(spannableString);
                // The suggestion badge shows only when the package has a non-empty tag.
                binding.tvTitleSuggest.setVisibility(TextUtils.isEmpty(result.getTag())?View.GONE : View.VISIBLE);
                binding.tvTitle.setOnClickListener(v -> {
                    showPriceDialog(result);
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
        // A null bean or null result leaves the current items unchanged.
        payInfoModel.getPackageList().observe(this, baseBean -> {
                if(baseBean!= null && baseBean.getResult()!=null){
                    List<ResultFactory.GetPackageListResult> result = baseBean.getResult();
                    adapter.setItems(result);
                    adapter.notifyDataSetChanged();
                }
        });
        // Requires a non-empty order id and App.isEnabled; the WeChat path also keeps the id in
        // AppConfig.wxOrderId before submitting.
        payInfoModel.getCreateOrderId().observe(this, orderId -> {
                if (!TextUtils.isEmpty(orderId) && App.isEnabled) {
                    //支付宝下单
                    if (payChannel == 100) {
                        submitAlipayOrder(orderId);
                    } else if (payChannel == 200) {
                        AppConfig.wxOrderId = orderId;
                        submitWechatOrder(orderId);
                    }
                }
        });
        // SUCCESS runs the same steps as in queryOrder. FAIL shows the dialog at once. Any other
        // code retries while retryCount < 3, and that counter is shared with queryOrder and starts
        // at 1: 1 becomes 2 with a retry, 2 becomes 3 with a retry, and at 3 the dialog shows.
        payInfoModel.getPayResultCode().observe(this, resultCode -> {
                if ("SUCCESS".equals(resultCode)) {
                    showShortToast(getString(R.string.pay_success));
                    //再从服务器取一次权限
                    userInfoModel.loadAccountInfo();
                    AppConfig.putBoolean("VIP_STATUS",true);
                    paid = true;
                    payInfoModel.getPaySuccess().setValue(true);
                    dismissPayDialog();
                } else {
                    AlertDialog.Builder alertDlg;
                    if ("FAIL".equals(resultCode)) {
                        alertDlg = new AlertDialog.Builder(activity);
                    } else {
                        //如果还没达到三次重试
                        if(retryCount < 3) {
                            retryCount++;
                            payInfoModel.queryAlipayOrder("");
                            return;
                        } else {
                            alertDlg = new AlertDialog.Builder(activity);
                        }
                    }
                    alertDlg.setTitle(getString(R.string.order_verify_fail))
                            .setMessage(getString(R.string.order_verify_fail_msg))
                            .setPositiveButton(getString(R.string.fine), null)
                            .setNegativeButton(getString(R.string.cancel), null)
                            .create().show();
                }
        });

//最新套餐
        payInfoModel.loadPackageList();
    }

    //构建支付对话框
    private void showPriceDialog(ResultFactory.GetPackageListResult result) {
        // The price is recorded when the dialog opens. The channel callback sets payChannel before
        // createOrder so the order-id observer picks the matching submit path.
        PayChannelDialog dialog = new PayChannelDialog(activity);
        discountPrice = result.getDiscountPrice();
        dialog.setPayConfig(getString(R.string.price_pay, result.getDiscountPrice()),
                channel -> {
                    payChannel = channel;
                    payInfoModel.createOrder(result.getProductId());
                }
        );
        // The popup is set not to close on an outside touch; the shown instance is kept in
        // payDialog so dismissPayDialog can close it.
        new XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(dialog);
        payDialog = dialog.show();
    }

    private void payWithAlipay(String orderInfo){
        // payV2 blocks until the Alipay SDK returns, so it runs on the io scheduler and its result
        // map is handled on the main thread.
        Observable.<Map<String, String>>create(emitter -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            emitter.onNext(result);
        })
                .subscribeOn(Schedulers.io()) //从IO线程发射事件
                .observeOn(AndroidSchedulers.mainThread()) //观察事件在UI线程响应
                .subscribe(result -> {
                                PayResult payResult = new PayResult(result);
                                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                                String resultStatus = payResult.getResultStatus();
                                // 判断resultStatus 为“9000”则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    // The status "9000" is the success check used here;
                                    // verification is delayed 1000 ms through messageHandler,
                                    // which calls queryOrder.
                                    messageHandler.sendEmptyMessageDelayed(0, 1000);
                                } else {
                                    // The raw result is added to the failure toast only when
                                    // isDebuggable() returns true.
                                    showShortToast(getString(R.string.pay_fail)+( !isDebuggable() ? "" :payResult));
                                }
                        }

                );

    }

    /**
     * Saves the order id under ORDER_ID, which queryOrder later reads, then posts the WeChat
     * order. A result with pay info starts the SDK payment; a missing result shows
     * create_order_fail; a null raw response or body does nothing.
     */
    private void submitWechatOrder(String orderId){
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("appName", "STORY");
        json.addProperty("orderId", orderId);
        json.addProperty("payChannel", "WECHAT_PAY");
        String jsonStr = json.toString();
        PreferenceUtils.getInstance().putString("ORDER_ID", orderId);
        PostRequest request = OkGo.post("https://shop.example/story/order/submitOrder");
        request.upJson(jsonStr).execute(new JsonCallback<BeanFactory.CreateWechatOrderBean>() {
            @Override
            public void onError(Response<BeanFactory.CreateWechatOrderBean> response) {
                // Shows the error message carried in the response body.
                super.onError(response);
                BaseBean bean  =  response.body();
                showLongToast(bean.getErrorMsg());
            }

            @Override
            public void onSuccess(Response<BeanFactory.CreateWechatOrderBean> response) {
                if(response.getRawResponse() == null || response.body() ==null){

                }else {
                    BeanFactory.CreateWechatOrderBean baseBean = response.body();
                    if(baseBean != null && baseBean.getResult() != null) {
                        String payInfo = baseBean.getResult().getPayInfo();
                        startWechatPay(payInfo);
                        payWay = "wxpay";
                        dismissPayDialog();
                    } else {
                        showShortToast(getString(R.string.create_order_fail));
                    }
                }
            }
        });
    }
    /**
     * Same flow as submitWechatOrder with the ALIPAY channel; on success the pay info goes to
     * payWithAlipay.
     */
    private void submitAlipayOrder(String orderId) {
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("orderId", orderId);
        json.addProperty("appName", "STORY");
        json.addProperty("payChannel", "ALIPAY");
        String jsonStr = json.toString();
        PreferenceUtils.getInstance().putString("ORDER_ID", orderId);
        PostRequest request = OkGo.post("https://shop.example/story/order/submitOrder");
        request.upJson(jsonStr).execute(new JsonCallback<BeanFactory.CreateAlipayOrderBean>() {
            @Override
            public void onError(Response<BeanFactory.CreateAlipayOrderBean> response) {
                super.onError(response);
                BaseBean bean  =  response.body();
                showLongToast(bean.getErrorMsg());
            }

            @Override
            public void onSuccess(Response<BeanFactory.CreateAlipayOrderBean> response) {
                if(response.getRawResponse() == null || response.body() ==null){

                }else {
                    BeanFactory.CreateAlipayOrderBean baseBean = response.body();
                    if(baseBean != null && baseBean.getResult() != null) {
                        String payInfo = baseBean.getResult().getPayInfo();
                        payWithAlipay(payInfo);
                        payWay = "alipay";
                        dismissPayDialog();
                    } else {
                        showShortToast(getString(R.string.create_order_fail));
                    }
                }
            }
        });
    }
    /**
     * True only after a WeChat request has been sent; cleared by onResume, by a retcode reply, or
     * by a failure while parsing.
     */
    private boolean wxPayPending;
    private void startWechatPay( String payInfo) {
        //发起微信请求
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), null);
        // 将该app注册到微信
        msgApi.registerApp(AppConfig.wxAppId);
        // 微信版本需支持支付
        boolean havePay = msgApi.getWXAppSupportAPI() >= 570425345;
        // A WeChat app whose reported support level is below the required minimum gets a prompt to
        // update, and no request is sent.
        if (!havePay) {
            showShortToast(getString(R.string.please_update_wechat));
            return;
        }
        //开始解析请求结果
        try {
            JSONObject json = new JSONObject(payInfo);
            // Pay info that contains "retcode" is not treated as a payable order, so no request
            // goes out.
            if (json.has("retcode")) {
                wxPayPending = false;
                return;
            }

            // Each field is copied from a JSON key; any missing key throws a JSONException caught
            // below, so no request is sent and the flag stays false.
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("packageValue");
            req.sign = json.getString("sign");

            wxPayPending = true;
            msgApi.sendReq(req);
        } catch (Exception e) {
            wxPayPending = false;
        }
    }

    /**
     * The null and isShow checks make this do nothing when no dialog was opened or it is already
     * closed, so several paths can call it.
     */
    private void dismissPayDialog(){
        if(payDialog != null && payDialog.isShow()){
            payDialog.dismiss();
        }
    }

    private int retryCount = 1;
    /**
     * Any message runs queryOrder; the only sender here posts what 0 after the Alipay success
     * delay.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            queryOrder();
        }

    };

    /**
     * Asks the server to verify the order saved under ORDER_ID, sending account, device and user
     * details. The reply is handled like payResultCode: SUCCESS grants access, FAIL shows a
     * dialog, and other codes call queryOrder again while retryCount < 3.
     */
    private void queryOrder(){
        //支付成功，开始验证充值
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("orderId", PreferenceUtils.getInstance().getString("ORDER_ID"));
        json.addProperty("appName","STORY");
        json.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        json.addProperty("channel", AppConfig.channel);
        json.addProperty("deviceModel", DeviceInfo.getModel());
        json.addProperty("deviceType","ANDROID");
        json.addProperty("version", "2.0.6");
        json.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        PostRequest request = OkGo.post("https://shop.example/story/order/queryPayOrder");
        request.upJson( json.toString()) .execute(new JsonCallback<BeanFactory.QueryOrder>() {

            @Override
            public void onError(Response<BeanFactory.QueryOrder> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<BeanFactory.QueryOrder> response) {
                if(response.getRawResponse() == null || response.body() ==null){

                }else {
                    // A missing result gives a null code, which goes down the retry path.
                    String resultCode = response.body().getResult() != null ? response.body().getResult().getResultCode() : null;
                    // The labelled block lets the retry branch skip building the dialog with break
                    // while still reaching setResponseCode below.
                    checkResult:
                    {
                        if ("SUCCESS".equals(resultCode)) {
                            showShortToast(getString(R.string.pay_success));
                            //再从服务器取一次权限
                            userInfoModel.loadAccountInfo();
                            AppConfig.putBoolean("VIP_STATUS",true);
                            paid = true;
                            payInfoModel.getPaySuccess().setValue(true);
                            dismissPayDialog();
                        } else {
                            AlertDialog.Builder alertDlg;
                            if ("FAIL".equals(resultCode)) {
                                alertDlg = new AlertDialog.Builder(activity);
                            } else {
                                //如果还没达到三次重试
                                if(retryCount < 3) {
                                    retryCount++;
                                    queryOrder();
                                    break checkResult;
                                } else {
                                    alertDlg = new AlertDialog.Builder(activity);
                                }
                            }
                            alertDlg.setTitle(getString(R.string.order_verify_fail))
                                    .setMessage(getString(R.string.order_verify_fail_msg))
                                    .setPositiveButton(getString(R.string.fine),null)
                                    .setNegativeButton(getString(R.string.cancel),null)
                                    .create().show();
                        }
                    }
                    // Stores the HTTP status code in the body after handling, on every branch
                    // including a retry.
                    response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                }
            }
        });
    }
}
