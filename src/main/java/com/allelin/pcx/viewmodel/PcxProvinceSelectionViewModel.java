/*
 * Backs a province picker. init exposes the fixed list of Canadian regions, the region stored in
 * the first settings row, and a stream that saves each picked region. The getters return null
 * until init runs.
 */
package com.allelin.pcx.viewmodel;

import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.LDList;
import com.allelin.pcx.viewinterfaces.IPcxProvinceSelectionViewController;
import com.allelin.pcxcore.LocaleUtils.Countries;
import com.allelin.pcxcore.LocaleUtils.Regions;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class PcxProvinceSelectionViewModel {

    private final LDDatabase database;
    Observable<List<Regions>> provinces;
    Observable<Regions> selectedRegion;
    Observable<Regions> regionUpdated;

    @Inject
    public PcxProvinceSelectionViewModel(LDDatabase database){
        this.database = database;
    }

    public Observable<List<Regions>> getProvinces() {
        return provinces;
    }

    public Observable<Regions> getSelectedRegion() {
        return selectedRegion;
    }

    public Observable<Regions> getRegionUpdated() {
        return regionUpdated;
    }

    public void init(IPcxProvinceSelectionViewController controller) {

        provinces = Observable.just(Countries.Canada.getRegionsAsList());

        // Empty settings lists are dropped. The stored text is checked with Regions.contains
        // before Regions.valueOf, since an enum's valueOf throws on a name that is not a constant.
        // An unmatched value becomes Regions.None.
        selectedRegion = database.getPcxSettingsDbManager().getPcxSettingsAsFlowable()
                .filter(pcxSettingInfoList -> !LDList.isEmpty(pcxSettingInfoList))
                .map(pcxSettingInfoList -> pcxSettingInfoList.get(0))
                .toObservable()
                .share()
                .map(pcxSettings -> Regions.contains(pcxSettings.getRegion())
                        ? Regions.valueOf(pcxSettings.getRegion()) : Regions.None)
                .share();

        // Each selection is written on the io scheduler as the region's toString form and then
        // passed on. Nothing is saved unless something subscribes.
        regionUpdated = controller.getRegionSelected()
                .observeOn(Schedulers.io())
                .doOnNext(regions -> database.getPcxSettingsDbManager().updateProvince(regions.toString()));
    }

}
