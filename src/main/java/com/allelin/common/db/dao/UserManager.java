package com.allelin.common.db.dao;

import com.allelin.common.db.entity.User;

public abstract class UserManager implements IBaseDao<User> {

    public abstract void clear();
}
