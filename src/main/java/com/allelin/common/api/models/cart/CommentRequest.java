/*
 * Holds one comment string, set only through the constructor, with no accessors.
 */
package com.allelin.common.api.models.cart;

public class CommentRequest {
	String comment;
	public CommentRequest(String comment) {
		this.comment=comment;
	}
}
