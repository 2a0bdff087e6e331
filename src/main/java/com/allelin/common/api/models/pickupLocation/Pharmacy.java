/*
 * Mutable holder of a pharmacy's contact and accreditation data: its own description, email,
 * phone, fax and manager name, an accreditation number, and a separate set of college fields with
 * name, street, city, province, postal code, phone, fax and URL. Each getter returns its field as
 * stored and each setter overwrites it with no validation or trimming, so every value starts null
 * and stays null until set.
 */
package com.allelin.common.api.models.pickupLocation;

public class Pharmacy {

	/**
	 * Accreditation number is kept as text, so leading zeros or letters are preserved exactly as
	 * given.
	 */
	private String accreditationNumber;
	/**
	 * The college fields form one address-and-contact block distinct from the pharmacy's own
	 * email, phone and fax below; keep the two apart when mapping.
	 */
	private String collegeCity;
	private String collegeFaxNumber;
	private String collegeName;
	private String collegePhoneNumber;
	private String collegePostalCode;
	private String collegeProvince;
	private String collegeStreet;
	private String collegeUrl;
	private String description;
	/**
	 * The pharmacy's own contact fields; nothing in this class fills a null here from the college
	 * equivalents.
	 */
	private String email;
	private String faxNumber;
	private String managerName;
	private String phoneNumber;

	public String getAccreditationNumber() {
		return accreditationNumber;
	}

	public void setAccreditationNumber(String accreditationNumber) {
		this.accreditationNumber = accreditationNumber;
	}

	public String getCollegeCity() {
		return collegeCity;
	}

	public void setCollegeCity(String collegeCity) {
		this.collegeCity = collegeCity;
	}

	public String getCollegeFaxNumber() {
		return collegeFaxNumber;
	}

	public void setCollegeFaxNumber(String collegeFaxNumber) {
		this.collegeFaxNumber = collegeFaxNumber;
	}

	public String getCollegeName() {
		return collegeName;
	}

	public void setCollegeName(String collegeName) {
		this.collegeName = collegeName;
	}

	public String getCollegePhoneNumber() {
		return collegePhoneNumber;
	}

	public void setCollegePhoneNumber(String collegePhoneNumber) {
		this.collegePhoneNumber = collegePhoneNumber;
	}

	public String getCollegePostalCode() {
		return collegePostalCode;
	}

	public void setCollegePostalCode(String collegePostalCode) {
		this.collegePostalCode = collegePostalCode;
	}

	public String getCollegeProvince() {
		return collegeProvince;
	}

	public void setCollegeProvince(String collegeProvince) {
		this.collegeProvince = collegeProvince;
	}

	public String getCollegeStreet() {
		return collegeStreet;
	}

	public void setCollegeStreet(String collegeStreet) {
		this.collegeStreet = collegeStreet;
	}

	public String getCollegeUrl() {
		return collegeUrl;
	}

	public void setCollegeUrl(String collegeUrl) {
		this.collegeUrl = collegeUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFaxNumber() {
		return faxNumber;
	}

	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
