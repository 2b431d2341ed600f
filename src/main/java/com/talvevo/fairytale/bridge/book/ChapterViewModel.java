/*
 * Requests one chapter's detail: loadChapterDetail sends the account id, the chapter id and a
 * block of device and app fields as a JSON string to RemoteRepository, together with the lazily
 * created chapterDetail LiveData that getChapterDetail() exposes to observers.
 */
package com.talvevo.fairytale.bridge.book;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.data.bean.BeanFactory;

import e.q.a.i.AppConfig;
import e.q.a.i.RemoteRepository;
import lib.app.core.util.DeviceInfo;

public class ChapterViewModel extends ViewModel {
    public MutableLiveData<BeanFactory.GetChapterDetailBean> chapterDetail;

    public MutableLiveData<BeanFactory.GetChapterDetailBean> getChapterDetail() {
        if (chapterDetail == null) {
            chapterDetail = new MutableLiveData<>();
        }
        return chapterDetail;
    }
    public void loadChapterDetail(String chapterId){
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("chapterId",chapterId);
        json.addProperty("appName","STORY");
        // The brand is upper-cased before sending, so "abc" goes out as "ABC".
        json.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        json.addProperty("channel", AppConfig.channel);
        json.addProperty("deviceModel",DeviceInfo.getModel());
        json.addProperty("deviceType","ANDROID");
        json.addProperty("version","2.0.6");
        json.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        // Uses the getter rather than the field, so the request and any observer share one
        // LiveData even if nothing has observed yet.
        RemoteRepository.getInstance().getChapterDetail(getChapterDetail(),json.toString());
    }
}
