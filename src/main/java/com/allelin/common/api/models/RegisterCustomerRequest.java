/*
 * Request body for registering a customer: every field but postalCode is final and set once by a
 * constructor. One constructor takes a postal code and the other leaves it null. setPostalCode is
 * the only way to change a value after construction.
 */
package com.allelin.common.api.models;

import lombok.Data;

@Data
public class RegisterCustomerRequest {
    private final String email;
    private final String extension;
    private final String firstName;
    private final String lastName;
    /**
     * The Boolean wrappers can hold null as well as true or false, so a caller can leave a choice
     * unset.
     */
    private final Boolean newsAndDeals;
    private final String password;
    private final PhoneNumber phoneNumber;
    /**
     * The only non-final field, which is what lets setPostalCode fill it in after either
     * constructor has run.
     */
    private String postalCode;
    private final Boolean termsOfUse;

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;

    }

    public RegisterCustomerRequest(String email, String extension, String firstName, String lastName, Boolean newsAndDeals, String password, PhoneNumber phoneNumber, String postalCode, Boolean termsOfUse) {
        this.email = email;
        this.extension = extension;
        this.firstName = firstName;
        this.lastName = lastName;
        this.newsAndDeals = newsAndDeals;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.postalCode = postalCode;
        this.termsOfUse = termsOfUse;
    }

    /**
     * Same as the constructor above without postalCode, which stays null here until setPostalCode
     * is called.
     */
    public RegisterCustomerRequest(String email, String extension, String firstName, String lastName, Boolean newsAndDeals, String password, PhoneNumber phoneNumber, Boolean termsOfUse) {

        this.email = email;
        this.extension = extension;
        this.firstName = firstName;
        this.lastName = lastName;
        this.newsAndDeals = newsAndDeals;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.termsOfUse = termsOfUse;
    }

    public String getEmail() {
        return email;
    }

    public String getExtension() {
        return extension;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Boolean getNewsAndDeals() {
        return newsAndDeals;
    }

    public String getPassword() {
        return password;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public Boolean getTermsOfUse() {
        return termsOfUse;
    }
}
