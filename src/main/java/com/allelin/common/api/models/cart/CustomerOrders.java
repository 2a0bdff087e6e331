/*
 * Holds a customer's order list; Lombok supplies the setter and field-based equality.
 */
package com.allelin.common.api.models.cart;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * Response model for order history
 */
@Setter
@ToString
@EqualsAndHashCode
public class CustomerOrders{

	List<OrderResponse> orders;

	/**
	 * Returns the stored list itself, or null if setOrders was never called.
	 */
	public List<OrderResponse> getOrders(){
		return orders;
	}
}
