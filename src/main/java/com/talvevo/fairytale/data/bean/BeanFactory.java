/*
 * Groups the response types as static nested classes, each extending BaseBean with one result
 * field of a specific type. Three shapes occur: a single result object, a List of result objects,
 * and a scalar result through StringResultBean or BooleanResultBean, which many empty subclasses
 * reuse so each call has its own named type with a shared layout. ChangeRandomBean is likewise the
 * parent of four empty subclasses whose result is a GetCategoryBookListResult. Object and list
 * result types come from ResultFactory, except GetBannerInfoBean, which uses BaseInfoFactory, and
 * QueryOrder, which uses QueryOrderResult declared here.
 */
package com.talvevo.fairytale.data.bean;

import java.util.List;

public class BeanFactory {

    /**
     * Empty subclasses of BooleanResultBean such as this one only give a response its own type;
     * the payload is the inherited boolean result.
     */
    public static class SendSmsCodeBean extends BooleanResultBean {


    }

    /**
     * Carries a single LoginResult object, which the getter returns as stored, null until set.
     */
    public static class LoginBean extends BaseBean {
        public ResultFactory.LoginResult result;

        public ResultFactory.LoginResult getResult() {
            return result;
        }

        public void setResult(ResultFactory.LoginResult result) {
            this.result = result;
        }
    }

    public static class LogoutBean extends BooleanResultBean {


    }

    public static class EditAccountInfoBean extends BooleanResultBean {


    }

    public static class GetAccountInfoBean extends BaseBean {
        public ResultFactory.GetAccountInfoResult result;

        public ResultFactory.GetAccountInfoResult getResult() {
            return result;
        }

        public void setResult(ResultFactory.GetAccountInfoResult result) {
            this.result = result;
        }
    }

    public static class GetNewLoginInfoBean extends BooleanResultBean {


    }

    public static class InviteRegisterBean extends BooleanResultBean {


    }

    public static class GetHomePageBookListBean extends BaseBean {
        public ResultFactory.GetHomePageBookListResult result;

        public ResultFactory.GetHomePageBookListResult getResult() {
            return result;
        }

        public void setResult(ResultFactory.GetHomePageBookListResult result) {
            this.result = result;
        }
    }

    public static class GetBookDetailBean extends BaseBean {
        public ResultFactory.GetBookDetailResult result;

        public ResultFactory.GetBookDetailResult getResult() {
            return result;
        }

        public void setResult(ResultFactory.GetBookDetailResult result) {
            this.result = result;
        }
    }

    public static class SearchBean extends BaseBean {
        public ResultFactory.SearchResult result;

        public ResultFactory.SearchResult getResult() {
            return result;
        }

        public void setResult(ResultFactory.SearchResult result) {
            this.result = result;
        }
    }

    /**
     * Hot words come as the inherited single String result, not as a list.
     */
    public static class GetHotWordsBean extends StringResultBean {

    }

    /**
     * Result is one ChapterDetailResults object, the type ChapterDownloadBean extends to add
     * caching data.
     */
    public static class GetChapterDetailBean extends BaseBean {
        public ResultFactory.ChapterDetailResults result;

        public ResultFactory.ChapterDetailResults getResult() {
            return result;
        }

        public void setResult(ResultFactory.ChapterDetailResults result) {
            this.result = result;
        }
    }

    /**
     * Unlike most beans here, result is a List with one GetCategoryListResult per entry;
     * MainViewModel's category holder carries this type.
     */
    public static class GetCategoryListBean extends BaseBean {
        public List<ResultFactory.GetCategoryListResult> result;

        public List<ResultFactory.GetCategoryListResult> getResult() {
            return result;
        }

        public void setResult(List<ResultFactory.GetCategoryListResult> result) {
            this.result = result;
        }
    }

    public static class GetFiltedBookListBean extends ChangeRandomBean {
        //格式与 ChangeRandomBean 一样
    }

    /**
     * Shared layout for book-page responses: MainViewModel's random holder carries it, and the
     * four empty subclasses reuse its GetCategoryBookListResult field. GetFiltedBookListBean can
     * extend it from above because the order of nested classes does not matter in Java.
     */
    public static class ChangeRandomBean extends BaseBean {
        public ResultFactory.GetCategoryBookListResult result;

        public ResultFactory.GetCategoryBookListResult getResult() {
            return result;
        }

        public void setResult(ResultFactory.GetCategoryBookListResult result) {
            this.result = result;
        }
    }

    /**
     * Adds nothing; its result is ChangeRandomBean's GetCategoryBookListResult.
     */
    public static class GetCategoryBookListByPageBean extends ChangeRandomBean {
    }

    public static class DeleteMarkBean extends BooleanResultBean {

    }

    public static class PostMarkBookIdBean extends BooleanResultBean {

    }

    /**
     * Adds nothing either; read it exactly like ChangeRandomBean.
     */
    public static class GetMarkBookListBean extends ChangeRandomBean {
    }

