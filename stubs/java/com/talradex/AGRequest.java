/*
 * Stand-in for the vendored bot-defence SDK's missing AGRequest: the request the SDK looks at
 * (URL and body) and the headers it adds to it.
 */
package com.talradex;

import java.util.HashMap;
import java.util.Map;

public class AGRequest {

    private final String url;
    private final byte[] body;
    private final Map<String, String> headers = new HashMap<>();

    private AGRequest(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public static class Builder {
        private String url;
        private byte[] body;

        public Builder post(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public AGRequest build() {
            return new AGRequest(url, body);
        }
    }
}
