package app.presenter;

import c.f.a.a.p;
import com.blankj.utilcode.util.ObjectUtils;
import app.di.ApiService;
import app.mvp.BasePresenter;
import app.prefs.UserCache;
import app.ui.view.CommentView;

import com.st.publiclib.bean.response.main.ScoreClassifyBean;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every load method reads getServiceAddress().getCityCode() directly, so a service address must be
 * cached before any of them is called.
 */
public class ScoreClassifyPresenter extends BasePresenter<CommentView> {
    public ApiService api;

    private void onCommentError(String message) throws Exception {
        getView().showCommentError(message);
    }

    /**
     * PAGE goes to showCommentsRefresh, REFRESH to showComments and JINGMO to showMoreComments.
     * Any other type drops the list.
     */
    private void dispatchProducts(ErrorType type, ArrayList products) throws Exception {

         if (type == ErrorType.PAGE) {
             getView().showCommentsRefresh(products);
        } else if (type == ErrorType.REFRESH) {
             getView().showComments(products);
        } else if (type == ErrorType.JINGMO) {
             getView().showMoreComments(products);
        }
    }

    private void onScoreProducts(ArrayList products) throws Exception {
         getView().showCommentTags(products);
    }

    private void onScoreClassify(ScoreClassifyBean scoreClassifyBean) throws Exception {
         getView().showScoreClassify(scoreClassifyBean);
    }

    private void onStoreProducts(ArrayList products) throws Exception {
         getView().showCommentTags(products);
    }

    private void onScoreClassifyByStore(ScoreClassifyBean scoreClassifyBean) throws Exception {
         getView().showScoreClassify(scoreClassifyBean);
    }

    /**
     * This uses the same type-to-view mapping as dispatchProducts, applied to store comments.
     */
    private void dispatchStoreProducts(ErrorType errorType,ArrayList products) throws Exception {
        if (errorType == ErrorType.PAGE) {
             getView().showCommentsRefresh(products);
        } else if (errorType == ErrorType.REFRESH) {
             getView().showComments(products);
        } else if (errorType == ErrorType.JINGMO) {
             getView().showMoreComments(products);
        }
    }


    /**
     * productId and tUserId are each sent only when ObjectUtils.e accepts them. Passing
     * neither sends only cityCode.
     */
    public void loadScoreClassify(String str, String str2){
        HashMap hashMap = new HashMap();
        if (ObjectUtils.e(str)) {
            hashMap.put("productId", str);
        }
        if (ObjectUtils.e(str2)) {
            hashMap.put("tUserId", str2);
        }
        hashMap.put("cityCode", UserCache.getInstance().getServiceAddress().getCityCode());

        this.api.commentCountByScoreClassify(RequestBody.create(MediaType.parse("application/json"), p.g(hashMap))).compose(responseTransformer()).subscribe(scoreClassifyBean -> onScoreClassify(scoreClassifyBean), errorConsumer(ErrorType.PAGE));
    }

    /**
     * scoreClassify is left out when num is null. queryImage is sent only as true, so false and
     * absent mean the same to the server.
     */
    public void loadStoreProductsPaged(ErrorType type , String str, Integer num, boolean z, String str2, int i2){
        HashMap hashMap = new HashMap();
        hashMap.put("storeId", str);
        if (ObjectUtils.f(num)) {
            hashMap.put("scoreClassify", num);
        }
        if (z) {
            hashMap.put("queryImage", Boolean.valueOf(z));
        }
        if (ObjectUtils.e(str2)) {
            hashMap.put("tag", str2);
        }
        hashMap.put("pageNum", Integer.valueOf(i2));
        hashMap.put("cityCode", UserCache.getInstance().getServiceAddress().getCityCode());

        // The caller's type decides both the view method for a success and how an error is
        // handled.
        this.api.storeCommentList(RequestBody.create(MediaType.parse("application/json"), p.g(hashMap))).compose(responseTransformer()).subscribe(products -> dispatchStoreProducts(type, products), errorConsumer(type));
    }

