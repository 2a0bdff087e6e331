/*
 * Describes one row in a flattened nutrient tree. Depth is the row's nesting level, and the two
 * last flags mark the final row of the variant and of its section. Lombok rejects a null id or
 * nutrient at construction, and equality uses only the id.
 */
package com.allelin.common.view.product.nutrition.viewmodel;

import com.allelin.pdp.viewmodels.PDPNutrient;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@RequiredArgsConstructor
@Getter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@ToString
public class NutrientViewModel {
    @NonNull
    @EqualsAndHashCode.Include
    private final String id;
    @NonNull
    private final PDPNutrient nutrient;
    private final int depth;
    private final boolean isVariantLast;
    private final boolean isSectionLast;
    private final boolean isMultiPackEnabled;
}
