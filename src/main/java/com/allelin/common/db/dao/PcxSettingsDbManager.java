/*
 * Declares the storage operations for PcxSettings rows, which subclasses implement. It also turns
 * the settings list stream into a stream of single settings.
 */
package com.allelin.common.db.dao;

import com.allelin.common.db.entity.PcxSettings;
import com.allelin.common.util.LDList;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public abstract class PcxSettingsDbManager implements IBaseDao<PcxSettings> {

    public abstract void clear();

    public abstract void updateProvince(String province);

    public abstract void updateBanner(String banner);

    public abstract Flowable<List<PcxSettings>> getPcxSettingsAsFlowable();

    @Override
    public Observable<PcxSettings> getDefaultValueAsObservable() {
        // Lists that LDList.isEmpty reports as empty are dropped, and only the first element of
        // every other list passes on; for example, an emitted list [a, b] yields a.
        return getPcxSettingsAsFlowable()
                .filter(pcxSettings -> !LDList.isEmpty(pcxSettings))
                .map(pcxSettings -> pcxSettings.get(0))
                .toObservable();
    }

    public abstract Single<PcxSettings> getPcxSettingsAsSingle();

    public abstract PcxSettings getPcxSettings();
}
