/*
 * ViewModel that asks the repository for the app's base data through two LiveData holders. Each
 * holder is created lazily on first access, so observers and requests share one instance.
 * requestBaseInfo sends a JSON description of the device with baseInfoBean. loadBaseInfoResult
 * passes baseInfoResult with no parameters.
 */
package com.talvevo.fairytale.bridge.about;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.data.bean.BeanFactory;
import com.talvevo.fairytale.data.bean.ResultFactory;

import e.q.a.i.AppConfig;
import e.q.a.i.RemoteRepository;
import lib.app.core.util.DeviceInfo;

/**
 * 获取app的基础数据
 */
public class AppInfoViewModel extends ViewModel {
    public MutableLiveData<BeanFactory.BaseInfoBean> baseInfoBean;
    public MutableLiveData<ResultFactory.BaseInfoResult> baseInfoResult;

    public MutableLiveData<BeanFactory.BaseInfoBean> getBaseInfoBean() {
        // Lazy creation means an observer attached before requestBaseInfo holds the same object
        // that the request passes on.
        if (baseInfoBean == null) {
            baseInfoBean = new MutableLiveData<>();
        }
        return baseInfoBean;
    }

    public MutableLiveData<ResultFactory.BaseInfoResult> getBaseInfoResult() {
        if (baseInfoResult == null) {
            baseInfoResult = new MutableLiveData<>();
        }
        return baseInfoResult;
    }

    public void requestBaseInfo() {
        JsonObject params = new JsonObject();

        params.addProperty("appName", "STORY");

        // The brand is upper-cased, so "xiaomi" becomes "XIAOMI". appName, deviceType and version
        // are fixed strings, and the channel comes from AppConfig, not App.channel.
        params.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        params.addProperty("channel", AppConfig.channel);
        params.addProperty("deviceModel", DeviceInfo.getModel());
        params.addProperty("deviceType", "ANDROID");
        params.addProperty("version", "2.0.6");
        // The UUID is read fresh from storage for each request.
        params.addProperty("uuid", App.getInstance().getCurrentUserUuid());

        Log.e("", "requestBaseInfoBean: " + params.toString());

        // Uses getBaseInfoBean() rather than the field, so the holder exists even if nothing has
        // observed it yet.
        RemoteRepository.getInstance().getBaseInfo(getBaseInfoBean(), params.toString());
    }

    public void loadBaseInfoResult() {
        RemoteRepository.getInstance().getAppBaseInfo(getBaseInfoResult());
    }
}
