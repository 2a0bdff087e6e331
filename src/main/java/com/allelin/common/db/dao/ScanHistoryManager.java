/*
 * Declares the scan history store of ProductEntity rows: IBaseDao writes plus a Flowable list and
 * a clear.
 */
package com.allelin.common.db.dao;

import com.allelin.common.db.entity.ProductEntity;

import io.reactivex.Flowable;

import java.util.List;

public abstract class ScanHistoryManager implements IBaseDao<ProductEntity> {

    public abstract Flowable<List<ProductEntity>> getScanHistory();

    public abstract void clear();
}
