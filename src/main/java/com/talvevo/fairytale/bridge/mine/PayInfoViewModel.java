/*
 * Carries the purchase flow. loadPackageList fetches purchasable packages, createOrder sends a
 * product id and hands createOrderId to the repository, the two query methods check an order's
 * payment state, and loadPaidOrders fetches completed orders. Results travel through lazily
 * created LiveData handed to RemoteRepository. The query methods read the order id from
 * PreferenceUtils under "ORDER_ID", so it has to be stored there between createOrder and a query.
 */
package com.talvevo.fairytale.bridge.mine;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.data.bean.BeanFactory;

import modules.core.base.utils.PreferenceUtils;
import e.q.a.i.AppConfig;
import e.q.a.i.RemoteRepository;
import lib.app.core.util.DeviceInfo;

/**
 * Alipay and WeChat order queries share one payResultCode channel, so their results cannot be told
 * apart by the channel alone.
 */
public class PayInfoViewModel extends ViewModel {
    /**
     * A plain String LiveData rather than a bean; only createOrder passes it to the repository.
     */
    public MutableLiveData<String> createOrderId;
    public MutableLiveData<String> payResultCode;
    public MutableLiveData<BeanFactory.GetOrderListBean> orderList;
    public MutableLiveData<BeanFactory.GetPackageListBean> packageList;
    public MutableLiveData<Boolean> paySuccess;

    /**
     * Lazily created on the first call; later calls return the same instance, so every observer
     * shares it.
     */
    public MutableLiveData<Boolean> getPaySuccess() {
        if (paySuccess==null){
            paySuccess = new MutableLiveData<>();
        }
        return paySuccess;
    }

    public MutableLiveData<String> getCreateOrderId() {
        if (createOrderId == null) {
            createOrderId = new MutableLiveData<>();
        }
        return createOrderId;
    }
    /**
     * productId is the only caller input; the account and device fields are filled from AppConfig,
     * DeviceInfo and App at call time.
     */
    public void createOrder(String productId){
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("productId",productId);
        json.addProperty("appName","STORY");
        json.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        json.addProperty("channel", AppConfig.channel);
        json.addProperty("deviceModel",DeviceInfo.getModel());
        json.addProperty("deviceType","ANDROID");
        json.addProperty("version","2.0.6");
        json.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        Log.e("asd", "创建订单: " );
        RemoteRepository.getInstance().createOrder(getCreateOrderId(),json.toString());
    }
    public MutableLiveData<BeanFactory.GetOrderListBean> getOrderList() {
        if (orderList == null) {
            orderList = new MutableLiveData<>();
        }
        return orderList;
    }
    /**
     * The orderId in the body is looked up in PreferenceUtils under "ORDER_ID" at call time.
     */
    public void queryAlipayOrder(String orderId){
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("orderId", PreferenceUtils.getInstance().getString("ORDER_ID"));
        json.addProperty("appName","STORY");
        json.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        json.addProperty("channel", AppConfig.channel);
        json.addProperty("deviceModel",DeviceInfo.getModel());
        json.addProperty("deviceType","ANDROID");
        json.addProperty("version","2.0.6");
        json.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        Log.e("asd", "支付宝查询订单: " );
        // Goes to queryOrderPayResult; queryWechatOrder builds a body with the same fields but
        // calls queryOrderPayStatus.
        RemoteRepository.getInstance().queryOrderPayResult(getPayResultCode(),json.toString());
    }

    public MutableLiveData<BeanFactory.GetPackageListBean> getPackageList() {
        if (packageList==null){
            packageList = new MutableLiveData<>();
        }
        return packageList;
    }
    public void queryWechatOrder(String orderId){
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        // The order id again comes from the stored "ORDER_ID" value, so both query paths ask about
        // the same stored order.
        json.addProperty("orderId", PreferenceUtils.getInstance().getString("ORDER_ID"));
        json.addProperty("appName","STORY");
        json.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        json.addProperty("channel", AppConfig.channel);
        json.addProperty("deviceModel",DeviceInfo.getModel());
        json.addProperty("deviceType","ANDROID");
        json.addProperty("version","2.0.6");
        json.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        Log.e("asd", "微信查询订单: " );
        RemoteRepository.getInstance().queryOrderPayStatus(getPayResultCode(),json.toString());
    }

    public MutableLiveData<String> getPayResultCode() {
        if (payResultCode==null){
            payResultCode = new MutableLiveData<>();
        }
        return payResultCode;
    }
    /**
     * Fetches the order list filtered on status "SUCCESS" and posts it to getOrderList().
     */
    public void loadPaidOrders(){
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("status","SUCCESS");
        json.addProperty("appName","STORY");
        json.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        json.addProperty("channel", AppConfig.channel);
        json.addProperty("deviceModel",DeviceInfo.getModel());
        json.addProperty("deviceType","ANDROID");
        json.addProperty("version","2.0.6");
        json.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        RemoteRepository.getInstance().getOrderList(getOrderList(),json.toString());
    }

    /**
     * Sends no JSON body, unlike every other request in this class.
     */
    public void loadPackageList(){
        RemoteRepository.getInstance().getPackageList(getPackageList());
    }
}
