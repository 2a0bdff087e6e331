/*
 * Stand-in for the vendored bot-defence SDK's missing ConfigException: a configuration that
 * cannot be used.
 */
package com.talradex.domain;

public class ConfigException extends Exception {

    public ConfigException(String message) {
        super(message);
    }
}
