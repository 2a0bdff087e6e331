/*
 * Builds the list of API environments a user can pick from and turns a save into an environment
 * switch. The list holds every environment the ApiValuesManager offers plus one custom entry. It
 * is kept in a BehaviorSubject whose latest value is changed in place when the view reports a
 * selection. On save, the latest custom URL text and the latest selected model become an Api. The
 * code then switches to it, signs out, requests app info and emits a placeholder. init must run
 * before getModels or getDismiss, which return null until then.
 */
package com.allelin.cnc.viewmodel;

import android.util.Pair;

import com.allelin.cnc.BuildConfig;
import com.allelin.cnc.viewinterfaces.IApiSelectionViewController;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.managers.ApiValuesManager;
import com.allelin.common.api.managers.ApiValuesManager.Api;
import com.allelin.common.api.managers.SessionManager;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

public class ApiSelectionViewModel {

    private final SessionManager sessionManager;
    private final SiteInfoServiceApi.getAppInfo appInfoRequest;
    private final ApiValuesManager apiValuesManager;

    /**
     * Always holds the latest list; the selection mapper reads getValue(), which is only non-null
     * because init pushes a list before it subscribes to selection changes.
     */
    private BehaviorSubject<List<ApiSelectionModel>> modelsSubject = BehaviorSubject.create();
    private Observable<List<ApiSelectionModel>> models;
    private Observable<Object> dismiss;

    @Inject
    public ApiSelectionViewModel(SessionManager sessionManager,
                                 SiteInfoServiceApi.getAppInfo appInfoRequest,
                                 ApiValuesManager apiValuesManager) {
        this.sessionManager = sessionManager;
        this.appInfoRequest = appInfoRequest;
        this.apiValuesManager = apiValuesManager;
    }

    public Observable<List<ApiSelectionModel>> getModels() {
        return models;
    }

    public Observable<Object> getDismiss() {
        return dismiss;
    }

    public void init(IApiSelectionViewController view) {
        // Extra entry with an empty name and a base URL converted from the build-config int array.
        // createModels marks it CUSTOM because the available environments do not contain it.
        Api customEnvironment = new Api("", StringUtils.convertIntArrayToString(BuildConfig.PCX_BASE_URL_DEV), view.getContext());
        // Sized one larger than the available list to leave room for the custom entry.
        List<Api> envs = new ArrayList<>(apiValuesManager.getAvailableEnvironments().size() + 1);
        envs.addAll(apiValuesManager.getAvailableEnvironments());
        envs.add(customEnvironment);

        List<ApiSelectionModel> modelList = createModels(envs);
        modelsSubject.onNext(modelList);
        // hide() hands callers a read-only view, so only this class can push new lists.
        models = modelsSubject.hide();

        // A click flips isSelected on the same model objects already in the subject and re-emits
        // that list. Matching is by name, so every model named "x" becomes selected when "x" is
        // clicked.
        view.getSelectionChangeAsObservable()
                .map(clicked -> {
                    List<ApiSelectionModel> current = modelsSubject.getValue();
                    for (ApiSelectionModel model : current) {
                        model.setSelected(model.getName().equals(clicked.getName()));
                    }
                    return current;
                })
                .compose(LDTranformers.bind(modelsSubject))
                .subscribe();

        // Save clicks are dropped until both a custom URL and a selection have been emitted after
        // subscription. Each accepted save switches the environment, then signs out, then fetches
        // app info, and emits only when that request emits.
        dismiss = view.getSaveAsObservable()
                .withLatestFrom(view.getCustomBaseUrlAsObservable(), (unit, baseUrl) -> baseUrl)
                .withLatestFrom(view.getSelectionChangeAsObservable(), Pair::new)
                .map(type -> {
                    // A listed environment is rebuilt from its own base URL.
                    if (type.second.getType() == Type.STATIC)
                        return apiValuesManager.createApiFromBaseUrl(type.second.getBaseUrl(), view.getContext());

                    // Otherwise the user's text names the custom Api and the build-config URL is
                    // kept; typing "abc" gives the name "lsl-abc".
                    return new Api("lsl-" + type.first.toString(),
                            StringUtils.convertIntArrayToString(BuildConfig.PCX_BASE_URL_DEV),
                            view.getContext());
                })
                .doOnNext(apiValuesManager::switchApiEnvironment)
                .doOnNext(api -> sessionManager.signout())
                .flatMap(unit -> appInfoRequest.asObservable())
                .map(response -> com.allelin.common.util.Object.NULL);
    }

    /**
     * Marks each model as selected when its Api equals the current one, and as STATIC only when
     * the manager's available list contains it.
     */
    private List<ApiSelectionModel> createModels(List<Api> envs) {
        List<ApiSelectionModel> modelList = new ArrayList<>(envs.size());
        for (Api api : envs) {
            Type type = apiValuesManager.getAvailableEnvironments().contains(api) ? Type.STATIC : Type.CUSTOM;
            ApiSelectionModel model = new ApiSelectionModel(api.getName(), api.getBaseUrl(), api.equals(apiValuesManager.getCurrent()), type);
            modelList.add(model);
        }
        return modelList;
    }

    /**
     * Lombok adds getters and value equality over all four fields, including isSelected. Only
     * isSelected has a setter, so a selection changes a model's equality and hash.
     */
    @Getter
    @EqualsAndHashCode
    public static class ApiSelectionModel {
        String name;
        String baseUrl;
        @Setter
        boolean isSelected;
        Type type;

        public ApiSelectionModel(String name, String baseUrl, boolean isSelected, Type type) {
            this.name = name;
            this.baseUrl = baseUrl;
            this.isSelected = isSelected;
            this.type = type;
        }
    }

    /**
     * STATIC marks an environment from the manager's list; CUSTOM marks the added entry built from
     * typed text.
     */
    public enum Type {
        STATIC,
        CUSTOM
    }
}
