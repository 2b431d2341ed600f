/*
 * Declares the app's server operations. Each takes the MutableLiveData that receives its result,
 * plus a JSON request string, a download bean, or a file. All return void, so callers learn the
 * outcome only by observing the LiveData they pass in.
 */
package net.misarex;

import androidx.lifecycle.MutableLiveData;

import com.talvevo.fairytale.data.bean.BeanFactory;
import com.talvevo.fairytale.data.bean.BookDownloadBean;
import com.talvevo.fairytale.data.bean.ChapterDownloadBean;
import com.talvevo.fairytale.data.bean.ResultFactory;

import java.io.File;

/**
 * The server requests of the app; each publishes its outcome into the MutableLiveData it is given.
 * Also merges the five marker interfaces into one type.
 */
public interface RemoteDataSource extends
        ResponseTagA, ResponseTagB, ResponseTagC, ResponseTagE, ResponseTagF
{
    /**
     * The only no-input lookups are here, getHomePageBookList, getOurApps, getCategoryList and
     * getPackageList; the others take input.
     */
    void getAppBaseInfo(MutableLiveData<ResultFactory.BaseInfoResult> data);

    void getBaseInfo(MutableLiveData<BeanFactory.BaseInfoBean> data, String json);

    void getHomePageBookList(MutableLiveData<BeanFactory.GetHomePageBookListBean> data);

    void getRecommendBookList(MutableLiveData<BeanFactory.GetRecommendBookListBean> data, String json);

    void getBookDetail(MutableLiveData<BeanFactory.GetBookDetailBean> data, String json);

    void getChapterDetail(MutableLiveData<BeanFactory.GetChapterDetailBean> data, String json);

    /**
     * The four chapter operations take the bean to act on and report through LiveData typed with
     * the same bean class.
     */
    void downloadChapter(MutableLiveData<ChapterDownloadBean> data, ChapterDownloadBean bean);

    void cancelDownload(MutableLiveData<ChapterDownloadBean> data, ChapterDownloadBean bean);

    void resumeDownload(MutableLiveData<ChapterDownloadBean> data, ChapterDownloadBean bean);

    void pauseDownload(MutableLiveData<ChapterDownloadBean> data, ChapterDownloadBean bean);

    /**
     * Works like the chapter operations, but for a book's cover bean.
     */
    void downloadBookCover(MutableLiveData<BookDownloadBean> data, BookDownloadBean bean);

    void getOurApps(MutableLiveData<BeanFactory.GetOurAppBean> data);

    void getCategoryList(MutableLiveData<BeanFactory.GetCategoryListBean> data);

    void changeRandom(MutableLiveData<BeanFactory.ChangeRandomBean> data, String json);

    void getFilteredBookList(MutableLiveData<BeanFactory.GetFiltedBookListBean> data, String json);

    void addWish(MutableLiveData<BeanFactory.AddWishBean> data, String json);

    void addFeedback(MutableLiveData<BeanFactory.AddFeedbackInfoBean> data, String json);

    void search(MutableLiveData<BeanFactory.SearchBean> data, String json);

    void getPackageList(MutableLiveData<BeanFactory.GetPackageListBean> data);

    /**
     * createOrder and both order queries deliver a plain String, not a bean.
     */
    void createOrder(MutableLiveData<String> data, String json);

    void queryOrderPayResult(MutableLiveData<String> data, String json);

    void queryOrderPayStatus(MutableLiveData<String> data, String json);

    void getMarkBookList(MutableLiveData<BeanFactory.GetMarkBookListBean> data, String json);

    void markBook(MutableLiveData<BeanFactory.PostMarkBookIdBean> data, String json);

    void deleteMarkBook(MutableLiveData<BeanFactory.DeleteMarkBean> data, String json);

    void loginByMobile(MutableLiveData<BeanFactory.LoginBean> data, String json);

    void getAccountInfo(MutableLiveData<BeanFactory.GetAccountInfoBean> data, String json);

    void editAccountInfo(MutableLiveData<BeanFactory.EditAccountInfoBean> data, String json);

    void sendSmsCode(MutableLiveData<BeanFactory.SendSmsCodeBean> data, String json);

    void logout(MutableLiveData<BeanFactory.LogoutBean> data, String json);

    void getHistory(MutableLiveData<BeanFactory.GetHistoryBean> data, String json);

    void deleteHistory(MutableLiveData<BeanFactory.DeleteHistoryBean> data, String json);

    void getOrderList(MutableLiveData<BeanFactory.GetOrderListBean> data, String json);

    void uploadBook(MutableLiveData<BeanFactory.UploadBookBean> data, String json);

    /**
     * Takes a File instead of JSON; uploadFileToFolder adds a folderType string.
     */
    void uploadFile(MutableLiveData<BeanFactory.UploadFileBean> data, File file);

    void uploadFileToFolder(MutableLiveData<BeanFactory.UploadFileBean> data, File file, String folderType);
}
