/*
 * Owns the single APIGuard the app shares and serves as the callback object handed to it on
 * initialisation. initApiGuard configures the guard with the application, this manager and a raw
 * resource. getHeaders produces guard headers for a URL outside the OkHttp chain, in the same way
 * LDAGInterceptor does. log and checkCertificates send their input to the debug log.
 */
package com.allelin.common.shape;

import android.app.Application;

import com.talradex.AGRequest;
import com.talradex.APIGuard;
import com.allelin.cnc.R;
import com.allelin.common.util.LDLog;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShapeManager implements IShapeManager {
    private static final String TAG = "ShapeManager";
    private Application application;
    private APIGuard apiGuard;

    public ShapeManager(Application application) {
        this.application = application;
        // The guard is created here, but only initApiGuard gives it the application context, this
        // manager and the raw resource.
        apiGuard =  new APIGuard();
    }

    @Override
    public void checkCertificates(List<Certificate> certificateList, String hostName) throws IOException {
        LDLog.d(TAG, "checkCertificates=" + hostName);
    }

    @Override
    public void log(String message) {
        LDLog.d(TAG, message);
    }

    @Override
    public APIGuard getAPIGuard() {
        return apiGuard;
    }

    @Override
    public void initApiGuard() {
        apiGuard.initialize(application, this, R.raw.shape_base_kernel, 2, "pcx");
    }

    @Override
    public Map<String, String> getHeaders(String url) {
        // Starts as an empty map, so a caller gets an empty map when building or transforming the
        // guard request throws; the failure goes only to LDLog.crashlytics.
        Map<String, String> shapeHeaders = new HashMap<>();
        try {
            AGRequest.Builder builder = new AGRequest.Builder();
            builder.post(null);
            builder.url(url);
            AGRequest agRequest = builder.build();
            apiGuard.transformRequest(agRequest);
            shapeHeaders = agRequest.getHeaders();
        } catch (Exception e) {
            LDLog.crashlytics(TAG, e);
        }
        return shapeHeaders;
    }

}
