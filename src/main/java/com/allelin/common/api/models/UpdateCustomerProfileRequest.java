/*
 * Mutable request body for a customer profile update with five fields. They can be given all at
 * once to the constructor or changed one by one through the setters.
 */
package com.allelin.common.api.models;

import lombok.Data;

@Data
public class UpdateCustomerProfileRequest {
    private String firstName;
    private String lastName;
    private String extension;
    private PhoneNumber phoneNumber;
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The argument order here (firstName, lastName, extension, phoneNumber, email) differs from
     * RegisterCustomerRequest, which puts email first. Because four of the parameters are Strings,
     * passing them in the wrong order compiles and silently swaps the fields.
     */
    public UpdateCustomerProfileRequest(String firstName, String lastName, String extension, PhoneNumber phoneNumber, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.extension = extension;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getExtension() {
        return extension;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
