/*
 * Dagger module that builds one IShapeManager per singleton component from the Application, and
 * one LDAGInterceptor wrapping that manager's getAPIGuard result. Both methods are static, so no
 * module instance is needed to call them.
 */
package com.allelin.common.di.modules.api;

import android.app.Application;

import com.allelin.common.shape.IShapeManager;
import com.allelin.common.shape.LDAGInterceptor;
import com.allelin.common.shape.ShapeManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ShapeModule {

    @Singleton
    @Provides
    static IShapeManager provideShapeManager(Application app) {
        return new ShapeManager(app);
    }

    @Singleton
    @Provides
    static LDAGInterceptor provideShapeInterceptor(IShapeManager shapeManager) {
        return new LDAGInterceptor(shapeManager.getAPIGuard());
    }

}
