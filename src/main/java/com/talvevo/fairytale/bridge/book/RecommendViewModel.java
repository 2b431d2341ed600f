/*
 * Loads a page of recommended books: loadRecommendBooks packs page, size and type into a JSON
 * string and passes it, with the lazily created recommendBookList LiveData, to RemoteRepository.
 */
package com.talvevo.fairytale.bridge.book;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talvevo.fairytale.data.bean.BeanFactory;

import e.q.a.i.RemoteRepository;

public class RecommendViewModel extends ViewModel {
    public MutableLiveData<BeanFactory.GetRecommendBookListBean> recommendBookList;

    public MutableLiveData<BeanFactory.GetRecommendBookListBean> getRecommendBookList(){
        if (recommendBookList==null){
            recommendBookList = new MutableLiveData<>();
        }
        return recommendBookList;
    }
    /**
     * Sends no account or device fields, and page and size go as JSON numbers, so (1, 20, "hot")
     * becomes {"page":1,"size":20,"type":"hot"}.
     */
    public void loadRecommendBooks(int page, int size, String type){
        JsonObject json = new JsonObject();
        json.addProperty("page",page);
        json.addProperty("size",size);
        json.addProperty("type",type);
        RemoteRepository.getInstance().getRecommendBookList(getRecommendBookList(),json.toString());
    }
}
