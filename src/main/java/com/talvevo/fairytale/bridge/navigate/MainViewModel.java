/*
 * Holds the state of a book-browsing screen: four LiveData holders for the home page, filtered,
 * random and category lists, a shared page counter and three plain flags. Each load method passes
 * the holder it fills, fetched through its getter, to the RemoteRepository singleton, so observers
 * should use the getters too. loadFilteredBooks and loadRandomBooks read and advance the same page
 * counter, so a query that should start at page 1 needs resetPage first.
 */
package com.talvevo.fairytale.bridge.navigate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talvevo.fairytale.data.bean.BeanFactory;
import com.talvevo.fairytale.data.bean.ResultFactory;

import e.q.a.i.RemoteRepository;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends ViewModel {

    public MutableLiveData<BeanFactory.GetHomePageBookListBean> homePageBookList;

    /**
     * Creates the holder on the first call and returns that same instance afterward, so the holder
     * loadHomePageBooks passes on is the one observers got from here; the public field stays null
     * until then.
     */
    public MutableLiveData<BeanFactory.GetHomePageBookListBean> getHomePageBookList() {
        if (homePageBookList == null) {
            homePageBookList = new MutableLiveData<>();
        }
        return homePageBookList;
    }

    public MutableLiveData<BeanFactory.GetFiltedBookListBean> filteredBookList;

    public MutableLiveData<BeanFactory.GetFiltedBookListBean> getFilteredBookList() {
        if (filteredBookList == null) {
            filteredBookList = new MutableLiveData<>();
        }
        return filteredBookList;
    }

    /**
     * page is the next page number to request and starts at 1; pageSize is sent as the body's
     * size.
     */
    public int page = 1;
    public int pageSize = 15;

    public void resetPage() {
        page = 1;
    }

    /**
     * These flags are only stored and returned by their accessors; no load method in this class
     * reads them.
     */
    public boolean loading;
    public boolean randomMode;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isRandomMode() {
        return randomMode;
    }

    public void setRandomMode(boolean randomMode) {
        this.randomMode = randomMode;
    }

    public void loadHomePageBooks() {
        RemoteRepository.getInstance().getHomePageBookList(getHomePageBookList());
    }

    public boolean freshQuery = false;

    public boolean isFreshQuery() {
        return freshQuery;
    }

    public void setFreshQuery(boolean freshQuery) {
        this.freshQuery = freshQuery;
    }

    //filtered
    public void loadFilteredBooks(String categoryId, Integer highAge, Integer lowAge) {
        // A null age or category is added as a JSON null.
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("categoryId", categoryId);
        jsonObject.addProperty("highAge", highAge);
        jsonObject.addProperty("lowAge", lowAge);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", pageSize);

        String requestParams = jsonObject.toString();

        RemoteRepository.getInstance().getFilteredBookList(getFilteredBookList(), requestParams);
        // Advanced after the request is handed off, so the next call asks for the following page:
        // after resetPage the first call sends page 1 and leaves page at 2.
        page++;

    }

    /**
     * Builds the same body as loadFilteredBooks but sends it through changeRandom into the
     * random-books holder; because the two share page, alternating them sends filtered page 1,
     * then random page 2, then filtered page 3.
     */
    public void loadRandomBooks(String categoryId, Integer highAge, Integer lowAge) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("categoryId", categoryId);
        jsonObject.addProperty("highAge", highAge);
        jsonObject.addProperty("lowAge", lowAge);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", pageSize);

        String requestParams = jsonObject.toString();

        RemoteRepository.getInstance().changeRandom(getRandomBooks(), requestParams);
        page++;
    }

    public MutableLiveData<BeanFactory.ChangeRandomBean> randomBooks;

    public MutableLiveData<BeanFactory.ChangeRandomBean> getRandomBooks() {
        if (randomBooks == null) {
            randomBooks = new MutableLiveData<>();
        }
        return randomBooks;
    }

    /**
     * Owned by the view model and returned by reference from getResults, so callers change this
     * same list; no method here fills or clears it.
     */
    public List<ResultFactory.Object> results = new ArrayList<>();

    public List<ResultFactory.Object> getResults() {
        return results;
    }


    public MutableLiveData<BeanFactory.GetCategoryListBean> categoryList;

    public MutableLiveData<BeanFactory.GetCategoryListBean> getCategoryList() {
        if (categoryList == null) {
            categoryList = new MutableLiveData<>();
        }
        return categoryList;
    }

    public void loadCategoryList() {

        RemoteRepository.getInstance().getCategoryList(getCategoryList());
    }
}
