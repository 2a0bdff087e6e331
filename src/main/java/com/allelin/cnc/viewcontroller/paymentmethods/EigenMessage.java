/*
 * Message posted from the merchant page's JavaScript; its @SerializedName keys map the JSON fields
 * MKEY and Message onto mkey and body.
 */
package com.allelin.cnc.viewcontroller.paymentmethods;

import com.google.gson.annotations.SerializedName;

public class EigenMessage {

    public static final String EIGEN_RESPONSE_MESSAGE_KEY = "Message";
    public static final String EIGEN_RESPONSE_MKEY_KEY = "MKEY";

    @SerializedName(value = EIGEN_RESPONSE_MKEY_KEY)
    public String mkey;

    @SerializedName(value = EIGEN_RESPONSE_MESSAGE_KEY)
    public String body;
}
