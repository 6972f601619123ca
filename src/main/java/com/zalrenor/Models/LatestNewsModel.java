/*
 * Holds one news item as eleven text fields: ID, title, summary, full details, image and link
 * references, a date, a posted date-time, status, company ID and mode. Its accessors only read or
 * replace fields.
 */
package com.zalrenor.Models;

public class LatestNewsModel {
    /**
     * NewsDate and NewsPostedDateTime are separate strings with no enforced format and no link
     * between them, so setting one leaves the other unchanged. Sorting by date needs parsing
     * first.
     */
    String NewsID ,NewsTitle,NewsSummary,NewsDetails,NewsImage,NewsLink,NewsDate,NewsPostedDateTime,Status,CompanyID,Mode;
    public String getNewsID() {
        return NewsID;
    }
    public void setNewsID(String newsID) {
        this.NewsID = newsID;
    }
    public String getNewsTitle() {
        return NewsTitle;
    }
    public void setNewsTitle(String newsTitle) {
        this.NewsTitle = newsTitle;
    }
    public String getNewsSummary() {
        return NewsSummary;
    }
    public void setNewsSummary(String newsSummary) {
        this.NewsSummary = newsSummary;
    }
    public String getNewsDetails() {
        return NewsDetails;
    }
    public void setNewsDetails(String newsDetails) {
        this.NewsDetails = newsDetails;
    }
    public String getNewsImage() {
        return NewsImage;
    }
    public void setNewsImage(String newsImage) {
        this.NewsImage = newsImage;
    }
    public String getNewsLink() {
        return NewsLink;
    }
    public void setNewsLink(String newsLink) {
        // Stores the link text as given; no URL check is made.
        this.NewsLink = newsLink;
    }
    public String getNewsDate() {
        return NewsDate;
    }
    public void setNewsDate(String newsDate) {
        this.NewsDate = newsDate;
    }
    public String getNewsPostedDateTime() {
        return NewsPostedDateTime;
    }
    public void setNewsPostedDateTime(String newsPostedDateTime) {
        this.NewsPostedDateTime = newsPostedDateTime;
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
    public String getMode() {
        return Mode;
    }
    /**
     * Mode is free text, and nothing in this class restricts it to a set of values.
     */
    public void setMode(String mode) {
        this.Mode = mode;
    }
}
