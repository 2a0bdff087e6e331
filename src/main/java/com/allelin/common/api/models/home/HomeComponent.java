/*
 * Value holder for one home-screen section, typed as a booking view or a product collection, with
 * a Lombok all-fields constructor and accessors.
 */
package com.allelin.common.api.models.home;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class HomeComponent {
    public enum ComponentType {
        BOOKING_VIEW,
        PRODUCT_COLLECTION
    }

    private ComponentType type;
    private String title;
    private String ctaText;
    private String ctaUrl;
    private String description;
    private String productsLink;
}
