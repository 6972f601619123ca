/*
 * Holds one page of a list of extra pages, together with its child MoreSubPages. The page fields
 * are ID, title, link text, content, sequence, status, company, icon, a phone number with a flag,
 * a header image, and a flag plus link for pointing to another app or website. Unlike the other
 * list-holding models, the child list starts as an empty ArrayList, so it can be iterated straight
 * away until a setter replaces it.
 */
package com.zalrenor.Models;

import java.util.ArrayList;

public class MoreListModel {
    /**
     * IsPhoneNo and IsLinkToOtherApp_Website are flags held as text, not booleans, so callers
     * decide which string counts as set.
     */
    String PageID ,PageTitle	,PageLinkText	,PageContent,	Sequences,	Status	,CompanyID,PageIcon,PhoneNo,IsPhoneNo,HeaderImage,IsLinkToOtherApp_Website,App_WebsiteLink;
    /**
     * The field has the same simple name as its element type, and the accessors below spell that
     * type out in full as com.zalrenor.Models.MoreSubPages.
     */
    ArrayList<MoreSubPages> MoreSubPages =new ArrayList<>();

    public ArrayList<com.zalrenor.Models.MoreSubPages> getMoreSubPages() {
        return MoreSubPages;
    }

    public void setMoreSubPages(ArrayList<com.zalrenor.Models.MoreSubPages> moreSubPages) {
        // Replaces the initial empty list with the given reference, including null. After a null
        // is set, callers can no longer count on a non-null list.
        MoreSubPages = moreSubPages;
    }

    public String getIsLinkToOtherApp_Website() {
        return IsLinkToOtherApp_Website;
    }

    public void setIsLinkToOtherApp_Website(String isLinkToOtherApp_Website) {
        IsLinkToOtherApp_Website = isLinkToOtherApp_Website;
    }

    public String getApp_WebsiteLink() {
        return App_WebsiteLink;
    }

    public void setApp_WebsiteLink(String app_WebsiteLink) {
        App_WebsiteLink = app_WebsiteLink;
    }

    public String getSequences() {
        return Sequences;
    }

    public void setSequences(String sequences) {
        Sequences = sequences;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }


    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getHeaderImage() {
        return HeaderImage;
    }

    public void setHeaderImage(String headerImage) {
        HeaderImage = headerImage;
    }



    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public String getIsPhoneNo() {
        return IsPhoneNo;
    }

    public void setIsPhoneNo(String isPhoneNo) {
        IsPhoneNo = isPhoneNo;
    }


    public String getPageID() {
        return PageID;
    }

    /**
     * The parameter is named listPageID, but it sets PageID.
     */
    public void setPageID(String listPageID) {
        this.PageID = listPageID;
    }



    public String getPageIcon() {
        return PageIcon;
    }

    public void setPageIcon(String pageIcon) {
        this.PageIcon = pageIcon;
    }


    public String getPageLinkText() {
        return PageLinkText;
    }

    public void setPageLinkText(String pageLinkText) {
        this.PageLinkText = pageLinkText;
    }


    public String getPageTitle() {
        return PageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.PageTitle = pageTitle;
    }

    public String getPageContent() {
        return PageContent;
    }

    public void setPageContent(String pageContent) {
        this.PageContent = pageContent;
    }




}
