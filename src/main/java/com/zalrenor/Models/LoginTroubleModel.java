/*
 * Holds the text for a login-help screen: an ID, message and trouble text, a login link, status
 * and header image, each set and read as a plain string.
 */
package com.zalrenor.Models;

public class LoginTroubleModel  {
    /**
     * There is no CompanyID field here, unlike most of the other models. All six values start as
     * null.
     */
    String EmailUsID ,MessageContent,TroubleContent,LoginLink,Status,HeaderImage;

    public String getHeaderImage() {
        return HeaderImage;
    }

    public void setHeaderImage(String headerImage) {
        this.HeaderImage = headerImage;
    }

    public String getTroubleContent() {
        return TroubleContent;
    }

    public void setTroubleContent(String troubleContent) {
        this.TroubleContent = troubleContent;
    }

    public String getEmailUsID() {
        return EmailUsID;
    }

    public void setEmailUsID(String emailUsID) {
        this.EmailUsID = emailUsID;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        this.MessageContent = messageContent;
    }

    public String getLoginLink() {
        return LoginLink;
    }

    /**
     * The link is stored as given, with no format check.
     */
    public void setLoginLink(String loginLink) {
        this.LoginLink = loginLink;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }
}
