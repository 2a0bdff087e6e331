/*
 * Holds one response status string, exposed both as a public field and through Lombok's public
 * getter and setter.
 */
package com.allelin.common.api.models;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class FeedbackResponse {
    @Setter(AccessLevel.PUBLIC)
    @Getter
    public String responseStatus;
}
