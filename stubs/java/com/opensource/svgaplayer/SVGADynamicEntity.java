// Stand-in for SVGAPlayer-Android (not served here): dynamic replacements for an animation (none here).
package com.opensource.svgaplayer;

public class SVGADynamicEntity {
}
