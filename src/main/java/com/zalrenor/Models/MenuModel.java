/*
 * Holds one navigation entry: link ID, icon name, link type and text, active and is-link flags,
 * sequence, parent, parent sequence and company ID. Each field is declared directly above its
 * getter and setter. All of them are strings, including the flags and the ordering values.
 */
package com.zalrenor.Models;

public class MenuModel {
    String LinkID  ;
    public String getLinkID() {
        return LinkID;
    }
    public void setLinkID(String linkID) {
        this.LinkID = linkID;
    }
    String  IconName;
    public String getIconName() {
        return IconName;
    }
    public void setIconName(String iconName) {
        this.IconName = iconName;
    }
    String LinkType;
    public String getLinkType() {
        return LinkType;
    }
    public void setLinkType(String linkType) {
        this.LinkType = linkType;
    }

    String LinkText;
    public String getLinkText() {
        return LinkText;
    }
    public void setLinkText(String linkText) {
        this.LinkText = linkText;
    }

    String Active;
    public String getActive() {
        return Active;
    }
    public void setActive(String active) {
        this.Active = active;
    }

    String IsLink;
    public String getIsLink() {
        return IsLink;
    }
    public void setIsLink(String isLink) {
        this.IsLink = isLink;
    }

    /**
     * Sequence is text, so comparing entries by it as strings puts "10" before "2". Parse it first
     * if numeric order is needed.
     */
    String Sequence;
    public String getSequence() {
        return Sequence;
    }
    public void setSequence(String sequence) {
        this.Sequence = sequence;
    }

    /**
     * Parent and ParentSequence are free text, and nothing here checks them against other entries.
     */
    String Parent;
    public String getParent() {
        return Parent;
    }
    public void setParent(String parent) {
        this.Parent = parent;
    }

    String ParentSequence;
    public String getParentSequence() {
        return ParentSequence;
    }
    public void setParentSequence(String parentSequence) {
        this.ParentSequence = parentSequence;
    }

    String CompanyID;
    public String getCompanyID() {
        return CompanyID;
    }
    public void setCompanyID(String companyID) {
        this.CompanyID = companyID;
    }
}
