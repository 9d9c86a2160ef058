// Stand-in for SVGAPlayer-Android: dynamic replacements for an animation (none here).
package com.opensource.svgaplayer;

public class SVGADynamicEntity {
}
