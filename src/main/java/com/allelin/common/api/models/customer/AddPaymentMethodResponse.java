/*
 * Lombok @Data holder for a saved card list, a notification string and a boolean flag.
 */
package com.allelin.common.api.models.customer;

import com.allelin.common.api.models.GetCustomerCardsResponse;

import java.util.List;

import lombok.Data;

@Data
public class AddPaymentMethodResponse {
  private List<GetCustomerCardsResponse.CustomerCard> savedCards;
  private String cardAboutToExpireNotification;
  /**
   * Lombok names this boolean's getter isPreferEigenPlatform.
   */
  private boolean preferEigenPlatform;
}
