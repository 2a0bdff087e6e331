/*
 * Installs accessibility delegates on views. When an accessibility service builds a view's node
 * info, the default info from super is filled in first, then custom actions are added or removed
 * or the info is handed to a callback. Every set or configure call replaces the view's current
 * delegate, so calling two of them on one view keeps only the last one's behaviour. In the
 * AttributeSet overload, action labels come from the AccessibleControl styleable and are read once
 * at setup time. isTalkbackEnabled separately reports whether system accessibility is switched on.
 */
package com.allelin.pcxcore;

import android.content.Context;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.util.Pair;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import com.teldara.pcxcore.R;

import java.util.List;

public class LDAccessibilityUtil {

    /**
     * Lets callers adjust node info after the delegate's own changes; it runs each time node info
     * is initialized.
     */
    public interface AccessibilityInfoCallback {
        void infoCallback(AccessibilityNodeInfoCompat info);
    }

    public static void configureAccessibility(View view, AccessibilityInfoCallback infoCallback) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                infoCallback.infoCallback(info);
            }
        });
    }

    public static void configureAccessibility(Context context, View view, AttributeSet attributeSet, AccessibilityInfoCallback infoCallback) {
        // With no attributes this returns before setting a delegate, so the view keeps whatever
        // delegate it had and infoCallback is not called.
        if (attributeSet == null) return;

        TypedArray a = context.obtainStyledAttributes(attributeSet,
                R.styleable.AccessibleControl);

        // The labels are read into final locals so the TypedArray can be recycled at the end of
        // this method while the delegate keeps using the strings later.
        final String clickActionDescription = a.getString(R.styleable.AccessibleControl_clickAcc);
        final String longClickActionDescription = a.getString(R.styleable.AccessibleControl_longClickAcc);


        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {

                super.onInitializeAccessibilityNodeInfo(host, info);
                // A missing or empty attribute adds no custom label for that action.
                if (!TextUtils.isEmpty(clickActionDescription)) {
                    AccessibilityActionCompat action = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, clickActionDescription);
                    info.addAction(action);
                }
                if (!TextUtils.isEmpty(longClickActionDescription)) {
                    AccessibilityActionCompat action = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_LONG_CLICK, longClickActionDescription);
                    info.addAction(action);
                }

                if (infoCallback != null) {
                    infoCallback.infoCallback(info);
                }
            }
        });

        a.recycle();
    }

    public static void setClickAccessibility(final Context context, View view, final String clickString) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                AccessibilityActionCompat action = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, clickString);
                info.addAction(action);

            }
        });
    }

    public static void clearAccessibilityActions(View view) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                // Calls super first so the actions it adds are present for the loop below to
                // remove.
                super.onInitializeAccessibilityNodeInfo(host, info);

                for (AccessibilityActionCompat action : info.getActionList()) {
                    info.removeAction(action);
                }
            }
        });
    }

    public static void setAccessibilityAdtions(final Context context, View view, final List<Pair<Integer, String>> accActions) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                // Each pair is an action ID and its label, e.g.
                // (AccessibilityNodeInfo.ACTION_CLICK, "Open"). The list is read on every
                // node-info request, so later changes to it take effect on the next request.
                for (Pair<Integer, String> pair : accActions) {
                    AccessibilityActionCompat action = new AccessibilityActionCompat(pair.first, pair.second);
                    info.addAction(action);
                }
            }
        });
    }

    public static boolean isTalkbackEnabled(Context context) {
        if (context == null) return false;

        try {
            // Reads the global ACCESSIBILITY_ENABLED setting, which says whether accessibility is
            // on at all, not which service is running. A missing setting counts as off.
            int accessibilityEnabled = Settings.Secure.getInt(context.getContentResolver(), android.provider.Settings.Secure.ACCESSIBILITY_ENABLED);
            if (accessibilityEnabled == 1) {
                return true;
            }
        } catch (Settings.SettingNotFoundException e) { }
        return false;
    }
}
