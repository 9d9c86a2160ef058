// Stand-in for SVGAPlayer-Android: told when an SVGAImageView's animation ends.
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onFinished() {
    }
}
