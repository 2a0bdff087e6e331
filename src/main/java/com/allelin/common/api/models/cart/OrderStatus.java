/*
 * Holds the data for one stage of an order's status display, filled in only through the nested
 * Builder, since the fields are private and have no setters. Title, subtitle and phone number are
 * held as StringCallable and the view controller as ViewControllerCallable, so their values come
 * from the caller's invoke() at read time, not when the object is built. build() copies every
 * builder field into a new instance and fills defaults for two flags only. A caller chains Builder
 * setters in any order, then calls build() once or more.
 */
package com.allelin.common.api.models.cart;

import com.allelin.analytics.Analytics.Action;

import teldara.viewcontroller.IViewController;

public class OrderStatus {

    public Integer getStage() {
        return stage;
    }

    public StringCallable getTitle() {
        return title;
    }

    public StringCallable getSubtitle() {
        return subtitle;
    }

    public ViewControllerCallable getViewController() {
        return viewController;
    }

    /**
     * Never null on an instance from Builder.build(), which turns an unset value into false.
     */
    public Boolean getIsExpanded() {
        return isExpanded;
    }

    public Boolean getIsLastItem() {
        return isLastItem;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    /**
     * Can be null, because build() gives this flag no default; check before unboxing it to a
     * boolean.
     */
    public Boolean getIsComplete() {
        return isComplete;
    }

    public StringCallable getPhoneNumber() {
        return phoneNumber;
    }

    public Action getPrimaryAnalyticAction() {
        return primaryAnalyticAction;
    }

    private Integer stage;
    private StringCallable title;
    private StringCallable subtitle;
    private ViewControllerCallable viewController;
    private Boolean isExpanded;
    private Boolean isLastItem;
    private String buttonTitle;
    private Boolean isComplete;
    private StringCallable phoneNumber;
    private Action primaryAnalyticAction;

    /**
     * Returns the view controller on demand; each call runs the supplied implementation again.
     */
    public interface ViewControllerCallable {
        IViewController invoke();
    }

    public interface StringCallable {
        String invoke();
    }

    /**
     * Mirrors every OrderStatus field; each setter returns this so calls can be chained.
     */
    public static final class Builder {
        private Integer stage;
        private StringCallable title;
        private StringCallable subtitle;
        private ViewControllerCallable viewController;
        private Boolean isExpanded;
        private Boolean isLastItem;
        private String buttonTitle;
        private Boolean isComplete;
        private StringCallable phoneNumber;
        private Action primaryAnalyticAction;

        public Builder setStage(Integer stage) {
            this.stage = stage;
            return this;
        }

        public Builder setTitle(StringCallable title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(StringCallable subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setViewController(ViewControllerCallable viewController) {
            this.viewController = viewController;
            return this;
        }

        public Builder setIsExpanded(Boolean isExpanded) {
            this.isExpanded = isExpanded;
            return this;
        }

        public Builder setIsLastItem(Boolean isLastItem) {
            this.isLastItem = isLastItem;
            return this;
        }

        public Builder setIsComplete(Boolean isComplete) {
            this.isComplete = isComplete;
            return this;
        }

        public Builder setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
            return this;
        }

        public Builder setPhoneNumber(StringCallable phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setPrimaryAnalyticAction(Action primaryAnalyticAction) {
            this.primaryAnalyticAction = primaryAnalyticAction;
            return this;
        }

        /**
         * Each call makes a new OrderStatus from the builder's current values, so one builder can
         * produce several objects.
         */
        public OrderStatus build() {
            OrderStatus orderStatus = new OrderStatus();
            orderStatus.stage = stage;
            orderStatus.title = title;
            orderStatus.subtitle = subtitle;
            orderStatus.viewController = viewController;
            orderStatus.primaryAnalyticAction = primaryAnalyticAction;
            // A null or unset flag becomes false, so getIsExpanded and getIsLastItem never return
            // null.
            orderStatus.isExpanded = isExpanded == null ? false : isExpanded;
            orderStatus.isLastItem = isLastItem == null ? false : isLastItem;
            orderStatus.buttonTitle = buttonTitle;
            // Copied as is, with no default, unlike the two flags above.
            orderStatus.isComplete = isComplete;
            orderStatus.phoneNumber = phoneNumber;
            return orderStatus;
        }
    }
}
