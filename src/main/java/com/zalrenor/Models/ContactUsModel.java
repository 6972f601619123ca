/*
 * Holds the content of a contact page: banner, header, address, phone, email, two opening-hours
 * blocks with their own header and text, call and email prompts, map coordinates, status and
 * company ID. It also holds a list of OtherContactsModel entries for further people. Each accessor
 * reads or replaces one field with no validation, and the list is kept by reference, so the object
 * is only as complete as whatever filled it.
 */
package com.zalrenor.Models;

import java.util.ArrayList;

public class ContactUsModel  {
    /**
     * All seventeen values are package-private Strings that start as null, Latitude and Longitude
     * included. Any caller wanting numbers must parse them and handle text that does not parse.
     */
    String ContactID,Banner,ContactHeader,Address,Phone,Email,OpeningHourHeader,OpeningHourText,CallUsNow,OpeningHourHeader2,
            OpeningHourText2,CallUsToBook,EmailUsNow,Latitude,Longitude,Status,CompanyID;
    public ArrayList<OtherContactsModel> getOtherContacts() {
        return OtherContacts;
    }

    public void setOtherContacts(ArrayList<OtherContactsModel> otherContacts) {
        // Keeps the caller's list object rather than a copy, so edits made through either
        // reference affect the other.
        this.OtherContacts = otherContacts;
    }

    /**
     * Null until setOtherContacts runs, so an unset list and an empty list are different states
     * here.
     */
    ArrayList<OtherContactsModel> OtherContacts;

    /**
     * Second opening-hours block. Its header and text are separate fields from the first block and
     * are set independently.
     */
    public String getOpeningHourHeader2() {
        return OpeningHourHeader2;
    }

    public void setOpeningHourHeader2(String openingHourHeader2) {
        this.OpeningHourHeader2 = openingHourHeader2;
    }


    public String getContactID() {
        return ContactID;
    }

    public void setContactID(String contactID) {
        this.ContactID = contactID;
    }

    public String getBanner() {
        return Banner;
    }

    public void setBanner(String banner) {
        this.Banner = banner;
    }

    public String getContactHeader() {
        return ContactHeader;
    }

    public void setContactHeader(String contactHeader) {
        this.ContactHeader = contactHeader;
    }


    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        this.Address = address;
    }


    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }


    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }


    public String getOpeningHourHeader() {
        return OpeningHourHeader;
    }

    public void setOpeningHourHeader(String openingHourHeader) {
        this.OpeningHourHeader = openingHourHeader;
    }

    public String getOpeningHourText() {
        return OpeningHourText;
    }

    public void setOpeningHourText(String openingHourText) {
        this.OpeningHourText = openingHourText;
    }

    public String getCallUsNow() {
        return CallUsNow;
    }

    public void setCallUsNow(String callUsNow) {
        this.CallUsNow = callUsNow;
    }

    public String getOpeningHourText2() {
        return OpeningHourText2;
    }

    public void setOpeningHourText2(String openingHourText2) {
        this.OpeningHourText2 = openingHourText2;
    }


    public String getCallUsToBook() {
        return CallUsToBook;
    }

    public void setCallUsToBook(String callUsToBook) {
        this.CallUsToBook = callUsToBook;
    }




    public String getEmailUsNow() {
        return EmailUsNow;
    }

    public void setEmailUsNow(String emailUsNow) {
        this.EmailUsNow = emailUsNow;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        this.CompanyID = companyID;
    }











}
