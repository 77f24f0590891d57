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

import e.a.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import k.x.f_2;
import k.x.o;
import k.x.u;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Retrofit接口
 */
public interface ApiService {

    @o("/font/member/smsLoginSend")
    h_2<BaseResponse<HomeObjectBean>> smsLoginSend(@k.x.a_2 RequestBody body);

    @f_2("/font/coupon/getMemberUnclaimedCouponListV2")
    h_2<BaseResponse<HomeCouponBean>> getMemberUnclaimedCouponList(@u Map<String, Object> map);

    @o("/font/coupon/batchReceiveCouponsV2")
    h_2<BaseResponse<HomeObjectBean>> batchReceiveCoupons(@k.x.a_2 RequestBody body);

    /**
     * Several screens share this call. The parmKey entry picks which value comes back, such as
     * ANDROID_VERSION2_CONTROLLER or JW_KEFU_PHONE, and both are read into HomeAppVersionBean.
     */
    @f_2("/font/pubParm/selectValueByKey")
    h_2<BaseResponse<HomeAppVersionBean>> selectValueByKey(@u Map<String, Object> map);

    @o("/font/member/loginByOneButton")
    h_2<BaseResponse<LoginInfoBean>> loginByOneButton(@k.x.a_2 RequestBody body);

    /**
     * LoginPresenter.loginByWeChat posts here, not to loginByWeChat, with a body holding only the
     * encrypted ReqEncyptData field.
     */
    @o("/font/member/newAppUserBindMobile")
    h_2<BaseResponse<LoginInfoBean>> newAppUserBindMobile(@k.x.a_2 RequestBody body);

    /**
     * LoginPresenter.loginBySms posts its encrypted envelope here and ignores the reply.
     */
    @o("/font/member/smsBindPhoneSend")
    h_2<BaseResponse<HomeObjectBean>> smsBindPhoneSend(@k.x.a_2 RequestBody body);

    @o("/font/member/smsLogin")
    h_2<BaseResponse<LoginInfoBean>> smsLogin(@k.x.a_2 RequestBody body);

    @f_2("/font/jwAddress/queryIndexCurrentMemberAddress")
    h_2<BaseResponse<HomeServiceAddressBean>> queryIndexCurrentMemberAddress(@u Map<String, Object> map);

    @f_2("/font/pubParm/selectIndexValueByKeyV2")
    h_2<BaseResponse<TypeTabBean>> selectIndexValueByKey(@u Map<String, Object> map);

    @f_2("/font/indexQueryV2/pageQueryDirectProduct")
    h_2<BaseResponse<RecommendInfoBean>> pageQueryDirectProduct(@u Map<String, Object> map);

    @f_2("/font/jwNotice/queryAllUnreadMessageCount")
    h_2<BaseResponse<HomeUnreadCountBean>> queryAllUnreadMessageCount(@u Map<String, Object> map);

    @o("/font/member/loginByWeChatV2")
    h_2<BaseResponse<WxLoginInfoBean>> loginByWeChat(@k.x.a_2 RequestBody body);

    @f_2("/api/aLiPay/aLiPayOrder")
    h_2<BaseResponse<ZfbPayBean>> aliPayOrder(@u Map<String, Object> map);

    @f_2("/api/WxPay/wxPayOrderV2")
    h_2<BaseResponse<WxPayBean>> wxPayOrder(@u Map<String, Object> map);

    @f_2("/font/member/updateMemberDevicePushId")
    h_2<BaseResponse<HomeObjectBean>> updateMemberDevicePushId(@u Map<String, Object> map);

    @f_2("/font/area/selectAreasV2")
    h_2<BaseResponse<CommonCityInfoBean>> selectAreas(@u Map<String, Object> map);

    /**
     * This uses the same path as selectValueByKey, but the reply is read into TypeTabBean. The
     * bean has to match what the server returns for the chosen key.
     */
    @f_2("/font/pubParm/selectValueByKey")
    h_2<BaseResponse<TypeTabBean>> selectTypeTab(@u Map<String, Object> map);

    /**
     * This uses the same path as pageQueryDirectProduct, but the reply is read into
     * MineMoreChoseBean instead of RecommendInfoBean.
     */
    @f_2("/font/indexQueryV2/pageQueryDirectProduct")
    h_2<BaseResponse<MineMoreChoseBean>> pageQueryDirectProductMore(@u Map<String, Object> map);

    @f_2("/font/member/queryCurrentMemberInfo")
    h_2<BaseResponse<MineInfoBean>> queryCurrentMemberInfo(@u Map<String, Object> map);

