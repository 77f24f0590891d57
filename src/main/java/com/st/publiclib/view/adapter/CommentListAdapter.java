/*
 * Binds each comment into one row: author or anonymous placeholder, rating, text, date, view and
 * like counts. It also binds optional product, technician, service and reply blocks, whose
 * visibility follows the constructor flags and forbidNavigation. Taps on the technician and
 * service blocks route through ARouter: type 3 comments open a store page, all others a technician
 * page. Product taps open the product page only when the comment's city code equals the cached
 * service address's and navigation is not forbidden. Attached media is merged into one list, video
 * first, and shown either in a CommentNetworkMediaAdapter grid or in CommentVideoImgView.
 */
package com.st.publiclib.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.UserCache;
import app.login.ImageUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ObjectUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.st.publiclib.R;
import com.st.publiclib.bean.custom.NetworkMediaBean;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.bean.response.main.CommentInfoBean;
import com.st.publiclib.widget.frameLayout.CommentVideoImgView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @asName 评论列表
 */
public class CommentListAdapter extends BaseQuickAdapter<CommentInfoBean, BaseViewHolder> {

    /**
     * Flags set at construction that gate the product, technician and service-info blocks in every
     * row.
     */
    public boolean showProductInfo, showTechInfo, showServiceInfo;
    /**
     * When true, product taps do nothing and the product arrow is hidden. The product block still
     * shows even if showProductInfo is false.
     */
    public boolean forbidNavigation;

    public CommentListAdapter(int layoutResId, List<CommentInfoBean> data, boolean showProductInfo, boolean showTechInfo, boolean showServiceInfo) {
        super(layoutResId, data);
        this.showProductInfo = showProductInfo;
        this.showTechInfo = showTechInfo;
        this.showServiceInfo = showServiceInfo;

    }

    /**
     * Rows bound earlier change only once they are rebound. Product taps, however, check the
     * current value at tap time.
     */
    public void setForbidNavigation(boolean forbidNavigation) {
        this.forbidNavigation = forbidNavigation;
    }

