/*
 * Declares the HTTP endpoints that the presenters call through Retrofit. Every method returns an
 * RxJava Observable of BaseResponse wrapping the expected payload, and the request is sent only
 * when that Observable is subscribed. GET methods take their arguments as a @QueryMap, so each map
 * entry becomes one query parameter and an empty map sends none. POST methods take a prebuilt
 * body: JSON made by GsonUtils (sometimes an encrypted envelope), or a MultipartBody for file
 * upload.
 */
package app.di;

import com.st.publiclib.bean.mvp.BaseResponse;
import com.st.publiclib.bean.response.common.CommonCityInfoBean;
import com.st.publiclib.bean.response.common.HomeObjectBean;
import com.st.publiclib.bean.response.common.UploadPicBean;
import com.st.publiclib.bean.response.home.HomeAppVersionBean;
import com.st.publiclib.bean.response.home.HomeCouponBean;
import com.st.publiclib.bean.response.home.HomeServiceAddressBean;
import com.st.publiclib.bean.response.home.HomeUnreadCountBean;
import com.st.publiclib.bean.response.home.LoginInfoBean;
import com.st.publiclib.bean.response.home.RecommendInfoBean;
import com.st.publiclib.bean.response.home.TypeTabBean;
import com.st.publiclib.bean.response.home.WxLoginInfoBean;
import com.st.publiclib.bean.response.main.CityInfoBean;
import com.st.publiclib.bean.response.main.CommentInfoBean;
import com.st.publiclib.bean.response.main.CommentTagCountBean;
import com.st.publiclib.bean.response.main.MyAddressBean;
import com.st.publiclib.bean.response.main.ScoreClassifyBean;
import com.st.publiclib.bean.response.mine.MineInfoBean;
import com.st.publiclib.bean.response.mine.MineMoreChoseBean;
import com.st.publiclib.bean.response.order.OrderBean;
import com.st.publiclib.bean.response.order.OrderDetailBean;
import com.st.publiclib.bean.response.order.WxPayBean;
import com.st.publiclib.bean.response.order.ZfbPayBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit接口
 */
public interface ApiService {

    /**
     * PhonePresenter.sendVerifyCode posts here a JSON object whose only field, ReqEncyptData,
     * holds the encrypted request; that caller does not read the HomeObjectBean payload.
     */
    @POST("/font/member/smsLoginSend")
    Observable<BaseResponse<HomeObjectBean>> smsLoginSend(@Body RequestBody body);

    @GET("/font/coupon/getMemberUnclaimedCouponListV2")
    Observable<BaseResponse<HomeCouponBean>> getMemberUnclaimedCouponList(@QueryMap Map<String, Object> map);

    @POST("/font/coupon/batchReceiveCouponsV2")
    Observable<BaseResponse<HomeObjectBean>> batchReceiveCoupons(@Body RequestBody body);

    /**
     * Shares its path with selectTypeTab. The parmKey query value picks the stored parameter, e.g.
     * ANDROID_VERSION2_CONTROLLER from AppVersionPresenter or JW_KEFU_PHONE from MinePresenter,
     * and both are read as HomeAppVersionBean.
     */
    @GET("/font/pubParm/selectValueByKey")
    Observable<BaseResponse<HomeAppVersionBean>> selectValueByKey(@QueryMap Map<String, Object> map);

    @POST("/font/member/loginByOneButton")
    Observable<BaseResponse<LoginInfoBean>> loginByOneButton(@Body RequestBody body);

    /**
     * LoginPresenter.loginByWeChat posts the encrypted ReqEncyptData envelope here and hands the
     * resulting LoginInfoBean to its view.
     */
    @POST("/font/member/newAppUserBindMobile")
    Observable<BaseResponse<LoginInfoBean>> newAppUserBindMobile(@Body RequestBody body);

    /**
     * Target of LoginPresenter.loginBySms, which sends the same encrypted envelope and ignores the
     * HomeObjectBean result.
     */
    @POST("/font/member/smsBindPhoneSend")
    Observable<BaseResponse<HomeObjectBean>> smsBindPhoneSend(@Body RequestBody body);

