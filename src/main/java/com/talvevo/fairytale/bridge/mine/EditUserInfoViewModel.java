/*
 * Drives profile editing and book uploads. Files go to RemoteRepository with either the fileUpload
 * or the folderUpload LiveData. Account edits and book uploads are built as JSON strings that
 * start with the same seven device and app fields plus accountId. Each kind of result lands in its
 * own lazily created LiveData. No method here reads another's result, so any chaining between an
 * upload and a later edit or book upload happens outside this class.
 */
package com.talvevo.fairytale.bridge.mine;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.data.bean.BeanFactory;

import e.q.a.i.AppConfig;
import e.q.a.i.RemoteRepository;
import lib.app.core.util.DeviceInfo;

import java.io.File;

public class EditUserInfoViewModel extends ViewModel {
    public MutableLiveData<BeanFactory.EditAccountInfoBean> accountInfo;
    public MutableLiveData<BeanFactory.UploadFileBean> fileUpload;
    public MutableLiveData<BeanFactory.UploadFileBean> folderUpload;
    public MutableLiveData<BeanFactory.UploadBookBean> bookUpload;

    public MutableLiveData<BeanFactory.EditAccountInfoBean> getAccountInfo() {
        if (accountInfo==null){
            accountInfo=new MutableLiveData<>();
        }
        return accountInfo;
    }
    /**
     * The File is handed on as is; no size, type or existence check happens here.
     */
    public void uploadFile(File file){
        RemoteRepository.getInstance().uploadFile(getFileUpload(),file);
    }
    /**
     * The result goes to a channel separate from uploadFile.
     */
    public void uploadFileToFolder(File file,String folderType){
        RemoteRepository.getInstance().uploadFileToFolder(getFolderUpload(),file,folderType);
    }
    /**
     * The argument order differs from the JSON: desc is sent under "autograph", and the profile
     * fields follow the shared device block.
     */
    public void editAccountInfo(String headImg,String nickname, String babySex, String babyBirthday, String desc){
        // Gson keeps insertion order, so the body serializes with the device and app fields first,
        // then accountId, then the profile fields in the order added.
        JsonObject json = new JsonObject();
        json.addProperty("appName","STORY");
        json.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        json.addProperty("channel", AppConfig.channel);
        json.addProperty("deviceModel",DeviceInfo.getModel());
        json.addProperty("deviceType","ANDROID");
        json.addProperty("version","2.0.6");
        json.addProperty("uuid", App.getInstance().getCurrentUserUuid());

        // accountId is read from AppConfig on each call rather than cached, so a change to
        // ACCOUNT_ID takes effect on the next edit.
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("autograph",desc);
        json.addProperty("babyBirthday",babyBirthday);
        json.addProperty("babySex",babySex);
        json.addProperty("headImg",headImg);
        json.addProperty("nickname",nickname);
        RemoteRepository.getInstance().editAccountInfo(getAccountInfo(),json.toString());
    }

    public MutableLiveData<BeanFactory.UploadFileBean> getFileUpload() {
        if (fileUpload==null){
            fileUpload=new MutableLiveData<>();
        }
        return fileUpload;
    }

    public MutableLiveData<BeanFactory.UploadFileBean> getFolderUpload() {
        if (folderUpload==null){
            folderUpload=new MutableLiveData<>();
        }
        return folderUpload;
    }

    /**
     * Lazily created like the others; uploadBook is the only method here that feeds it.
     */
    public MutableLiveData<BeanFactory.UploadBookBean> getBookUpload() {
        if (bookUpload==null){
            bookUpload=new MutableLiveData<>();
        }
        return bookUpload;
    }
    /**
     * maxAge and minAge are sent as "highAge" and "lowAge". All of them go as strings, and chapterJson is embedded as one string value.
     */
    public void uploadBook(String author,String categoryId,String chapterJson,String coverUrl,String desc,String maxAge,String minAge,String name){
        JsonObject json = new JsonObject();
        json.addProperty("appName","STORY");
        json.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        json.addProperty("channel", AppConfig.channel);
        json.addProperty("deviceModel",DeviceInfo.getModel());
        json.addProperty("deviceType","ANDROID");
        json.addProperty("version","2.0.6");
        json.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        // Same device block and accountId as editAccountInfo, followed by the book fields.
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));

        json.addProperty("author",author);
        json.addProperty("categoryId",categoryId);
        // If chapterJson is [1,2], the body holds "chapterJson":"[1,2]" with the value quoted.
        json.addProperty("chapterJson",chapterJson);
        json.addProperty("coverUrl",coverUrl);
        json.addProperty("description",desc);
        json.addProperty("highAge",maxAge);
        json.addProperty("lowAge",minAge);
        json.addProperty("name",name);
        Log.e("asd", "requestUploadBookBean: "+json.toString() );
        // The body sent is the same string that was just logged.
        RemoteRepository.getInstance().uploadBook(getBookUpload(),json.toString());
    }
}
