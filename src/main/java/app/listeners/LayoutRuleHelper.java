/*
 * Moves a view between the right and left edges of its RelativeLayout parent by editing its layout
 * rules. Each of the six overloads works the same way for an ImageView, LinearLayout or TextView:
 * it takes the view's existing RelativeLayout.LayoutParams, sets one ALIGN_PARENT rule to TRUE,
 * clears the opposite one with 0 and returns that same params object. Clearing the opposite rule
 * keeps the view from being pinned to both edges at once.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LayoutRuleHelper {
    public final RelativeLayout.LayoutParams alignToRight(ImageView imageView) {
        // The cast requires the view's parent to be a RelativeLayout; any other LayoutParams type
        // throws ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        return params;
    }

    public final RelativeLayout.LayoutParams alignToRight(LinearLayout linearLayout) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        return params;
    }

    public final RelativeLayout.LayoutParams alignToRight(TextView textView) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        return params;
    }

    public final RelativeLayout.LayoutParams alignToLeft(ImageView imageView) {
        // The returned object is the one the view already holds and is changed in place, so the
        // view's params are altered even if the caller ignores the result.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        return params;
    }

    public final RelativeLayout.LayoutParams alignToLeft(LinearLayout linearLayout) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        return params;
    }

    public final RelativeLayout.LayoutParams alignToLeft(TextView textView) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        return params;
    }
}
