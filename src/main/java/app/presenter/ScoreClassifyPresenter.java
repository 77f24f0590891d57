/*
 * Loads review data for products, technicians and stores: score-class counts, tag counts and paged
 * review lists, plus liking a review. Each request builds a map, adds only the optional filters
 * that are set and always adds the city code of the cached service address. It then posts the map
 * as a JSON body. Count results go straight to showScoreClassify or showCommentTags. Paged lists
 * pass through a dispatcher, where the caller's ErrorType picks both the view method and the error
 * handling.
 */
package app.presenter;

import com.blankj.utilcode.util.GsonUtils;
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

public class ScoreClassifyPresenter extends BasePresenter<CommentView> {
    public ApiService api;

    /**
     * Receives the string result of likeComment and shows it through showCommentError. No other
     * request in this class calls it.
     */
    private void onCommentError(String message) throws Exception {
        getView().showCommentError(message);
    }

    private void dispatchProducts(ErrorType type, ArrayList products) throws Exception {

         // PAGE goes to showCommentsRefresh, REFRESH to showComments and JINGMO to
         // showMoreComments. Any other type drops the list. Unlike OrderPresenter, the page number
         // plays no part here.
         if (type == ErrorType.PAGE) {
             getView().showCommentsRefresh(products);
        } else if (type == ErrorType.REFRESH) {
             getView().showComments(products);
        } else if (type == ErrorType.JINGMO) {
             getView().showMoreComments(products);
        }
    }

    /**
     * Product and store tag counts share showCommentTags, so the view cannot tell which request
     * filled it.
     */
    private void onScoreProducts(ArrayList products) throws Exception {
         getView().showCommentTags(products);
    }

    private void onScoreClassify(ScoreClassifyBean scoreClassifyBean) throws Exception {
         getView().showScoreClassify(scoreClassifyBean);
    }

    private void onStoreProducts(ArrayList products) throws Exception {
         getView().showCommentTags(products);
    }

    /**
     * Store score counts reach the same showScoreClassify as product counts.
     */
    private void onScoreClassifyByStore(ScoreClassifyBean scoreClassifyBean) throws Exception {
         getView().showScoreClassify(scoreClassifyBean);
    }

