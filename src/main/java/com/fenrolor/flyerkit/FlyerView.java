/*
 * Shows a publication as a pannable, zoomable stack of child layers: a tiled background, image
 * tiles, badges, highlight shading and edge glows. setFlyerId fetches JSON metadata on a
 * background task. setData then stores the content size and hands the tile path and resolutions to
 * the tile layer, and onSizeChanged derives the zoom limits from the view height. Touch gestures,
 * flings, keys and animations all end in scrollTo and setZoomScale. onScrollChanged and
 * setZoomScale push the same offset and scale into every content layer and re-lay out the
 * children, so all layers share one content coordinate system (scroll values are content units,
 * pixels = units × zoom).
 */
package com.fenrolor.flyerkit;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;
import android.widget.OverScroller;

import com.fenrolor.picasso.Picasso;
import com.fenrolor.picasso.Target;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A view that displays publications (flyers and documents).
 */
public final class FlyerView extends ViewGroup {

    /**
     * Mask that normalizeMetaState applies and that the TAB handling in onKeyDown tests; if no
     * bits remain after masking, TAB moves focus forward.
     */
    private static final int META_MODIFIER_MASK = 247;

    /**
     * Pinch zoom; its listener rescales around the focal point and also pans with the fingers'
     * movement.
     */
    private final ScaleGestureDetector mScaleGestureDetector;
    /**
     * Handles taps, long presses, drags and flings; taps are mapped to content coordinates and
     * hit-tested against mTapAnnotations.
     */
    private final GestureDetector      mGestureDetector;
    /**
     * Runs fling physics in pixel units (scroll × zoom); computeScroll divides its positions back
     * into content units.
     */
    private final OverScroller         mScroller;
    private final View                 mBackgroundView;
    private final SimpleFlyerView      mTileLayer;
    private final FlyerViewBadgeLayer  mBadgesLayer;
    private final FlyerViewHighlights  mHighlightsLayer;
    /**
     * Edge glows are drawn in view coordinates and laid out over the whole visible window, without
     * the horizontal centring offset used by the content layers.
     */
    private final EdgeEffects          mEffectsLayer;
    /**
     * Searched in list order during hit testing; the first rectangle that contains the tap wins,
     * so earlier entries take priority where rectangles overlap.
     */
    private final List<TapAnnotation>  mTapAnnotations = new ArrayList<>();

    private FlyerViewListener mFlyerViewListener;
    /**
     * Pending restored position; the next onLayout applies it once sizes are known and then clears
     * it.
     */
    private SavedState        mSavedState;
    private int               mFlyerId;
    /**
     * Content size in content units, as reported by the server; it stays zero until a publication
     * has been loaded.
     */
    private int               mContentWidth;
    private int               mContentHeight;
    /**
     * Screen pixels per content unit. setZoomScale keeps it within [mMinZoomScale, mMaxZoomScale].
     */
    private float             mZoomScale = 1.f;
    /**
     * Set in onSizeChanged to view height / content height, so at this scale the whole content
     * height exactly fills the view.
     */
    private float             mMinZoomScale = 1.f;
    /**
     * Set to the display density, so one content unit is never shown larger than one
     * density-independent pixel.
     */
    private float             mMaxZoomScale = 1.f;
    /**
     * True while a zoomToRect animation runs; zoomToRect returns at once while it is set.
     */
    private boolean           mAnimating;

    /**
     * Listens to {@link FlyerView}-related events.
     */
    @SuppressWarnings("UnusedParameters")
    public interface FlyerViewListener {

        /**
         * Called when a {@link FlyerView} has begun loading a publication.
         */
        void onFlyerLoading(FlyerView view);

        /**
         * Called when a {@link FlyerView} has completed loading a publication.
         *
         * @see FlyerView#setFlyerId(int, String, String, String)
         */
        void onFlyerLoaded(FlyerView view);


        /**
         * Called when a {@link FlyerView} has failed to load a publication.
         *
         * @param exception The exception that occurred during loading or parsing.
         * @see FlyerView#setFlyerId(int, String, String, String)
         */
        void onFlyerLoadError(FlyerView view, Exception exception);


        /**
         * Called when the {@link FlyerView} has scrolled (or zoomed). This is called frequently
         * during scroll events – inexpensive work should be done here.
         */
        void onScroll(FlyerView view);

        /**
         * Called when the {@link FlyerView} has been single tapped.
         *
         * @param view The {@link FlyerView} receiving the tap.
         * @param link The {@link TapAnnotation}, if any, that received the tap.
         * @param x    The x-coordinate of the tap.
         * @param y    The y-coordinate of the tap.
         */
        void onSingleTap(FlyerView view, TapAnnotation link, int x, int y);

        /**
         * Called when the {@link FlyerView} has been double tapped.
         *
         * @param view The {@link FlyerView} receiving the tap.
         * @param link The {@link TapAnnotation}, if any, that received the tap.
         * @param x    The x-coordinate of the tap.
         * @param y    The y-coordinate of the tap.
         */
        void onDoubleTap(FlyerView view, TapAnnotation link, int x, int y);

        /**
         * Called when the {@link FlyerView} has been pressed for a long period of time.
         *
         * @param view The {@link FlyerView} receiving the tap.
         * @param link The {@link TapAnnotation}, if any, that received the tap.
         * @param x    The x-coordinate of the tap.
         * @param y    The y-coordinate of the tap.
         */
        void onLongPress(FlyerView view, TapAnnotation link, int x, int y);
    }

    /**
     * Provides a FlyerViewListener implementation.
     */
    public void setFlyerViewListener(FlyerViewListener flyerViewListener) {
        mFlyerViewListener = flyerViewListener;
    }

    public FlyerViewListener getFlyerViewListener() {
        return mFlyerViewListener;
    }

    /**
     * A link – an area of the screen (in content coordinates) that should respond to taps – that can be added to the
     * {@link FlyerView}.
     *
     * @hide
     */
    public interface TapAnnotation {

        /**
         * Returns the rectangular region (in content coordinates) over which the area should respond to taps.
         */
        RectF getTapRect();
    }

    /**
     * Provides a new set of {@link TapAnnotation}s for the {@link FlyerView}.
     */
    public void setTapAnnotations(List<TapAnnotation> links) {
        // Replaces the list contents instead of the list object, so getTapAnnotations keeps
        // returning the same live list; a null argument leaves it empty.
        mTapAnnotations.clear();
        if (links == null) {
            return;
        }
        for (TapAnnotation link : links) {
            mTapAnnotations.add(link);
        }
    }

    public List<TapAnnotation> getTapAnnotations() {
        // Returns the internal list itself, so changes a caller makes to it affect the hit testing
        // in later taps.
        return mTapAnnotations;
    }

    /**
     * A bit of information to add to the top of the {@link FlyerView}.
     *
     * @hide
     */
    public interface BadgeAnnotation {

        /**
         * Returns the rectangular region (in content coordinates) over which the badge should be shown.
         */
        RectF getBadgeRect();

        /**
         * Returns the badge drawable.
         */
        Drawable getBadgeDrawable();

        /**
         * Returns whether the badge drawable should scale with zoom.
         */
        boolean isZoomIndependent();
    }

    /**
     * Sets a list of {@link BadgeAnnotation}s for the {@link FlyerView} overlay.
     *
     * @hide
     */
    public void setBadgeAnnotations(List<BadgeAnnotation> badges) {
        // The badge layer copies the list and fixes the bounds of badges whose isZoomIndependent
        // returns true at this point.
        mBadgesLayer.setBadgeAnnotations(badges);
    }

    public List<BadgeAnnotation> getBadgeAnnotations() {
        return mBadgesLayer.getBadgeAnnotations();
    }

    /**
     * Sets a list of rectangular regions to be highlighted in the {@link FlyerView} overlay.
     *
     * @hide
     */
    public void setHighlightAnnotations(List<RectF> highlightAnnotations) {
        // The highlight layer copies the list; null turns shading off entirely, while an empty
        // list shades the whole view.
        mHighlightsLayer.setHighlightAnnotations(highlightAnnotations);
    }

    public List<RectF> getHighlightAnnotations() {
        return mHighlightsLayer.getHighlightAnnotations();
    }


    public FlyerView(Context context) {
        this(context, null);
    }

