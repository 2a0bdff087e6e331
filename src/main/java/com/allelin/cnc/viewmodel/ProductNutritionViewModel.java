/*
 * Supplies the nutrition screen with either a list of nutrition variants plus a disclaimer, or a
 * single nutrition panel plus ingredient text, depending on the app info's multi-pack nutrient
 * flag. The product model is held in a BehaviorSubject: init stores the first model and builds the
 * three exposed streams, and updateWithProduct replaces the stored model later. Each flag emission
 * reads whichever model is stored at that moment, so a new model only shows up on the next flag
 * emission. init must run before any getter, because the streams are null until then.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.db.entity.AppInfo;
import com.allelin.common.util.LDTranformers;
import com.allelin.pdp.viewmodels.PDPIngredients;
import com.allelin.pdp.viewmodels.PDPNutrition;
import com.allelin.pdp.viewmodels.PDPNutritionModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;

/**
 * View model for the nutrition screen. Source of data is PDPNutritionModel provided with product
 * data. Product data may or may not be updated later on.
 */
public class ProductNutritionViewModel {

    /**
     * Pairs the variant nutrition list with its disclaimer; only init builds one, and only when
     * both values are non-null.
     */
    public static class VariantSource {

        private List<PDPNutrition> variants;
        private String disclaimer;

        private VariantSource(List<PDPNutrition> variants, String disclaimer) {
            this.variants = variants;
            this.disclaimer = disclaimer;
        }

        public List<PDPNutrition> getVariants() {
            return variants;
        }

        public String getDisclaimer() {
            return disclaimer;
        }
    }

    /**
     * Pairs one nutrition panel with the text from PDPIngredients.getValue(); it is built only
     * when the panel and the ingredients object are both non-null.
     */
    public static class NutritionSource {

        private PDPNutrition nutrition;
        private String ingredients;

        private NutritionSource(PDPNutrition nutrition, String ingredients) {
            this.nutrition = nutrition;
            this.ingredients = ingredients;
        }

        public PDPNutrition getNutrition() {
            return nutrition;
        }

        public String getIngredients() {
            return ingredients;
        }
    }

    /**
     * Keeps the latest product model, so withLatestFrom in init finds a value as soon as init has
     * pushed its model.
     */
    private BehaviorSubject<PDPNutritionModel> detailsSubject = BehaviorSubject.create();
    private Observable<Boolean> multiPackEnabled;
    private Observable<VariantSource> variants;
    private Observable<NutritionSource> nutrition;

    @Inject
    public ProductNutritionViewModel(AppInfoRepository appInfoManager) {
        this.appInfoManager = appInfoManager;
    }

    private final AppInfoRepository appInfoManager;

    public Observable<Boolean> getMultiPackEnabled() {
        return multiPackEnabled;
    }

    public Observable<VariantSource> getVariants() {
        return variants;
    }

    public Observable<NutritionSource> getNutrition() {
        return nutrition;
    }

    public void init(PDPNutritionModel model) {
        // hide() exposes the subject only as an Observable, so the derived streams can read models
        // but cannot push them.
        Observable<PDPNutritionModel> details = this.detailsSubject.hide();
        this.detailsSubject.onNext(model);

        multiPackEnabled = this.appInfoManager.get().map(AppInfo::isMultiPackNutrientFlow);
        variants = multiPackEnabled.compose(LDTranformers.filterIfTrue())
                .withLatestFrom(details, (b, d) -> {
                    List<PDPNutrition> ns = d.getNutritionList();
                    String dc = d.getDisclaimer();
                    // A missing list or disclaimer gives an empty Optional, so RxOptional.unwrap
                    // never receives a half-filled source.
                    return ns != null && dc != null ?
                            Optional.create(new VariantSource(ns, dc)) :
                            Optional.<VariantSource>nill();
                })
                .compose(RxOptional.unwrap());

        nutrition = multiPackEnabled.compose(LDTranformers.filterIfFalse())
                .withLatestFrom(details, (b, d) -> {
                    PDPNutrition n = d.getNutrition();
                    PDPIngredients i = d.getIngredients();
                    return n != null && i != null ?
                            Optional.create(new NutritionSource(n, i.getValue())) :
                            Optional.<NutritionSource>nill();
                })
                .compose(RxOptional.unwrap());
    }

    /**
     * Stores a newer model; nothing emits on its own, and the next flag emission picks the model
     * up.
     */
    public void updateWithProduct(PDPNutritionModel model) {
        this.detailsSubject.onNext(model);
    }
}
