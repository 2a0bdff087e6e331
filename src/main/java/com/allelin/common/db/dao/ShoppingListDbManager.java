package com.allelin.common.db.dao;

import com.allelin.common.db.entity.ShoppingList;

import io.reactivex.Observable;

import java.util.List;

public abstract class ShoppingListDbManager implements IBaseDao<ShoppingList> {

    public abstract Observable<List<ShoppingList>> getShoppingListsAsObservable();

    public abstract void clear();
}
