package com.allelin.common.db.entity;

import lombok.Data;

/**
 * Debug-menu switches; one row, keyed by {@link #ID}.
 */
@Data
public class DebugSettings {

    public static final String ID = "DebugSettings";

    private String id = ID;
    public boolean enableSns;
    public boolean showSnsSpokes;
    public boolean showSecretStores;
}