    /**
     * This takes no paging or tag, and its result goes to showCommentTags.
     */
    public void loadStoreProducts(String str, Integer num, boolean z){
        HashMap hashMap = new HashMap();
        hashMap.put("storeId", str);
        if (ObjectUtils.f(num)) {
            hashMap.put("scoreClassify", num);
        }
        if (z) {
            hashMap.put("queryImage", Boolean.valueOf(z));
        }
        hashMap.put("cityCode", UserCache.getInstance().getServiceAddress().getCityCode());

        this.api.storeCommentCountGroupByTag(RequestBody.create(MediaType.parse("application/json"), p.g(hashMap))).compose(responseTransformer()).subscribe(products -> onStoreProducts(products), errorConsumer(ErrorType.PAGE));
    }

    public void loadStoreClassify(String str){
        HashMap hashMap = new HashMap();
        hashMap.put("storeId", str);
        hashMap.put("cityCode", UserCache.getInstance().getServiceAddress().getCityCode());

        this.api.storeCommentCountByScoreClassify(RequestBody.create(MediaType.parse("application/json"), p.g(hashMap))).compose(responseTransformer()).subscribe(scoreClassifyBean -> onScoreClassifyByStore(scoreClassifyBean), errorConsumer(ErrorType.PAGE));
    }

    /**
     * This uses the same optional-field rules as loadProducts, without tag and pageNum. Its result
     * goes to showCommentTags.
     */
    public void loadProductScores(String str, String str2, Integer num, boolean z) {
        HashMap hashMap = new HashMap();
        if (ObjectUtils.e(str)) {
            hashMap.put("productId", str);
        }
        if (ObjectUtils.e(str2)) {
            hashMap.put("tUserId", str2);
        }
        if (ObjectUtils.f(num)) {
            hashMap.put("scoreClassify", num);
        }
        if (z) {
            hashMap.put("queryImage", Boolean.valueOf(z));
        }
        hashMap.put("cityCode", UserCache.getInstance().getServiceAddress().getCityCode());

        this.api.getCommentCountGroupByTag(RequestBody.create(MediaType.parse("application/json"), p.g(hashMap))).compose(responseTransformer()).subscribe(products -> onScoreProducts(products), errorConsumer(ErrorType.PAGE));
    }

    /**
     * num1 is the page number and is always sent. Every other filter is left out when it is empty,
     * null or false.
     */
    public void loadProducts(ErrorType type, String str, String str2, Integer num, boolean z, String str3, int num1) {

        HashMap hashMap = new HashMap();
                if (ObjectUtils.e(str)) {
                    hashMap.put("productId", str);
                }
                if (ObjectUtils.e(str2)) {
                    hashMap.put("tUserId", str2);
                }
                if (ObjectUtils.f(num)) {
                    hashMap.put("scoreClassify", num);
                }
                if (z) {
                    hashMap.put("queryImage", Boolean.valueOf(z));
                }
                if (ObjectUtils.e(str3)) {
                    hashMap.put("tag", str3);
                }
                hashMap.put("pageNum", Integer.valueOf(num1));

                hashMap.put("cityCode", UserCache.getInstance().getServiceAddress().getCityCode());

                this.api.getProductOrTechnicianCommentList(RequestBody.create(MediaType.parse("application/json"), p.g(hashMap))).compose(responseTransformer()).subscribe(products -> dispatchProducts(type, products), errorConsumer(type));
    }


    /**
     * The id goes to likeComment, and the returned string is shown through showCommentError.
     */
    public void loadDetailById(int num) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", Integer.valueOf(num));
        this.api.likeComment(RequestBody.create(MediaType.parse("application/json"), p.g(hashMap))).compose(responseTransformer()).subscribe(str -> onCommentError(str), errorConsumer(ErrorType.JINGMO));
    }

}
