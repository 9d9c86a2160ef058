package app.listeners;

public final class SvgaPlayerHolder implements sb.b_2 {

    public final SvgaLoader loader;

    public SvgaPlayerHolder(SvgaLoader svgaLoader) {
        this.loader = svgaLoader;
    }
}
