/*
 * Holds an order's title, subtitle and list of status stages, which are set only through the
 * nested Builder. Builder setters chain, and each build call makes a new OrderDetails from the
 * builder's current values, so one builder can produce several instances. Fields never set stay
 * null, and the stages list is shared by reference, not copied.
 */
package com.allelin.common.api.models.cart;

import java.util.List;

@SuppressWarnings({"unusedDeclaration", "unused"})
public class OrderDetails {
    private OrderStatus.StringCallable title;
    private OrderStatus.StringCallable subtitle;
    private List<OrderStatus> stages;

    public OrderStatus.StringCallable getTitle() {
        return title;
    }

    public OrderStatus.StringCallable getSubtitle() {
        return subtitle;
    }

    public List<OrderStatus> getStages() {
        return stages;
    }
    
    public static final class Builder {
        private OrderStatus.StringCallable title;
        private OrderStatus.StringCallable subtitle;
        private List<OrderStatus> stages;

        public Builder setTitle(OrderStatus.StringCallable title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(OrderStatus.StringCallable subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setStages(List<OrderStatus> stages) {
            this.stages = stages;
            return this;
        }

        public OrderDetails build() {
            OrderDetails orderDetails = new OrderDetails();
            orderDetails.title = title;
            orderDetails.subtitle = subtitle;
            orderDetails.stages = stages;
            return orderDetails;
        }
    }
}
