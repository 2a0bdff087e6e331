package com.allelin.hybriscart.model

import com.allelin.cart.ISubstitutionData

/**
 * Interface describing Substitution Data
 * Holds substitution information about a particular item in cart
 *
 *  substitutionAllowed Represents if substitution do or don't need to happen
 *  comment Comment attached to the substitution
 */
interface IHybrisSubstitutionData : ISubstitutionData
