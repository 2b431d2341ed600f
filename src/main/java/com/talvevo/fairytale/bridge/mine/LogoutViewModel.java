/*
 * Sends a logout request: logout builds a JSON body from the stored account id and the device and
 * app fields, and passes it, with the lazily created logoutResult LiveData, to RemoteRepository.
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

public class LogoutViewModel extends ViewModel {
    public MutableLiveData<BeanFactory.LogoutBean> logoutResult;

    public MutableLiveData<BeanFactory.LogoutBean> getLogoutResult() {
        if (logoutResult==null){
            logoutResult = new MutableLiveData<>();
        }
        return logoutResult;
    }
    /**
     * Nothing here clears ACCOUNT_ID or any other local state; the accountId sent is whatever
     * AppConfig holds at call time.
     */
    public void logout(){
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("appName","STORY");
        json.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        json.addProperty("channel", AppConfig.channel);
        json.addProperty("deviceModel",DeviceInfo.getModel());
        json.addProperty("deviceType","ANDROID");
        json.addProperty("version","2.0.6");
        json.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        RemoteRepository.getInstance().logout(getLogoutResult(),json.toString());
    }
}
