package app.listeners;

import com.opensource.svgaplayer.SVGACallback;

public final class SvgaQueueCallback implements SVGACallback {

    public final SvgaLoader loader;

    public SvgaQueueCallback(SvgaLoader svgaLoader) {
        this.loader = svgaLoader;
    }

    // The finished animation leaves the queue and the next queued one plays.
    @Override
    public void onFinished() {
        if (this.loader.urls.size() > 0) {
            this.loader.urls.remove(0);
        }
        this.loader.playNext();
    }
}
