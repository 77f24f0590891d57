// Stand-in for MobTech SecVerify's UiSettings (com.mob.secverify.datatype): look of the one-key auth
// page (resource ids for images/dimens, plain ints for colours, as the callers pass them); 0 = default.
package com.mob.secverify.datatype;

public class UiSettings {
    public int startEnterAnim, startExitAnim, finishEnterAnim, finishExitAnim;
    public boolean immersiveTheme, immersiveStatusTextColorBlack, switchAccHidden;
    public int navCloseImgId, navCloseImgOffsetX;
    public int logoImgId, logoWidth, logoHeight, logoOffsetY;
    public Integer numberColor, sloganTextColor, loginBtnTextColor, agreementBaseTextColor;
    public int numberSizeId, numberOffsetY, sloganOffsetY, sloganTextSize;
    public int loginBtnOffsetY, loginBtnImgId, loginBtnWidth, loginBtnHeight;
    public String loginBtnText;
    public int agreementOffsetBottomY, checkboxImgId, agreementColorId, agreementTextSize;
    public CharSequence agreementText;

    public static class Builder {
        private final UiSettings s = new UiSettings();

        public Builder setStartActivityTransitionAnim(int enterAnim, int exitAnim) {
            s.startEnterAnim = enterAnim;
            s.startExitAnim = exitAnim;
            return this;
        }

        public Builder setFinishActivityTransitionAnim(int enterAnim, int exitAnim) {
            s.finishEnterAnim = enterAnim;
            s.finishExitAnim = exitAnim;
            return this;
        }

        public Builder setImmersiveTheme(boolean v) {
            s.immersiveTheme = v;
            return this;
        }

        public Builder setImmersiveStatusTextColorBlack(boolean v) {
            s.immersiveStatusTextColorBlack = v;
            return this;
        }

        public Builder setNavCloseImgId(int drawableId) {
            s.navCloseImgId = drawableId;
            return this;
        }

        public Builder setNavCloseImgOffsetX(int dimenId) {
            s.navCloseImgOffsetX = dimenId;
            return this;
        }

        public Builder setLogoImgId(int drawableId) {
            s.logoImgId = drawableId;
            return this;
        }

        public Builder setLogoWidth(int dimenId) {
            s.logoWidth = dimenId;
            return this;
        }

        public Builder setLogoHeight(int dimenId) {
            s.logoHeight = dimenId;
            return this;
        }

        public Builder setLogoOffsetY(int dimenId) {
            s.logoOffsetY = dimenId;
            return this;
        }

        public Builder setNumberColorId(int color) {
            s.numberColor = color;
            return this;
        }

        public Builder setNumberSizeId(int dimenId) {
            s.numberSizeId = dimenId;
            return this;
        }

        public Builder setNumberOffsetY(int dimenId) {
            s.numberOffsetY = dimenId;
            return this;
        }

        public Builder setSloganOffsetY(int dimenId) {
            s.sloganOffsetY = dimenId;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            s.sloganTextColor = color;
            return this;
        }

        public Builder setSloganTextSize(int dimenId) {
            s.sloganTextSize = dimenId;
            return this;
        }

        public Builder setLoginBtnOffsetY(int dimenId) {
            s.loginBtnOffsetY = dimenId;
            return this;
        }

        public Builder setLoginBtnImgId(int drawableId) {
            s.loginBtnImgId = drawableId;
            return this;
        }

        public Builder setLoginBtnWidth(int dimenId) {
            s.loginBtnWidth = dimenId;
            return this;
        }

        public Builder setLoginBtnHeight(int dimenId) {
            s.loginBtnHeight = dimenId;
            return this;
        }

        public Builder setLoginBtnTextId(String text) {
            s.loginBtnText = text;
            return this;
        }

        public Builder setLoginBtnTextColorId(int color) {
            s.loginBtnTextColor = color;
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            s.switchAccHidden = hidden;
            return this;
        }

        public Builder setAgreementOffsetBottomY(int dimenId) {
            s.agreementOffsetBottomY = dimenId;
            return this;
        }

        public Builder setCheckboxImgId(int drawableId) {
            s.checkboxImgId = drawableId;
            return this;
        }

        public Builder setAgreementColorId(int colorResId) {
            s.agreementColorId = colorResId;
            return this;
        }

        public Builder setAgreementTextSize(int dimenId) {
            s.agreementTextSize = dimenId;
            return this;
        }

        public Builder setAgreementBaseTextColorId(int color) {
            s.agreementBaseTextColor = color;
            return this;
        }

        public Builder setAgreementText(CharSequence text) {
            s.agreementText = text;
            return this;
        }

        public UiSettings build() {
            return s;
        }
    }
}
