/*
 * Exposes a static start-to-end color animation call that changes nothing.
 */
package com.allelin.common.util;

public class StatusBarUtils
{
    public static void animateColor(int start, int end, int duration)
    {
        // intentionally does nothing
    }
}
