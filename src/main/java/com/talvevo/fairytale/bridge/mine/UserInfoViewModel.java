/*
 * Fetches the signed-in account's profile: loadAccountInfo sends the stored account id with the
 * device and app fields to RemoteRepository, together with the lazily created accountInfo LiveData
 * that getAccountInfo() exposes.
 */
package com.talvevo.fairytale.bridge.mine;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.data.bean.BeanFactory;

import e.q.a.i.AppConfig;
import e.q.a.i.RemoteRepository;
import lib.app.core.util.DeviceInfo;

public class UserInfoViewModel extends ViewModel {
    public MutableLiveData<BeanFactory.GetAccountInfoBean> accountInfo;

    public MutableLiveData<BeanFactory.GetAccountInfoBean> getAccountInfo() {
        if (accountInfo==null){
            accountInfo = new MutableLiveData<>();
        }
        return accountInfo;
    }
    /**
     * Each call builds a fresh request but reuses the same LiveData, so observers see each new
     * answer replace the previous one.
     */
    public void loadAccountInfo(){
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("appName","STORY");
        // The brand is upper-cased and the version is sent as the fixed string "2.0.6", as in the
        // other device blocks.
        json.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        json.addProperty("channel", AppConfig.channel);
        json.addProperty("deviceModel",DeviceInfo.getModel());
        json.addProperty("deviceType","ANDROID");
        json.addProperty("version","2.0.6");
        json.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        RemoteRepository.getInstance().getAccountInfo(getAccountInfo(),json.toString());
    }
}
