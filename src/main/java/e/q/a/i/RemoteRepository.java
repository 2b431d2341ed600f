package e.q.a.i;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.talvevo.fairytale.App;
import com.talvevo.fairytale.data.bean.BeanFactory;
import com.talvevo.fairytale.data.bean.BookDownloadBean;
import com.talvevo.fairytale.data.bean.ChapterDownloadBean;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.download.DownloadManager;

import modules.core.base.utils.PreferenceUtils;
import lib.app.core.util.DeviceInfo;
import net.misarex.RemoteDataSource;
import net.valnelor.JsonCallback;

import java.io.File;

/**
 * Each method sends one request and publishes its outcome into the MutableLiveData it is given.
 * LiveData.setValue is only valid on the main thread, so every handler here relies on being
 * invoked there.
 */
public class RemoteRepository implements RemoteDataSource {

    /**
     * One shared instance, created eagerly when the class loads. getInstance always returns this
     * same object.
     */
    public static RemoteRepository instance = new RemoteRepository();

    public static RemoteRepository getInstance() {
        return instance;
    }

    @Override
    public void getAppBaseInfo(MutableLiveData<ResultFactory.BaseInfoResult> data) {
        // The request body is built here rather than passed in by the caller. The brand is
        // upper-cased before sending, and the uuid comes from the App instance.
        JsonObject resultObject = new JsonObject();
        resultObject.addProperty("appName", "STORY");
        resultObject.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        resultObject.addProperty("channel", AppConfig.channel);
        resultObject.addProperty("deviceModel", DeviceInfo.getModel());
        resultObject.addProperty("deviceType", "ANDROID");
        resultObject.addProperty("version", "2.0.6");
        resultObject.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        e.n.a.a_2.<BeanFactory.BaseInfoBean>b("https://api.server.example/story/common/base")
            .upJson(resultObject.toString())
            .execute(new JsonCallback<BeanFactory.BaseInfoBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.BaseInfoBean> response) {
                    super.a(response);
                    BeanFactory.BaseInfoBean result = response.a();
                    // This handler publishes the result held by App, not the bean parsed from this
                    // response.
                    data.setValue(App.getInstance().getBaseInfo());
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.BaseInfoBean> response) {
                    // The HTTP status code is copied onto the bean only when both the raw response
                    // and the parsed bean are present.
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    // The published value is the bean's result, not the bean itself; null when no
                    // bean was parsed.
                    data.setValue(response.a() != null ? response.a().getResult() : null);
                }
            });
    }

    @Override
    public void getBaseInfo(MutableLiveData<BeanFactory.BaseInfoBean> data, String json) {
        e.n.a.a_2.<BeanFactory.BaseInfoBean>b("https://api.server.example/story/common/base")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.BaseInfoBean>() {
                // Whenever a raw response exists, a non-null bean carrying its HTTP status code is
                // published, creating an empty bean if parsing gave none. Observers can then read
                // the code even without a body. With no raw response, the published value may be
                // null. Most handlers below follow this same pattern.
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.BaseInfoBean> response) {
                    super.a(response);
                    BeanFactory.BaseInfoBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.BaseInfoBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.BaseInfoBean> response) {
                    // The status code is attached only when a parsed bean exists. The bean,
                    // possibly null, is then published as is.
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void getHomePageBookList(MutableLiveData<BeanFactory.GetHomePageBookListBean> data) {
        e.n.a.a_2.<BeanFactory.GetHomePageBookListBean>b("https://api.server.example/story/index/getBookList")
            .execute(new JsonCallback<BeanFactory.GetHomePageBookListBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.GetHomePageBookListBean> response) {
                    super.a(response);
                    BeanFactory.GetHomePageBookListBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.GetHomePageBookListBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.GetHomePageBookListBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void getRecommendBookList(MutableLiveData<BeanFactory.GetRecommendBookListBean> data, String json) {
        e.n.a.a_2.<BeanFactory.GetRecommendBookListBean>b("https://api.server.example/story/index/moreBooks")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetRecommendBookListBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.GetRecommendBookListBean> response) {
                    super.a(response);
                    BeanFactory.GetRecommendBookListBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.GetRecommendBookListBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.GetRecommendBookListBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void getBookDetail(MutableLiveData<BeanFactory.GetBookDetailBean> data, String json) {
        // The request body is written to the error log before sending.
        Log.e("asd", "getBookDetail: " + json);
        e.n.a.a_2.<BeanFactory.GetBookDetailBean>b("https://api.server.example/story/book/getBookDetail")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetBookDetailBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.GetBookDetailBean> response) {
                    super.a(response);
                    BeanFactory.GetBookDetailBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.GetBookDetailBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.GetBookDetailBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void getChapterDetail(MutableLiveData<BeanFactory.GetChapterDetailBean> data, String json) {
        // The request body is written to the error log before sending.
        Log.e("asd", "getChapterDetail: " + json);
        e.n.a.a_2.<BeanFactory.GetChapterDetailBean>b("https://api.server.example/story/book/play")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetChapterDetailBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.GetChapterDetailBean> response) {
                    super.a(response);
                    BeanFactory.GetChapterDetailBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.GetChapterDetailBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.GetChapterDetailBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void downloadChapter(MutableLiveData<ChapterDownloadBean> data, ChapterDownloadBean bean) {
        // The chapter id is the task key. If a task already exists for it, that task is reused and
        // no second task is created. A task in any state other than PAUSE is left as it is.
        if (e.n.b.a_2.d().b(bean.getChapterId())) {
            // An existing paused task is started again
            if (e.n.b.a_2.d().a(bean.getChapterId()).a.status == Progress.PAUSE) {
                e.n.b.a_2.d().a(bean.getChapterId()).c();
            }
        } else {
            // The download list is refreshed before a new task is registered. It is refreshed
            // again when the task completes.
            DownloadManager.getInstance().refresh();
            GetRequest<File> request = e.n.a.a_2.a(bean.getUrl());
            // The suffix is whatever follows the last dot anywhere in the URL. For example,
            // ".../c1.mp3" gives "mp3". Any query string after that dot becomes part of the
            // suffix.
            String[] suffix = bean.getUrl().split("\\.");
            String suffixStr = suffix[suffix.length - 1];
            e.n.b.c.b_2 task = e.n.b.a_2.a(bean.getChapterId(), request);
            // Chapters are grouped per book. With book id 42 and chapter id 7, the file is
            // AppConfig.chapterDir + "42/7.mp3".
            task.b(AppConfig.chapterDir + bean.getBookId() + "/");
            task.a(bean.getChapterId() + "." + suffixStr);
            task.b();
            // The listener is keyed by chapter id, the same key used for the task.
            task.a(new e.n.b.c.a_2(bean.getChapterId()) {
                @Override
                public void a(Progress progress) {

                }

                @Override
                public void a(File file, Progress progress) {
                    // Completion uses cache status 0, the same value the status handler below
                    // gives to FINISH. Both paths then report the chapter as finished.
                    bean.setCacheStatus(0);
                    data.setValue(bean);
                    // Download state is saved before the refresh, so the refresh sees the
                    // completed chapter.
                    DownloadManager.getInstance().save();
                    DownloadManager.getInstance().refresh();
                }

                @Override
                public void b(Progress progress) {

                }

                @Override
                public void c(Progress progress) {
                    // Cache status: 100 downloading, 200 paused, 0 finished
                    switch (progress.status) {
                        case Progress.LOADING:
                            bean.setCacheStatus(100);
                            break;
                        case Progress.PAUSE:
                            bean.setCacheStatus(200);
                            break;
                        case Progress.FINISH:
                            bean.setCacheStatus(0);
                            break;
                        default:
                            break;
                    }
                    // The bean is published on every status change, so observers receive repeated
                    // updates of the same object.
                    data.setValue(bean);
                }
            });
            // The task is started only after its listener is attached, so the earliest progress
            // changes reach the listener.
            task.c();
        }
    }

    @Override
    public void cancelDownload(MutableLiveData<ChapterDownloadBean> data, ChapterDownloadBean bean) {
        // Removal is by chapter id. The bean's cache status is not changed here, so observers get
        // it back as it was.
        e.n.b.a_2.d().c(bean.getChapterId());
        data.setValue(bean);
    }

    @Override
    public void resumeDownload(MutableLiveData<ChapterDownloadBean> data, ChapterDownloadBean bean) {
        // Resuming needs an existing task for this chapter id. Without one, a fresh download is
        // started instead.
        e.n.b.c.b_2 task = e.n.b.a_2.d().a(bean.getChapterId());
        if (task != null) {
            task.c();
            // Status 100 (downloading) is set at once rather than waiting for the next progress
            // change.
            bean.setCacheStatus(100);
            data.setValue(bean);
        } else {
            downloadChapter(data, bean);
        }
    }

    @Override
    public void pauseDownload(MutableLiveData<ChapterDownloadBean> data, ChapterDownloadBean bean) {
        // A pause request for a chapter with no task starts a fresh download through
        // downloadChapter. It does not pause anything.
        e.n.b.c.b_2 task = e.n.b.a_2.d().a(bean.getChapterId());
        if (task != null) {
            task.a();
            // Status 200 (paused) is set at once, matching the mapping used in downloadChapter.
            bean.setCacheStatus(200);
            data.setValue(bean);
        } else {
            downloadChapter(data, bean);
        }
    }

    @Override
    public void downloadBookCover(MutableLiveData<BookDownloadBean> data, BookDownloadBean bean) {
        e.n.a.a_2.<File>a(bean.getCoverPath())
            .execute(new e.n.a.d.c_2(AppConfig.coverDir, bean.getBookId() + ".jpg") {
                @Override
                public void b(e.n.a.h.a_2<File> response) {
                    File file = response.a();
                    // From here on the bean's cover path is the local file path, no longer the
                    // remote address it was requested from.
                    bean.setCoverPath(file.getAbsolutePath());
                    // Download state is saved before observers are told, so a reader reacting to
                    // the update sees the stored path.
                    DownloadManager.getInstance().save();
                    data.setValue(bean);
                }

                @Override
                public void a(e.n.a.h.a_2<File> response) {
                    super.a(response);
                    // This handler publishes the bean unchanged, with its cover path still the
                    // original one.
                    data.setValue(bean);
                }
            });
    }

    @Override
    public void getOurApps(MutableLiveData<BeanFactory.GetOurAppBean> data) {
        e.n.a.a_2.<BeanFactory.GetOurAppBean>b("https://api.server.example/story/common/getOurApps")
            .execute(new JsonCallback<BeanFactory.GetOurAppBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.GetOurAppBean> response) {
                    super.a(response);
                    BeanFactory.GetOurAppBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.GetOurAppBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.GetOurAppBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void getCategoryList(MutableLiveData<BeanFactory.GetCategoryListBean> data) {
        e.n.a.a_2.<BeanFactory.GetCategoryListBean>b("https://api.server.example/story/category/getCategoryList")
            .execute(new JsonCallback<BeanFactory.GetCategoryListBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.GetCategoryListBean> response) {
                    super.a(response);
                    BeanFactory.GetCategoryListBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.GetCategoryListBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.GetCategoryListBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void changeRandom(MutableLiveData<BeanFactory.ChangeRandomBean> data, String json) {
        e.n.a.a_2.<BeanFactory.ChangeRandomBean>b("https://api.server.example/story/category/changeRandom")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.ChangeRandomBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.ChangeRandomBean> response) {
                    super.a(response);
                    BeanFactory.ChangeRandomBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.ChangeRandomBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.ChangeRandomBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void getFilteredBookList(MutableLiveData<BeanFactory.GetFiltedBookListBean> data, String json) {
        e.n.a.a_2.<BeanFactory.GetFiltedBookListBean>b("https://api.server.example/story/category/getBookList")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetFiltedBookListBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.GetFiltedBookListBean> response) {
                    super.a(response);
                    BeanFactory.GetFiltedBookListBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.GetFiltedBookListBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.GetFiltedBookListBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void addWish(MutableLiveData<BeanFactory.AddWishBean> data, String json) {
        e.n.a.a_2.<BeanFactory.AddWishBean>b("https://api.server.example/story/index/addWish")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.AddWishBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.AddWishBean> response) {
                    super.a(response);
                    BeanFactory.AddWishBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.AddWishBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.AddWishBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void addFeedback(MutableLiveData<BeanFactory.AddFeedbackInfoBean> data, String json) {
        e.n.a.a_2.<BeanFactory.AddFeedbackInfoBean>b("https://api.server.example/story/common/addFeedback")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.AddFeedbackInfoBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.AddFeedbackInfoBean> response) {
                    super.a(response);
                    BeanFactory.AddFeedbackInfoBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.AddFeedbackInfoBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.AddFeedbackInfoBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void search(MutableLiveData<BeanFactory.SearchBean> data, String json) {
        e.n.a.a_2.<BeanFactory.SearchBean>b("https://api.server.example/story/index/search")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.SearchBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.SearchBean> response) {
                    super.a(response);
                    BeanFactory.SearchBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.SearchBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.SearchBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void getPackageList(MutableLiveData<BeanFactory.GetPackageListBean> data) {
        JsonObject resultObject = new JsonObject();
        resultObject.addProperty("deviceModel", DeviceInfo.getModel());
        resultObject.addProperty("appName", "STORY");
        resultObject.addProperty("version", "2.0.6");
        // The packageName field is sent the channel constant.
        resultObject.addProperty("packageName", AppConfig.channel);
        resultObject.addProperty("deviceType", "ANDROID");

        // This endpoint is under "/app/product" rather than "/story" like the other requests.
        e.n.a.a_2.<BeanFactory.GetPackageListBean>b("https://api.server.example/app/product/productList")
            .upJson(resultObject.toString())
            .execute(new JsonCallback<BeanFactory.GetPackageListBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.GetPackageListBean> response) {
                    super.a(response);
                    BeanFactory.GetPackageListBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.GetPackageListBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.GetPackageListBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void createOrder(MutableLiveData<String> data, String json) {
        e.n.a.a_2.<BeanFactory.CreateOrderBean>b("https://api.server.example/story/order/create")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.CreateOrderBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.CreateOrderBean> response) {
                    super.a(response);
                    BeanFactory.CreateOrderBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.CreateOrderBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    // Only the bean's result string is published. It is null when no bean exists,
                    // whether none was parsed or no raw response arrived.
                    data.setValue(result != null ? result.getResult() : null);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.CreateOrderBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    // The result string of the parsed bean is published; null when none was parsed.
                    data.setValue(response.a() != null ? response.a().getResult() : null);
                }
            });
    }

    @Override
    public void queryOrderPayResult(MutableLiveData<String> data, String json) {
        e.n.a.a_2.<BeanFactory.QueryOrder>b("https://api.server.example/story/order/queryPayOrder")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.QueryOrder>() {

                @Override
                public void a(e.n.a.h.a_2<BeanFactory.QueryOrder> response) {
                    super.a(response);
                    // This handler always publishes "RETRY", whatever the response holds, so
                    // observers can query again.
                    data.setValue("RETRY");
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.QueryOrder> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    // Observers receive the result code string, not the bean; null when there is
                    // no bean or no result.
                    data.setValue(response.a() != null && response.a().getResult() != null
                            ? response.a().getResult().getResultCode() : null);
                }
            });
    }

    @Override
    public void queryOrderPayStatus(MutableLiveData<String> data, String json) {
        // This uses the same endpoint and handling as queryOrderPayResult. The two differ only in
        // the LiveData the caller passes.
        e.n.a.a_2.<BeanFactory.QueryOrder>b("https://api.server.example/story/order/queryPayOrder")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.QueryOrder>() {

                @Override
                public void a(e.n.a.h.a_2<BeanFactory.QueryOrder> response) {
                    super.a(response);
                    data.setValue("RETRY");
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.QueryOrder> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a() != null && response.a().getResult() != null
                            ? response.a().getResult().getResultCode() : null);
                }
            });
    }

    @Override
    public void getMarkBookList(MutableLiveData<BeanFactory.GetMarkBookListBean> data, String json) {
        e.n.a.a_2.<BeanFactory.GetMarkBookListBean>b("https://api.server.example/story/collect/getList")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetMarkBookListBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.GetMarkBookListBean> response) {
                    super.a(response);
                    BeanFactory.GetMarkBookListBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.GetMarkBookListBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.GetMarkBookListBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void markBook(MutableLiveData<BeanFactory.PostMarkBookIdBean> data, String json) {
        e.n.a.a_2.<BeanFactory.PostMarkBookIdBean>b("https://api.server.example/story/collect/collectBook")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.PostMarkBookIdBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.PostMarkBookIdBean> response) {
                    super.a(response);
                    BeanFactory.PostMarkBookIdBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.PostMarkBookIdBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.PostMarkBookIdBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void deleteMarkBook(MutableLiveData<BeanFactory.DeleteMarkBean> data, String json) {
        e.n.a.a_2.<BeanFactory.DeleteMarkBean>b("https://api.server.example/story/collect/deleteCollectBook")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.DeleteMarkBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.DeleteMarkBean> response) {
                    super.a(response);
                    BeanFactory.DeleteMarkBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.DeleteMarkBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.DeleteMarkBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void loginByMobile(MutableLiveData<BeanFactory.LoginBean> data, String json) {
        e.n.a.a_2.<BeanFactory.LoginBean>b("https://api.server.example/story/account/loginByMobile")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.LoginBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.LoginBean> response) {
                    super.a(response);
                    // The LOGIN_ING flag is cleared before anything is published. It is cleared in
                    // both handlers, so it never stays true once any reply arrives.
                    PreferenceUtils.getInstance().putBoolean("LOGIN_ING", false);
                    BeanFactory.LoginBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.LoginBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.LoginBean> response) {
                    // The flag is cleared first here too, so observers reacting to the result
                    // already see it false.
                    PreferenceUtils.getInstance().putBoolean("LOGIN_ING", false);
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void getAccountInfo(MutableLiveData<BeanFactory.GetAccountInfoBean> data, String json) {
        e.n.a.a_2.<BeanFactory.GetAccountInfoBean>b("https://api.server.example/story/account/getInfo")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetAccountInfoBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.GetAccountInfoBean> response) {
                    super.a(response);
                    BeanFactory.GetAccountInfoBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.GetAccountInfoBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.GetAccountInfoBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void editAccountInfo(MutableLiveData<BeanFactory.EditAccountInfoBean> data, String json) {
        e.n.a.a_2.<BeanFactory.EditAccountInfoBean>b("https://api.server.example/story/account/editInfo")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.EditAccountInfoBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.EditAccountInfoBean> response) {
                    super.a(response);
                    BeanFactory.EditAccountInfoBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.EditAccountInfoBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.EditAccountInfoBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void sendSmsCode(MutableLiveData<BeanFactory.SendSmsCodeBean> data, String json) {
        e.n.a.a_2.<BeanFactory.SendSmsCodeBean>b("https://api.server.example/story/account/sendVerifyCode")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.SendSmsCodeBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.SendSmsCodeBean> response) {
                    super.a(response);
                    BeanFactory.SendSmsCodeBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.SendSmsCodeBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.SendSmsCodeBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void logout(MutableLiveData<BeanFactory.LogoutBean> data, String json) {
        e.n.a.a_2.<BeanFactory.LogoutBean>b("https://api.server.example/story/account/logout")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.LogoutBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.LogoutBean> response) {
                    super.a(response);
                    BeanFactory.LogoutBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.LogoutBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.LogoutBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void getHistory(MutableLiveData<BeanFactory.GetHistoryBean> data, String json) {
        e.n.a.a_2.<BeanFactory.GetHistoryBean>b("https://api.server.example/story/history/getList")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetHistoryBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.GetHistoryBean> response) {
                    super.a(response);
                    BeanFactory.GetHistoryBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.GetHistoryBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.GetHistoryBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void deleteHistory(MutableLiveData<BeanFactory.DeleteHistoryBean> data, String json) {
        e.n.a.a_2.<BeanFactory.DeleteHistoryBean>b("https://api.server.example/story/history/delete")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.DeleteHistoryBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.DeleteHistoryBean> response) {
                    super.a(response);
                    BeanFactory.DeleteHistoryBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.DeleteHistoryBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.DeleteHistoryBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void getOrderList(MutableLiveData<BeanFactory.GetOrderListBean> data, String json) {
        e.n.a.a_2.<BeanFactory.GetOrderListBean>b("https://api.server.example/story/order/queryOrderList")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetOrderListBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.GetOrderListBean> response) {
                    super.a(response);
                    BeanFactory.GetOrderListBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.GetOrderListBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.GetOrderListBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void uploadBook(MutableLiveData<BeanFactory.UploadBookBean> data, String json) {
        e.n.a.a_2.<BeanFactory.UploadBookBean>b("https://api.server.example/story/upload/book")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.UploadBookBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.UploadBookBean> response) {
                    super.a(response);
                    BeanFactory.UploadBookBean result = response.a();
                    Log.e("asd", "onError: " + response.c().toString());
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.UploadBookBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.UploadBookBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void uploadFile(MutableLiveData<BeanFactory.UploadFileBean> data, File file) {
        // The file is sent as multipart parameters, not a JSON body. The folder type is fixed to
        // "operate".
        e.n.a.a_2.<BeanFactory.UploadFileBean>b("https://api.server.example/story/common/uploadFile")
            .params("folderType", "operate")
            .params("multipartFile", file)
            .params("appName", "STORY")
            .execute(new JsonCallback<BeanFactory.UploadFileBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.UploadFileBean> response) {
                    super.a(response);
                    BeanFactory.UploadFileBean result = response.a();
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.UploadFileBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.UploadFileBean> response) {
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

    @Override
    public void uploadFileToFolder(MutableLiveData<BeanFactory.UploadFileBean> data,
                                   File file, String folderType) {
        // This is the same request as uploadFile, except the caller chooses the folder type.
        e.n.a.a_2.<BeanFactory.UploadFileBean>b("https://api.server.example/story/common/uploadFile")
            .params("folderType", folderType)
            .params("multipartFile", file)
            .params("appName", "STORY")
            .execute(new JsonCallback<BeanFactory.UploadFileBean>() {
                @Override
                public void a(e.n.a.h.a_2<BeanFactory.UploadFileBean> response) {
                    super.a(response);
                    BeanFactory.UploadFileBean result = response.a();
                    Log.e("asd", "onError: " + response.c().toString());
                    if (response.e() != null) {
                        if (result == null)
                            result = new BeanFactory.UploadFileBean();
                        result.setResponseCode(String.valueOf(response.e().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void b(e.n.a.h.a_2<BeanFactory.UploadFileBean> response) {
                    // The whole response is written to the error log before publishing.
                    Log.e("asd", "onSuccess: " + response.toString());
                    if (response.e() != null && response.a() != null)
                        response.a().setResponseCode(String.valueOf(response.e().code()));
                    data.setValue(response.a());
                }
            });
    }

}
