/*
 * Holds the home screen's components and notices. hasCarouselComponent scans the component list to
 * report whether it contains a product collection.
 */
package com.allelin.common.api.models;

import com.allelin.common.api.models.home.HomeComponent;
import com.allelin.common.api.models.home.HomeNotice;
import com.allelin.common.util.LDList;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class HomeResponse {

    private List<HomeComponent> components;
    private HomeNotice notices;

    /**
     * Returns false for a null or empty list. Otherwise it stops at the first PRODUCT_COLLECTION
     * component.
     */
    public boolean hasCarouselComponent() {
        if (!LDList.isEmpty(components)) {
            for (final HomeComponent component : components) {
                if (component.getType() == HomeComponent.ComponentType.PRODUCT_COLLECTION) {
                    return true;
                }
            }
        }
        return false;
    }
}
