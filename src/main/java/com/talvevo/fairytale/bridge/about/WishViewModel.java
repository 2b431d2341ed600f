/*
 * Submits a wish. submitWish builds one JSON body from the title, content and type plus the
 * account id, channel and device details. It passes the body, with the lazily created addWishBean
 * LiveData, to the repository's addWish.
 */
package com.talvevo.fairytale.bridge.about;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.data.bean.BeanFactory;

import e.q.a.i.AppConfig;
import e.q.a.i.RemoteRepository;
import lib.app.core.util.DeviceInfo;

public class WishViewModel extends ViewModel {
    public MutableLiveData<BeanFactory.AddWishBean> addWishBean;

    public MutableLiveData<BeanFactory.AddWishBean> getAddWishBean() {
        if (addWishBean == null) {
            addWishBean = new MutableLiveData<>();
        }
        return addWishBean;
    }

    public void submitWish(String wishContent, String wishTitle, String wishType) {

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        // The arguments go in unvalidated, and a null becomes JSON null. The brand is upper-cased
        // and the version is a fixed string, as in the other request builders of this package.
        jsonObject.addProperty("content", wishContent);
        jsonObject.addProperty("title", wishTitle);
        jsonObject.addProperty("type", wishType);
        jsonObject.addProperty("appName", "STORY");
        jsonObject.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        jsonObject.addProperty("channel", AppConfig.channel);
        jsonObject.addProperty("deviceModel", DeviceInfo.getModel());
        jsonObject.addProperty("deviceType", "ANDROID");
        jsonObject.addProperty("version", "2.0.6");
        jsonObject.addProperty("uuid", App.getInstance().getCurrentUserUuid());

        RemoteRepository.getInstance().addWish(getAddWishBean(), jsonObject.toString());
    }
}
