package com.allelin.common.db.dao;

import com.allelin.common.db.entity.SearchTerm;

import java.util.List;

import io.reactivex.Flowable;

public abstract class SearchTermManager implements IBaseDao<SearchTerm> {

    public abstract void clear();

    public abstract Flowable<List<SearchTerm>> getSearchTermsAsObservable();
}
