package carousel;

import com.synnapps.carouselview.ImageClickListener;

/**
 * Told which photo of the member detail slider was tapped. The screen hands it nothing to act on,
 * so a tap is accepted and does nothing.
 */
public final class SliderImageClickListener implements ImageClickListener {
    @Override
    public void onClick(int position) {

        // do nothing

    }
}
