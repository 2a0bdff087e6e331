/*
 * Plain mutable holder for a department's name and its optical and pharmacy details; each field is
 * null until its setter runs, and nothing validates values.
 */
package com.allelin.common.api.models.pickupLocation;

public class Department {

	private String name;
	private Optical optical;
	private Pharmacy pharmacy;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Optical getOptical() {
		return optical;
	}

	public void setOptical(Optical optical) {
		this.optical = optical;
	}

	public Pharmacy getPharmacy() {
		return pharmacy;
	}

	public void setPharmacy(Pharmacy pharmacy) {
		this.pharmacy = pharmacy;
	}
}