    @POST("/font/member/smsLogin")
    Observable<BaseResponse<LoginInfoBean>> smsLogin(@Body RequestBody body);

    /**
     * AreaPresenter sends query_cityid only when a service address is cached; otherwise the map is
     * empty and no query parameter goes out.
     */
    @GET("/font/jwAddress/queryIndexCurrentMemberAddress")
    Observable<BaseResponse<HomeServiceAddressBean>> queryIndexCurrentMemberAddress(@QueryMap Map<String, Object> map);

    @GET("/font/pubParm/selectIndexValueByKeyV2")
    Observable<BaseResponse<TypeTabBean>> selectIndexValueByKey(@QueryMap Map<String, Object> map);

    /**
     * Same path as pageQueryDirectProductMore; the two differ only in the declared payload type,
     * RecommendInfoBean here.
     */
    @GET("/font/indexQueryV2/pageQueryDirectProduct")
    Observable<BaseResponse<RecommendInfoBean>> pageQueryDirectProduct(@QueryMap Map<String, Object> map);

    @GET("/font/jwNotice/queryAllUnreadMessageCount")
    Observable<BaseResponse<HomeUnreadCountBean>> queryAllUnreadMessageCount(@QueryMap Map<String, Object> map);

    @POST("/font/member/loginByWeChatV2")
    Observable<BaseResponse<WxLoginInfoBean>> loginByWeChat(@Body RequestBody body);

    @GET("/api/aLiPay/aLiPayOrder")
    Observable<BaseResponse<ZfbPayBean>> aliPayOrder(@QueryMap Map<String, Object> map);

    @GET("/api/WxPay/wxPayOrderV2")
    Observable<BaseResponse<WxPayBean>> wxPayOrder(@QueryMap Map<String, Object> map);

    @GET("/font/member/updateMemberDevicePushId")
    Observable<BaseResponse<HomeObjectBean>> updateMemberDevicePushId(@QueryMap Map<String, Object> map);

    /**
     * AreaPresenter asks for a single page: c_page 1, page_size 500, query_isopen 1.
     */
    @GET("/font/area/selectAreasV2")
    Observable<BaseResponse<CommonCityInfoBean>> selectAreas(@QueryMap Map<String, Object> map);

    /**
     * Same path as selectValueByKey, but it declares TypeTabBean, so the same key lookup can be
     * read into a different shape.
     */
    @GET("/font/pubParm/selectValueByKey")
    Observable<BaseResponse<TypeTabBean>> selectTypeTab(@QueryMap Map<String, Object> map);

    /**
     * MinePresenter.loadAds calls this with city_id, query_type and query_ad_type and reads the
     * reply as MineMoreChoseBean.
     */
    @GET("/font/indexQueryV2/pageQueryDirectProduct")
    Observable<BaseResponse<MineMoreChoseBean>> pageQueryDirectProductMore(@QueryMap Map<String, Object> map);

    /**
     * MinePresenter passes an empty map, so the request carries no query parameters.
     */
    @GET("/font/member/queryCurrentMemberInfo")
    Observable<BaseResponse<MineInfoBean>> queryCurrentMemberInfo(@QueryMap Map<String, Object> map);

    @GET("/font/order/pageQueryOrderListByTypeV2")
    Observable<BaseResponse<OrderBean>> pageQueryOrderListByType(@QueryMap Map<String, Object> map);

    /**
     * These order actions are GET requests, and their arguments travel as query parameters taken
     * from the map.
     */
    @GET("/font/order/deleteOrder")
    Observable<BaseResponse<HomeObjectBean>> deleteOrder(@QueryMap Map<String, Object> map);

    @GET("/font/order/cancelOrder")
    Observable<BaseResponse<HomeObjectBean>> cancelOrder(@QueryMap Map<String, Object> map);

    @GET("/font/order/cancelRefund")
    Observable<BaseResponse<HomeObjectBean>> cancelRefund(@QueryMap Map<String, Object> map);

    @GET("/font/order/completeOrder")
    Observable<BaseResponse<HomeObjectBean>> completeOrder(@QueryMap Map<String, Object> map);

