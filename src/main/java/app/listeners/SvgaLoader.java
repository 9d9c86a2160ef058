/*
 * Plays SVGA animations from a queue of URLs in an SVGAImageView. playNext parses the head of urls
 * with parser and, on success, sets it as the view's drawable and starts it, leaving that URL at
 * the head. On a parse error or a bad URL it removes the head and recurses, so failures skip ahead
 * until one plays or the queue empties, where finishPlayback stops a running animation. parser and
 * urls must be assigned before playNext is called.
 */
package app.listeners;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;
import java.util.ArrayList;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import java.util.Objects;

public final class SvgaLoader {
    public Context context;
    public SVGAImageView imageView;
    public SVGAParser parser;
    public ArrayList<String> urls;

    public SvgaLoader(Context context, SVGAImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    // Plays the first queued URL; on failure drops it and tries the next one
    public final void playNext() {
        if (this.urls.size() > 0) {
            try {
                this.parser.decodeFromURL(new URL(this.urls.get(0)), new SVGAParser.ParseCompletion() {
                    @Override
                    public final void onComplete(SVGAVideoEntity videoItem) {
                        Objects.requireNonNull(videoItem, "videoItem");
                        SVGADrawable drawable = new SVGADrawable(videoItem, new SVGADynamicEntity());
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
        // Stops only while an animation runs and the queue is empty; getClearsAfterStop decides
        // whether the last frame is cleared.
        if (this.imageView.isAnimating() && this.urls.size() == 0) {
            SVGAImageView sVGAImageView = this.imageView;
            sVGAImageView.stopAnimation(sVGAImageView.getClearsAfterStop());
        }
    }
}
