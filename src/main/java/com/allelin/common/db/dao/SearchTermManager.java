package com.allelin.common.db.dao;

import com.allelin.common.db.entity.SearchTerm;

import io.reactivex.Flowable;

import java.util.List;

public abstract class SearchTermManager implements IBaseDao<SearchTerm> {

    /**
     * The stored search terms, the most recent first; emits again on every change to the table.
     */
    public abstract Flowable<List<SearchTerm>> getSearchTermsAsObservable();

    public abstract void clear();
}
