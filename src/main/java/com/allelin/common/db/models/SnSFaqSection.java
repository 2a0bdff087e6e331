/*
 * Titled group of FAQ items that counts as empty whenever LDList.isEmpty reports its items empty.
 */
package com.allelin.common.db.models;

import com.allelin.common.util.LDList;

import java.util.List;

import lombok.Data;

@Data
public class SnSFaqSection {

    String title;
    List<SnSFaqItem> items;

    public boolean isEmpty(){
        return LDList.isEmpty(items);
    }
}
