package app.listeners;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;
import java.util.ArrayList;

public final class SvgaLoader {
    public Context context;
    public SVGAImageView imageView;
    public com.opensource.svgaplayer.SVGAParser parser;
    public ArrayList<String> urls;

    public SvgaLoader(Context context, SVGAImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    // Plays the first queued URL; on failure drops it and tries the next one
    public final void playNext() {
        if (this.urls.size() > 0) {
            try {
                this.parser.decodeFromURL(new URL(this.urls.get(0)), new com.opensource.svgaplayer.SVGAParser.ParseCompletion() {
                    @Override
                    public final void onComplete(com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
                        java.util.Objects.requireNonNull(videoItem, "videoItem");
                        com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem, new com.opensource.svgaplayer.SVGADynamicEntity());
                        SvgaLoader.this.imageView.setImageDrawable(drawable);
                        SvgaLoader.this.imageView.startAnimation();
                    }

                    @Override
                    public final void onError() {
                        if (SvgaLoader.this.urls.size() > 0) {
                            SvgaLoader.this.urls.remove(0);
                            SvgaLoader.this.playNext();
                            return;
                        }
                        SvgaLoader.this.finishPlayback();
                    }
                });
            } catch (Exception e) {
                this.urls.remove(0);
                playNext();
            }
        } else {
            finishPlayback();
        }
    }

    public final void finishPlayback() {
        if (this.imageView.isAnimating() && this.urls.size() == 0) {
            SVGAImageView sVGAImageView = this.imageView;
            sVGAImageView.stopAnimation(sVGAImageView.getClearsAfterStop());
        }
    }
}