    /**
     * Takes no arguments, so the request has neither query parameters nor a body.
     */
    @GET("/api/v3/document/area/GetOpenProvinceGroup")
    Observable<BaseResponse<CityInfoBean>> getOpenProvinceGroup();

    @POST("/api/v3/order/GetUserOrderById")
    Observable<BaseResponse<OrderDetailBean>> getUserOrderById(@Body RequestBody body);

    /**
     * PhonePresenter.changePhone posts plain JSON with zone, newPhone and acode; the String
     * payload is shown as a message.
     */
    @POST("/api/v3/document/changeBindPhone")
    Observable<BaseResponse<String>> changeBindPhone(@Body RequestBody body);

    /**
     * This endpoint and the create-or-update and delete endpoints all declare an ArrayList of
     * MyAddressBean as payload. The address presenters hand that list straight to their views.
     */
    @POST("/api/v3/address/GetMyAddressList")
    Observable<BaseResponse<ArrayList<MyAddressBean>>> getMyAddressList(@Body RequestBody body);

    @POST("/api/v3/sms/validate")
    Observable<BaseResponse<String>> validateSms(@Body RequestBody body);

    /**
     * AddressPresenter.saveAddress posts the caller's map unchanged as JSON; the returned list
     * goes to showMoreAddresses.
     */
    @POST("/api/v3/address/CreateOrUpdateUserAddress")
    Observable<BaseResponse<ArrayList<MyAddressBean>>> createOrUpdateUserAddress(@Body RequestBody body);

    /**
     * Both address presenters post a JSON object with a single numeric id field.
     */
    @POST("/api/v3/address/DeleteAddress")
    Observable<BaseResponse<ArrayList<MyAddressBean>>> deleteAddress(@Body RequestBody body);

    @POST("/api/v3/document/user/unbanchar")
    Observable<BaseResponse<String>> unbanChar(@Body RequestBody body);

    /**
     * Takes a finished MultipartBody, so the caller sets every part and the form type.
     * ImageUploadPresenter adds files parts plus fileDir and fileNameType.
     */
    @POST("/api/v4/oss/filesUpload")
    Observable<BaseResponse<List<UploadPicBean>>> uploadFiles(@Body MultipartBody multipartBody);

    //技师评论
    @POST("/api/v3/product/productOrTechnicianCommentList")
    Observable<BaseResponse<ArrayList<CommentInfoBean>>> getProductOrTechnicianCommentList(@Body RequestBody body);

    //门店评论
    @POST("/api/v3/storeshow/storeCommentList")
    Observable<BaseResponse<ArrayList<CommentInfoBean>>> storeCommentList(@Body RequestBody body);

    //评论分类评分
    @POST("/api/v3/product/commentCountByScoreClassify")
    Observable<BaseResponse<ScoreClassifyBean>> commentCountByScoreClassify(@Body RequestBody body);

    //门店评论分类评分
    @POST("/api/v3/storeshow/commentCountByScoreClassify")
    Observable<BaseResponse<ScoreClassifyBean>> storeCommentCountByScoreClassify(@Body RequestBody body);

    //技师评论标签聚合数据
    @POST("/api/v3/product/commentCountGroupByTag")
    Observable<BaseResponse<ArrayList<CommentTagCountBean>>> getCommentCountGroupByTag(@Body RequestBody body);

    //门店评论标签聚合数据
    @POST("/api/v3/storeshow/commentCountGroupByTag")
    Observable<BaseResponse<ArrayList<CommentTagCountBean>>> storeCommentCountGroupByTag(@Body RequestBody body);

    //评论点赞
    @POST("/api/v3/product/LikeComment")
    Observable<BaseResponse<String>> likeComment(@Body RequestBody body);

    //获取服务人员电话号码
    @POST("/api/v3/order/getOrderUserPhone")
    Observable<BaseResponse<String>> getOrderUserPhone(@Body RequestBody body);

    /**
     * 判断用户是否能聊天
     */
    @POST("/api/v3/custom/canChat")
    Observable<BaseResponse<Map>> canChat(@Body RequestBody body);


}
