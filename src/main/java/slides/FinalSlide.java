/*
 * Same centred TextView as WelcomeSlide, showing the final string.
 */
package slides;

import com.velvitec.transparent.livewallpaper.R;

/**
 * Last intro slide.
 */
public class FinalSlide extends WelcomeSlide {
    @Override
    public int text() {
        return R.string.slide_final;
    }
}
