/*
 * Builds the consent sentence asking the user to accept the terms and allow reading the phone
 * number. It holds an operator-specific terms title, then the user agreement and privacy policy
 * titles, each tinted with the main UI color and clickable. A click routes through ARouter to the
 * in-app web page for that document. The singleton keeps the chosen title and URL in fields, and
 * the first click handler reads agreementUrl at click time, so a later buildAgreementText call
 * changes where earlier text links to.
 */
package app.login;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.config.WebUrls;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;

import com.st.publiclib.R;

/**
 * 用户协议显示内容构建
 */
public class AgreementTextBuilder {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static AgreementTextBuilder instance;

    /**
     * Set by buildAgreementText from the operator type. For any type other than 1, 2 or 3, both
     * fields keep the previous call's values, which are empty before the first call.
     */
    public String agreementTitle = "";
    public String agreementUrl = "";

    public static AgreementTextBuilder getInstance() {
        if (null == instance) {
            synchronized (AgreementTextBuilder.class) {
                if (null == instance) {
                    instance = new AgreementTextBuilder();
                }
            }
        }
        return instance;
    }

    public SpannableString buildAgreementText() {
        if (OperatorUtils.getOperatorType() == 1) {
            agreementTitle = "《移动统一认证服务条款》";
            agreementUrl = "https://wap.cmpassport.com/resources/html/contract.html";
        } else if (OperatorUtils.getOperatorType() == 2) {
            agreementTitle = "《联通统一认证服务条款》";
            agreementUrl = "https://ms.zzx9.cn/html/oauth/protocol2.html";
        } else if (OperatorUtils.getOperatorType() == 3) {
            agreementTitle = "《电信统一认证服务条款》";
            agreementUrl = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
        }
        String temp = agreementTitle;
        // The agreement title carries a trailing enumeration comma, so its span covers the comma
        // too.
        String yhxy = StringUtils.getString(R.string.public_yhxy_1) + "、";
        String yszc = StringUtils.getString(R.string.public_yszc_1);
        // Layout is a 2-char lead-in, the operator title, a 1-char connector, the agreement title
        // with its comma, then the privacy title. For example, a 12-char title and a 7-char yhxy
        // give spans 2–14, 15–22 and 22 onward.
        String str = "同意" + temp + "和" + yhxy + yszc + "并授权示例应用获取本机号码";
        SpannableString spannableString = new SpannableString(str);

        // Start offset 2 skips the two-character lead-in before the operator title.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.ui_main)),
                2,
                2 + temp.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Clickable spans receive clicks only when the TextView uses a LinkMovementMethod.
        spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ARouter.getInstance()
                                .build("/main/webActivity")
                                .withString("title", "服务与隐私协议")
                                .withString("url", agreementUrl)
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Not calling super skips the default link color and underline, so the
                        // color comes from the ForegroundColorSpan set before.
                        ds.setUnderlineText(false);
                    }
                },
                2,
                2 + temp.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // temp.length() + 3 is the 2-char lead-in plus the title plus the one-char connector.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.ui_main)),
                temp.length() + 3,
                temp.length() + 3 + yhxy.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ARouter.getInstance()
                                .build("/main/webActivity")
                                .withString("title", StringUtils.getString(R.string.public_yhxy))
                                .withString("url", WebUrls.USER_AGREEMENT_URL)
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                },
                temp.length() + 3,
                temp.length() + 3 + yhxy.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // The privacy title starts right after the agreement title's comma, with no connector. The
        // + 0 terms add nothing.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.ui_main)),
                temp.length() + 3 + yhxy.length() + 0,
                temp.length() + 3 + yhxy.length() + 0 + yszc.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // This link also passes textZoom 300 to the web route. Its end offset works out to the
        // same value as the color span above.
        spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ARouter.getInstance()
                                .build("/main/webActivity")
                                .withString("title", StringUtils.getString(R.string.public_yszc))
                                .withString("url", WebUrls.PRIVACY_URL)
                                .withInt("textZoom", 300)
                                .navigation();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                },
                temp.length() + 3 + yhxy.length() + 0,
                2 + temp.length() + 1 + yhxy.length() + 0 + yszc.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
