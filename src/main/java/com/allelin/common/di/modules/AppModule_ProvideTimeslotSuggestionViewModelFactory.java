/*
 * Supplies TimeslotSuggestionViewModel to Dagger. The constructor stores providers for the
 * timeslot suggestion use case, online cart repository and analytics controller. get() resolves
 * them in that order and hands them to AppModule.provideTimeslotSuggestionViewModel, and the
 * static method wraps that call in a null check. create does the same as calling the constructor
 * directly.
 */
package com.allelin.common.di.modules;

import com.allelin.cnc.feature.timeslot.TimeslotSuggestionViewModel;
import com.allelin.cnc.usecases.timeslot.ITimeslotSuggestionUseCase;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTimeslotSuggestionViewModelFactory implements Factory<TimeslotSuggestionViewModel> {
  private final Provider<ITimeslotSuggestionUseCase> timeslotSuggestionUseCaseProvider;

  private final Provider<IOnlineCartRepository> onlineCartRepositoryProvider;

  private final Provider<PcxAnalyticsController> analyticsControllerProvider;

  public AppModule_ProvideTimeslotSuggestionViewModelFactory(
      Provider<ITimeslotSuggestionUseCase> timeslotSuggestionUseCaseProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    this.timeslotSuggestionUseCaseProvider = timeslotSuggestionUseCaseProvider;
    this.onlineCartRepositoryProvider = onlineCartRepositoryProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  @Override
  public TimeslotSuggestionViewModel get() {
    // Dependencies are resolved at every get() call rather than in the constructor, so they are
    // only fetched when a view model is actually requested.
    return provideTimeslotSuggestionViewModel(
        timeslotSuggestionUseCaseProvider.get(),
        onlineCartRepositoryProvider.get(),
        analyticsControllerProvider.get());
  }

  public static AppModule_ProvideTimeslotSuggestionViewModelFactory create(
      Provider<ITimeslotSuggestionUseCase> timeslotSuggestionUseCaseProvider,
      Provider<IOnlineCartRepository> onlineCartRepositoryProvider,
      Provider<PcxAnalyticsController> analyticsControllerProvider) {
    return new AppModule_ProvideTimeslotSuggestionViewModelFactory(timeslotSuggestionUseCaseProvider, onlineCartRepositoryProvider, analyticsControllerProvider);
  }

  public static TimeslotSuggestionViewModel provideTimeslotSuggestionViewModel(
      ITimeslotSuggestionUseCase timeslotSuggestionUseCase,
      IOnlineCartRepository cartRepository,
      PcxAnalyticsController analyticsController) {
    // The cartRepository parameter receives the value from onlineCartRepositoryProvider; a null
    // from AppModule raises a NullPointerException with the given message instead of being
    // returned.
    return Preconditions.checkNotNull(AppModule.provideTimeslotSuggestionViewModel(timeslotSuggestionUseCase, cartRepository, analyticsController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
