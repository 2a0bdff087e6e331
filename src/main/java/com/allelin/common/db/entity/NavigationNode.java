package com.allelin.common.db.entity;

import com.allelin.cart.optionals.DiOptional;
import com.allelin.common.api.models.NavigationNodeResponse;
import com.allelin.pcxbrowse.viewmodel.INavigationNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;

/**
 * The category tree of the current banner. The root is stored as one row keyed by {@link #ID};
 * each child is keyed by its category code. The hierarchy lists the category codes from the root
 * down to and including this node.
 */
@Data
public class NavigationNode implements INavigationNode {

    public static final String ID = "NavigationNode";

    private String id = ID;
    private List<NavigationNode> children;
    private String title;
    private String type;
    private String categoryCode;
    private String imageUrl;
    private String altText;
    private Boolean availableInGrocery;
    private Boolean availableInMarketPlace;
    private List<String> hierarchy;

    public static NavigationNode from(NavigationNodeResponse response) {
        NavigationNode node = new NavigationNode();
        node.setTitle(response.getTitle());
        node.setType(response.getType());
        node.setCategoryCode(response.getCategoryCode());
        if (response.getCategoryThumbnail() != null) {
            node.setImageUrl(response.getCategoryThumbnail().getSmallUrl());
            node.setAltText(response.getCategoryThumbnail().getAltText());
        }
        if (response.getCategoryAvailability() != null) {
            node.setAvailableInGrocery(response.getCategoryAvailability().getAvailableInGrocery());
            node.setAvailableInMarketPlace(response.getCategoryAvailability().getAvailableInMarketPlace());
        }
        node.setHierarchy(Collections.singletonList(response.getCategoryCode()));
        node.setChildren(from(response.getEntries(), node.getHierarchy()));
        return node;
    }

    /**
     * The node's image URL, with no default image.
     */
    @Override
    public DiOptional<String, Integer> getImage() {
        return DiOptional.create(imageUrl, null);
    }

    @Override
    public List<? extends INavigationNode> getIChildren() {
        return children;
    }

    private static List<NavigationNode> from(NavigationNodeResponse.ChildNodeResponse[] responses, List<String> parentHierarchy) {
        List<NavigationNode> nodes = new ArrayList<>();
        if (responses == null) {
            return nodes;
        }
        for (NavigationNodeResponse.ChildNodeResponse child : responses) {
            NavigationNode node = new NavigationNode();
            node.setId(child.getCategoryCode());
            node.setTitle(child.getTitle());
            node.setType(child.getType());
            node.setCategoryCode(child.getCategoryCode());
            if (child.getCategoryThumbnail() != null) {
                node.setImageUrl(child.getCategoryThumbnail().getSmallUrl());
                node.setAltText(child.getCategoryThumbnail().getAltText());
            }
            if (child.getCategoryAvailability() != null) {
                node.setAvailableInGrocery(child.getCategoryAvailability().getAvailableInGrocery());
                node.setAvailableInMarketPlace(child.getCategoryAvailability().getAvailableInMarketPlace());
            }
            List<String> hierarchy = new ArrayList<>(parentHierarchy);
            hierarchy.add(child.getCategoryCode());
            node.setHierarchy(hierarchy);
            node.setChildren(from(child.getChildren(), hierarchy));
            nodes.add(node);
        }
        return nodes;
    }
}
