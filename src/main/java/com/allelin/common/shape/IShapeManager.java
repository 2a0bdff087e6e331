package com.allelin.common.shape;

import com.talradex.APIGuard;

import java.util.Map;

/**
 * The bot-defence layer: sets up the guard and adds its headers to the requests it protects. It
 * is also the guard's callback (certificate checks and logging).
 */
public interface IShapeManager extends APIGuard.Callback {

    APIGuard getAPIGuard();

    void initApiGuard();

    Map<String, String> getHeaders(String url);
}
