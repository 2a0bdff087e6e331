/*
 * Stand-in for com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse
 * (Places compat library, no registry serves it).
 */
package com.google.android.libraries.places.compat;

import java.util.List;

public class AutocompletePredictionBufferResponse extends ListDataBuffer<AutocompletePrediction> {

    AutocompletePredictionBufferResponse(List<? extends AutocompletePrediction> predictions) {
        super(predictions);
    }
}
