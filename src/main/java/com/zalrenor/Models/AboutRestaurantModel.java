/*
 * Holds one about-section record as six text values (an ID, heading, body, image reference, status
 * and company ID), each read and written through plain accessors with no checks.
 */
package com.zalrenor.Models;

public class AboutRestaurantModel  {
    /**
     * These fields are package-private and stay null until set. The setters store any value
     * unchanged, including null or empty text.
     */
    String AboutID ,AboutHead,AboutContent,AboutImage,Status,CompanyID;

    public String getAboutID() {
        return AboutID;
    }

    public void setAboutID(String aboutID) {
        this.AboutID = aboutID;
    }

    public String getAboutHead() {
        return AboutHead;
    }

    public void setAboutHead(String aboutHead) {
        this.AboutHead = aboutHead;
    }

    public String getAboutContent() {
        return AboutContent;
    }

    public void setAboutContent(String aboutContent) {
        this.AboutContent = aboutContent;
    }

    public String getAboutImage() {
        return AboutImage;
    }

    public void setAboutImage(String aboutImage) {
        this.AboutImage = aboutImage;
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
