package com.allelin.common.db.dao;

import com.allelin.common.db.entity.SearchTerm;

public abstract class SearchTermManager implements IBaseDao<SearchTerm> {

    public abstract void clear();
}
