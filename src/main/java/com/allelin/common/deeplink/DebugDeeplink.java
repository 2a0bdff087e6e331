/*
 * Deeplink pairing a caller-chosen type with an ApiValuesManager access level exposed through a
 * Lombok getter; create passes both through without any check.
 */
package com.allelin.common.deeplink;

import com.allelin.common.api.managers.ApiValuesManager;

import lombok.Getter;

public class DebugDeeplink extends Deeplink {

    @Getter
    private ApiValuesManager.AccessLevel accessLevel;

    private DebugDeeplink(Type type, ApiValuesManager.AccessLevel accessLevel) {
        super(type);
        this.accessLevel = accessLevel;
    }

    public static DebugDeeplink create(Type type, ApiValuesManager.AccessLevel accessLevel) {
        return new DebugDeeplink(type, accessLevel);
    }
}
