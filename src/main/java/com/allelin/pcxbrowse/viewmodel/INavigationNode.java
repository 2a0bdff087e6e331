/*
 * Describes a navigation tree node with a title, an optional image and child nodes.
 */
package com.allelin.pcxbrowse.viewmodel;

import com.allelin.cart.optionals.DiOptional;

import java.util.List;

public interface INavigationNode {
    String getTitle();
    DiOptional<String, Integer> getImage();
    List<? extends INavigationNode> getIChildren();
}
