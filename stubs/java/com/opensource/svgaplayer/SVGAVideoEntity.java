// Stand-in for SVGAPlayer-Android: a loaded animation file (its bytes are not kept: nothing renders them).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }
}
