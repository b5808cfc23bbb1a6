// Stand-in for Yandex Mobile Ads' ButtonAppearance: the look of a native ad's button.
package com.yandex.mobile.ads.nativeads.template.appearance;

public final class ButtonAppearance {
    public final TextAppearance textAppearance;
    public final int normalColor;
    public final int pressedColor;
    public final float borderWidth;

    ButtonAppearance(Builder builder) {
        this.textAppearance = builder.textAppearance;
        this.normalColor = builder.normalColor;
        this.pressedColor = builder.pressedColor;
        this.borderWidth = builder.borderWidth;
    }

    public static final class Builder {
        TextAppearance textAppearance;
        int normalColor;
        int pressedColor;
        float borderWidth;

        public Builder setTextAppearance(TextAppearance textAppearance) {
            this.textAppearance = textAppearance;
            return this;
        }

        public Builder setNormalColor(int normalColor) {
            this.normalColor = normalColor;
            return this;
        }

        public Builder setPressedColor(int pressedColor) {
            this.pressedColor = pressedColor;
            return this;
        }

        public Builder setBorderWidth(float borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public ButtonAppearance build() {
            return new ButtonAppearance(this);
        }
    }
}
