/*
 * Lombok generates accessors for the cart heartbeat's last-modified time.
 */
package com.allelin.common.api.models;

import java.util.Date;

import lombok.Data;

@Data
public class CartHeartbeatResponse {
    private Date lastModifiedTime;
}
