/*
 * Abstract Room DAO for debug settings; a subclass supplies the reactive settings query and the
 * clear operation.
 */
package com.allelin.common.db.dao;

import com.allelin.common.db.entity.DebugSettings;

import io.reactivex.Flowable;

import java.util.List;

public abstract class DebugManager implements IBaseDao<DebugSettings> {
    public abstract Flowable<List<DebugSettings>> getDebugSettingsAsObservable();

    public abstract void clear();
}
