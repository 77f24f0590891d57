/*
 * View contract for a comments screen: a score breakdown, tag counts, comment lists and an error
 * message callback.
 */
package app.ui.view;

import com.st.publiclib.bean.response.main.CommentInfoBean;
import com.st.publiclib.bean.response.main.CommentTagCountBean;
import com.st.publiclib.bean.response.main.ScoreClassifyBean;

import app.mvp.BaseView;

import java.util.ArrayList;

/**
 * 评论View
 *
 */
public interface CommentView extends BaseView {

    void showScoreClassify(ScoreClassifyBean bean);

    void showCommentTags(ArrayList<CommentTagCountBean> bean);

    void showComments(ArrayList<CommentInfoBean> bean);

    /**
     * Comment lists arrive through three callbacks, for a plain show, a refresh and more comments,
     * and all three take the same list type.
     */
    void showCommentsRefresh(ArrayList<CommentInfoBean> bean);

    void showMoreComments(ArrayList<CommentInfoBean> bean);

    void showCommentError(String error);
}
