// Stand-in for Yandex Mobile Ads' TextAppearance: the colour and size of a native ad's text.
package com.yandex.mobile.ads.nativeads.template.appearance;

public final class TextAppearance {
    public final int textColor;
    public final float textSize;

    TextAppearance(int textColor, float textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public static final class Builder {
        private int textColor;
        private float textSize;

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public TextAppearance build() {
            return new TextAppearance(textColor, textSize);
        }
    }
}
