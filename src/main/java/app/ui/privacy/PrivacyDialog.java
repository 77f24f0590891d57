/*
 * Shows a full-width privacy consent dialog that cannot be cancelled and whose body text holds two
 * tappable agreement titles. The constructor inflates the layout and wires both buttons. onCreate
 * then builds the styled text, coloring and linking each title by character offsets into the
 * assembled string. Each button runs the listener the caller set, or just dismisses the dialog
 * when none is set.
 */
package app.ui.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import app.config.WebUrls;

import com.st.main.R;
import com.st.publiclib.databinding.PublicDialogYinsiBinding;

public class PrivacyDialog extends Dialog {


    /**
     * Public so callers can reach the layout's views; it is set in the constructor before the
     * buttons are wired.
     */
    public PublicDialogYinsiBinding binding;

    /**
     * Read only when a button is tapped, so they can be set any time before that; null means the
     * button just dismisses.
     */
    public View.OnClickListener leftClickListener;
    public View.OnClickListener rightClickListener;

    public PrivacyDialog(@NonNull Context context) {
        super(context);

        binding = PublicDialogYinsiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindClicks();
    }

    /**
     * When a listener is set the dialog is not dismissed here, so the listener must dismiss it
     * itself if that is wanted.
     */
    private void onLeftClick(View v) {
        if (leftClickListener == null) {
            dismiss();
            return;
        }

        leftClickListener.onClick(v);
    }

    private void onRightClick(View v) {
        if (rightClickListener == null) {
            dismiss();
            return;
        }

        rightClickListener.onClick(v);
    }

    public void bindClicks() {
        binding.leftTv.setOnClickListener(v -> onLeftClick(v));
        binding.rightTv.setOnClickListener(v -> onRightClick(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both cancel paths off, back presses and outside taps do nothing, so only the two
        // buttons can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Stretches the window to screen width; the changed attributes must be written back for
        // this to take effect.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        // Lets the layout's own background show instead of the default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        String yhxy = StringUtils.getString(R.string.public_yhxy_1);
        String yszc = StringUtils.getString(R.string.public_yszc_1);

        String content = "为了更好的保护您的权益,请您务必阅读、充分理解" + yhxy + "和" + yszc + "各条款," +
                "包括但不限于: " + "为向您提供基本服务,我们会收集、处理您必要的个人信息，系统将以弹框提示征求您的授权。\n" +
                "1.地理位置：经授权，我们会收集您的地理位置信息，以便提供更契合您需求的页面展示、产品或服务(比如展示所在位置附近的门店等)，您有权拒绝或撤回授权，拒绝或撤回授权后可能会影响正常使用；\n" +
                "2.未经您同意，我们不会从第三方获取、共享或向其提供您的信息；\n" +
                "3.您可以查询、更正、删除您的个人信息或注销您的帐号。\n\n" +
                "如您同意以上协议,请点击\"同意\"并开始使用我们的产品和服务!";

        // 23 is the length of the text in front of the first agreement title
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        // Spans use [start, end) offsets. With a 6-character user agreement title, this span
        // covers 23 to 29, the single joining character sits at 29 and the privacy title starts at
        // 30. Changing the text before either title shifts these ranges.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.ui_main)), 23, (23 + yhxy.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Opens the user agreement in the web activity through its ARouter path, passing a title
        // and a URL.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/main/webActivity")
                        .withString("title", StringUtils.getString(R.string.public_yhxy))
                        .withString("url", WebUrls.USER_AGREEMENT_URL).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline, so the title is marked only by the color span.
                ds.setUnderlineText(false);
            }
        }, 23, (23 + yhxy.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(com.st.publiclib.R.color.ui_main)), (23 + yhxy.length() + 1), (23 + yhxy.length() + 1 + yszc.length()),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Uses the same route as the first link, with an extra textZoom value for the
                // privacy page.
                ARouter.getInstance().build("/main/webActivity")
                        .withString("title", StringUtils.getString(com.st.publiclib.R.string.public_yszc))
                        .withString("url", WebUrls.PRIVACY_URL)
                        .withInt("textZoom", 300).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, (23 + yhxy.length() + 1), (23 + yhxy.length() + 1 + yszc.length()), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        binding.contentTv.setText(spannableString);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped title from being shaded.
        binding.contentTv.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
    }

    public void setOnLeftClickListener(View.OnClickListener clickListener) {
        leftClickListener = clickListener;
    }

    public void setOnRightClickListener(View.OnClickListener clickListener) {
        rightClickListener = clickListener;
    }

}
