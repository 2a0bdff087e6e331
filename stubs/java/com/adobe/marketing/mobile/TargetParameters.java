/*
 * Stand-in for the Adobe Experience Platform Mobile SDK v1 class com.adobe.marketing.mobile.TargetParameters
 * (no registry serves it). A plain stand-in: nothing is sent anywhere; parameters are only carried.
 */
package com.adobe.marketing.mobile;


public class TargetParameters {
}
