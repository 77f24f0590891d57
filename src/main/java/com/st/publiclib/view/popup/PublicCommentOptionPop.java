/*
 * Bottom action sheet for one comment, offering pin or unpin, delete, report and cancel. onCreate
 * binds the layout, fills the views from comment and showDelete, and then wires the buttons. Each
 * action passes the stored position to CommentOptionListener and dismisses the sheet; cancel only
 * dismisses.
 */
package com.st.publiclib.view.popup;

import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.st.publiclib.R;
import com.st.publiclib.bean.response.trend.TrendCommentBean;
import com.st.publiclib.databinding.PublicPopupTrendCommentOptionBinding;

/**
 * comment and listener are used without checks, so both must be set before onCreate runs and before any
 * tap.
 */
public class PublicCommentOptionPop extends BottomPopupView {
    public TrendCommentBean comment;
    /**
     * Index handed back unchanged to every listener callback.
     */
    public int position;
    public boolean showDelete;
    public CommentOptionListener listener;

    public PublicPopupTrendCommentOptionBinding binding;

    /**
     * The superclass gets a null context, and the public fields are assigned after construction.
     */
    protected PublicCommentOptionPop() {
        super(null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = PublicPopupTrendCommentOptionBinding.bind(getPopupImplView());

        bindView();
        setListener();
    }

    public final void bindView() {
        // topStatus 1 shows the unpin label and 0 shows the pin label. Any other value hides the
        // button.
        if (comment.getTopStatus() == 1) {
            binding.topTv.setVisibility(View.VISIBLE);
            binding.topTv.setText("取消置顶");
        } else if (comment.getTopStatus() == 0) {
            binding.topTv.setVisibility(View.VISIBLE);
            binding.topTv.setText("置顶");
        } else {
            binding.topTv.setVisibility(View.GONE);
        }

        // The delete view's parent container is toggled, so the whole row shows or hides, not only
        // the text.
        if (showDelete) {
            ((View) binding.deleteTv.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) binding.deleteTv.getParent()).setVisibility(View.GONE);
        }

        // Example: nickname "A" with content "hello" is shown as "A: hello".
        binding.contentTv.setText(comment.getUserNickName() + ": " + comment.getContent());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_trend_comment_option;
    }

    public final void setListener() {
        binding.replyTv.setOnClickListener((v) -> {
        });
        binding.topTv.setOnClickListener(this::onTopClick);
        binding.deleteTv.setOnClickListener(this::onDeleteClick);
        binding.reportTv.setOnClickListener(this::onReportClick);
        binding.cancelTv.setOnClickListener(this::onCancelClick);
    }

    private void onTopClick(View view) {
        dismiss();
        // The pin action reaches the listener after dismiss has been requested.
        listener.onTop(position);
    }

    /**
     * Delete and report notify the listener before dismiss, while onTopClick calls dismiss first.
     */
    private void onDeleteClick(View view) {
        listener.onDelete(position);
        dismiss();
    }

    private void onReportClick(View view) {
        listener.onReport(position);
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public interface CommentOptionListener {

        void onTop(int position);

        void onDelete(int position);

        void onReport(int position);
    }
}
