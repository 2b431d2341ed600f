/*
 * Fetches one book's detail for the current account: loadBookDetail builds a JSON body and hands
 * it, with the lazily created bookDetail LiveData, to RemoteRepository, so observers of
 * getBookDetail() see whatever is posted to that LiveData.
 */
package com.talvevo.fairytale.bridge.book;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talvevo.fairytale.data.bean.BeanFactory;

import e.q.a.i.AppConfig;
import e.q.a.i.RemoteRepository;

public class AlbumViewModel extends ViewModel {
    public MutableLiveData<BeanFactory.GetBookDetailBean> bookDetail;

    public MutableLiveData<BeanFactory.GetBookDetailBean> getBookDetail(){
        if (bookDetail==null){
            bookDetail = new MutableLiveData<>();
        }
        return bookDetail;
    }
    public void loadBookDetail(String bookId){
        JsonObject json = new JsonObject();
        json.addProperty("accountId", AppConfig.getString("ACCOUNT_ID"));
        json.addProperty("bookId",bookId);
        // Goes through the getter rather than the field, so the LiveData exists before the
        // repository receives it.
        RemoteRepository.getInstance().getBookDetail(getBookDetail(),json.toString());
    }
}
