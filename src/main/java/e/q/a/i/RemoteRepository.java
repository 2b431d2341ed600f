/*
 * Implements RemoteDataSource as a set of asynchronous HTTP calls made through OkGo. Each call
 * delivers its outcome by calling setValue on a MutableLiveData that the caller passes in and
 * observes. Most methods post a JSON string to one endpoint and share one callback shape: on
 * success the HTTP status code is copied into the parsed bean with setResponseCode before the bean
 * is published. On error the parsed body, or a new empty bean when only a raw response exists, is
 * stamped the same way and published. A few methods publish only an inner result, a result code or
 * a fallback value instead. Chapter downloads run as OkDownload tasks tagged with the chapter id;
 * their listener updates the ChapterDownloadBean's cache status and has DownloadManager save and
 * refresh its records, while the pause, resume and cancel methods find the task by the same tag.
 */
package e.q.a.i;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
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
 * The methods return as soon as the request or task is queued. Results arrive only through the
 * LiveData argument, so callers must observe it rather than read anything back from the call. The
 * exception is cancelDownload, which publishes synchronously.
 */
public class RemoteRepository implements RemoteDataSource {

    /**
     * Created when the class loads, so getInstance has an object to return from the first call. No
     * other state is kept on the instance: each method's callback captures only its own arguments.
     */
    public static RemoteRepository instance = new RemoteRepository();

    public static RemoteRepository getInstance() {
        return instance;
    }

    /**
     * Builds the request body itself rather than taking caller JSON. Unlike getBaseInfo, which
     * uses the same endpoint, it publishes only the BaseInfoResult inside the bean, not the bean
     * with its response code. On error it publishes App's stored base info, so observers get that
     * value instead of an error marker.
     */
    @Override
    public void getAppBaseInfo(MutableLiveData<ResultFactory.BaseInfoResult> data) {
        JsonObject resultObject = new JsonObject();
        resultObject.addProperty("appName", "STORY");
        // The brand is sent upper-cased, while the model is sent exactly as DeviceInfo reports it.
        resultObject.addProperty("brand", DeviceInfo.getBrand().toUpperCase());
        resultObject.addProperty("channel", AppConfig.channel);
        resultObject.addProperty("deviceModel", DeviceInfo.getModel());
        resultObject.addProperty("deviceType", "ANDROID");
        // The reported version is a literal here and again in getPackageList, so both places must
        // change together when the version changes.
        resultObject.addProperty("version", "2.0.6");
        // The uuid is read from App at call time. A request made before App has a current user
        // sends whatever that getter returns at that moment.
        resultObject.addProperty("uuid", App.getInstance().getCurrentUserUuid());
        OkGo.<BeanFactory.BaseInfoBean>post("https://api.server.example/story/common/base")
            .upJson(resultObject.toString())
            .execute(new JsonCallback<BeanFactory.BaseInfoBean>() {
                @Override
                public void onError(Response<BeanFactory.BaseInfoBean> response) {
                    // super.onError runs first in every error callback, so JsonCallback's own
                    // error handling happens before anything is published.
                    super.onError(response);
                    // The fallback comes from App, not from the response. Even a reply with a
                    // status code publishes the stored value.
                    data.setValue(App.getInstance().getBaseInfo());
                }

                @Override
                public void onSuccess(Response<BeanFactory.BaseInfoBean> response) {
                    // The status code is written into the bean only when both the raw response and
                    // a parsed body exist. For example, a 200 reply with a parsed body gets
                    // responseCode "200".
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    // The published value is the bean's result, not the bean itself; null when no
                    // bean was parsed.
                    data.setValue(response.body() != null ? response.body().getResult() : null);
                }
            });
    }

