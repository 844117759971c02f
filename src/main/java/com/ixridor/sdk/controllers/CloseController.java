/*
 * Owns the close button for a container view that must implement CloseController.Listener, and
 * forwards button clicks to that container. Two flags decide what the user sees. enabled shows or
 * hides the button view itself, and the image is drawn only when enabled is true and
 * useCustomClose is false. The class also builds RelativeLayout params for the button and computes
 * tap frames for a ClosePositionRules position. destroy detaches the button and drops both
 * references, so methods that touch closeView must not be called after it.
 */
package com.ixridor.sdk.controllers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixridor.sdk.entities.ClosePositionRules;
import com.ixridor.sdk.resources.CloseImageButton;
import com.ixridor.sdk.utils.Utils;

public class CloseController {


    public interface Listener {
        /**
         * Custom close button clicked callback
         */
        public void onCloseClick();
    }

    private Listener listener;

    private CloseImageButton closeView;
    private boolean enabled = false;
    private boolean useCustomClose = true;

    /**
     * Rejects a null container and one that does not implement Listener, because the container
     * becomes the click target.
     */
    public CloseController(View container) {

        if (container == null) {
            throw new IllegalArgumentException("Error initializing close controller. View cannot be null!");
        }

        if (!(container instanceof Listener)) {
            throw new IllegalArgumentException("Error initializing close controller. View must implement CloseController.Listener!");
        }

        listener = (Listener) container;

        if (closeView == null) {
            closeView = new CloseImageButton(container.getContext());
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCloseClick();
                    }
                }
            });
            closeView.getBitmapByDensity(container.getContext());
            // The button starts hidden, since enabled is still false here.
            setEnabled(enabled);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // GONE removes the button from layout entirely, while changeVisibility only decides
        // whether its image is shown.
        closeView.setVisibility(enabled ? View.VISIBLE: View.GONE);
        changeVisibility();
    }

    public void setUseCustomClose(boolean useCustomClose) {
        this.useCustomClose = useCustomClose;
        changeVisibility();
    }

    public void setVisible(boolean isVisible) {
        // The meaning is inverted: a visible close image means the custom close is not used.
        setUseCustomClose(!isVisible);
    }

    private void changeVisibility() {
        closeView.setShowImage(enabled && !this.useCustomClose);
    }

    /**
     * Layout params for close image
     */
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        closeView.setLayoutParams(params);
    }

    public RelativeLayout.LayoutParams getStandardLayoutParams() {
        // 32 dp plus 18 dp gives a 50 dp square, pinned to the top-right corner.
        int base = Utils.dpToPx(32) + Utils.dpToPx(18);

        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(base, base);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        return closeParams;
    }

    /**
     * Each value is passed to addRule, so callers pass RelativeLayout rule constants such as
     * ALIGN_PARENT_BOTTOM.
     */
    public RelativeLayout.LayoutParams getCustomLayoutParams(int... position) {
        int base = Utils.dpToPx(32) + Utils.dpToPx(18);

        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(base, base);
        for (int p : position) {
            closeParams.addRule(p);
        }
        return closeParams;
    }

    public void destroy() {
        listener = null;
        // The parent check lets this run on a button that was never attached.
        if (closeView != null && closeView.getParent() != null) {
            ((ViewGroup)closeView.getParent()).removeView(closeView);
        }
        closeView = null;
    }

    public Rect measureCloseBounds(ClosePositionRules closeRule, Rect containerFrame) {

        // An all -1 rect is returned when no rule is given.
        Rect closeTapFrame = new Rect(-1, -1, -1, -1);

        if (closeRule == null) {
            return closeTapFrame;
        }

        // The first switch picks a 50-unit band at the top or bottom, and the second picks the
        // horizontal band, in the container's units with no dp conversion. For example,
        // BOTTOM_CENTER in (0,0,320,480) gives (135,430,185,480).
        switch (closeRule) {
            case TOP_LEFT:
            case TOP_CENTER:
            case TOP_RIGHT:
                closeTapFrame.top = containerFrame.top;
                closeTapFrame.bottom = containerFrame.top + 50;
                break;
            case BOTTOM_LEFT:
            case BOTTOM_CENTER:
            case BOTTOM_RIGHT:
                closeTapFrame.top = containerFrame.bottom - 50;
                closeTapFrame.bottom = containerFrame.bottom;
                break;
        }

        switch (closeRule) {
            case TOP_LEFT:
            case BOTTOM_LEFT:
                closeTapFrame.left = containerFrame.left;
                closeTapFrame.right = containerFrame.left + 50;
                break;
            case TOP_CENTER:
            case BOTTOM_CENTER:
                closeTapFrame.left = containerFrame.centerX() - 25;
                closeTapFrame.right = containerFrame.centerX() + 25;
                break;
            case TOP_RIGHT:
            case BOTTOM_RIGHT:
                closeTapFrame.left = containerFrame.right - 50;
                closeTapFrame.right = containerFrame.right;
                break;
        }

        return closeTapFrame;
    }

    public CloseImageButton getCloseView() {
        return this.closeView;
    }
}
