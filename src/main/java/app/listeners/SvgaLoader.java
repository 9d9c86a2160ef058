package app.listeners;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;
import java.util.ArrayList;

public final class SvgaLoader {
    public Context context;
    public SVGAImageView imageView;
    public sb.h_2 parser;
    public ArrayList<String> urls;

    public SvgaLoader(Context context, SVGAImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    // Plays the first queued URL; on failure drops it and tries the next one
    public final void playNext() {
        if (this.urls.size() > 0) {
            try {
                this.parser.d(new URL(this.urls.get(0)), new sb.h_2.d_2() {
                    @Override
                    public final void a(sb.n_2 videoItem) {
                        m7.a_2.j(videoItem, "videoItem");
                        sb.d_2 drawable = new sb.d_2(videoItem, new sb.e_2());
                        SvgaLoader.this.imageView.setImageDrawable(drawable);
                        SvgaLoader.this.imageView.f();
                    }

                    @Override
                    public final void b() {
                        if (SvgaLoader.this.urls.size() > 0) {
                            SvgaLoader.this.urls.remove(0);
                            SvgaLoader.this.playNext();
                            return;
                        }
                        SvgaLoader.this.finishPlayback();
                    }
                });
            } catch (Exception e) {
            }
        } else {
            finishPlayback();
        }
    }

    public final void finishPlayback() {
        if (this.imageView.x && this.urls.size() == 0) {
            SVGAImageView sVGAImageView = this.imageView;
            sVGAImageView.g(sVGAImageView.z);
        }
    }
}
