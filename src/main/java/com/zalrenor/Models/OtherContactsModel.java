/*
 * Holds one extra contact for a ContactUsModel's OtherContacts list: ID, name, post, phone, email,
 * status and company ID, all text with no format checks.
 */
package com.zalrenor.Models;

public class OtherContactsModel  {
    String ID ,Name,Post,Phone,Email,Status,CompanyID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        // The parameter has the same name as the field, so this is needed here. Without it the
        // assignment would only write the parameter back to itself.
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getPost() {
        return Post;
    }

    public void setPost(String post) {
        this.Post = post;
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
