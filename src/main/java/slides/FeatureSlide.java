/*
 * Same centred TextView as WelcomeSlide, showing the feature string.
 */
package slides;

import com.velvitec.transparent.livewallpaper.R;

/**
 * Second intro slide.
 */
public class FeatureSlide extends WelcomeSlide {
    @Override
    public int text() {
        return R.string.slide_feature;
    }
}
