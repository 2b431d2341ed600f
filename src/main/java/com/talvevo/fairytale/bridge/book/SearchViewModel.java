/*
 * Runs a keyword book search: searchBooks serializes keyword, page and size to JSON and hands it,
 * with the lazily created searchResult LiveData, to RemoteRepository's search call.
 */
package com.talvevo.fairytale.bridge.book;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talvevo.fairytale.data.bean.BeanFactory;

import e.q.a.i.RemoteRepository;

public class SearchViewModel extends ViewModel {
    public MutableLiveData<BeanFactory.SearchBean> searchResult;

    public MutableLiveData<BeanFactory.SearchBean> getSearchResult() {
        if (searchResult==null){
            searchResult= new MutableLiveData<>();
        }
        return searchResult;
    }
    /**
     * Sends no account id or device fields, so the request depends only on the three arguments.
     */
    public void searchBooks(String keyword,int page,int size){
        JsonObject json = new JsonObject();
        json.addProperty("keyword",keyword);
        json.addProperty("page",page);
        json.addProperty("size",size);
        RemoteRepository.getInstance().search(getSearchResult(),json.toString());
    }
}