    @Override
    public void convert(BaseViewHolder helper, CommentInfoBean item) {

        // These two children are registered as child-click targets, so their taps reach the
        // adapter's item-child click listener instead of being handled here.
        helper.addOnClickListener(R.id.likeLl);
        helper.addOnClickListener(R.id.deleteCommentSb);
        // The listener is reattached on every convert, so a recycled row's product tap always
        // refers to the current item.
        bindProductClick(helper, item);
        // An isAnonymous value of 1 hides the author: the name becomes 匿名评价 and a null URL is
        // passed to the avatar loader.
        if (item.isAnonymous() == 1) {
            helper.setText(R.id.createUserNameTv, "匿名评价");
            ImageUtils.loadHeadImage(mContext, helper.getView(R.id.createUserAvatorTv), null);
        } else {
            helper.setText(R.id.createUserNameTv, item.getCreateUserName());
            final String zippedUrl = ImageUtils.tailorUrl(item.getCreateUserAvator(), 100);
            ImageUtils.loadHeadImage(mContext, helper.getView(R.id.createUserAvatorTv), zippedUrl);
        }
        ScaleRatingBar ratingBar = helper.getView(R.id.scaleRatingBar);
        ratingBar.setRating(item.getScore());
        helper.setText(R.id.descriptionTv, item.getDescription());
        // The comment time is treated as epoch milliseconds and shown as a date only, with no time
        // of day.
        helper.setText(R.id.timeTv, TimeUtils.millis2String(item.getCommentTime(), "yyyy-MM-dd"));
        // The yzdpIm badge appears only for a positive rank; a zero or negative rank hides it.
        if (item.getRank() > 0) {
            helper.setGone(R.id.yzdpIm, true);
        } else {
            helper.setGone(R.id.yzdpIm, false);
        }
        helper.setText(R.id.viewTv, item.getViewCount() + "");
        // An ifHasLiked value of 1 shows the filled like icon; any other value shows the empty
        // one.
        if (item.getIfHasLiked() == 1) {
            helper.setImageResource(R.id.likeIv, R.drawable.public_zan_true);
        } else {
            helper.setImageResource(R.id.likeIv, R.drawable.public_zan_false);
        }
        helper.setText(R.id.likeTv, item.getLikeCount() + "");

        // The product block appears when product info is requested or navigation is forbidden. It
        // never appears for anonymous comments, and only appears when the product name passes ObjectUtils.isNotEmpty.
        if ((showProductInfo || forbidNavigation) && item.isAnonymous() != 1 && ObjectUtils.isNotEmpty(item.getProductName())) {
            helper.setGone(R.id.serviceProductLl, true);
            helper.setText(R.id.productNameTv, item.getProductName());
            ImageView pictureIv = helper.getView(R.id.productPicture2Iv);
            final String pictureUrl = ImageUtils.tailorUrl(item.getPicture(), 300);
            ImageUtils.loadRoundedImage(mContext, pictureIv, pictureUrl);
        } else {
            helper.setGone(R.id.serviceProductLl, false);
        }

        // The arrow shows where a tap opens the product: same city, navigation allowed.
        if (inServiceCity(item)) {
            helper.setGone(R.id.serviceProductArrow, true);
        } else {
            helper.setGone(R.id.serviceProductArrow, false);
        }

        // This runs after the city check, so forbidding navigation wins over a same-city match.
        if (forbidNavigation) {
            helper.setGone(R.id.serviceProductArrow, false);
        }

        if (showTechInfo) {
            // An empty or null technician name hides the block even when showTechInfo is true.
            if (!TextUtils.isEmpty(item.getTuserName())) {
                helper.setGone(R.id.serviceTechLl, true);
                helper.setText(R.id.techNameTv, item.getTuserName());
                helper.setOnClickListener(R.id.serviceTechLl, view -> {
                    // Type 3 is treated as a store comment and opens the store detail page with
                    // storeId. Every other type opens the technician page with the technician id.
                    if (item.getType() == 3) {
                        ARouter.getInstance()
                                .build("/store/storeDetailActivity")
                                .withInt("id", item.getStoreId())
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/technician/TechDetailActivity")
                                .withString("technicianId", item.getTuserId())
                                .navigation();
                    }
                });
            } else {
                helper.setGone(R.id.serviceTechLl, false);
            }
        } else {
            helper.setGone(R.id.serviceTechLl, false);
        }

        // The reply block shows only when tuserAnswerStatus is 1.
        if (item.getTuserAnswerStatus() == 1) {
            helper.setGone(R.id.techReplyLl, true);
            helper.setText(R.id.techReplyTv, item.getTuserAnswer());
        } else {
            helper.setGone(R.id.techReplyLl, false);
        }

        if (showServiceInfo) {
            helper.setGone(R.id.serviceInfoLl, true);
            ImageView pictureIv = helper.getView(R.id.productPictureIv);
            final String pictureUrl = ImageUtils.tailorUrl(item.getPicture(), 300);
            ImageUtils.loadRoundedImage(mContext, pictureIv, pictureUrl);
            // Price and duration render as, for example, (¥128/60分钟).
            helper.setText(R.id.jgsjTv, "(¥" + item.getPrice() + "/" + item.getServiceTimeMins() + "分钟)");
            helper.setText(R.id.productName2Tv, item.getProductName());
            helper.setText(R.id.techName2Tv, item.getTuserName());
            helper.setOnClickListener(R.id.serviceInfoLl, view -> {
                if (item.getType() == 3) {
                    ARouter.getInstance()
                            .build("/store/storeDetailActivity")
                            .withInt("id", item.getStoreId())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/technician/TechDetailActivity")
                            .withString("technicianId", item.getTuserId())
                            .navigation();
                }
            });

            // Delete is offered only in service-info mode; outside it, both the edit and delete
            // buttons are hidden.
            helper.setGone(R.id.deleteCommentSb, true);

            // An updateFlag of 1 hides the edit button. Any other value shows it, and a tap opens
            // the edit page with the order, comment and technician ids plus a store flag for type
            // 3.
            if (item.getUpdateFlag() == 1) {
                helper.setGone(R.id.updateCommentSb, false);
            } else {
                // 显示，可点击 跳转修改页
                helper.setGone(R.id.updateCommentSb, true);
                helper.getView(R.id.updateCommentSb).setOnClickListener(v ->
                        ARouter.getInstance().build("/order/sendOrUpdateCommentActivity")
                                .withString("technicianId", item.getTuserId())
                                .withInt("orderId", item.getOrderId())
                                .withBoolean("isUpdateComment", true)
                                .withLong("commentId", item.getId())
                                .withBoolean("isStore", item.getType() == 3)
                                .navigation()
                );
            }
        } else {
            helper.setGone(R.id.serviceInfoLl, false);
            helper.setGone(R.id.updateCommentSb, false);
            helper.setGone(R.id.deleteCommentSb, false);

        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        CommentVideoImgView commentVideoImgView = helper.getView(R.id.commentVideoImgView);
        FrameLayout commentFl = helper.getView(R.id.commentFl);

        // Order matters: the single video, if any, goes first and images follow in their
        // comma-separated order. CommentNetworkMediaAdapter's position shift for images depends on
        // this order.
        List<NetworkMediaBean> list = new ArrayList<>();
        boolean hasVideo = false;

        if (!StringUtils.isEmpty(item.getVideos())){
            hasVideo = true;
            NetworkMediaBean networkMediaBean = new NetworkMediaBean(item.getVideos(), 2);
            list.add(networkMediaBean);
        }

        if (!StringUtils.isEmpty(item.getImages())) {
            // Each comma-separated piece becomes one image item, untrimmed; "a.jpg,b.jpg" gives
            // two items.
            String[] arr = item.getImages().split(",");
            for (String img : arr) {
                NetworkMediaBean networkMediaBean = new NetworkMediaBean(img, 1);
                list.add(networkMediaBean);
            }
        }

        if (list.size() == 0) {
            commentFl.setVisibility(View.GONE);
        } else {
            commentFl.setVisibility(View.VISIBLE);
            // The video view takes over only when there is a video plus at least two images. For
            // example, a video and one image (2 items) still use the grid.
            if (!hasVideo || list.size() < 3) {
                commentVideoImgView.setVisibility(View.GONE);

                recyclerView.setVisibility(View.VISIBLE);
                // The span equals the item count up to 3 and is 4 beyond that, so 5 images give a
                // 4-column grid with a second row.
                int spanCount = 0;
                // This check always passes here, because the empty case was handled above.
                if (list.size() > 0) {
                    if (list.size() == 1) {
                        spanCount = 1;
                    }
                    if (list.size() == 2) {
                        spanCount = 2;
                    }
                    if (list.size() == 3) {
                        spanCount = 3;
                    }
                    if (list.size() > 3) {
                        spanCount = 4;
                    }
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
                    // spanCount doubles as the media adapter's display style, so a single item
                    // gets the large style-1 cell. A stats source of -1 posts no statistics
                    // events, and downloads are off.
                    CommentNetworkMediaAdapter adapter = new CommentNetworkMediaAdapter(R.layout.public_adapter_comment_network_media, list, spanCount, -1, -1, false);
                    recyclerView.setAdapter(adapter);
                }
            } else {

                // The custom view receives the whole list, video included.
                commentVideoImgView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                commentVideoImgView.setDataList(list);
            }


        }
    }


    /**
     * Only the listener is set here; whether a tap navigates is decided at tap time by
     * navigateToProduct.
     */
    public final void bindProductClick(BaseViewHolder helper, CommentInfoBean item) {
        helper.setOnClickListener(R.id.serviceProductLl, clickView -> {
            navigateToProduct(item, clickView);
        });
    }

    /** The comment's city is the cached service address's city (none cached: no city matches). */
    private static boolean inServiceCity(CommentInfoBean item) {
        // The cache is read on every call, so a changed address affects later binds and taps.
        ServiceAddressBean address = UserCache.getInstance().getServiceAddress();
        return address != null && TextUtils.equals(item.getCityCode(), address.getCityCode());
    }

    private void navigateToProduct(CommentInfoBean item, View clickView) {
        // Comments from another city, or taps when no address is cached, open nothing.
        if (!inServiceCity(item)) {

            return;
        }

        if (forbidNavigation) {
            return;
        }
        // Opens the product detail page keyed by the comment's productId.
        ARouter.getInstance().build("/home/productDetailActivity")
                .withInt("productId", item.getProductId())
                .navigation();
    }
}