    /**
     * Routes the same way as dispatchProducts, serving the paged store list.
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
     * productId and tUserId are each sent only when ObjectUtils.isNotEmpty accepts them. Passing
     * neither sends only cityCode.
     */
    public void loadScoreClassify(String productId, String tUserId){
        HashMap hashMap = new HashMap();
        if (ObjectUtils.isNotEmpty(productId)) {
            hashMap.put("productId", productId);
        }
        if (ObjectUtils.isNotEmpty(tUserId)) {
            hashMap.put("tUserId", tUserId);
        }
        // cityCode is read from the cached service address without a check. A service address must
        // therefore be cached before any load in this class, or this line throws instead of
        // sending.
        hashMap.put("cityCode", UserCache.getInstance().getServiceAddress().getCityCode());

        // Failures of this count request use PAGE, whatever the caller wants.
        this.api.commentCountByScoreClassify(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap))).compose(responseTransformer()).subscribe(scoreClassifyBean -> onScoreClassify(scoreClassifyBean), errorConsumer(ErrorType.PAGE));
    }

    /**
     * scoreClassify is left out when it is null. queryImage is sent only as true, so false and
     * absent mean the same to the server.
     */
    public void loadStoreProductsPaged(ErrorType type , String storeId, Integer scoreClassify, boolean queryImage, String tag, int page){
        HashMap hashMap = new HashMap();
        hashMap.put("storeId", storeId);
        // ObjectUtils.isNotEmpty on an Integer only rules out null, so a score class of 0 is still
        // sent.
        if (ObjectUtils.isNotEmpty(scoreClassify)) {
            hashMap.put("scoreClassify", scoreClassify);
        }
        if (queryImage) {
            hashMap.put("queryImage", queryImage);
        }
        if (ObjectUtils.isNotEmpty(tag)) {
            hashMap.put("tag", tag);
        }
        // Example: loadStoreProductsPaged(REFRESH, "s1", null, false, "", 2) sends only storeId,
        // pageNum 2 and cityCode. The null class, the false image flag and the empty tag are all
        // left out.
        hashMap.put("pageNum", page);
        hashMap.put("cityCode", UserCache.getInstance().getServiceAddress().getCityCode());

        // The caller's type both routes the result through dispatchStoreProducts and picks the
        // error handling, so success and failure of one call are handled under the same type.
        this.api.storeCommentList(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap))).compose(responseTransformer()).subscribe(products -> dispatchStoreProducts(type, products), errorConsumer(type));
    }

    /**
     * Tag counts for a store, using the same score-class and image filters as its paged list but
     * with no tag or page. Results go to showCommentTags.
     */
    public void loadStoreProducts(String storeId, Integer scoreClassify, boolean queryImage){
        HashMap hashMap = new HashMap();
        hashMap.put("storeId", storeId);
        if (ObjectUtils.isNotEmpty(scoreClassify)) {
            hashMap.put("scoreClassify", scoreClassify);
        }
        if (queryImage) {
            hashMap.put("queryImage", queryImage);
        }
        hashMap.put("cityCode", UserCache.getInstance().getServiceAddress().getCityCode());

        this.api.storeCommentCountGroupByTag(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap))).compose(responseTransformer()).subscribe(products -> onStoreProducts(products), errorConsumer(ErrorType.PAGE));
    }

    /**
     * Score-class counts for a store are filtered only by store and city.
     */
    public void loadStoreClassify(String storeId){
        HashMap hashMap = new HashMap();
        hashMap.put("storeId", storeId);
        hashMap.put("cityCode", UserCache.getInstance().getServiceAddress().getCityCode());

        this.api.storeCommentCountByScoreClassify(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap))).compose(responseTransformer()).subscribe(scoreClassifyBean -> onScoreClassifyByStore(scoreClassifyBean), errorConsumer(ErrorType.PAGE));
    }

    /**
     * Tag counts for a product or technician, filtered like loadScoreClassify plus score class and
     * image flag. Results go to showCommentTags.
     */
    public void loadProductScores(String productId, String tUserId, Integer scoreClassify, boolean queryImage) {
        HashMap hashMap = new HashMap();
        if (ObjectUtils.isNotEmpty(productId)) {
            hashMap.put("productId", productId);
        }
        if (ObjectUtils.isNotEmpty(tUserId)) {
            hashMap.put("tUserId", tUserId);
        }
        if (ObjectUtils.isNotEmpty(scoreClassify)) {
            hashMap.put("scoreClassify", scoreClassify);
        }
        if (queryImage) {
            hashMap.put("queryImage", queryImage);
        }
        hashMap.put("cityCode", UserCache.getInstance().getServiceAddress().getCityCode());

        this.api.getCommentCountGroupByTag(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap))).compose(responseTransformer()).subscribe(products -> onScoreProducts(products), errorConsumer(ErrorType.PAGE));
    }

    /**
     * page is always sent. Every other filter is left out when it is empty,
     * null or false.
     */
    public void loadProducts(ErrorType type, String productId, String tUserId, Integer scoreClassify, boolean queryImage, String tag, int page) {

        HashMap hashMap = new HashMap();
                if (ObjectUtils.isNotEmpty(productId)) {
                    hashMap.put("productId", productId);
                }
                if (ObjectUtils.isNotEmpty(tUserId)) {
                    hashMap.put("tUserId", tUserId);
                }
                if (ObjectUtils.isNotEmpty(scoreClassify)) {
                    hashMap.put("scoreClassify", scoreClassify);
                }
                if (queryImage) {
                    hashMap.put("queryImage", queryImage);
                }
                if (ObjectUtils.isNotEmpty(tag)) {
                    hashMap.put("tag", tag);
                }
                hashMap.put("pageNum", page);

                hashMap.put("cityCode", UserCache.getInstance().getServiceAddress().getCityCode());

                // Each successful page goes through dispatchProducts with the caller's type; for
                // example, JINGMO reaches showMoreComments.
                this.api.getProductOrTechnicianCommentList(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap))).compose(responseTransformer()).subscribe(products -> dispatchProducts(type, products), errorConsumer(type));
    }


    /**
     * Liking sends only the comment id. The string result goes to onCommentError, and failures use
     * JINGMO.
     */
    public void likeComment(int commentId) {
        HashMap hashMap = new HashMap();
        hashMap.put("id", commentId);
        this.api.likeComment(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(hashMap))).compose(responseTransformer()).subscribe(str -> onCommentError(str), errorConsumer(ErrorType.JINGMO));
    }

}
