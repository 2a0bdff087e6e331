package com.allelin.cnc.viewinterfaces;

import io.reactivex.Observable;

import java.util.Set;

import kotlin.Unit;

public interface ICartPickListViewController {
    // Expects a Set with the ids of the cart entries
    Observable<Set<Integer>> getSelectedEntryIds();
    /**
     * The first stream asks to save and the second confirms it.
     */
    Observable<Unit> getSaveClickedAsObservable();
    Observable<Object> getConfirmSaveClickedAsObservable();
}
