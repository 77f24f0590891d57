/*
 * Hosts four comment tabs (all, pictures/videos, latest, low score) for either a store or a
 * product; a non-empty storeId selects the store requests in every load step. lazyLoad shows a
 * loading view and makes the first presenter request. showScoreClassify stores the tab counts and
 * sends a second request. showCommentTags stores the tags and requests a page of comments.
 * showCommentsRefresh then builds one routed list fragment per tab and the tab strip. Only the
 * first tab is given the tags and comments loaded here; the other tabs load their own. The tab
 * titles read tabCounts, so showScoreClassify must have run before showCommentsRefresh.
 */
package com.st.main.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import app.di.DaggerActivityComponent;
import app.presenter.ScoreClassifyPresenter;
import app.ui.view.CommentView;
import app.di2.AppComponent;
import app.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.st.main.R;
import com.st.main.databinding.MainFragmentUserCommentBinding;
import com.st.publiclib.base.BaseFragmentPagerAdapter;
import com.st.publiclib.base.BaseLazyFragment;
import com.st.publiclib.bean.response.main.CommentInfoBean;
import com.st.publiclib.bean.response.main.CommentTagCountBean;
import com.st.publiclib.bean.response.main.ScoreClassifyBean;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 评价维度界面
 */

@Route(path = "/main/userCommentFragment")
public class UserCommentFragment extends BaseLazyFragment<MainFragmentUserCommentBinding> implements PageLoadFrameLayout.PageLoadListener, CommentView {


    /**
     * Null until setupActivityComponent injects it, so no load method can run before that.
     */
    @Inject
    public ScoreClassifyPresenter presenter;

    @Autowired
    public String productId;
    @Autowired
    public String tUserId;
    /**
     * The generated ARouter injector fills these three fields from the arguments. An empty or null
     * storeId makes every request below fall back to productId and tUserId.
     */
    @Autowired
    public String storeId; //门店id

    /**
     * Kept from showCommentTags and handed to the first tab. It stays null if showCommentsRefresh
     * runs first.
     */
    public ArrayList<CommentTagCountBean> commentTags; //评价标签


    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels. Their index decides the scoreClassify and queryImage each tab gets in
     * showCommentsRefresh, and it must match tabCounts index for index.
     */
    public List<String> titles = CollectionUtils.newArrayList(new String[]{"全部", "图片/视频", "最新", "低分"});
    /**
     * Counts shown in brackets after each title, in the same order as titles.
     */
    public List<String> tabCounts;


