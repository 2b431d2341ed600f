/*
 * Sends user feedback. submitFeedback puts the account id, content, type and device details into
 * one JSON string. It passes that string, together with the lazily created feedbackInfo LiveData,
 * to the repository's addFeedback.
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

public class FeedbackViewModel extends ViewModel {
    public MutableLiveData<BeanFactory.AddFeedbackInfoBean> feedbackInfo;

    public MutableLiveData<BeanFactory.AddFeedbackInfoBean> getFeedbackInfo() {
        if (feedbackInfo == null) {
            feedbackInfo = new MutableLiveData<>();
        }
        return feedbackInfo;
    }

    public void submitFeedback(String feedbackContent, String feedbackType) {
        JsonObject jsonObject = new JsonObject();
        // The account id comes from AppConfig under ACCOUNT_ID. Unlike the wish request, this body
        // carries no channel or deviceType.
        jsonObject.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        // Content and type go in unchecked; Gson stores a null argument as JSON null.
        jsonObject.addProperty("content", feedbackContent);
        jsonObject.addProperty("type", feedbackType);
        jsonObject.addProperty("appName", "STORY");
        jsonObject.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        jsonObject.addProperty("deviceModel", DeviceInfo.getModel());
        jsonObject.addProperty("version", "2.0.6");
        jsonObject.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        RemoteRepository.getInstance().addFeedback(getFeedbackInfo(), jsonObject.toString());
    }
}
