/*
 * Sealed row types for the pickup restrictions list. Header, subheader and both button rows carry
 * no data, so only their type matters.
 */
package com.allelin.checkoutui.viewmodel

sealed class PickupRestrictionsItemViewModel

class PickupRestrictionsHeaderViewModel : PickupRestrictionsItemViewModel()
class PickupRestrictionsSubHeaderViewModel : PickupRestrictionsItemViewModel()
class PickupRestrictionsCancelButtonViewModel : PickupRestrictionsItemViewModel()
class PickupRestrictionsContinueButtonViewModel : PickupRestrictionsItemViewModel()
