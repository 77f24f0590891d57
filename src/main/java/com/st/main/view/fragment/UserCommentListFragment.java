/*
 * Shows one comment tab: a header of label filters above a paged list of comments that can be
 * liked, for either a store or a product, chosen by a non-empty storeId. The first tab receives
 * its tags and first comments from the parent and renders them in lazyLoad. Every other tab shows
 * a loading view and requests them itself with its own scoreClassify and queryImage. Picking a
 * label resets to page 1 and reloads with that label. Load-more raises currentPage and sends the
 * current label. A like tap records the row so showCommentError can flip its liked state and
 * count.
 */
package com.st.main.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.di.DaggerActivityComponent;
import app.presenter.ScoreClassifyPresenter;
import app.ui.view.CommentView;
import app.di2.AppComponent;
import app.mvp.BasePresenter;
import app.login.UserHelper;
import app.text.parse.NumberParser;

import com.blankj.utilcode.util.BusUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.st.common.widget.recycleview.RecycleViewDivider;
import com.st.main.R;
import com.st.main.databinding.MainFragmentUserCommentListBinding;
import com.st.publiclib.base.BaseActivity;
import com.st.publiclib.base.BaseLazyFragment;
import com.st.publiclib.bean.response.main.CommentInfoBean;
import com.st.publiclib.bean.response.main.CommentTagCountBean;
import com.st.publiclib.bean.response.main.ScoreClassifyBean;
import com.st.publiclib.view.adapter.CommentListAdapter;
import com.st.ui.widget.loadingView.custom.PageLoadFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 评价详情列表界面
 */


@Route(path = "/main/userCommentListFragment")
public class UserCommentListFragment extends BaseLazyFragment<MainFragmentUserCommentListBinding> implements PageLoadFrameLayout.PageLoadListener, CommentView {


    @Inject
    public ScoreClassifyPresenter presenter;

    @Autowired
    public boolean isFirstTab;
    /**
     * Filter sent with every request, set by the parent per tab: 0, 4 or 3, or 0 together with
     * queryImage true for the images tab.
     */
    @Autowired
    public int scoreClassify;
    @Autowired
    public boolean queryImage;
    @Autowired
    public String productId;
    @Autowired
    public String tUserId;
    @Autowired
    public String storeId; //门店id

    /**
     * The labels are built from this list in order, so LabelsView position n maps to entry n here.
     */
    @Autowired
    public ArrayList<CommentTagCountBean> commentTagList;
    @Autowired
    public ArrayList<CommentInfoBean> commentInfoList;


    public ArrayList<CommentInfoBean> comments = new ArrayList<>(); //评价详情列表
    public CommentListAdapter adapter;
    /**
     * Data index of the last like tap, read by showCommentError. It is never cleared, so a later
     * call reuses the last tap.
     */
    public int clickedPosition; //点击点赞时记录下点击的位置

