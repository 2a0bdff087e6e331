package com.allelin.common.api.models.cart;

import lombok.Data;

@Data
public class Logo {
    private String png;
    private String svg;
}
