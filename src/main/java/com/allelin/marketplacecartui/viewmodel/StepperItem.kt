/*
 * Abstract base storing, as passed, the quantity, minimum, maximum and interval integers that
 * IStepperItem declares.
 */
package com.allelin.marketplacecartui.viewmodel

import com.allelin.marketplacecartui.view.IStepperItem

abstract class StepperItem(
    override val effectiveQuantity: Int,
    override val minOrderQuantity: Int,
    override val maxOrderQuantity: Int,
    override val interval: Int
) : IStepperItem
