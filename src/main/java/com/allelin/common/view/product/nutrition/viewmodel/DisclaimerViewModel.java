/*
 * Holds the text of a nutrition disclaimer row and whether multi-pack mode is on. Equality and
 * hashing use only the id, so two instances with the same id are equal whatever their text.
 */
package com.allelin.common.view.product.nutrition.viewmodel;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@RequiredArgsConstructor
@Getter
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@ToString
public class DisclaimerViewModel {
    @EqualsAndHashCode.Include
    private final String id;
    private final String disclaimer;
    private final boolean multiPackEnabled;
}