    @Override
    public void onCreate2(Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {

    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // The presenter only exists after this build, so attachView has to come after it.
        DaggerActivityComponent.builder()
                .appModule(appComponent)
                .build()
                .injectUserCommentFragment(this);
        presenter.attachView(this, this);

    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void lazyLoad() {
        // Wraps mainLayout in the loading frame and registers this fragment as its listener, so a
        // retry comes back through onRetry.
        loadFrameLayout.attach(binding.mainLayout, this);
        loadData();
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        loadFrameLayout.showLoading();
        // TextUtils.isEmpty is true for both null and "", so either value takes the product
        // branch.
        if (!TextUtils.isEmpty(storeId)) { //门店商品评价列表
            presenter.loadStoreClassify(storeId);
        } else {
            presenter.loadScoreClassify(productId, tUserId);
        }
    }

    @Override
    public void showScoreClassify(ScoreClassifyBean bean) {
        // Built in the same order as titles (all, images, newest, bad), so tabCounts.get(i) labels
        // tab i.
        tabCounts = CollectionUtils.newArrayList(new String[]{
                bean.getAllStr(),
                bean.getImageNumStr(),
                bean.getNewCommentNumStr(),
                bean.getBadStr()
        });

        // The same store/product choice, this time with scoreClassify 0 and queryImage false, the
        // filters the first tab uses.
        if (!TextUtils.isEmpty(storeId)) { //门店商品评价列表
            presenter.loadStoreProducts(storeId, 0, false);
        } else {
            presenter.loadProductScores(productId, tUserId, 0, false);
        }
    }


    @Override
    public void showCommentTags(ArrayList<CommentTagCountBean> commentTags) {

        // Requests page currentPage with a null label, so no tag filter is applied. The tags are
        // saved so showCommentsRefresh can pass them to the first tab.
        if (!TextUtils.isEmpty(storeId)) { //门店商品评价列表
            presenter.loadStoreProductsPaged(BasePresenter.ErrorType.PAGE, storeId, 0, false, null, currentPage);
        } else {
            presenter.loadProducts(BasePresenter.ErrorType.PAGE, productId, tUserId, 0, false, null, currentPage);
        }
        this.commentTags = commentTags;
    }

    @Override
    public void showComments(ArrayList<CommentInfoBean> comments) {

    }

    @Override
    public void showMoreComments(ArrayList<CommentInfoBean> comments) {

    }

    @Override
    public void showCommentError(String errorId) {

    }

    @Override
    public void showCommentsRefresh(ArrayList<CommentInfoBean> comments) {
        // Hides the loading view, then rebuilds every tab. Clearing fragments first keeps a second
        // call from doubling the list.
        loadFrameLayout.showContent();

        //初始化tab和list
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            int scoreClassify;
            boolean queryImage;
            // Maps the tab index to its filters: 0 gives 0/false, 1 gives 0/true, 2 gives 4/false
            // and 3 gives 3/false. Any index past the fourth gets -1/false.
            switch (i) {
                case 1:   //图片视频
                    queryImage = true;
                    scoreClassify = 0;
                    break;
                case 2:  //最新
                    queryImage = false;
                    scoreClassify = 4;
                    break;
                case 3: //低分
                    scoreClassify = 3;
                    queryImage = false;
                    break;
                case 0: //全部
                    queryImage = false;
                    scoreClassify = 0;
                    break;
                default:
                    queryImage = false;
                    scoreClassify = -1;
            }


            // Tab 0 receives the comments and tags already loaded here, so it shows them without a
            // request. Its queryImage is not passed, so it reads false.
            if (i == 0) {  //全部TAB使用父fragment
                Fragment fragment = (Fragment) ARouter.getInstance().build("/main/userCommentListFragment")
                        .withBoolean("isFirstTab", true)
                        .withInt("scoreClassify", scoreClassify)
                        .withString("productId", productId)
                        .withString("tUserId", tUserId)
                        .withString("storeId", storeId)
                        .withSerializable("commentTagList", commentTags)
                        .withSerializable("commentInfoList", comments)
                        .navigation();
                fragments.add(fragment);

            } else {
                // The other tabs get only the ids and their filters, and they request their own
                // data when they lazy-load.
                Fragment fragment = (Fragment) ARouter.getInstance().build("/main/userCommentListFragment")
                        .withBoolean("isFirstTab", false)
                        .withInt("scoreClassify", scoreClassify)
                        .withString("productId", productId)
                        .withString("tUserId", tUserId)
                        .withString("storeId", storeId)
                        .withBoolean("queryImage", queryImage)
                        .navigation();
                fragments.add(fragment);
            }
        }

        // A new adapter is set on each call, so a retry replaces the old tab fragments.
        BaseFragmentPagerAdapter pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        //初始化Tab
        initTabIndicator();
    }


    /**
     * 初始化Tab
     */
    private void initTabIndicator() {
        // Adjust mode splits the width among the four titles instead of letting the strip scroll.
        CommonNavigator indicatorNavigator = new CommonNavigator(context2);
        indicatorNavigator.setAdjustMode(true);
        indicatorNavigator.setBackgroundColor(Color.WHITE);
        indicatorNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView colorTransitionPagerTitleView = new CommonPagerTitleView(context);
                View layout = LayoutInflater.from(context).inflate(R.layout.public_comment_title_layout, null);
                TextView titleTv = layout.findViewById(R.id.titleTv);
                TextView titleSumTv = layout.findViewById(R.id.titleSumTv);
                LinearLayout tabLl = layout.findViewById(R.id.tabLl);
                titleTv.setText(titles.get(index));
                // tabCounts needs at least titles.size() entries. For example, if getImageNumStr
                // returned "12", tab 1 would read "(12)".
                titleSumTv.setText("(" + tabCounts.get(index) + ")");

                colorTransitionPagerTitleView.setContentView(layout);
                // Selection is shown by swapping the text colours and the rounded background. The
                // scroll-progress callbacks below do nothing.
                colorTransitionPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleTv.setTextColor(ColorUtils.getColor(R.color.ui_c_333333));
                        titleSumTv.setTextColor(ColorUtils.getColor(R.color.ui_c_333333));
                        tabLl.setBackgroundResource(R.drawable.public_radius_ff7e9_88dp);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleTv.setTextColor(ColorUtils.getColor(R.color.ui_main));
                        titleSumTv.setTextColor(ColorUtils.getColor(R.color.ui_main));
                        tabLl.setBackgroundResource(R.drawable.public_radius_ff7e9_select_88dp);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                // A tap moves the pager. The pager binding then reports the new page to the
                // navigator, which calls onSelected.
                colorTransitionPagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returns a line indicator only when StringUtils.isEmpty(tUserId) is false. Its colour is
                // transparent, so the selected tab is shown by the title background swap above.
                if (!StringUtils.isEmpty(tUserId)) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // Mode 2 is LinePagerIndicator.MODE_EXACTLY, so the fixed 60dp width set below
                    // is used.
                    indicator.setMode(2);
                    indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                    indicator.setLineWidth(UIUtil.dip2px(context, 60.0));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(ColorUtils.getColor(R.color.transparent));
                    return indicator;
                }

                return null;
            }
        });

        binding.magicIndicator.setNavigator(indicatorNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so both swipes and
        // taps in selectPage update the titles.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

    }

    /**
     * 选择页面
     *
     * @param index
     * @param v
     */
    private void selectPage(int index, View v) {
        // The clicked view is ignored; only the index is used.
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public MainFragmentUserCommentBinding getPresenter() {
        // Inflates a new MainFragmentUserCommentBinding with this fragment's layout inflater and
        // returns it.
        return MainFragmentUserCommentBinding.inflate(getLayoutInflater());
    }


}
