package com.allelin.common.db.dao;

import com.allelin.common.db.entity.FenrolorFlyer;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Room data access for FenrolorFlyer rows, which are exposed as a stream of lists.
 */
public abstract class FenrolorFlyerDbManager implements IBaseDao<FenrolorFlyer> {

    public abstract Flowable<List<FenrolorFlyer>> getFenrolorFlyersAsObservable();

    public abstract void clear();
}
