/*
 * Data holder for one FAQ entry with Lombok-generated accessors and equality.
 */
package com.allelin.common.db.models;

import java.util.List;

import lombok.Data;

@Data
public class SnSFaqItem {

    String title;
    String content;
    String analyticsTitle;
    List<String> stringReplacements;
}
