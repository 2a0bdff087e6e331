/*
 * A request carrying one email address, built through the all-arguments constructor, with a public
 * getter and setter.
 */
package com.allelin.common.api.models;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
@AllArgsConstructor
public class ForgotPasswordRequest {

    @Setter(AccessLevel.PUBLIC)
    @Getter
    private String email;

}
