/*
 * Pairs a User with a list of Address objects in two public fields.
 */
package com.allelin.common.db.entity;

import java.util.List;

public class UserWithAddress {
    public User user;
    public List<Address> addresses;
}
