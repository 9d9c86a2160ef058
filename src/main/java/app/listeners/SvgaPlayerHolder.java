package app.listeners;

public final class SvgaPlayerHolder implements com.opensource.svgaplayer.SVGACallback {

    public final SvgaLoader loader;

    public SvgaPlayerHolder(SvgaLoader svgaLoader) {
        this.loader = svgaLoader;
    }
}
