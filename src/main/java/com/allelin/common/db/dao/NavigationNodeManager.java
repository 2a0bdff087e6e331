/*
 * Abstract Room access for NavigationNode: the IBaseDao writes, plus a table-wide clear and a
 * change stream.
 */
package com.allelin.common.db.dao;

import com.allelin.common.db.entity.NavigationNode;

import io.reactivex.Flowable;

public abstract class NavigationNodeManager implements IBaseDao<NavigationNode> {

    public abstract Flowable<NavigationNode> getNavigationNodeAsObservable();

    public abstract void clear();
}
