// Stand-in for Yandex Mobile Ads' NativeTemplateAppearance: the look of a native ad template.
package com.yandex.mobile.ads.nativeads.template.appearance;

public final class NativeTemplateAppearance {
    public final ButtonAppearance callToActionAppearance;

    NativeTemplateAppearance(ButtonAppearance callToActionAppearance) {
        this.callToActionAppearance = callToActionAppearance;
    }

    public static final class Builder {
        private ButtonAppearance callToActionAppearance;

        public Builder withCallToActionAppearance(ButtonAppearance callToActionAppearance) {
            this.callToActionAppearance = callToActionAppearance;
            return this;
        }

        public NativeTemplateAppearance build() {
            return new NativeTemplateAppearance(callToActionAppearance);
        }
    }
}
