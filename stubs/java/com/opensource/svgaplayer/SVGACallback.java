// Stand-in for SVGAPlayer-Android (not served here): told when an SVGAImageView's animation ends.
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onFinished() {
    }
}
