/*
 * Holds the text of an ingredients row. Equality and hashing use only the id, and multiPackEnabled
 * is the only field that can change after construction, through its setter.
 */
package com.allelin.common.view.product.nutrition.viewmodel;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@ToString
public class IngredientsViewModel {
    @EqualsAndHashCode.Include
    private final String id;
    private final String ingredients;
    @Setter
    private boolean multiPackEnabled;
}