    @f_2("/font/order/pageQueryOrderListByTypeV2")
    h_2<BaseResponse<OrderBean>> pageQueryOrderListByType(@u Map<String, Object> map);

    @f_2("/font/order/deleteOrder")
    h_2<BaseResponse<HomeObjectBean>> deleteOrder(@u Map<String, Object> map);

    @f_2("/font/order/cancelOrder")
    h_2<BaseResponse<HomeObjectBean>> cancelOrder(@u Map<String, Object> map);

    @f_2("/font/order/cancelRefund")
    h_2<BaseResponse<HomeObjectBean>> cancelRefund(@u Map<String, Object> map);

    @f_2("/font/order/completeOrder")
    h_2<BaseResponse<HomeObjectBean>> completeOrder(@u Map<String, Object> map);

    /**
     * This is the only call that takes no parameters.
     */
    @f_2("/api/v3/document/area/GetOpenProvinceGroup")
    h_2<BaseResponse<CityInfoBean>> getOpenProvinceGroup();

    @o("/api/v3/order/GetUserOrderById")
    h_2<BaseResponse<OrderDetailBean>> getUserOrderById(@k.x.a_2 RequestBody body);

    @o("/api/v3/document/changeBindPhone")
    h_2<BaseResponse<String>> changeBindPhone(@k.x.a_2 RequestBody body);

    @o("/api/v3/address/GetMyAddressList")
    h_2<BaseResponse<ArrayList<MyAddressBean>>> getMyAddressList(@k.x.a_2 RequestBody body);

    @o("/api/v3/sms/validate")
    h_2<BaseResponse<String>> validateSms(@k.x.a_2 RequestBody body);

    /**
     * Create/update and delete both answer with an address list rather than a single address.
     * Presenters hand that list straight to the view.
     */
    @o("/api/v3/address/CreateOrUpdateUserAddress")
    h_2<BaseResponse<ArrayList<MyAddressBean>>> createOrUpdateUserAddress(@k.x.a_2 RequestBody body);

    @o("/api/v3/address/DeleteAddress")
    h_2<BaseResponse<ArrayList<MyAddressBean>>> deleteAddress(@k.x.a_2 RequestBody body);

    @o("/api/v3/document/user/unbanchar")
    h_2<BaseResponse<String>> unbanChar(@k.x.a_2 RequestBody body);

    /**
     * Takes a fully built MultipartBody. ImageUploadPresenter adds the files, fileDir and
     * fileNameType parts before calling.
     */
    @o("/api/v4/oss/filesUpload")
    h_2<BaseResponse<List<UploadPicBean>>> uploadFiles(@k.x.a_2 MultipartBody multipartBody);

    //技师评论
    @o("/api/v3/product/productOrTechnicianCommentList")
    h_2<BaseResponse<ArrayList<CommentInfoBean>>> getProductOrTechnicianCommentList(@k.x.a_2 RequestBody body);

    //门店评论
    @o("/api/v3/storeshow/storeCommentList")
    h_2<BaseResponse<ArrayList<CommentInfoBean>>> storeCommentList(@k.x.a_2 RequestBody body);

    //评论分类评分
    @o("/api/v3/product/commentCountByScoreClassify")
    h_2<BaseResponse<ScoreClassifyBean>> commentCountByScoreClassify(@k.x.a_2 RequestBody body);

    //门店评论分类评分
    @o("/api/v3/storeshow/commentCountByScoreClassify")
    h_2<BaseResponse<ScoreClassifyBean>> storeCommentCountByScoreClassify(@k.x.a_2 RequestBody body);

    //技师评论标签聚合数据
    @o("/api/v3/product/commentCountGroupByTag")
    h_2<BaseResponse<ArrayList<CommentTagCountBean>>> getCommentCountGroupByTag(@k.x.a_2 RequestBody body);

    //门店评论标签聚合数据
    @o("/api/v3/storeshow/commentCountGroupByTag")
    h_2<BaseResponse<ArrayList<CommentTagCountBean>>> storeCommentCountGroupByTag(@k.x.a_2 RequestBody body);

    //评论点赞
    @o("/api/v3/product/LikeComment")
    h_2<BaseResponse<String>> likeComment(@k.x.a_2 RequestBody body);

    //获取服务人员电话号码
    @o("/api/v3/order/getOrderUserPhone")
    h_2<BaseResponse<String>> getOrderUserPhone(@k.x.a_2 RequestBody body);

    /**
     * 判断用户是否能聊天
     */
    @o("/api/v3/custom/canChat")
    h_2<BaseResponse<Map>> canChat(@k.x.a_2 RequestBody body);


}
