/*
 * Exposes sort option changes as an RxJava Observable stream.
 */
package com.allelin.common.ui.widget.interfaces;

import com.allelin.pcx.models.api.SortOption;

import io.reactivex.Observable;

public interface ILDSortButton {

    Observable<SortOption> getSortChanges();
}