    public FlyerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FlyerView(Context context, AttributeSet attributeSet, int defaultStyle) {
        // Every public constructor ends here; children and detectors must exist before any layout
        // or touch arrives.
        super(context, attributeSet, defaultStyle);

        // Focus is needed for onKeyDown to receive D-pad, zoom and TAB keys; setWillNotDraw(false)
        // keeps this group's own draw pass running.
        setFocusable(true);
        setHorizontalScrollBarEnabled(true);
        setVerticalScrollBarEnabled(true);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        setWillNotDraw(false);

        // Children are added back to front (background, tiles, badges, highlights, edge effects),
        // so each later layer draws over the earlier ones.
        mBackgroundView = new View(context);
        mBackgroundView.setBackgroundResource(R.drawable.flyer_background_tiled);
        addView(mBackgroundView);
        mTileLayer = new SimpleFlyerView(context);
        addView(mTileLayer);
        mBadgesLayer = new FlyerViewBadgeLayer(context);
        addView(mBadgesLayer);
        mHighlightsLayer = new FlyerViewHighlights(context);
        addView(mHighlightsLayer);
        mEffectsLayer = new EdgeEffects(context);
        addView(mEffectsLayer);

        // Keeps the content point under the pinch focus fixed on screen while the scale changes.
        // For example, at zoom 1 with scrollX 0 and focusX 100, the content point is 100; at zoom
        // 2 the new scroll is 100 − 100/2 = 50, and 50 + 100/2 still puts content point 100 under
        // the finger.
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {

            // Focus of the previous scale event; the difference from the current focus turns a
            // two-finger drag into panning.
            float mLastFocusX;
            float mLastFocusY;

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                final float focusX = detector.getFocusX();
                final float focusY = detector.getFocusY();
                final float xRatio = detector.getFocusX() / getWidth();
                final float yRatio = detector.getFocusY() / getHeight();
                // The content point under the focus is computed with the old zoom, before
                // setZoomScale changes mZoomScale.
                final float focusContentX = getScrollX() + (detector.getFocusX() / mZoomScale);
                final float focusContentY = getScrollY() + (detector.getFocusY() / mZoomScale);
                final float invZoom = mZoomScale;
                // setZoomScale clamps the value, so comparing with the old scale tells whether the
                // zoom really changed or stopped at a limit; only a real change puts the tile
                // layer into zooming mode.
                setZoomScale(detector.getScaleFactor() * mZoomScale);
                if (invZoom != mZoomScale) {
                    mTileLayer.setZooming(true);
                }
                // The finger movement since the last event, in pixels, is converted to content
                // units at the new zoom and added to the ideal scroll.
                final float dx = (mLastFocusX - focusX) / mZoomScale;
                final float dy = (mLastFocusY - focusY) / mZoomScale;
                final int idealScrollX = (int) (focusContentX + dx - xRatio * getWidth() / mZoomScale);
                final int idealScrollY = (int) (focusContentY + dy - yRatio * getHeight() / mZoomScale);
                // Clamps scroll to [0, content − visible extent]; when the content is smaller than
                // the window the upper bound is negative and Math.max pins scroll to 0.
                scrollTo(
                    (int) Math.max(0, Math.min(idealScrollX, mContentWidth - (getWidth() / mZoomScale))),
                    (int) Math.max(0, Math.min(idealScrollY, mContentHeight - (getHeight() / mZoomScale))));
                if (mFlyerViewListener != null) {
                    mFlyerViewListener.onScroll(FlyerView.this);
                }
                mLastFocusX = focusX;
                mLastFocusY = focusY;
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Seeding the last focus makes dx and dy zero on the first onScale, so a pinch
                // does not jump.
                mLastFocusX = detector.getFocusX();
                mLastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Leaving zooming mode lets the tile layer pick a resolution, cull and load
                // sharper tiles again.
                mTileLayer.setZooming(false);
            }
        });
        // With quick scale off on KitKat and later, a double-tap-and-drag does not start a scale
        // gesture and the taps reach the gesture detector instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mScaleGestureDetector.setQuickScaleEnabled(false);
        }
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling and lets go of the edge glows; returning
                // true claims the gesture so its later events are delivered.
                mEffectsLayer.releaseEdgeEffects();
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Maps the tap to content coordinates. hOffset is the margin that centres content
                // narrower than the view: with a 1080 px view, 600-unit content at zoom 1.5 (900
                // px) gives 90 px, so a tap at x=540 becomes scrollX + (540−90)/1.5 = scrollX +
                // 300. Y has no offset because layers are never centred vertically.
                float w = mZoomScale;
                int hOffset = (int) Math.max(0, getWidth() - (mContentWidth * mZoomScale)) / 2;
                int sX = getScrollX() + (int) ((e.getX() - hOffset) / w);
                int sY = getScrollY() + (int) (e.getY() / w);

                // Rectangles with zero or negative size are skipped. Left and top edges are
                // inclusive and right and bottom edges exclusive; only the first match is
                // reported.
                for (TapAnnotation link : mTapAnnotations) {
                    RectF rect = link.getTapRect();
                    if ((rect.left >= rect.right || rect.top >= rect.bottom)
                        || sX < rect.left || sX >= rect.right || sY < rect.top || sY >= rect.bottom) {
                        continue;
                    }
                    if (mFlyerViewListener != null) {
                        mFlyerViewListener.onSingleTap(FlyerView.this, link, sX, sY);
                    }
                    return true;
                }

                // A tap that hits no annotation is still reported, with a null link.
                if (mFlyerViewListener != null) {
                    mFlyerViewListener.onSingleTap(FlyerView.this, null, sX, sY);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Same mapping and hit test as a single tap, but reported through onDoubleTap; a
                // double tap does not zoom by itself.
                float w = mZoomScale;
                int hOffset = (int) Math.max(0, getWidth() - (mContentWidth * mZoomScale)) / 2;
                int sX = getScrollX() + (int) ((e.getX() - hOffset) / w);
                int sY = getScrollY() + (int) (e.getY() / w);

                for (TapAnnotation link : mTapAnnotations) {
                    RectF rect = link.getTapRect();
                    if ((rect.left >= rect.right || rect.top >= rect.bottom)
                        || sX < rect.left || sX >= rect.right || sY < rect.top || sY >= rect.bottom) {
                        continue;
                    }
                    if (mFlyerViewListener != null) {
                        mFlyerViewListener.onDoubleTap(FlyerView.this, link, sX, sY);
                    }
                    return true;
                }

                if (mFlyerViewListener != null) {
                    mFlyerViewListener.onDoubleTap(FlyerView.this, null, sX, sY);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Same mapping and hit test as the tap handlers; if nothing matches, the listener
                // receives a null link.
                final float w = mZoomScale;
                int hOffset = (int) Math.max(0, getWidth() - (mContentWidth * mZoomScale)) / 2;
                final int sX = (int) (getScrollX() + ((e.getX() - hOffset) / w));
                final int sY = (int) (getScrollY() + (e.getY() / w));

                for (TapAnnotation link : mTapAnnotations) {
                    final RectF rect = link.getTapRect();
                    if ((rect.left >= rect.right || rect.top >= rect.bottom)
                        || sX < rect.left || sX >= rect.right || sY < rect.top || sY >= rect.bottom) {
                        continue;
                    }
                    // A matching annotation with no listener ends the search without any callback.
                    if (mFlyerViewListener == null) {
                        return;
                    }
                    mFlyerViewListener.onLongPress(FlyerView.this, link, sX, sY);
                    return;
                }

                if (mFlyerViewListener != null) {
                    mFlyerViewListener.onLongPress(FlyerView.this, null, sX, sY);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drag distances arrive in pixels and are divided by zoom: at zoom 2 a 40 px drag
                // moves 20 content units.
                final float zoomScale = mZoomScale;
                final int idealScrollX = (int) (getScrollX() + (distanceX / zoomScale));
                final int idealScrollY = (int) (getScrollY() + (distanceY / zoomScale));
                // Passing an edge starts that edge's glow, with the pull given as the pixel
                // distance divided by the view size.
                if (idealScrollX < 0) {
                    mEffectsLayer.onPullLeft(distanceX / getWidth());
                }
                if (idealScrollX > mContentWidth - (getWidth() / mZoomScale)) {
                    mEffectsLayer.onPullRight(distanceX / getWidth());
                }
                // Vertical glows need zoom above the minimum; at the minimum the content height
                // equals the view height, so there is no vertical scroll range.
                if (idealScrollY < 0 && mZoomScale > mMinZoomScale) {
                    mEffectsLayer.onPullTop(distanceY / getHeight());
                }
                if (idealScrollY > mContentHeight - (getHeight() / mZoomScale) && mZoomScale > mMinZoomScale) {
                    mEffectsLayer.onPullBottom(distanceY / getHeight());
                }
                // The same clamp as in the scale handler keeps scroll inside the content after the
                // glow checks.
                scrollTo(
                    (int) Math.max(0, Math.min(idealScrollX, mContentWidth - (getWidth() / mZoomScale))),
                    (int) Math.max(0, Math.min(idealScrollY, mContentHeight - (getHeight() / mZoomScale))));

                if (mFlyerViewListener != null) {
                    mFlyerViewListener.onScroll(FlyerView.this);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocities are negated because scroll moves opposite to the finger: flinging
                // left reveals content to the right.
                mEffectsLayer.releaseEdgeEffects();
                fling((int) -velocityX, (int) -velocityY);
                return true;
            }
        });

        mScroller = new OverScroller(context);
        // The friction value sets how quickly a fling slows down; fling and computeScroll depend
        // on this scroller.
        mScroller.setFriction(0.03f);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Every scroll change, whether from drag, fling, animation or restore, passes the new
        // offset to the content layers and re-lays out the children so they stay over the visible
        // window.
        mTileLayer.setContentOffset(l, t);
        mBadgesLayer.setContentOffset(l, t);
        mHighlightsLayer.setContentOffset(l, t);
        layoutChildren();
    }

    private void setZoomScale(float zoomScale) {
        // Clamps to [min, max]; for example, with min 0.5 and max 3 a request for 4 becomes 3. If
        // min exceeds max, the outer Math.max makes min win.
        mZoomScale = Math.max(mMinZoomScale, Math.min(zoomScale, mMaxZoomScale));
        mTileLayer.setZoomScale(mZoomScale);
        mBadgesLayer.setZoomScale(mZoomScale);
        mHighlightsLayer.setZoomScale(mZoomScale);
        layoutChildren();
    }

    private void pageLeft() {
        // Each paging method shifts the visible rectangle by its own width or height and lets
        // zoomToRect clamp it to the content and animate.
        RectF visibleRectangle = getVisibleRect();
        visibleRectangle.set(visibleRectangle.left - visibleRectangle.width(),
                             visibleRectangle.top,
                             visibleRectangle.left,
                             visibleRectangle.bottom);
        zoomToRect(visibleRectangle, true);
    }

    private void pageRight() {
        RectF visibleRectangle = getVisibleRect();
        visibleRectangle.set(visibleRectangle.right,
                             visibleRectangle.top,
                             visibleRectangle.right + visibleRectangle.width(),
                             visibleRectangle.bottom);
        zoomToRect(visibleRectangle, true);
    }

    private void pageDown() {
        RectF visibleRectangle = getVisibleRect();
        visibleRectangle.set(visibleRectangle.left,
                             visibleRectangle.bottom,
                             visibleRectangle.right,
                             visibleRectangle.bottom + visibleRectangle.height());
        zoomToRect(visibleRectangle, true);
    }

    private void pageUp() {
        RectF visibleRectangle = getVisibleRect();
        visibleRectangle.set(visibleRectangle.left,
                             visibleRectangle.top - visibleRectangle.height(),
                             visibleRectangle.right,
                             visibleRectangle.top);
        zoomToRect(visibleRectangle, true);
    }

    private void zoomIn() {
        // Targets a 500×500 content-unit square around the current centre. zoomToRect then adjusts
        // it to the view aspect and may snap the scale to the minimum or cap it at 1.
        RectF currentRectangle = getVisibleRect();
        final float x = currentRectangle.centerX();
        final float y = currentRectangle.centerY();
        RectF nextRectangle = new RectF(x - 250, y - 250, x + 250, y + 250);
        zoomToRect(nextRectangle, true);
    }

    private void zoomOut() {
        RectF currentRectangle = getVisibleRect();
        final float x = currentRectangle.centerX();
        final float y = currentRectangle.centerY();
        // A rectangle the size of the view at minimum zoom gives a scale close to the minimum, so
        // zoomToRect snaps it there.
        RectF nextRectangle = new RectF(x - 0.5f * getWidth() / mMinZoomScale,
                                        y - 0.5f * getHeight() / mMinZoomScale,
                                        x + 0.5f * getWidth() / mMinZoomScale,
                                        y + 0.5f * getHeight() / mMinZoomScale);
        zoomToRect(nextRectangle, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Arrow keys page only while the view is not already at that edge (with 0.001 tolerance);
        // at the edge they fall through to super. Equals and minus always zoom, and the centre key
        // toggles between zooming in and out.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (getScrollX() > 0.001) {
                    pageLeft();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (getScrollX() < mContentWidth - (getWidth() / mZoomScale) - 0.001) {
                    pageRight();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (getScrollY() > 0.001) {
                    pageUp();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (getScrollY() < mContentHeight - (getHeight() / mZoomScale) - 0.001) {
                    pageDown();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_EQUALS:
                zoomIn();
                return true;
            case KeyEvent.KEYCODE_MINUS:
                zoomOut();
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (mZoomScale > mMinZoomScale) {
                    zoomOut();
                } else {
                    zoomIn();
                }
                break;
            // TAB is normalized first. With no masked modifiers it moves focus down; with shift it
            // moves focus up. It is consumed in every case.
            case KeyEvent.KEYCODE_TAB: {
                int metaState = normalizeMetaState(event.getMetaState());
                if ((metaState & META_MODIFIER_MASK) == 0) {
                    View nextFocusView = focusSearch(FOCUS_DOWN);
                    if (nextFocusView != null) {
                        nextFocusView.requestFocus();
                    }
                } else if ((metaState & KeyEvent.META_SHIFT_ON) != 0) {
                    View nextFocusView = focusSearch(FOCUS_UP);
                    if (nextFocusView != null) {
                        nextFocusView.requestFocus();
                    }
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Ignores the layout bounds and places children from the current scroll and zoom. A
        // restored state resets zoom to the minimum and centres horizontally on the saved midpoint
        // at the top. For example, left 100 and right 300 give mid 200; with a 1000 px view at
        // zoom 2, scrollX = 200 − 250 = −50, clamped to 0.
        layoutChildren();
        if (mSavedState != null) {
            int mid = mSavedState.getLeft() + ((mSavedState.getRight() - mSavedState.getLeft()) / 2);
            setZoomScale(mMinZoomScale);
            scrollTo(
                (int) Math.max(0, Math.min(mid - (0.5 * getWidth() / mZoomScale),
                                           mContentWidth - (getWidth() / mZoomScale))), 0);
            if (mFlyerViewListener != null) {
                mFlyerViewListener.onScroll(this);
            }
            mSavedState = null;
        }
    }

    private void layoutChildren() {
        // Children are laid out in the parent's scrolled coordinates, so placing them at the
        // scroll position keeps them fixed on screen. hOffset centres content narrower than the
        // view: a 1080 px view showing 900 px of content leaves 90 px on each side.
        int hOffset = (int) Math.max(0, getWidth() - (mContentWidth * mZoomScale)) / 2;
        int tX = getScrollX();
        int lX = tX + hOffset;
        int tY = getScrollY();
        int rX = getScrollX() + getWidth();
        int rXOff = rX - hOffset;
        int bY = getScrollY() + getHeight();
        // When content fills the width, the background spans the content rectangle and scrolls
        // with it; otherwise, and in edit mode, it covers the visible window.
        if (hOffset == 0 && !isInEditMode()) {
            mBackgroundView.layout(0, 0, mContentWidth, mContentHeight);
        } else {
            mBackgroundView.layout(tX, tY, rX, bY);
        }
        // Tile, badge and highlight layers cover only the centred content strip, while the edge
        // effects span the full window.
        mTileLayer.layout(lX, tY, rXOff, bY);
        mBadgesLayer.layout(lX, tY, rXOff, bY);
        mHighlightsLayer.layout(lX, tY, rXOff, bY);
        mEffectsLayer.layout(tX, tY, rX, bY);
    }

    /**
     * Loads and displays a publication. Any previous publication will be replaced.
     *
     * @param flyerId    The internal flyer id.
     * @param rootUrl    The API endpoint.
     * @param apiVersion The API version.
     */
    public void setFlyerId(final int flyerId, final String accessToken, final String rootUrl, final String apiVersion) {
        // Loading is announced before the request starts. rootUrl is concatenated directly, so it
        // must end with its own path separator.
        mFlyerId = flyerId;
        if (mFlyerViewListener != null) {
            mFlyerViewListener.onFlyerLoading(this);
        }
        new AsyncTask<Integer, Void, Object>() {
            @Override
            protected Object doInBackground(Integer... params) {
                try {
                    int flyerId = params[0];
                    String urlString = rootUrl + "flyerkit/" + apiVersion + "/publication/" + flyerId + "/internal?access_token=" + accessToken;
                    URL url = new URL(urlString);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    connection.setRequestProperty("Accept", "application/json");
                    // Any non-200 status becomes an IOException, which is returned as the task
                    // result instead of being thrown off the main thread.
                    if (connection.getResponseCode() != 200) {
                        throw new IOException("Invalid response from URL (" + url.toString() + ")"
                            + " - response code: " + connection.getResponseCode() + "/" + connection.getResponseMessage());
                    }
                    // Reads the whole body in 4096-character chunks before parsing it as one JSON
                    // object.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder response = new StringBuilder();
                    char[] buffer = new char[4096];
                    int charCount = 0;
                    while ((charCount = bufferedReader.read(buffer)) != -1) {
                        response.append(new String(buffer, 0, charCount));
                    }
                    return new JSONObject(response.toString());
                } catch (IOException | JSONException e) {
                    // Failures are returned as the result so onPostExecute can report them on the
                    // main thread.
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (result == null || result instanceof Exception) {
                    if (mFlyerViewListener != null) {
                        mFlyerViewListener.onFlyerLoadError(FlyerView.this, (Exception) result);
                    }
                    return;
                }
                try {
                    if (result instanceof JSONObject) {
                        final JSONObject data = (JSONObject) result;
                        // Expects a "resolutions" number array and "path", "width" and "height"
                        // fields. A missing or mistyped field throws JSONException, which is
                        // reported as a load error. onFlyerLoaded fires only after setData has
                        // run.
                        JSONArray resolutionsArray = data.getJSONArray("resolutions");
                        final float[] resolutions = new float[resolutionsArray.length()];
                        for (int i = 0, size = resolutionsArray.length(); i < size; i++) {
                            resolutions[i] = (float) resolutionsArray.getDouble(i);
                        }
                        FlyerView.this.setData(
                            data.getString("path"),
                            resolutions,
                            data.getInt("width"),
                            data.getInt("height"));
                        if (mFlyerViewListener != null) {
                            mFlyerViewListener.onFlyerLoaded(FlyerView.this);
                        }
                    }
                } catch (final JSONException e) {
                    if (mFlyerViewListener != null) {
                        mFlyerViewListener.onFlyerLoadError(FlyerView.this, e);
                    }
                }
            }
        }.execute(mFlyerId);
    }

    /**
     * Stores the content size, gives the tile layer its data, then calls onSizeChanged with the
     * current size so the zoom limits are recomputed and scroll is re-clamped for the new content.
     */
    private void setData(String path, float[] resolutions, int contentWidth, int contentHeight) {
        mContentWidth = contentWidth;
        mContentHeight = contentHeight;
        mTileLayer.setData(path, resolutions, contentWidth, contentHeight);
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        final Resources resources = getResources();
        final float density = resources != null ? resources.getDisplayMetrics().density : 1.f;
        // Every size change recomputes the limits and resets zoom to the minimum. For example, a
        // 2000 px tall view and 1000-unit content give a minimum of 2; density 3 gives a maximum
        // of 3.
        mMinZoomScale = h / (float) mContentHeight;
        mMaxZoomScale = density;
        setZoomScale(mMinZoomScale);
        scrollTo(
            (int) Math.max(0, Math.min(getScrollX(), mContentWidth - (getWidth() / mZoomScale))),
            (int) Math.max(0, Math.min(getScrollY(), mContentHeight - (getHeight() / mZoomScale))));
        if (mFlyerViewListener != null) {
            mFlyerViewListener.onScroll(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, because |= does not short-circuit; super handles the
        // event only when neither detector claimed it.
        boolean eventHandled = mScaleGestureDetector.onTouchEvent(event);
        eventHandled |= mGestureDetector.onTouchEvent(event);
        return eventHandled || super.onTouchEvent(event);
    }

    private void fling(int velocityX, int velocityY) {
        // OverScroller works in pixels, so the start is scroll × zoom and the bounds are content ×
        // zoom − view size. For example, 1000-unit content at zoom 2 in an 800 px view gives a
        // maximum of 1200 px, which is 600 units. Overscroll is allowed up to a quarter of the
        // width and half of the height.
        final float zoomScale = mZoomScale;
        mScroller.forceFinished(true);
        mScroller.fling((int) (getScrollX() * zoomScale),
                        (int) (getScrollY() * zoomScale),
                        velocityX,
                        velocityY,
                        0,
                        (int) ((mContentWidth * zoomScale) - getWidth()),
                        0,
                        (int) ((mContentHeight * zoomScale) - getHeight()),
                        getWidth() / 4,
                        getHeight() / 2);
        // Schedules the next frame; computeScroll then advances the fling.
        postInvalidateOnAnimation();
    }

    /**
     * Returns the rectangle, in content coordinates, of the visible portion of the {@link FlyerView}.
     */
    public RectF getVisibleRect() {
        // A zero scale would make the division meaningless, so an empty rectangle is returned
        // instead.
        return mZoomScale == 0.f
            ? new RectF()
            : new RectF(getScrollX(),
                        getScrollY(),
                        getScrollX() + (getWidth() / mZoomScale),
                        getScrollY() + (getHeight() / mZoomScale));
    }

    /**
     * Returns the content size of the underlying flyer.
     */
    public PointF getContentSize() {
        return new PointF(mContentWidth, mContentHeight);
    }

    /**
     * Zoom the current scroll position to the given content rectangle.
     *
     * @param destinationRect The {@link RectF} in content coordinates to target.
     * @param animated True to animate to the new position.
     */
    public void zoomToRect(RectF destinationRect, boolean animated) {
        // Requests made during an animation are dropped, not queued.
        if (mAnimating) {
            return;
        }

        // Works on a copy so the caller's rectangle is left unchanged.
        RectF actualRect = new RectF(destinationRect);

        // Adjust to fit aspect ratio.
        if (actualRect.width() > actualRect.height()) {
            final float newHeight = (actualRect.width() * getHeight()) / getWidth();
            actualRect.set(actualRect.centerX() - (0.5f * actualRect.width()),
                           actualRect.centerY() - (0.5f * newHeight),
                           actualRect.centerX() + (0.5f * actualRect.width()),
                           actualRect.centerY() + (0.5f * newHeight));
        } else {
            final float newWidth = (actualRect.height() * getWidth()) / getHeight();
            actualRect.set(actualRect.centerX() - (0.5f * newWidth),
                           actualRect.centerY() - (0.5f * actualRect.height()),
                           actualRect.centerX() + (0.5f * newWidth),
                           actualRect.centerY() + (0.5f * actualRect.height()));
        }

        // Adjust to min and max zoom scale.
        float newZoomScale = Math.max(getWidth() / actualRect.width(), getHeight() / actualRect.height());
        // A scale within 0.001 of the minimum snaps to exactly the minimum, and the rectangle is
        // resized to the view's size at that scale.
        if (Math.abs(newZoomScale - mMinZoomScale) < 0.001) {
            newZoomScale = mMinZoomScale;
            if ((getWidth() / actualRect.width()) > (getHeight() / actualRect.height())) {
                final float newWidth = getWidth() / mMinZoomScale;
                final float newHeight = (actualRect.height() * newWidth) / actualRect.width();
                actualRect.set(actualRect.centerX() - (0.5f * newWidth),
                               actualRect.centerY() - (0.5f * newHeight),
                               actualRect.centerX() + (0.5f * newWidth),
                               actualRect.centerY() + (0.5f * newHeight));
            } else {
                final float newHeight = getHeight() / mMinZoomScale;
                final float newWidth = (actualRect.width() * newHeight) / actualRect.height();
                actualRect.set(actualRect.centerX() - (0.5f * newWidth),
                               actualRect.centerY() - (0.5f * newHeight),
                               actualRect.centerX() + (0.5f * newWidth),
                               actualRect.centerY() + (0.5f * newHeight));
            }
        } else if (newZoomScale >= 1.f) {
            // Any scale of 1 or above is capped at 1, and the rectangle is resized to the view
            // size in content units. For example, a computed 1.6 becomes 1. Scales between the
            // minimum and 1 pass through unchanged.
            if ((getWidth() / actualRect.width()) > (getHeight() / actualRect.height())) {
                final float newWidth = getWidth();
                final float newHeight = (actualRect.height() * newWidth) / actualRect.width();
                actualRect.set(actualRect.centerX() - (0.5f * newWidth),
                               actualRect.centerY() - (0.5f * newHeight),
                               actualRect.centerX() + (0.5f * newWidth),
                               actualRect.centerY() + (0.5f * newHeight));
            } else {
                final float newHeight = getHeight();
                final float newWidth = (actualRect.width() * newHeight) / actualRect.height();
                actualRect.set(actualRect.centerX() - (0.5f * newWidth),
                               actualRect.centerY() - (0.5f * newHeight),
                               actualRect.centerX() + (0.5f * newWidth),
                               actualRect.centerY() + (0.5f * newHeight));
            }
            newZoomScale = 1.f;
        }

        // Caller has requested an invalid scroll position, so we make something reasonable up.
        float originalWidth = actualRect.width();
        float originalHeight = actualRect.height();
        actualRect.left = Math.max(0, Math.min(actualRect.left, mContentWidth - (getWidth() / newZoomScale)));
        actualRect.right = actualRect.left + originalWidth;
        actualRect.top = Math.max(0, Math.min(actualRect.top, mContentHeight - (getHeight() / newZoomScale)));
        actualRect.bottom = actualRect.top + originalHeight;

        // Stops any fling so computeScroll does not fight the jump or the animation.
        mScroller.forceFinished(true);

        // Animate if animated == true.
        if (!animated) {
            // Without animation, the view scrolls, then applies the zoom and reports a single
            // scroll event.
            scrollTo((int) actualRect.left, (int) actualRect.top);
            setZoomScale(newZoomScale);
            if (mFlyerViewListener != null) {
                mFlyerViewListener.onScroll(this);
            }
            return;
        }

        final float targetZoomScale = newZoomScale;
        // Animates from the current visible rectangle to the target over 400 ms. Each frame sets
        // scroll from the interpolated corner and zoom from its size.
        ValueAnimator animator = ValueAnimator.ofObject(new RectFEvaluator(), getVisibleRect(), actualRect);
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RectF boundingBox = (RectF) animation.getAnimatedValue();
                if (boundingBox == null) {
                    return;
                }
                scrollTo((int) boundingBox.left, (int) boundingBox.top);
                setZoomScale(Math.max(getWidth() / boundingBox.width(), getHeight() / boundingBox.height()));
                if (mFlyerViewListener != null) {
                    mFlyerViewListener.onScroll(FlyerView.this);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Zooming mode is entered only if the scale will change, so a pure pan keeps the
                // high-resolution tiles on screen.
                mTileLayer.setZooming(Math.abs(mZoomScale - targetZoomScale) >= 0.001);
                mAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTileLayer.setZooming(false);
                mAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mTileLayer.setZooming(false);
                mAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        animator.start();
    }

    /**
     * Interpolates each edge linearly and allocates a new rectangle per frame. For example, at
     * fraction 0.5 a left edge going from 0 to 100 gives 50.
     */
    private final class RectFEvaluator implements TypeEvaluator<RectF> {

        @Override
        public RectF evaluate(float fraction, RectF startValue, RectF endValue) {
            return new RectF(startValue.left + (fraction * (endValue.left - startValue.left)),
                             startValue.top + (fraction * (endValue.top - startValue.top)),
                             startValue.right + (fraction * (endValue.right - startValue.right)),
                             startValue.bottom + (fraction * (endValue.bottom - startValue.bottom)));
        }
    }

    @Override
    protected int computeHorizontalScrollRange() {
        // Scrollbars use content units: range is the content size, extent is the visible size at
        // the current zoom, and offset is the scroll position.
        return mContentWidth;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return (int) (getWidth() / mZoomScale);
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mContentHeight;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return (int) (getHeight() / mZoomScale);
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Converts the scroller's pixel position back into content units. Edges it passes absorb
        // the current velocity as a glow, and scroll is clamped like a drag. awakenScrollBars
        // returns false when it did not invalidate, and in that case another frame is posted so
        // the fling continues.
        if (mScroller.computeScrollOffset()) {
            final float zoomScale = mZoomScale;
            int idealScrollX = (int) (mScroller.getCurrX() / zoomScale);
            int idealScrollY = (int) (mScroller.getCurrY() / zoomScale);
            int velocity = (int) mScroller.getCurrVelocity();
            if (idealScrollX < 0) {
                mEffectsLayer.onAbsorbLeft(velocity);
            }
            if (idealScrollX > mContentWidth - (getWidth() / mZoomScale)) {
                mEffectsLayer.onAbsorbRight(velocity);
            }
            if (idealScrollY < 0 && mZoomScale > mMinZoomScale) {
                mEffectsLayer.onAbsorbTop(velocity);
            }
            if (idealScrollY > mContentHeight - (getHeight() / mZoomScale) && mZoomScale > mMinZoomScale) {
                mEffectsLayer.onAbsorbBottom(velocity);
            }
            scrollTo(
                (int) Math.max(0, Math.min(idealScrollX, mContentWidth - (getWidth() / mZoomScale))),
                (int) Math.max(0, Math.min(idealScrollY, mContentHeight - (getHeight() / mZoomScale))));
            if (mFlyerViewListener != null) {
                mFlyerViewListener.onScroll(this);
            }
            if (!awakenScrollBars()) {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The state is only stored here; onLayout applies it after the view has its size and
        // content.
        SavedState s = (SavedState) state;
        super.onRestoreInstanceState(s.getSuperState());
        mSavedState = s;
        requestLayout();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Saves scrollX and scrollX plus half the visible width at minimum zoom; onLayout centres
        // on their midpoint. For example, scrollX 100, width 1000 and minimum 2 give 100 and 350,
        // so the midpoint is 225.
        return new SavedState(superState, getScrollX(), getScrollX() + (int) ((getWidth() / mMinZoomScale) / 2.f));
    }

    /**
     * Carries two ints. writeToParcel and the Parcel constructor must handle them in the same
     * order, left then right.
     */
    static class SavedState extends BaseSavedState {

        private final int mLeft;
        private final int mRight;

        public int getLeft() {
            return mLeft;
        }

        public int getRight() {
            return mRight;
        }

        SavedState(Parcelable superState, int left, int right) {
            super(superState);
            this.mLeft = left;
            this.mRight = right;
        }

        public SavedState(Parcel in) {
            super(in);
            mLeft = in.readInt();
            mRight = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(mLeft);
            out.writeInt(mRight);
        }

        @Override
        public String toString() {
            return "FlyerView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " mLeft ="
                + mLeft + " mRight =" + mRight + "}";
        }

        public static final Parcelable.Creator<SavedState> CREATOR
            = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    private int normalizeMetaState(int metaState) {
        // Left or right alt and shift bits also set the generic flags, so the TAB check only has
        // to test META_SHIFT_ON; the result is then masked.
        if ((metaState & (KeyEvent.META_ALT_LEFT_ON | KeyEvent.META_ALT_RIGHT_ON)) != 0) {
            metaState |= KeyEvent.META_ALT_ON;
        }
        if ((metaState & (KeyEvent.META_SHIFT_LEFT_ON | KeyEvent.META_SHIFT_RIGHT_ON)) != 0) {
            metaState |= KeyEvent.META_SHIFT_ON;
        }
        metaState &= META_MODIFIER_MASK;
        return metaState;
    }

    /**
     * Shades the {@link FlyerView} area outside of a given set of content-oriented rectangular tap targets.
     */
    private static final class FlyerViewHighlights extends View {

        /**
         * Semi-transparent fill for the shaded area outside the highlights.
         */
        private final Paint  mShadePaint = new Paint();
        private final Paint  mClearPaint = new Paint();
        /**
         * The shade bitmap is half the view size, and this matrix scales it back up by 2 when
         * drawing.
         */
        private final Matrix mDrawingMatrix = new Matrix();
        /**
         * Alpha-only bitmap reused every frame and recreated on each size change.
         */
        private       Bitmap mBitmap;
        private       Canvas mCanvas;
        private       List<RectF> mHighlightAnnotations;
        private       float       mContentOffsetX;
        private       float       mContentOffsetY;
        private       float       mZoomScale;

        /**
         * Constructor.
         *
         * @param context The context.
         */
        public FlyerViewHighlights(Context context) {
            super(context);

            // Semi-transparent black.
            mShadePaint.setARGB(128, 0, 0, 0);

            // Completely clears anything behind the paint.
            mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            // Internal shading is done at half the resolution, then scaled up to draw.
            mDrawingMatrix.setScale(2.0f, 2.0f);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);

            // Views smaller than 2 px in either direction get no bitmap, and onDraw then draws
            // nothing.
            if (w / 2 <= 0 || h / 2 <= 0) {
                mBitmap = null;
                mCanvas = null;
                return;
            }

            mBitmap = Bitmap.createBitmap(w / 2, h / 2, Bitmap.Config.ALPHA_8);
            mCanvas = new Canvas(mBitmap);
        }

        /**
         * Sets the current zoom scale.
         */
        public final void setZoomScale(float zoomScale) {
            mZoomScale = zoomScale;
            invalidate();
        }

        public final void setContentOffset(float x, float y) {
            mContentOffsetX = x;
            mContentOffsetY = y;
            invalidate();
        }

        /**
         * Sets a list of rectangular regions to be highlighted in the overlay.
         *
         * @hide
         */
        public void setHighlightAnnotations(List<RectF> highlights) {
            // Invalidates first and then copies the list; a null list leaves mHighlightAnnotations
            // null, which turns the overlay off in onDraw.
            invalidate();

            if (highlights == null) {
                mHighlightAnnotations = null;
                return;
            }

            mHighlightAnnotations = new ArrayList<>();
            for (RectF highlight : highlights) {
                mHighlightAnnotations.add(highlight);
            }
        }

        public List<RectF> getHighlightAnnotations() {
            return mHighlightAnnotations;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if (mHighlightAnnotations == null || mBitmap == null || mCanvas == null) {
                return;
            }

            // Maps content units into the half-size bitmap: at zoom 2 the scale is 1, so one
            // content unit is one bitmap pixel and two screen pixels. The visible area is cleared,
            // filled with shade, and then each highlight is cut out.
            int saveCount = mCanvas.save();
            mCanvas.scale(0.5f * mZoomScale, 0.5f * mZoomScale);
            mCanvas.translate(-mContentOffsetX, -mContentOffsetY);
            mCanvas.drawRect(mContentOffsetX, mContentOffsetY,
                mContentOffsetX + (getWidth() / mZoomScale),
                mContentOffsetY + (getHeight() / mZoomScale),
                mClearPaint);
            mCanvas.drawRect(mContentOffsetX, mContentOffsetY,
                mContentOffsetX + (getWidth() / mZoomScale),
                mContentOffsetY + (getHeight() / mZoomScale),
                mShadePaint);

            for (RectF highlight : mHighlightAnnotations) {
                // Highlights are cut out with a 10-content-unit corner radius, so the rounding
                // grows with zoom.
                mCanvas.drawRoundRect(highlight, 10.f, 10.f, mClearPaint);
            }
            mCanvas.restoreToCount(saveCount);
            // The matrix doubles the bitmap back to full view size.
            canvas.drawBitmap(mBitmap, mDrawingMatrix, null);
        }
    }

    /**
     * Displays {@link BadgeAnnotation} items on a {@link FlyerView}.
     */
    private static final class FlyerViewBadgeLayer extends View {

        /**
         * Holds the badges in the order they are drawn, so later badges paint over earlier ones.
         */
        private final List<BadgeAnnotation> mBadges = new ArrayList<>();
        private       float             mZoomScale;
        private       float             mContentOffsetX;
        private       float             mContentOffsetY;
        private       Matrix            mMatrix = new Matrix();
        private       RectF             mDisplayRectF = new RectF();
        private       Rect              mDisplayRect = new Rect();
        private       Rect              mVisibleRect = new Rect();

        /**
         * Constructor
         *
         * @param context The context.
         */
        public FlyerViewBadgeLayer(Context context) {
            super(context);
        }

        /**
         * Sets the current zoom scale.
         */
        public final void setZoomScale(float zoomScale) {
            mZoomScale = zoomScale;
            invalidate();
        }

        public final void setContentOffset(float x, float y) {
            mContentOffsetX = x;
            mContentOffsetY = y;
            invalidate();
        }

        /**
         * Sets a list of {@link BadgeAnnotation}s to be drawn.
         */
        public void setBadgeAnnotations(List<BadgeAnnotation> badges) {
            // Badges whose isZoomIndependent returns true have their bounds fixed here from their
            // rectangle. The others get new bounds on every draw in drawScalable.
            mBadges.clear();
            if (badges == null) {
                return;
            }
            for (BadgeAnnotation badge : badges) {
                if (badge.isZoomIndependent()) {
                    RectF rect = badge.getBadgeRect();
                    badge.getBadgeDrawable().setBounds(
                        (int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                }
                mBadges.add(badge);
            }
            invalidate();
        }

        public List<BadgeAnnotation> getBadgeAnnotations() {
            // Returns the internal list itself.
            return mBadges;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Uses the same content transform as the tile layer. Badges with isZoomIndependent
            // true are drawn at their content rectangle, so they grow and shrink with zoom; the
            // others go through drawScalable.
            final int count = canvas.save();
            canvas.scale(mZoomScale, mZoomScale);
            canvas.translate(-mContentOffsetX, -mContentOffsetY);
            for (BadgeAnnotation badge : mBadges) {
                if (badge.isZoomIndependent()) {
                    badge.getBadgeDrawable().draw(canvas);
                    continue;
                }
                drawScalable(badge, canvas);
            }
            canvas.restoreToCount(count);
        }

        /**
         * Shrinks the rectangle by 1/zoom about its centre, so the canvas scale brings it back to
         * its original size in pixels. For example, 100×40 at zoom 2 becomes 50×20 content units,
         * shown as 100×40 px. Badges outside the current clip bounds are skipped.
         */
        private void drawScalable(BadgeAnnotation badge, Canvas canvas) {
            final float centerX = badge.getBadgeRect().centerX();
            final float centerY = badge.getBadgeRect().centerY();
            mMatrix.setTranslate(-centerX, -centerY);
            mMatrix.postScale(1f / mZoomScale, 1f / mZoomScale);
            mMatrix.postTranslate(centerX, centerY);
            mMatrix.mapRect(mDisplayRectF, badge.getBadgeRect());
            mDisplayRect.set(
                (int) mDisplayRectF.left,
                (int) mDisplayRectF.top,
                (int) mDisplayRectF.right,
                (int) mDisplayRectF.bottom);
            canvas.getClipBounds(mVisibleRect);
            // Quick test for visibility.
            if (!(mVisibleRect.intersects(
                mDisplayRect.left, mDisplayRect.top, mDisplayRect.right, mDisplayRect.bottom))) {
                return;
            }
            Drawable drawable = badge.getBadgeDrawable();
            drawable.setBounds(mDisplayRect);
            drawable.draw(canvas);
        }
    }

    /**
     * Displays a flat image of published flyer content with the ability to pan and zoom.
     *
     * @hide
     */
    private static final class SimpleFlyerView extends View {

        /**
         * Source rectangle for every tile bitmap, matching Tile.TILE_SIZE.
         */
        private final Rect                    mTileRect      = new Rect(0, 0, 256, 256);
        private final RectF                   mDrawingRect   = new RectF();
        /**
         * Tiles whose bitmap has arrived, keyed by row, column and resolution.
         */
        private final Map<TileKey, Tile>      mVisibleTiles  = new HashMap<>();
        /**
         * Tiles with a request in flight; a key here stops a duplicate request on the next frame.
         */
        private final Map<TileKey, Tile>      mLoadingTiles  = new HashMap<>();
        /**
         * Tile objects evicted or failed, reused by loadImage instead of allocating new ones.
         */
        private final Stack<Tile>             mTileCache     = new Stack<>();
        /**
         * Reused for every lookup and changed on each call, so it is never stored as a map key
         * itself.
         */
        private final TileKey                 mQueryTileKey  = new TileKey(0, 0, 0);

        private       float[]                 mResolutions;
        private       String                  mHost;
        private       Picasso                 mPicasso;

        private       float                   mContentOffsetX;
        private       float                   mContentOffsetY;
        private       float                   mZoomScale;
        private       boolean                 mZooming;
        private       float                   mContentWidth;
        private       float                   mContentHeight;


        /**
         * Constructor.
         *
         * @param context The context.
         */
        public SimpleFlyerView(Context context) {
            super(context);

            // In edit mode no loader is created and onDraw returns early, so only the tiled
            // background shows.
            if (!isInEditMode()) {
                mPicasso = Picasso.with(context);
            } else {
                setBackgroundResource(R.drawable.flyer_background_tiled);
            }
        }

        public void setZoomScale(float zoomScale) {
            mZoomScale = zoomScale;
            invalidate();
        }

        public void setZooming(boolean zooming) {
            // Invalidates only on a real change, because the scale handler calls this on every
            // event.
            if (mZooming == zooming) {
                return;
            }
            mZooming = zooming;
            invalidate();
        }

        public void setContentOffset(float offsetX, float offsetY) {
            mContentOffsetX = offsetX;
            mContentOffsetY = offsetY;
            invalidate();
        }

        public void setData(String path, float[] resolutions, float contentWidth, float contentHeight) {
            // Copies the resolutions and resets zoom to 1 until FlyerView pushes its own scale;
            // tile URLs are later built by appending to mHost.
            mResolutions = resolutions.clone();
            mContentWidth = contentWidth;
            mContentHeight = contentHeight;
            mZoomScale = 1.f;
            mHost = "https://tiles.example/" + path;
            invalidate();
        }

        /**
         * Chooses the index whose tile span (resolution × 256 content units) is closest to 256 /
         * zoom, the content covered by 256 screen pixels. For example, at zoom 0.5 the ideal is
         * 512; with resolutions {4, 2, 1} the differences are 768, 0 and 256, so index 1 is
         * chosen. On a tie the earlier index wins.
         */
        private int getPreferredResolution() {
            if (mResolutions == null) {
                return 0;
            }
            int bestResolution = 0;
            final float idealScale = Tile.TILE_SIZE / mZoomScale;
            int i = 0;
            float bestScaleDiff = Float.POSITIVE_INFINITY;
            for (float resolution : mResolutions) {
                float scaleDiff = Math.abs((resolution * Tile.TILE_SIZE) - idealScale);
                if (scaleDiff < bestScaleDiff) {
                    bestResolution = i;
                    bestScaleDiff = scaleDiff;
                }
                ++i;
            }
            return bestResolution;
        }

        private Bitmap loadImage(int row, int column, int resolution, float left, float top, float right, float bottom) {
            // Lookup order: a loaded tile returns its bitmap, a loading tile returns null, and
            // anything else starts a request and returns null for this frame.
            mQueryTileKey.set(row, column, resolution);
            Tile tile = mVisibleTiles.get(mQueryTileKey);
            if (tile != null) {
                return tile.mBitmap;
            }
            if (mLoadingTiles.containsKey(mQueryTileKey)) {
                return null;
            }

            // Cache miss: reuse a recycled tile if there is one.
            tile = mTileCache.empty() ? null : mTileCache.pop();
            if (tile == null) {
                tile = new Tile(row, column, resolution, left, top, right, bottom);
            } else {
                tile.set(row, column, resolution, left, top, right, bottom);
            }
            mLoadingTiles.put(tile.mTileKey, tile);

            // URL pattern is resolution_column_row.jpg appended to the host path.
            String url = mHost + resolution + "_" + column + "_" + row + ".jpg";
            Target target = tile;

            // The Tile itself receives the result; onBitmapLoaded moves it into mVisibleTiles and
            // invalidates, so it is drawn on a later frame.
            mPicasso.load(url).into(target);
            return null;
        }

        private void draw(Canvas canvas, float left, float top, float right, float bottom, int resolution) {
            // Tiles are tileSize content units square, and rows are counted from the bottom.
            // heightFix shifts the grid so the last row ends at the content bottom. For example,
            // height 1000 and tile size 256 give 4 rows over 1024, a 24-unit shift, a grid
            // starting at y = −24 and a partial top row.
            final float tileSize = Tile.TILE_SIZE * mResolutions[resolution];
            final float heightFix = (float) (Math.ceil(mContentHeight / tileSize) * tileSize - mContentHeight);
            final int lastRow = (int) Math.ceil(mContentHeight / tileSize) - 1;
            final int lastColumn = (int) Math.ceil(mContentWidth / tileSize) - 1;
            // Row and column ranges are clipped to the grid. endRow adds heightFix because the
            // grid is shifted up by that amount.
            final int startRow = (int) Math.max(0, Math.floor((top) / tileSize));
            final int endRow = (int) Math.min(lastRow, Math.floor((heightFix + bottom) / tileSize));
            final int startColumn = (int) Math.max(0, Math.floor((left) / tileSize));
            final int endColumn = (int) Math.min(lastColumn, Math.floor((right) / tileSize));

            float pos = startColumn * tileSize;
            float pos2 = pos + tileSize;
            for (int c = startColumn; c <= endColumn; ++c) {
                float top2 = ((startRow * tileSize) - heightFix);
                float bottom2 = top2 + tileSize;
                for (int r = startRow; r <= endRow; r++) {
                    // lastRow − r flips the on-screen row so that row 0 in the tile URL is the
                    // bottom row.
                    Bitmap tile = loadImage(lastRow - r, c, resolution, pos, top2, pos2, bottom2);
                    if (tile != null) {
                        mDrawingRect.set(pos, top2, pos2, bottom2);
                        canvas.drawBitmap(tile, mTileRect, mDrawingRect, null);
                    }
                    top2 += tileSize;
                    bottom2 += tileSize;
                }
                pos += tileSize;
                pos2 += tileSize;
            }
        }

        /**
         * Evicts loaded and loading tiles by these rules: any resolution other than 0 or the
         * selected one; selected-resolution tiles outside the visible rectangle; base tiles
         * outside the extended rectangle. Evicted tiles go back to the cache.
         */
        private void cull(float left, float top, float right, float bottom,
                          float leftOut, float topOut, float rightOut, float bottomOut, int selectedResolution) {

            // Get rid of anything that's no longer visible and isn't the resolution we're loading, or not in the
            // extended tile view, if we're not zooming.
            Iterator<Map.Entry<TileKey, Tile>> it = mVisibleTiles.entrySet().iterator();
            while (it.hasNext()) {

                Map.Entry<TileKey, Tile> entry = it.next();
                Tile tile = entry.getValue();
                if ((tile.mResolution != 0 && tile.mResolution != selectedResolution)
                    || (!tile.mRect.intersects(left, top, right, bottom) && tile.mResolution == selectedResolution)
                    || (!tile.mRect.intersects(leftOut, topOut, rightOut, bottomOut) && tile.mResolution == 0)) {
                    mTileCache.push(tile);
                    it.remove();
                }
            }
            Iterator<Map.Entry<TileKey, Tile>> loadingIt = mLoadingTiles.entrySet().iterator();
            while (loadingIt.hasNext()) {

                Map.Entry<TileKey, Tile> entry = loadingIt.next();
                Tile tile = entry.getValue();
                if ((tile.mResolution != 0 && tile.mResolution != selectedResolution)
                    || (!tile.mRect.intersects(left, top, right, bottom) && tile.mResolution == selectedResolution)
                    || (!tile.mRect.intersects(leftOut, topOut, rightOut, bottomOut) && tile.mResolution == 0)) {
                    tile.mBitmapVersion.incrementAndGet();
                    // Cancels the pending request for this tile before recycling it.
                    mPicasso.cancelRequest(tile);
                    mTileCache.push(tile);
                    loadingIt.remove();
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing is drawn until setData has supplied resolutions and a non-zero content size.
            if (isInEditMode() || mResolutions == null || mContentWidth == 0.f || mContentHeight == 0.f) {
                return;
            }

            // Background, need to fill visible area.
            float left = mContentOffsetX;
            float top = mContentOffsetY;
            float right = left + (getWidth() / mZoomScale);
            float bottom = top + (getHeight() / mZoomScale);

            // If not zooming, current and extended bounds need to be loaded.
            float leftOut = mContentOffsetX - (2.f * (getWidth() / mZoomScale));
            float topOut = mContentOffsetY - (2.f * (getHeight() / mZoomScale));
            float rightOut = mContentOffsetX + (4.f * (getWidth() / mZoomScale));
            float bottomOut = mContentOffsetY + (4.f * (getHeight() / mZoomScale));

            int saveCount = canvas.save();
            canvas.scale(mZoomScale, mZoomScale);
            canvas.translate(-mContentOffsetX, -mContentOffsetY);
            // While zooming, only base-resolution tiles are drawn and nothing is culled, so no
            // sharper tiles are requested mid-gesture.
            if (mZooming) {
                // Zooming requires only background tiles to be drawn.
                draw(canvas, leftOut, topOut, rightOut, bottomOut, 0);
            } else {
                int idealResolution = getPreferredResolution();
                cull(left, top, right, bottom, leftOut, topOut, rightOut, bottomOut, idealResolution);

                // Background draw.
                draw(canvas, leftOut, topOut, rightOut, bottomOut, 0);

                // If we aren't using the base resolution...
                if (idealResolution != 0) {
                    // Sharper tiles are drawn over the base layer, and only inside the visible
                    // rectangle.
                    draw(canvas, left, top, right, bottom, idealResolution);
                }
            }
            canvas.restoreToCount(saveCount);
        }

        /**
         * Mutable key whose equality is based on row, column and resolution; it must not be
         * changed while it is a key in a map.
         */
        public static final class TileKey {
            private int mRow, mColumn, mResolution;

            public TileKey(int row, int column, int resolution) {
                mRow = row;
                mColumn = column;
                mResolution = resolution;
            }

            public void set(int row, int column, int resolution) {
                mRow = row;
                mColumn = column;
                mResolution = resolution;
            }

            @Override
            public boolean equals(Object object) {
                return object instanceof TileKey
                    && mRow == ((TileKey) object).mRow
                    && mColumn == ((TileKey) object).mColumn
                    && mResolution == ((TileKey) object).mResolution;
            }

            @Override
            public int hashCode() {
                // Built only from the fields equals compares, so equal keys hash equally.
                return mRow << (mColumn + 11) << (mResolution + 3);
            }
        }

        /**
         * A {@link Target} implementation, which handles the management of bitmap tiles for the {@link SimpleFlyerView}.
         */
        private class Tile implements Target {

            public final  byte[]       mTempStorage = new byte[16384];
            public final  AtomicInteger mBitmapVersion = new AtomicInteger(0);
            public        int           mResolution;
            public        Bitmap        mBitmap;

            public final RectF   mRect;
            public final TileKey mTileKey;

            /**
             * Pixel edge length of one tile image; it also sets the content span per tile through
             * the resolution factor.
             */
            private static final int TILE_SIZE = 256;

            public Tile(int row, int column, int resolution, float left, float top, float right, float bottom) {
                mResolution = resolution;
                mTileKey = new TileKey(row, column, resolution);
                mRect = new RectF(left, top, right, bottom);
                // A new tile starts with a blank bitmap, which is replaced when its image arrives.
                mBitmap = Bitmap.createBitmap(TILE_SIZE, TILE_SIZE, Bitmap.Config.RGB_565);
            }

            /**
             * A recycled tile keeps its old bitmap but is not in mVisibleTiles until the new image
             * arrives, so the old image is never drawn in its new place.
             */
            public void set(int row, int column, int resolution, float left, float top, float right, float bottom) {
                mResolution = resolution;
                mTileKey.set(row, column, resolution);
                mRect.set(left, top, right, bottom);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Moves the tile from loading to visible and requests a redraw so it appears.
                mBitmap = bitmap;
                mVisibleTiles.put(mTileKey, this);
                postInvalidateOnAnimation();
                invalidate();
                mLoadingTiles.remove(mTileKey);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // On failure the tile is dropped from loading and recycled; the next draw that
                // covers its cell requests it again.
                mLoadingTiles.remove(mTileKey);
                mTileCache.push(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        }
    }

    /**
     * Displays when scrolling extends past the content boundary.
     *
     * Grammatically, this should probably be named EdgeEffectsView.
     */
    private final class EdgeEffects extends View {

        /**
         * One glow per edge; the active flags stop a fling from absorbing into an edge more than
         * once until releaseEdgeEffects clears them.
         */
        private final EdgeEffect mEdgeEffectLeft;
        private final EdgeEffect mEdgeEffectRight;
        private final EdgeEffect mEdgeEffectTop;
        private final EdgeEffect mEdgeEffectBottom;
        private       boolean    mEdgeEffectLeftActive;
        private       boolean    mEdgeEffectTopActive;
        private       boolean    mEdgeEffectRightActive;
        private       boolean    mEdgeEffectBottomActive;

        /**
         * Constructor.
         *
         * @param context The context.
         */
        public EdgeEffects(Context context) {
            super(context);

            mEdgeEffectLeft = new EdgeEffect(context);
            mEdgeEffectRight = new EdgeEffect(context);
            mEdgeEffectTop = new EdgeEffect(context);
            mEdgeEffectBottom = new EdgeEffect(context);
            mEdgeEffectLeftActive = false;
            mEdgeEffectTopActive = false;
            mEdgeEffectRightActive = false;
            mEdgeEffectBottomActive = false;
        }

        public void onPullLeft(float deltaDistance) {
            mEdgeEffectLeft.onPull(deltaDistance);
            mEdgeEffectLeftActive = true;
            invalidate();
        }

        public void onAbsorbLeft(int velocity) {
            // A fling absorbs into the left edge only when the glow is idle and has not been
            // triggered since the last release.
            if (!mEdgeEffectLeft.isFinished() || mEdgeEffectLeftActive) {
                return;
            }
            mEdgeEffectLeft.onAbsorb(velocity);
            mEdgeEffectLeftActive = true;
            invalidate();
        }

        public void onPullRight(float deltaDistance) {
            mEdgeEffectRight.onPull(deltaDistance);
            mEdgeEffectRightActive = true;
            invalidate();
        }

        public void onAbsorbRight(int velocity) {
            if ((!mEdgeEffectRight.isFinished()) || mEdgeEffectRightActive) {
                return;
            }
            mEdgeEffectRight.onAbsorb(velocity);
            mEdgeEffectRightActive = true;
            invalidate();
        }

        public void onPullTop(float deltaDistance) {
            mEdgeEffectTop.onPull(deltaDistance);
            mEdgeEffectTopActive = true;
            invalidate();
        }

        public void onAbsorbTop(int velocity) {
            if ((!mEdgeEffectTop.isFinished()) || mEdgeEffectTopActive) {
                return;
            }
            mEdgeEffectTop.onAbsorb(velocity);
            mEdgeEffectTopActive = true;
            invalidate();
        }

        public void onPullBottom(float deltaDistance) {
            mEdgeEffectBottom.onPull(deltaDistance);
            mEdgeEffectBottomActive = true;
            invalidate();
        }

        public void onAbsorbBottom(int velocity) {
            if ((!mEdgeEffectBottom.isFinished()) || mEdgeEffectBottomActive) {
                return;
            }
            mEdgeEffectBottom.onAbsorb(velocity);
            mEdgeEffectBottomActive = true;
            invalidate();
        }

        /**
         * Called on touch down and on fling; it lets every glow fade out and re-arms absorption.
         */
        public void releaseEdgeEffects() {
            mEdgeEffectLeft.onRelease();
            mEdgeEffectRight.onRelease();
            mEdgeEffectTop.onRelease();
            mEdgeEffectBottom.onRelease();
            mEdgeEffectLeftActive = false;
            mEdgeEffectTopActive = false;
            mEdgeEffectRightActive = false;
            mEdgeEffectBottomActive = false;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Each glow is drawn with the canvas rotated so that its top edge lies along its own
            // side. For the left glow, that means translating to the bottom-left, rotating −90 and
            // swapping width and height. A frame is posted while draw returns true.
            if (!mEdgeEffectLeft.isFinished()) {
                final int restoreCount = canvas.save();
                canvas.translate(0, getHeight());
                canvas.rotate(-90, 0, 0);
                mEdgeEffectLeft.setSize(getHeight(), getWidth());
                if (mEdgeEffectLeft.draw(canvas)) {
                    postInvalidateOnAnimation();
                }
                canvas.restoreToCount(restoreCount);
            }
            if (!mEdgeEffectRight.isFinished()) {
                final int restoreCount = canvas.save();
                canvas.translate(getWidth(), 0);
                canvas.rotate(90, 0, 0);
                mEdgeEffectRight.setSize(getHeight(), getWidth());
                if (mEdgeEffectRight.draw(canvas)) {
                    postInvalidateOnAnimation();
                }
                canvas.restoreToCount(restoreCount);
            }
            if (!mEdgeEffectTop.isFinished()) {
                final int restoreCount = canvas.save();
                mEdgeEffectTop.setSize(getWidth(), getHeight());
                // The top glow needs no transform.
                if (mEdgeEffectTop.draw(canvas)) {
                    postInvalidateOnAnimation();
                }
                canvas.restoreToCount(restoreCount);
            }
            if (!mEdgeEffectBottom.isFinished()) {
                final int restoreCount = canvas.save();
                // The bottom glow translates to the bottom-right corner and rotates 180 degrees.
                canvas.translate(getWidth(), getHeight());
                canvas.rotate(180, 0, 0);
                mEdgeEffectBottom.setSize(getWidth(), getHeight());
                if (mEdgeEffectBottom.draw(canvas)) {
                    postInvalidateOnAnimation();
                }
                canvas.restoreToCount(restoreCount);
            }
        }
    }
}
