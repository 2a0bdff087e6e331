/*
 * Value holder for one home-screen alert, built empty or with all four fields in declaration
 * order.
 */
package com.allelin.common.api.models.home;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class HomeNotice {
    private String alertId;
    private String alertType;
    private String link;
    private String subject;
}
