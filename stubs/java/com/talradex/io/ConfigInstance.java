/*
 * Stand-in for the vendored bot-defence SDK's missing ConfigInstance: the form in which a
 * configuration is persisted.
 */
package com.talradex.io;

import com.talradex.domain.Config;

import java.io.Serializable;

public class ConfigInstance implements Serializable {

    private final Config config;

    public ConfigInstance(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }
}
