/*
 * Gives ViewPager2 pages a cube-like turn: a page within one page of the centre rotates about the
 * edge it shares with its neighbour, and pages farther out get alpha 0.
 */
package com.renralin.animation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class Pager2_CubeOutTransformer implements ViewPager2.PageTransformer {

    private static final float ROT_MAX = 15.0f;
    private static final float MIN_ALPHA = 1.0f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1) {
            page.setAlpha(0);

        } else if (position <= 0) {
            page.setAlpha(MIN_ALPHA);
            page.setPivotX(page.getWidth());
            page.setPivotY(page.getHeight() / 2);
            // Position -0.5 gives 15 × 0.5 × -1 = -7.5 degrees about the right edge.
            page.setRotationY(ROT_MAX * Math.abs(position) * -1);

        } else if (position <= 1) {
            page.setAlpha(MIN_ALPHA);
            page.setPivotX(0);
            page.setPivotY(page.getHeight() / 2);
            page.setRotationY(ROT_MAX * Math.abs(position));

        } else {
            page.setAlpha(0);
        }
    }


}
