/*
 * Holds one top-level menu entry as text fields plus a list of BistroSubMenu children. Every
 * accessor only reads or replaces a field. Nothing links the children's own MenuID values to this
 * entry's MenuID, so the code that builds the tree must keep them consistent.
 */
package com.zalrenor.Models;

import java.util.ArrayList;

public class BistroAllMenuModel {
    /**
     * All values are text, so any caller that orders entries numerically must parse Sequences
     * first. Each field stays null until its setter runs.
     */
    String MenuID ,Name,Icon,BigIcon,Description,Sequences,Status,CompanyID,Mode,HeaderImage,BigHeaderImage;
    public String getHeaderImage() {
        return HeaderImage;
    }

    public void setHeaderImage(String headerImage) {
        HeaderImage = headerImage;
    }

    public String getBigHeaderImage() {
        return BigHeaderImage;
    }

    public void setBigHeaderImage(String bigHeaderImage) {
        BigHeaderImage = bigHeaderImage;
    }

    public ArrayList<BistroSubMenu> getSubMenu() {
        return subMenu;
    }

    public void setSubMenu(ArrayList<BistroSubMenu> subMenu) {
        // Stores the given list reference itself, so later changes to that list show through
        // getSubMenu.
        this.subMenu = subMenu;
    }

    /**
     * Starts as null rather than as an empty list, so readers must check it before iterating.
     */
    ArrayList<BistroSubMenu> subMenu;
    public String getMenuID() {
        return MenuID;
    }

    public void setMenuID(String menuID) {
        this.MenuID = menuID;
    }
    public String getName() {
        return Name;
    }
    public void setName(String name) {
        this.Name = name;
    }

    public String getIcon() {
        return Icon;
    }
    public void setIcon(String icon) {
        this.Icon = icon;
    }

    public String getBigIcon() {
        return BigIcon;
    }
    public void setBigIcon(String bigIcon) {
        this.BigIcon = bigIcon;
    }

    public String getDescription() {
        return Description;
    }
    public void setDescription(String description) {
        this.Description = description;
    }

    public String getSequences() {
        return Sequences;
    }
    public void setSequences(String sequences) {
        this.Sequences = sequences;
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
    public void setMode(String mode) {
        this.Mode = mode;
    }


}
