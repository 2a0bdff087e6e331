/*
 * Stand-in for eightbitlab.com.blurview.BlurAlgorithm (Dimezis BlurView, no registry serves it).
 */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();
}
