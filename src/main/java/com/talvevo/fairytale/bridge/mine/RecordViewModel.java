/*
 * Manages a user's bookmarked books and play history: paged loading of bookmarks, loading of
 * history, adding and deleting bookmarks, and deleting history entries, each answer arriving on
 * its own lazily created LiveData. Deletes are keyed by server id (playId or bookId), but the list
 * row to remove is not part of the request. The row is therefore stored in historyDeletePosition
 * or markDeletePosition through the setters and read back when the result arrives.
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

/**
 * historyDeletePosition and markDeletePosition hold the list position whose delete request waits
 * for its answer (-1 when none); they are kept here so they survive configuration changes.
 */
public class RecordViewModel extends ViewModel {
    /**
     * As an int field it starts at 0 until setHistoryDeletePosition runs; it holds one pending
     * position, so a second set overwrites the first.
     */
    public int historyDeletePosition;
    /**
     * Follows the same rules for bookmarks: starts at 0, holds one pending position, and the last
     * set wins.
     */
    public int markDeletePosition;

    public MutableLiveData<BeanFactory.GetMarkBookListBean> markBookList;
    public MutableLiveData<BeanFactory.DeleteMarkBean> deleteMarkResult;
    public MutableLiveData<BeanFactory.PostMarkBookIdBean> postMarkBookIdResult;
    public MutableLiveData<BeanFactory.DeleteHistoryBean> deleteHistoryResult;
    public MutableLiveData<BeanFactory.GetHistoryBean> historyResult;

    public MutableLiveData<BeanFactory.DeleteHistoryBean> getDeleteHistoryResult() {
        if (deleteHistoryResult==null){
            deleteHistoryResult = new MutableLiveData<>();
        }
        return deleteHistoryResult;
    }

    /**
     * A plain setter with no range check; negative or out-of-range positions are stored as given.
     */
    public void setHistoryDeletePosition(int historyDeletePosition) {
        this.historyDeletePosition = historyDeletePosition;
    }

    /**
     * The page and size arguments are sent as given.
     */
    public void loadMarkBooks(int page, int size){
        // For example, loadMarkBooks(2, 10) adds "page":2,"size":10 after accountId.
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("page",page);
        json.addProperty("size",size);
        RemoteRepository.getInstance().getMarkBookList(getMarkBookList(),json.toString());
    }
    /**
     * Sends only accountId and playId, so setHistoryDeletePosition has to be called separately for
     * the result handler to know the row.
     */
    public void deleteHistory(String playId){
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("playId", playId);

        RemoteRepository.getInstance().deleteHistory(getDeleteHistoryResult(),json.toString());
    }
    public MutableLiveData<BeanFactory.DeleteMarkBean> getDeleteMarkResult() {
        if (deleteMarkResult==null){
            deleteMarkResult = new MutableLiveData<BeanFactory.DeleteMarkBean>();
        }
        return deleteMarkResult;
    }

    public void setMarkDeletePosition(int markDeletePosition) {
        this.markDeletePosition = markDeletePosition;
    }

    /**
     * Removes a bookmark by bookId; setMarkDeletePosition supplies the row, since the request does
     * not carry it.
     */
    public void deleteMark(String bookId){
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("bookId", bookId);

        RemoteRepository.getInstance().deleteMarkBook(getDeleteMarkResult(),json.toString());
    }

    public int getHistoryDeletePosition() {
        return historyDeletePosition;
    }

    /**
     * Adds a bookmark with the same body shape as deleteMark; only the repository method and the
     * result LiveData differ.
     */
    public void postMarkBookId(String bookId){
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("bookId", bookId);

        RemoteRepository.getInstance().markBook(getPostMarkBookIdResult(),json.toString());
    }

    public int getMarkDeletePosition() {
        return markDeletePosition;
    }

    public MutableLiveData<BeanFactory.GetHistoryBean> getHistoryResult() {
        if (historyResult==null){
            historyResult = new MutableLiveData<>();
        }
        return historyResult;
    }

    public MutableLiveData<BeanFactory.GetMarkBookListBean> getMarkBookList() {
        if (markBookList==null){
            markBookList = new MutableLiveData<>();
        }
        return markBookList;
    }

    public MutableLiveData<BeanFactory.PostMarkBookIdBean> getPostMarkBookIdResult() {
        if (postMarkBookIdResult==null){
            postMarkBookIdResult = new MutableLiveData<>();
        }
        return postMarkBookIdResult;
    }

    /**
     * Unlike loadMarkBooks, this sends no page or size.
     */
    public void loadHistory(){
        // Of the requests here, only this one adds the device and app fields after accountId.
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("appName","STORY");
        json.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        json.addProperty("channel", AppConfig.channel);
        json.addProperty("deviceModel",DeviceInfo.getModel());
        json.addProperty("deviceType","ANDROID");
        json.addProperty("version","2.0.6");
        json.addProperty("uuid", App.getInstance().getCurrentUserUuid());

        RemoteRepository.getInstance().getHistory(getHistoryResult(),json.toString());
    }

}
