package pco.offers.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.util.Pair;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

import pco.offers.R;
import pco.offers.utils.stringReplacement.PcoStringUtils;

/**
 * Each helper installs a new delegate with ViewCompat.setAccessibilityDelegate, so the last call
 * on a view replaces whatever an earlier helper set.
 */
public class AccessibilityUtils {

    /**
     * Does nothing when attrs is null, which leaves any existing delegate in place. Missing or
     * empty labels add no action. The callback runs after the labels are added, so it can amend or
     * extend them.
     */
    public static void configureAccessibility(final Context context, View view, AttributeSet attrs,
                                              AccessibilityInfoCallback infoCallback) {

        if (attrs == null) {
            return;
        }

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.AccessibleControl);

        // The labels are read into strings before recycle(), so the delegate never touches the
        // TypedArray after it is released.
        final String clickActionDescription =
                typedArray.getString(R.styleable.AccessibleControl_clickAcc);
        final String longClickActionDescription =
                typedArray.getString(R.styleable.AccessibleControl_longClickAcc);


        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                if (!PcoStringUtils.isNullOrEmpty(clickActionDescription)) {
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, clickActionDescription));
                }
                if (!PcoStringUtils.isNullOrEmpty(longClickActionDescription)) {
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_LONG_CLICK, longClickActionDescription));
                }

                if (infoCallback != null) {
                    infoCallback.infoCallback(info);
                }

            }
        });

        typedArray.recycle();
    }

    public interface AccessibilityInfoCallback {
        void infoCallback(AccessibilityNodeInfoCompat info);
    }

    /**
     * Set the accessibility click action label
     *
     * @param context     not used
     * @param controlView the view to set the accessibility values for
     * @param clickString the label of the control when clicked
     */
    public static void setClickAccessibility(Context context, View controlView, final String clickString) {

        // Forwards to the two-argument version; context is ignored.
        AccessibilityUtils.setClickAccessibility(controlView, clickString);

        return;
    }

    /**
     * Set the accessibility click action label
     *
     * @param controlView the view to set the accessibility values for
     * @param clickString the label of the control when clicked
     */
    public static void setClickAccessibility(View controlView, final String clickString) {

        ViewCompat.setAccessibilityDelegate(controlView, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, clickString));
            }
        });

        return;
    }

    /**
     * Remove all the accessibility actions from a View
     *
     * @param view The view to remove accessibility actions from
     */
    public static void clearAccessibilityActions(View view) {

        // Runs on every node initialization, after the default setup from super.
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(final View v, final AccessibilityNodeInfoCompat info) {

                super.onInitializeAccessibilityNodeInfo(v, info);

                // Get the node's list of accessibility actions and remove each from the node
                List<AccessibilityNodeInfoCompat.AccessibilityActionCompat> actions = info.getActionList();
                for (AccessibilityNodeInfoCompat.AccessibilityActionCompat action : actions) {
                    info.removeAction(action);
                }
            }
        });
    }

    /**
     * add accessibility actions to a view
     *
     * @param controlView the view to apply the actions to
     * @param actions     a list of actions to add, each Action is a pair of Ids and String pair,
     *                    with Id being the unique ID of the action and String being the label to place on the action.
     */
    public static void setAccessibilityAdtions(Context context, View controlView, final List<Pair<Integer, String>> actions) {

        ViewCompat.setAccessibilityDelegate(controlView, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(final View v, final AccessibilityNodeInfoCompat info) {

                super.onInitializeAccessibilityNodeInfo(v, info);

                // The list is read each time the node is built, so later changes to it take effect
                // there. A null list or a null id throws at that point.
                for (Pair<Integer, String> action : actions) {
                    info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(action.first, action.second));
                }
            }
        });

        return;
    }

    /**
     * Determine if accessibility is enabled
     *
     * @param context the context to get the system setting
     * @return whether accessibility is enabled (on) or disabled (off)
     */
    public static boolean isTalkbackEnabled(Context context) {

        // Only the value 1 counts as enabled. A missing setting returns false.
        try {
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED) == 1;
        } catch (Settings.SettingNotFoundException ex) {
            Logger.d("Accessibility check failed");
        }

        return false;
    }
}
