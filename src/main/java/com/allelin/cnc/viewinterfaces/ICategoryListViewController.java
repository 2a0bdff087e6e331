/*
 * Ties a category list view to navigation nodes: a node is read through getCategoryNode, set
 * through setCategories, and emitted on two separate streams named Plp and Clp.
 */
package com.allelin.cnc.viewinterfaces;

import com.allelin.common.db.entity.NavigationNode;

import io.reactivex.Observable;

import teldara.viewcontroller.IViewController;

public interface ICategoryListViewController extends IViewController {
    Observable<NavigationNode> showPlpObservable();
    Observable<NavigationNode> showClpObservable();
    NavigationNode getCategoryNode();
    void setCategories(NavigationNode node);
}
