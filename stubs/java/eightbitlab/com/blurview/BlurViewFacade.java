/*
 * Stand-in for eightbitlab.com.blurview.BlurViewFacade (Dimezis BlurView, no registry serves it).
 */
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {
    BlurViewFacade windowBackground(Drawable windowBackground);

    BlurViewFacade blurAlgorithm(BlurAlgorithm algorithm);

    BlurViewFacade blurRadius(float radius);

    BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix);
}
