/*
 * Stand-in for the bot-defence SDK's APIGuard (an outside service's client). The vendored copy reaches every
 * member through hidden names that are not in the tree, so it cannot run here. No kernel is available: this
 * stand-in keeps the callback it is given and adds no header to the requests it sees and reads none back.
 */
package com.talradex;

import android.app.Application;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.List;

public class APIGuard {

    public APIGuard() {
    }

    public void initialize(Application application, Callback callback, int resourceId, int proceedWhenVerificationTakesTooLong,
                           String name) {
    }

    public void transformRequest(AGRequest request) throws NotReadyException {
    }

    public void parseResponse(AGResponse response) throws NotReadyException {
    }

    public interface Callback {
        void checkCertificates(List<Certificate> certificates, String host) throws IOException;

        void log(String message);
    }
}
