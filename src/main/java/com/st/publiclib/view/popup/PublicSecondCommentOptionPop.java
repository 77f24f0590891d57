/*
 * Bottom action sheet for a reply nested under a comment. It reuses the comment option layout with
 * the pin row hidden. Callers fill the public fields before onCreate. Reply, delete and report
 * each pass firstIndex and secondIndex to SecondCommentOptionListener: reply after dismiss, and
 * the other two before it.
 */
package com.st.publiclib.view.popup;

import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.st.publiclib.R;
import com.st.publiclib.databinding.PublicPopupTrendCommentOptionBinding;

public class PublicSecondCommentOptionPop extends BottomPopupView {

    /**
     * Together with secondIndex this locates the entry, and both are passed back to the listener
     * unchanged.
     */
    public int firstIndex;
    public int secondIndex;
    public String nickName;
    public String content;
    public boolean showDelete;

    /**
     * Used with no null check in every action handler, so it must be set before any tap.
     */
    public SecondCommentOptionListener listener;

    protected PublicSecondCommentOptionPop() {
        super(null);
    }

    public PublicPopupTrendCommentOptionBinding binding;

    @Override
    public void onCreate() {
        super.onCreate();
        binding = PublicPopupTrendCommentOptionBinding.bind(getPopupImplView());

        bindView();
        setListener();
    }

    public final void bindView() {
        ((View) binding.topTv.getParent()).setVisibility(View.GONE);
        // String concatenation turns a null nickName or content into the text "null".
        binding.contentTv.setText(nickName + ": " + content);

        if (showDelete) {
            ((View) binding.deleteTv.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) binding.deleteTv.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.public_popup_trend_comment_option;
    }

    public final void setListener() {
        binding.replyTv.setOnClickListener(this::onReplyClick);
        binding.deleteTv.setOnClickListener(this::onDeleteClick);
        binding.reportTv.setOnClickListener(this::onReportClick);
        binding.cancelTv.setOnClickListener(this::onCancelClick);
    }

    private void onReplyClick(View v) {
        dismiss();
        listener.onReply(firstIndex, secondIndex);
    }

    private void onDeleteClick(View v) {
        listener.onDelete(firstIndex, secondIndex);
        dismiss();
    }

    private void onReportClick(View v) {
        listener.onReport(firstIndex, secondIndex);
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public interface SecondCommentOptionListener {
        void onReply(int firstIndex, int secondIndex);

        void onDelete(int firstIndex, int secondIndex);

        void onReport(int firstIndex, int secondIndex);
    }
}