    /**
     * Same endpoint as getAppBaseInfo, but the caller supplies the whole JSON body. Observers
     * receive the full BaseInfoBean including its stamped response code, and errors produce a bean
     * rather than App's fallback.
     */
    @Override
    public void getBaseInfo(MutableLiveData<BeanFactory.BaseInfoBean> data, String json) {
        OkGo.<BeanFactory.BaseInfoBean>post("https://api.server.example/story/common/base")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.BaseInfoBean>() {
                @Override
                public void onError(Response<BeanFactory.BaseInfoBean> response) {
                    super.onError(response);
                    // The error body may still have been parsed. When a raw response exists, a
                    // missing body is replaced by an empty bean so the status code has somewhere
                    // to go. For example, a 500 reply whose body failed to parse publishes a new
                    // BaseInfoBean with responseCode "500". With no raw response, result keeps the
                    // parsed body, which may be null, and it is published without a code.
                    BeanFactory.BaseInfoBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.BaseInfoBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    // Observers must therefore handle null as well as a bean whose only populated
                    // field is the response code.
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.BaseInfoBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Posts with no request body, so the home page list depends on no caller input. The shared
     * handling publishes the bean, a code-only bean, or null.
     */
    @Override
    public void getHomePageBookList(MutableLiveData<BeanFactory.GetHomePageBookListBean> data) {
        OkGo.<BeanFactory.GetHomePageBookListBean>post("https://api.server.example/story/index/getBookList")
            .execute(new JsonCallback<BeanFactory.GetHomePageBookListBean>() {
                @Override
                public void onError(Response<BeanFactory.GetHomePageBookListBean> response) {
                    super.onError(response);
                    // Same error pattern as getBaseInfo: reuse the parsed body if there is one, or
                    // create an empty bean only when a raw response can supply a code.
                    BeanFactory.GetHomePageBookListBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.GetHomePageBookListBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.GetHomePageBookListBean> response) {
                    // The same stamping rule as every other success callback applies. A null body
                    // is published as null with no code attached.
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Forwards the caller's JSON string unchanged as the request body, so its fields are defined
     * entirely by the caller. The reply is published as a GetRecommendBookListBean.
     */
    @Override
    public void getRecommendBookList(MutableLiveData<BeanFactory.GetRecommendBookListBean> data, String json) {
        OkGo.<BeanFactory.GetRecommendBookListBean>post("https://api.server.example/story/index/moreBooks")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetRecommendBookListBean>() {
                @Override
                public void onError(Response<BeanFactory.GetRecommendBookListBean> response) {
                    super.onError(response);
                    BeanFactory.GetRecommendBookListBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.GetRecommendBookListBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.GetRecommendBookListBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Logs the outgoing JSON at error level before posting it. The callbacks follow the shared
     * pattern, publishing the detail bean or, on an HTTP failure, a bean carrying only the status
     * code.
     */
    @Override
    public void getBookDetail(MutableLiveData<BeanFactory.GetBookDetailBean> data, String json) {
        Log.e("asd", "getBookDetail: " + json);
        OkGo.<BeanFactory.GetBookDetailBean>post("https://api.server.example/story/book/getBookDetail")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetBookDetailBean>() {
                @Override
                public void onError(Response<BeanFactory.GetBookDetailBean> response) {
                    super.onError(response);
                    // A parsed error body is kept as is, so observers may see server-supplied
                    // fields alongside the stamped code.
                    BeanFactory.GetBookDetailBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.GetBookDetailBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.GetBookDetailBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Logs the request JSON like getBookDetail, then posts it to the play endpoint and publishes a
     * GetChapterDetailBean with the shared stamping rules.
     */
    @Override
    public void getChapterDetail(MutableLiveData<BeanFactory.GetChapterDetailBean> data, String json) {
        Log.e("asd", "getChapterDetail: " + json);
        OkGo.<BeanFactory.GetChapterDetailBean>post("https://api.server.example/story/book/play")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetChapterDetailBean>() {
                @Override
                public void onError(Response<BeanFactory.GetChapterDetailBean> response) {
                    super.onError(response);
                    // When the body is null and there is no raw response either, nothing is
                    // stamped and null reaches observers.
                    BeanFactory.GetChapterDetailBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.GetChapterDetailBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.GetChapterDetailBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Starts or continues the download of one chapter. The chapter id serves as the OkDownload
     * tag, so later pause, resume and cancel calls find the same task. An existing task is
     * restarted only when its status is PAUSE. A task that is loading, waiting or finished is left
     * alone, nothing is published from that branch, and that branch registers no listener of its
     * own.
     */
    @Override
    public void downloadChapter(MutableLiveData<ChapterDownloadBean> data, ChapterDownloadBean bean) {
        // hasTask and getTask are both looked up by chapter id, so two beans with the same chapter
        // id share one task.
        if (OkDownload.getInstance().hasTask(bean.getChapterId())) {
            // An existing paused task is started again
            if (OkDownload.getInstance().getTask(bean.getChapterId()).progress.status == Progress.PAUSE) {
                OkDownload.getInstance().getTask(bean.getChapterId()).start();
            }
        } else {
            // refresh is called before the new task is created and again after each finished
            // download, so DownloadManager updates on both sides of a task's lifetime.
            DownloadManager.getInstance().refresh();
            GetRequest<File> request = OkGo.get(bean.getUrl());
            // The extension is the text after the last dot in the URL. For example, a URL ending
            // in "chapter.mp3" splits into pieces whose last is "mp3". A URL with no dot yields
            // itself as the single piece. A query string after the extension stays attached to it.
            String[] suffix = bean.getUrl().split("\\.");
            String suffixStr = suffix[suffix.length - 1];
            // OkDownload.request only builds the task under the chapter id tag. Folder, file name,
            // saved record and listener are all set before start runs.
            DownloadTask task = OkDownload.request(bean.getChapterId(), request);
            // Chapters are grouped per book. With book id 42 and chapter id 7, the file is
            // AppConfig.chapterDir + "42/7.mp3".
            task.folder(AppConfig.chapterDir + bean.getBookId() + "/");
            // The file name reuses the chapter id, so re-downloading a chapter of the same book
            // targets the same path.
            task.fileName(bean.getChapterId() + "." + suffixStr);
            // save stores the task's record with OkDownload before the transfer starts, with the
            // folder and file name already set.
            task.save();
            // The listener is registered under the same tag and before start, so it receives the
            // first events. It captures bean and data, so every event changes the caller's own
            // bean object and republishes that same instance.
            task.register(new DownloadListener(bean.getChapterId()) {
                // Starting needs no handling here; the cache status first changes on the first
                // progress event.
                @Override
                public void onStart(Progress progress) {

                }

                @Override
                public void onFinish(File file, Progress progress) {
                    // The bean is marked downloaded and published before DownloadManager saves and
                    // refreshes. Observers therefore see the finished state before
                    // DownloadManager's records are updated.
                    bean.setCacheStatus(ChapterDownloadBean.IS_DOWNLOADED);
                    data.setValue(bean);
                    DownloadManager.getInstance().save();
                    DownloadManager.getInstance().refresh();
                }

                // Failures neither change the bean nor publish anything, so observers keep the
                // last status they received.
                @Override
                public void onError(Progress progress) {

                }

                // Each progress event maps the OkDownload status to a cache status and republishes
                // the bean. A status outside the three cases below, such as waiting or error,
                // leaves the cache status as it was, but the bean is still published.
                @Override
                public void onProgress(Progress progress) {
                    // Cache status: 100 downloading, 200 paused, 0 finished
                    switch (progress.status) {
                        case Progress.LOADING:
                            bean.setCacheStatus(ChapterDownloadBean.IS_DOWNLOADING);
                            break;
                        case Progress.PAUSE:
                            bean.setCacheStatus(ChapterDownloadBean.IS_PAUSING);
                            break;
                        case Progress.FINISH:
                            // FINISH can arrive here as well as in onFinish, so the downloaded
                            // status may be published twice for one download.
                            bean.setCacheStatus(ChapterDownloadBean.IS_DOWNLOADED);
                            break;
                        default:
                            break;
                    }
                    data.setValue(bean);
                }
            });
            // start runs last, once the file location, saved record and listener are all in place.
            task.start();
        }
    }

    /**
     * Removes the chapter's task by its tag and publishes the bean exactly as it was passed in.
     * The cache status is not changed here, so observers get whatever status the bean already
     * held.
     */
    @Override
    public void cancelDownload(MutableLiveData<ChapterDownloadBean> data, ChapterDownloadBean bean) {
        // After removal, hasTask fails for this chapter id, so a later downloadChapter call builds
        // a fresh task.
        OkDownload.getInstance().removeTask(bean.getChapterId());
        data.setValue(bean);
    }

    /**
     * With an existing task, starts it and publishes IS_DOWNLOADING at once, before any progress
     * event arrives. With no task, it delegates to downloadChapter, which builds and starts a new
     * task from the bean's URL.
     */
    @Override
    public void resumeDownload(MutableLiveData<ChapterDownloadBean> data, ChapterDownloadBean bean) {
        DownloadTask task = OkDownload.getInstance().getTask(bean.getChapterId());
        if (task != null) {
            // Unlike downloadChapter's existing-task branch, this starts the task whatever its
            // current status.
            task.start();
            bean.setCacheStatus(ChapterDownloadBean.IS_DOWNLOADING);
            data.setValue(bean);
        } else {
            downloadChapter(data, bean);
        }
    }

    /**
     * Pausing an existing task publishes IS_PAUSING immediately rather than waiting for a progress
     * event. When no task is tagged with this chapter id, the call goes to downloadChapter, which
     * creates and starts a new download for the chapter.
     */
    @Override
    public void pauseDownload(MutableLiveData<ChapterDownloadBean> data, ChapterDownloadBean bean) {
        DownloadTask task = OkDownload.getInstance().getTask(bean.getChapterId());
        if (task != null) {
            task.pause();
            bean.setCacheStatus(ChapterDownloadBean.IS_PAUSING);
            data.setValue(bean);
        } else {
            downloadChapter(data, bean);
        }
    }

    /**
     * On entry coverPath holds the remote image address. FileCallback writes the image into
     * AppConfig.coverDir under the book id, so book 42 becomes "42.jpg" whatever the remote
     * format. On success coverPath is replaced with the local absolute path, so the bean no longer
     * carries the remote address afterwards.
     */
    @Override
    public void downloadBookCover(MutableLiveData<BookDownloadBean> data, BookDownloadBean bean) {
        OkGo.<File>get(bean.getCoverPath())
            .execute(new FileCallback(AppConfig.coverDir, bean.getBookId() + ".jpg") {
                @Override
                public void onSuccess(Response<File> response) {
                    File file = response.body();
                    bean.setCoverPath(file.getAbsolutePath());
                    // DownloadManager saves after the path has been replaced, so its stored record
                    // points at the local file.
                    DownloadManager.getInstance().save();
                    data.setValue(bean);
                }

                @Override
                public void onError(Response<File> response) {
                    super.onError(response);
                    // A failure still publishes the bean with coverPath unchanged. Observers can
                    // tell the outcomes apart by whether the path now names a local file.
                    data.setValue(bean);
                }
            });
    }

    /**
     * Posts with no body and publishes the app list bean under the shared stamping rules. The
     * rules are the same for success and failure as in the other list requests.
     */
    @Override
    public void getOurApps(MutableLiveData<BeanFactory.GetOurAppBean> data) {
        OkGo.<BeanFactory.GetOurAppBean>post("https://api.server.example/story/common/getOurApps")
            .execute(new JsonCallback<BeanFactory.GetOurAppBean>() {
                @Override
                public void onError(Response<BeanFactory.GetOurAppBean> response) {
                    super.onError(response);
                    BeanFactory.GetOurAppBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.GetOurAppBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.GetOurAppBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Category list request with no body. Like getOurApps and getHomePageBookList, the category
     * list depends on no caller input.
     */
    @Override
    public void getCategoryList(MutableLiveData<BeanFactory.GetCategoryListBean> data) {
        OkGo.<BeanFactory.GetCategoryListBean>post("https://api.server.example/story/category/getCategoryList")
            .execute(new JsonCallback<BeanFactory.GetCategoryListBean>() {
                @Override
                public void onError(Response<BeanFactory.GetCategoryListBean> response) {
                    super.onError(response);
                    BeanFactory.GetCategoryListBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.GetCategoryListBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.GetCategoryListBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Posts the caller's JSON and publishes a ChangeRandomBean. Errors with a raw response still
     * produce a bean carrying the status code.
     */
    @Override
    public void changeRandom(MutableLiveData<BeanFactory.ChangeRandomBean> data, String json) {
        OkGo.<BeanFactory.ChangeRandomBean>post("https://api.server.example/story/category/changeRandom")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.ChangeRandomBean>() {
                @Override
                public void onError(Response<BeanFactory.ChangeRandomBean> response) {
                    super.onError(response);
                    BeanFactory.ChangeRandomBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.ChangeRandomBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.ChangeRandomBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Uses the category book-list endpoint, which is separate from the one in getHomePageBookList.
     * The filter criteria come in as caller JSON and are forwarded unchanged.
     */
    @Override
    public void getFilteredBookList(MutableLiveData<BeanFactory.GetFiltedBookListBean> data, String json) {
        OkGo.<BeanFactory.GetFiltedBookListBean>post("https://api.server.example/story/category/getBookList")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetFiltedBookListBean>() {
                @Override
                public void onError(Response<BeanFactory.GetFiltedBookListBean> response) {
                    super.onError(response);
                    BeanFactory.GetFiltedBookListBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.GetFiltedBookListBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.GetFiltedBookListBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Submits the caller's JSON and publishes the AddWishBean reply, or a code-only bean when an
     * HTTP failure leaves no parsed body.
     */
    @Override
    public void addWish(MutableLiveData<BeanFactory.AddWishBean> data, String json) {
        OkGo.<BeanFactory.AddWishBean>post("https://api.server.example/story/index/addWish")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.AddWishBean>() {
                @Override
                public void onError(Response<BeanFactory.AddWishBean> response) {
                    super.onError(response);
                    BeanFactory.AddWishBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.AddWishBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.AddWishBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Same request shape as addWish, aimed at the feedback endpoint. Its reply type is
     * AddFeedbackInfoBean.
     */
    @Override
    public void addFeedback(MutableLiveData<BeanFactory.AddFeedbackInfoBean> data, String json) {
        OkGo.<BeanFactory.AddFeedbackInfoBean>post("https://api.server.example/story/common/addFeedback")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.AddFeedbackInfoBean>() {
                @Override
                public void onError(Response<BeanFactory.AddFeedbackInfoBean> response) {
                    super.onError(response);
                    BeanFactory.AddFeedbackInfoBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.AddFeedbackInfoBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.AddFeedbackInfoBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Forwards the caller's search JSON unchanged and publishes the parsed SearchBean with its
     * status code stamped.
     */
    @Override
    public void search(MutableLiveData<BeanFactory.SearchBean> data, String json) {
        OkGo.<BeanFactory.SearchBean>post("https://api.server.example/story/index/search")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.SearchBean>() {
                @Override
                public void onError(Response<BeanFactory.SearchBean> response) {
                    super.onError(response);
                    BeanFactory.SearchBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.SearchBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.SearchBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Builds its own body like getAppBaseInfo but with fewer fields, leaving out brand and uuid.
     * Unlike getAppBaseInfo, the whole bean is published, and errors go through the shared
     * code-stamping path instead of an App fallback.
     */
    @Override
    public void getPackageList(MutableLiveData<BeanFactory.GetPackageListBean> data) {
        JsonObject resultObject = new JsonObject();
        resultObject.addProperty("deviceModel", DeviceInfo.getModel());
        resultObject.addProperty("appName", "STORY");
        resultObject.addProperty("version", "2.0.6");
        // The value getAppBaseInfo sends under the key channel is sent here under the key
        // packageName.
        resultObject.addProperty("packageName", AppConfig.channel);
        resultObject.addProperty("deviceType", "ANDROID");

        OkGo.<BeanFactory.GetPackageListBean>post("https://api.server.example/app/product/productList")
            .upJson(resultObject.toString())
            .execute(new JsonCallback<BeanFactory.GetPackageListBean>() {
                @Override
                public void onError(Response<BeanFactory.GetPackageListBean> response) {
                    super.onError(response);
                    BeanFactory.GetPackageListBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.GetPackageListBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.GetPackageListBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Parses a CreateOrderBean but publishes only its result string, which is why the LiveData
     * carries String. The response code stamped in either callback never reaches observers,
     * because only getResult is read afterwards.
     */
    @Override
    public void createOrder(MutableLiveData<String> data, String json) {
        OkGo.<BeanFactory.CreateOrderBean>post("https://api.server.example/story/order/create")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.CreateOrderBean>() {
                @Override
                public void onError(Response<BeanFactory.CreateOrderBean> response) {
                    super.onError(response);
                    BeanFactory.CreateOrderBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.CreateOrderBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    // On error, a code-only bean built for a raw response has had no result set,
                    // so observers get what getResult returns for an empty bean. With no body and
                    // no raw response they get null.
                    data.setValue(result != null ? result.getResult() : null);
                }

                @Override
                public void onSuccess(Response<BeanFactory.CreateOrderBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    // The result string of the parsed bean is published; null when none was parsed.
                    data.setValue(response.body() != null ? response.body().getResult() : null);
                }
            });
    }

    /**
     * On any error it publishes the literal "RETRY". On success it publishes the result code of
     * the QueryOrder's result, or null. Observers therefore handle three kinds of value: "RETRY",
     * a server result code, and null.
     */
    @Override
    public void queryOrderPayResult(MutableLiveData<String> data, String json) {
        OkGo.<BeanFactory.QueryOrder>post("https://api.server.example/story/order/queryPayOrder")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.QueryOrder>() {

                @Override
                public void onError(Response<BeanFactory.QueryOrder> response) {
                    super.onError(response);
                    // No response code or body is consulted on error, so an HTTP 500 and a dropped
                    // connection publish the same "RETRY".
                    data.setValue("RETRY");
                }

                @Override
                public void onSuccess(Response<BeanFactory.QueryOrder> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    // Observers receive the result code string, not the bean; null when there is
                    // no bean or no result.
                    data.setValue(response.body() != null && response.body().getResult() != null
                            ? response.body().getResult().getResultCode() : null);
                }
            });
    }

    /**
     * Posts to the same query endpoint as queryOrderPayResult with identical callbacks. Each of
     * the two writes only to the LiveData its own caller passes in.
     */
    @Override
    public void queryOrderPayStatus(MutableLiveData<String> data, String json) {
        OkGo.<BeanFactory.QueryOrder>post("https://api.server.example/story/order/queryPayOrder")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.QueryOrder>() {

                @Override
                public void onError(Response<BeanFactory.QueryOrder> response) {
                    super.onError(response);
                    data.setValue("RETRY");
                }

                @Override
                public void onSuccess(Response<BeanFactory.QueryOrder> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    // Same three-way outcome as queryOrderPayResult: "RETRY" from onError, a
                    // result code, or null when the body or its result is missing.
                    data.setValue(response.body() != null && response.body().getResult() != null
                            ? response.body().getResult().getResultCode() : null);
                }
            });
    }

    /**
     * Fetches the collected-book list using caller JSON and publishes a GetMarkBookListBean under
     * the shared rules.
     */
    @Override
    public void getMarkBookList(MutableLiveData<BeanFactory.GetMarkBookListBean> data, String json) {
        OkGo.<BeanFactory.GetMarkBookListBean>post("https://api.server.example/story/collect/getList")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetMarkBookListBean>() {
                @Override
                public void onError(Response<BeanFactory.GetMarkBookListBean> response) {
                    super.onError(response);
                    BeanFactory.GetMarkBookListBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.GetMarkBookListBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.GetMarkBookListBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Adds a book to the collection and publishes the PostMarkBookIdBean reply. The book to add is
     * identified by the caller's JSON.
     */
    @Override
    public void markBook(MutableLiveData<BeanFactory.PostMarkBookIdBean> data, String json) {
        OkGo.<BeanFactory.PostMarkBookIdBean>post("https://api.server.example/story/collect/collectBook")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.PostMarkBookIdBean>() {
                @Override
                public void onError(Response<BeanFactory.PostMarkBookIdBean> response) {
                    super.onError(response);
                    BeanFactory.PostMarkBookIdBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.PostMarkBookIdBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.PostMarkBookIdBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Removes collected books named in the caller's JSON. The DeleteMarkBean reply follows the
     * shared rules on success and failure.
     */
    @Override
    public void deleteMarkBook(MutableLiveData<BeanFactory.DeleteMarkBean> data, String json) {
        OkGo.<BeanFactory.DeleteMarkBean>post("https://api.server.example/story/collect/deleteCollectBook")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.DeleteMarkBean>() {
                @Override
                public void onError(Response<BeanFactory.DeleteMarkBean> response) {
                    super.onError(response);
                    BeanFactory.DeleteMarkBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.DeleteMarkBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.DeleteMarkBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Posts the mobile login JSON. On both success and error, the stored LOGIN_ING preference is
     * set to false before the result is published.
     */
    @Override
    public void loginByMobile(MutableLiveData<BeanFactory.LoginBean> data, String json) {
        OkGo.<BeanFactory.LoginBean>post("https://api.server.example/story/account/loginByMobile")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.LoginBean>() {
                @Override
                public void onError(Response<BeanFactory.LoginBean> response) {
                    super.onError(response);
                    // Clearing the flag before setValue means observers reacting to the result
                    // already see LOGIN_ING as false.
                    PreferenceUtils.getInstance().putBoolean("LOGIN_ING", false);
                    BeanFactory.LoginBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.LoginBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.LoginBean> response) {
                    // Same reset as in onError, placed first here too, so the preference is
                    // cleared on both success and error.
                    PreferenceUtils.getInstance().putBoolean("LOGIN_ING", false);
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Requests account details with caller JSON and publishes the GetAccountInfoBean, stamped with
     * the HTTP code when a raw response exists.
     */
    @Override
    public void getAccountInfo(MutableLiveData<BeanFactory.GetAccountInfoBean> data, String json) {
        OkGo.<BeanFactory.GetAccountInfoBean>post("https://api.server.example/story/account/getInfo")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetAccountInfoBean>() {
                @Override
                public void onError(Response<BeanFactory.GetAccountInfoBean> response) {
                    super.onError(response);
                    BeanFactory.GetAccountInfoBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.GetAccountInfoBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.GetAccountInfoBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Sends edited account fields as caller JSON. The EditAccountInfoBean reply is published under
     * the shared rules.
     */
    @Override
    public void editAccountInfo(MutableLiveData<BeanFactory.EditAccountInfoBean> data, String json) {
        OkGo.<BeanFactory.EditAccountInfoBean>post("https://api.server.example/story/account/editInfo")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.EditAccountInfoBean>() {
                @Override
                public void onError(Response<BeanFactory.EditAccountInfoBean> response) {
                    super.onError(response);
                    BeanFactory.EditAccountInfoBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.EditAccountInfoBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.EditAccountInfoBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Asks the server to send a verification code for the JSON the caller supplies. The
     * SendSmsCodeBean reply, or a code-only bean on HTTP failure, is published.
     */
    @Override
    public void sendSmsCode(MutableLiveData<BeanFactory.SendSmsCodeBean> data, String json) {
        OkGo.<BeanFactory.SendSmsCodeBean>post("https://api.server.example/story/account/sendVerifyCode")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.SendSmsCodeBean>() {
                @Override
                public void onError(Response<BeanFactory.SendSmsCodeBean> response) {
                    super.onError(response);
                    BeanFactory.SendSmsCodeBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.SendSmsCodeBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.SendSmsCodeBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Posts the logout JSON and publishes the LogoutBean reply. Nothing local, such as
     * preferences, is changed here.
     */
    @Override
    public void logout(MutableLiveData<BeanFactory.LogoutBean> data, String json) {
        OkGo.<BeanFactory.LogoutBean>post("https://api.server.example/story/account/logout")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.LogoutBean>() {
                @Override
                public void onError(Response<BeanFactory.LogoutBean> response) {
                    super.onError(response);
                    BeanFactory.LogoutBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.LogoutBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.LogoutBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Fetches listening history for the caller's JSON query and publishes the GetHistoryBean with
     * its code stamped.
     */
    @Override
    public void getHistory(MutableLiveData<BeanFactory.GetHistoryBean> data, String json) {
        OkGo.<BeanFactory.GetHistoryBean>post("https://api.server.example/story/history/getList")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetHistoryBean>() {
                @Override
                public void onError(Response<BeanFactory.GetHistoryBean> response) {
                    super.onError(response);
                    BeanFactory.GetHistoryBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.GetHistoryBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.GetHistoryBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Deletes history entries named in the caller's JSON. The DeleteHistoryBean reply is published
     * the same way as the other single-endpoint requests.
     */
    @Override
    public void deleteHistory(MutableLiveData<BeanFactory.DeleteHistoryBean> data, String json) {
        OkGo.<BeanFactory.DeleteHistoryBean>post("https://api.server.example/story/history/delete")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.DeleteHistoryBean>() {
                @Override
                public void onError(Response<BeanFactory.DeleteHistoryBean> response) {
                    super.onError(response);
                    BeanFactory.DeleteHistoryBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.DeleteHistoryBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.DeleteHistoryBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Queries the order list with caller JSON. The GetOrderListBean reply is published, or null
     * when neither a body nor a raw response exists.
     */
    @Override
    public void getOrderList(MutableLiveData<BeanFactory.GetOrderListBean> data, String json) {
        OkGo.<BeanFactory.GetOrderListBean>post("https://api.server.example/story/order/queryOrderList")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.GetOrderListBean>() {
                @Override
                public void onError(Response<BeanFactory.GetOrderListBean> response) {
                    super.onError(response);
                    BeanFactory.GetOrderListBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.GetOrderListBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.GetOrderListBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Posts book upload data as caller JSON rather than as a multipart form; files go through
     * uploadFile instead. The UploadBookBean reply follows the shared rules.
     */
    @Override
    public void uploadBook(MutableLiveData<BeanFactory.UploadBookBean> data, String json) {
        OkGo.<BeanFactory.UploadBookBean>post("https://api.server.example/story/upload/book")
            .upJson(json)
            .execute(new JsonCallback<BeanFactory.UploadBookBean>() {
                @Override
                public void onError(Response<BeanFactory.UploadBookBean> response) {
                    super.onError(response);
                    BeanFactory.UploadBookBean result = response.body();
                    // The exception text is logged at error level before the shared error handling
                    // builds and publishes the result.
                    Log.e("asd", "onError: " + response.getException().toString());
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.UploadBookBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.UploadBookBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Sends a multipart form rather than JSON: passing a File to params makes OkGo upload it as a
     * file part alongside the text fields. The folder type is fixed to "operate" and the app name
     * to "STORY".
     */
    @Override
    public void uploadFile(MutableLiveData<BeanFactory.UploadFileBean> data, File file) {
        // The upload URL is the same one used by uploadFileToFolder; the two differ only in which
        // folder type is sent.
        OkGo.<BeanFactory.UploadFileBean>post("https://api.server.example/story/common/uploadFile")
            .params("folderType", "operate")
            .params("multipartFile", file)
            .params("appName", "STORY")
            .execute(new JsonCallback<BeanFactory.UploadFileBean>() {
                @Override
                public void onError(Response<BeanFactory.UploadFileBean> response) {
                    super.onError(response);
                    BeanFactory.UploadFileBean result = response.body();
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.UploadFileBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.UploadFileBean> response) {
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

    /**
     * Same multipart upload as uploadFile, but the folder type is chosen by the caller. Called
     * with "operate", it sends the same form uploadFile does. It also logs on both paths, which
     * uploadFile does not.
     */
    @Override
    public void uploadFileToFolder(MutableLiveData<BeanFactory.UploadFileBean> data,
                                   File file, String folderType) {
        OkGo.<BeanFactory.UploadFileBean>post("https://api.server.example/story/common/uploadFile")
            .params("folderType", folderType)
            .params("multipartFile", file)
            .params("appName", "STORY")
            .execute(new JsonCallback<BeanFactory.UploadFileBean>() {
                @Override
                public void onError(Response<BeanFactory.UploadFileBean> response) {
                    super.onError(response);
                    BeanFactory.UploadFileBean result = response.body();
                    // The exception text is logged before the shared error handling, as in
                    // uploadBook.
                    Log.e("asd", "onError: " + response.getException().toString());
                    if (response.getRawResponse() != null) {
                        if (result == null)
                            result = new BeanFactory.UploadFileBean();
                        result.setResponseCode(String.valueOf(response.getRawResponse().code()));
                    }
                    data.setValue(result);
                }

                @Override
                public void onSuccess(Response<BeanFactory.UploadFileBean> response) {
                    // Logs the whole response description before stamping, so the log shows the
                    // reply as received.
                    Log.e("asd", "onSuccess: " + response.toString());
                    if (response.getRawResponse() != null && response.body() != null)
                        response.body().setResponseCode(String.valueOf(response.getRawResponse().code()));
                    data.setValue(response.body());
                }
            });
    }

}
