/*
 * Plain request holding a new password and token, set only through the constructor, with no
 * accessors.
 */
package com.allelin.common.api.models.customer;

public class UpdatePasswordRequest {
  String newPassword;
  String updatePasswordToken;

  public UpdatePasswordRequest(String newPassword, String updatePasswordToken) {
    this.newPassword = newPassword;
    this.updatePasswordToken = updatePasswordToken;
  }
}