    public static class DeleteHistoryBean extends BooleanResultBean {

    }

    /**
     * Wraps one GetHistoryListResult object, whereas GetEarlyHistoryBean below carries a bare List
     * of HistoryResult.
     */
    public static class GetHistoryBean extends BaseBean {
        public ResultFactory.GetHistoryListResult result;

        public ResultFactory.GetHistoryListResult getResult() {
            return result;
        }

        public void setResult(ResultFactory.GetHistoryListResult result) {
            this.result = result;
        }
    }

    public static class GetEarlyHistoryBean extends BaseBean {
        public List<ResultFactory.HistoryResult> result;

        public List<ResultFactory.HistoryResult> getResult() {
            return result;
        }

        public void setResult(List<ResultFactory.HistoryResult> result) {
            this.result = result;
        }
    }

    /**
     * The order call's result is the inherited String.
     */
    public static class CreateOrderBean extends StringResultBean {

    }

    /**
     * Result is a List with one OrderResult per order.
     */
    public static class GetOrderListBean extends BaseBean {
        public List<ResultFactory.OrderResult> result;

        public List<ResultFactory.OrderResult> getResult() {
            return result;
        }

        public void setResult(List<ResultFactory.OrderResult> result) {
            this.result = result;
        }
    }

    public static class VerifyOrderBean extends BooleanResultBean {

    }

    public static class GetPackageListBean extends BaseBean {
        public List<ResultFactory.GetPackageListResult> result;

        public List<ResultFactory.GetPackageListResult> getResult() {
            return result;
        }

        public void setResult(List<ResultFactory.GetPackageListResult> result) {
            this.result = result;
        }
    }

    public static class GetRecommendBookListBean extends ChangeRandomBean {
        //格式与 ChangeRandomBean 一样
    }

    public static class AddWishBean extends BooleanResultBean {

    }

    public static class AddFeedbackInfoBean extends BooleanResultBean {

    }

    public static class BaseInfoBean extends BaseBean {
        public ResultFactory.BaseInfoResult result;

        public ResultFactory.BaseInfoResult getResult() {
            return result;
        }

        public void setResult(ResultFactory.BaseInfoResult result) {
            this.result = result;
        }
    }

    /**
     * The only bean here whose element type comes from BaseInfoFactory rather than ResultFactory.
     */
    public static class GetBannerInfoBean extends BaseBean {
        public List<BaseInfoFactory.BannerInfoResult> result;

        public List<BaseInfoFactory.BannerInfoResult> getResult() {
            return result;
        }

        public void setResult(List<BaseInfoFactory.BannerInfoResult> result) {
            this.result = result;
        }
    }

    public static class UpdateBannerInfoBean extends BooleanResultBean {

    }

    public static class GetMessageBean extends StringResultBean {

    }

    public static class GetOurAppBean extends BaseBean {

        public List<ResultFactory.GetOurAppResult> result;

        public List<ResultFactory.GetOurAppResult> getResult() {
            return result;
        }

        public void setResult(List<ResultFactory.GetOurAppResult> result) {
            this.result = result;
        }
    }

    public static class UploadFileBean extends StringResultBean {
    }

    public static class UploadBookBean extends BooleanResultBean {
    }

    /**
     * Shares the submitOrderResult type with CreateWechatOrderBean below, so both payment
     * responses expose the same result fields.
     */
    public static class CreateAlipayOrderBean extends BaseBean {
        public ResultFactory.submitOrderResult result;

        public ResultFactory.submitOrderResult getResult() {
            return result;
        }

        public void setResult(ResultFactory.submitOrderResult result) {
            this.result = result;
        }
    }

    public static class CreateWechatOrderBean extends BaseBean {
        public ResultFactory.submitOrderResult result;

        public ResultFactory.submitOrderResult getResult() {
            return result;
        }

        public void setResult(ResultFactory.submitOrderResult result) {
            this.result = result;
        }
    }

    public static class GetVersionInfoBean extends BaseBean {
        public ResultFactory.GetVersionInfoResult result;

        public ResultFactory.GetVersionInfoResult getResult() {
            return result;
        }

        public void setResult(ResultFactory.GetVersionInfoResult result) {
            this.result = result;
        }
    }

    /**
     * Its result type, QueryOrderResult, is declared in this class and holds only a resultCode
     * string.
     */
    public static class QueryOrder extends BaseBean {
        public QueryOrderResult result;

        public QueryOrderResult getResult() {
            return result;
        }

        public void setResult(QueryOrderResult result) {
            this.result = result;
        }
    }

    public static class QueryOrderResult {
        public String resultCode;

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }
    }

    /**
     * Base for responses whose result is a single String, null until set.
     */
    public static class StringResultBean extends BaseBean {
        public String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    /**
     * Base for responses whose result is a boolean; as a primitive it reads false when never set,
     * which reading result alone cannot tell apart from an explicit false.
     */
    public static class BooleanResultBean extends BaseBean {
        public boolean result;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }

}
