// Stand-in for SVGAPlayer-Android: a loaded animation file (its raw bytes).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