    public View headerView;
    public LabelsView labelsView; //评价标签
    /**
     * null means no label filter. The value is sent with load-more and label requests.
     */
    public String selectedLabel; //当前选中的标签

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        // setListener and showCommentsRefresh both use headerView and labelsView, so this step
        // must run before either of them.
        headerView = View.inflate(context2, R.layout.main_fragment_user_comment_label, null);
        labelsView = headerView.findViewById(R.id.labelsLv);//添加评论标签
    }


    @Override
    public void setListener() {
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        labelsView.setOnSelectChangeIntercept((label, data, selected, checked, position) -> onLabelSelectChange(label, data, selected, checked, position));
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        DaggerActivityComponent.builder()
                .appModule(appComponent)
                .build()
                .injectUserCommentListFragment(this);
        presenter.attachView(this, this);

    }

    @Override
    public void onRetry() {
        loadData();
    }

    /**
     * 结束宿主Activity
     */
    @BusUtils.Bus(tag = "8010")
    public void closeScreen() {
        ((BaseActivity) context2).finish();
    }

    @Override
    public void lazyLoad() {
        // The first tab never attaches the loading frame. commentTagList must be non-null here,
        // because showCommentTags loops over it.
        if (isFirstTab) {
            showCommentTags(commentTagList);
            showCommentsRefresh(commentInfoList);
        } else {
            loadFrameLayout.attach(binding.mainLayout, this);
            loadData();
        }
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        loadFrameLayout.showLoading();
        // First request of a tab other than the first, using this tab's own filters.
        if (!TextUtils.isEmpty(storeId)) { //门店商品评价列表
            presenter.loadStoreProducts(storeId, scoreClassify, queryImage);
        } else {
            presenter.loadProductScores(productId, tUserId, scoreClassify, queryImage);
        }
    }

    @Override
    public void showScoreClassify(ScoreClassifyBean bean) {
    }

    @Override
    public void showCommentTags(ArrayList<CommentTagCountBean> commentTags) {
        this.commentTagList = commentTags;

        if (!isFirstTab) { //tab0在lazyLoad中调用
            // Paging restarts before the page-1 request, which carries no label filter.
            currentPage = 1;
            if (!TextUtils.isEmpty(storeId)) { //门店商品评价列表
                presenter.loadStoreProductsPaged(BasePresenter.ErrorType.PAGE, storeId, scoreClassify, queryImage, null, currentPage);
            } else {
                presenter.loadProducts(BasePresenter.ErrorType.PAGE, productId, tUserId, scoreClassify, queryImage, null, currentPage);
            }
        }

        List<String> labels = new ArrayList<>(); //标签名
        for (CommentTagCountBean countBean : commentTags) {
            // For example, a tag labelled "Good" with count string "8" shows as "Good 8".
            labels.add(countBean.getLabel() + " " + countBean.getCountStr()); //标签名 + 数量
        }
        // The labels keep the order of commentTagList, which onLabelSelectChange relies on to map
        // a position to a label.
        labelsView.setLabels(labels);
    }


    @Override
    public void showComments(ArrayList<CommentInfoBean> comments) {
        // Appends a page to the list. An empty page calls refreshLayout.finishLoadMoreWithNoMoreData() and any other page
        // calls b().
        this.comments.addAll(comments);
        adapter.notifyDataSetChanged();
        if (comments.size() == 0)
            refreshLayout.finishLoadMoreWithNoMoreData();
        else
            refreshLayout.finishLoadMore();
        firstPage = currentPage;

    }

    @Override
    public void showMoreComments(ArrayList<CommentInfoBean> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        adapter.notifyDataSetChanged();
        // A new filter pages from 1 again, so load-more works again after "no more data".
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showCommentError(String errorId) {
        // Flips the like on the row saved by onItemChildClick. Liked 0 with 5 likes becomes liked
        // 1 with 6. Liked 1 with 0 likes becomes liked 0, and the count stays at 0.
        CommentInfoBean bean = this.comments.get(clickedPosition);
        if (bean.getIfHasLiked() == 0) {
            bean.setIfHasLiked(1);
            bean.setLikeCount(bean.getLikeCount() + 1);
        } else {
            bean.setIfHasLiked(0);
            if (bean.getLikeCount() != 0) bean.setLikeCount(bean.getLikeCount() - 1);

        }
        // Adds 1 because the label header occupies adapter row 0, while clickedPosition is an
        // index into comments.
        adapter.notifyItemChanged(clickedPosition + 1);

    }

    @Override
    public void showCommentsRefresh(ArrayList<CommentInfoBean> comments) {

        this.comments.clear();
        this.comments.addAll(comments);

        // Only tabs that attached the loading frame in lazyLoad switch it to content.
        if (!isFirstTab)
            loadFrameLayout.showContent();
        // Set up already (a retry): only the rows change; the header and divider stay.
        if (binding.recyclerView.getAdapter() != null) {
            adapter.notifyDataSetChanged();
            return;
        }

        // One-time list setup. Turning off change animations lets notifyItemChanged redraw a liked
        // row without the cross-fade.
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(context2, 0, 1, Color.parseColor("#DFE0E3"), false));
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The first two flags are true when tUserId and productId are neither empty nor zero
        // according to NumberParser; the third is always false.
        adapter = new CommentListAdapter(R.layout.public_adapter_comment_list, this.comments, !NumberParser.isEmptyOrZero(tUserId), !NumberParser.isEmptyOrZero(productId), false);
        if (!TextUtils.isEmpty(storeId)) {
            adapter.setForbidNavigation(true);
        }
        View emptyView = View.inflate(context2, com.st.publiclib.R.layout.public_adapter_empty, null);
        // setHeaderAndEmpty(true) keeps the label header on screen while the empty view shows, so
        // a label can still be changed when there are no results.
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(emptyView);
        adapter.addHeaderView(headerView);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * MainFragmentUserCommentListBinding inflate
     *
     * @return
     */
    @Override
    public MainFragmentUserCommentListBinding getPresenter() {
        return MainFragmentUserCommentListBinding.inflate(getLayoutInflater());
    }

    /**
     * 列表item点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the like area reacts, and only for a logged-in user. The position is saved
        // before the request so showCommentError can find the row.
        if (view.getId() == R.id.likeLl) { //点赞
            if (UserHelper.isLoggedIn()) {
                clickedPosition = position;
                presenter.likeComment(comments.get(position).getId());
            }
        }
    }

    /**
     * 加载更多
     *
     * @param refresh
     */
    private void loadMore(RefreshLayout refresh) {
        // Raises the page before sending it. For example, the first load-more after a reset to 1
        // asks for page 2 with the current label.
        currentPage++;
        if (!TextUtils.isEmpty(storeId)) { //门店商品评价列表
            presenter.loadStoreProductsPaged(BasePresenter.ErrorType.REFRESH, storeId, scoreClassify, queryImage, selectedLabel, currentPage);
        } else {
            presenter.loadProducts(BasePresenter.ErrorType.REFRESH, productId, tUserId, scoreClassify, queryImage, selectedLabel, currentPage);
        }
    }


    /**
     * 点击标签
     *
     * @param label
     * @param data
     * @param selected
     * @param isClick
     * @param position
     * @return
     */
    private boolean onLabelSelectChange(TextView label, Object data, boolean selected, boolean isClick, int position) {
        // The fourth flag chooses between filtering by the tapped tag's label and clearing the
        // filter to null. Either way the list reloads from page 1.
        if (isClick) {
            selectedLabel = commentTagList.get(position).getLabel();
        } else {
            selectedLabel = null;
        }

        currentPage = 1;
        if (!TextUtils.isEmpty(storeId)) { //门店商品评价列表
            presenter.loadStoreProductsPaged(BasePresenter.ErrorType.JINGMO, storeId, scoreClassify, queryImage, selectedLabel, currentPage);
        } else {
            presenter.loadProducts(BasePresenter.ErrorType.JINGMO, productId, tUserId, scoreClassify, queryImage, selectedLabel, currentPage);
        }
        return false;
    }

}
