/*
 * Fills LDRadioButton's bannerManager field for Dagger. injectMembers asks the provider for a
 * value on each call and passes it to the static setter, which can also be called directly with a
 * ready instance.
 */
package com.allelin.common.ui.widget;

import com.allelin.common.ui.IBannerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LDRadioButton_MembersInjector implements MembersInjector<LDRadioButton> 
{
	private final Provider<IBannerManager> bannerManagerProvider;
	
	public LDRadioButton_MembersInjector(Provider<IBannerManager> bannerManagerProvider)
	{
	    this.bannerManagerProvider = bannerManagerProvider;
	}

  	public static MembersInjector<LDRadioButton> create(Provider<IBannerManager> bannerManagerProvider) 
  	{
	    return new LDRadioButton_MembersInjector(bannerManagerProvider);
	}

  	@Override
  	public void injectMembers(LDRadioButton instance) 
  	{
    	injectBannerManager(instance, bannerManagerProvider.get());
  	}

	public static void injectBannerManager(LDRadioButton instance, IBannerManager bannerManager) 
	{
		// The field is package-private on LDRadioButton, so this class in the same package can
		// assign it directly.
		instance.bannerManager = bannerManager;
	}
}
