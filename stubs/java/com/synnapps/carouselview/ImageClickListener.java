// Stand-in for CarouselView: told which page's image was tapped.
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
