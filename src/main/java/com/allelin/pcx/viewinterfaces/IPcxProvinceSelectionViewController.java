package com.allelin.pcx.viewinterfaces;

import com.allelin.pcxcore.LocaleUtils;

import io.reactivex.Observable;

/**
 * Input the province-selection view model reads: the region the user picks.
 */
public interface IPcxProvinceSelectionViewController {
    Observable<LocaleUtils.Regions> getRegionSelected();
}
