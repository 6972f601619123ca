/*
 * Holds one sub-menu entry as ten text fields, with MenuID naming the parent entry it belongs
 * under. It implements Serializable so it can be written with standard Java serialization. Every
 * field is a String, so all of its state is written.
 */
package com.zalrenor.Models;

import java.io.Serializable;

public class BistroSubMenu implements Serializable {
    /**
     * Package-private text fields that are null until set. Sequences and Status are kept as
     * strings and are never parsed or checked here.
     */
    String SubMenuID ,MenuID,Name,Icon,BigIcon,Description,Sequences,Status,CompanyID,Mode;
    public String getSubMenuID() {
        return SubMenuID;
    }

    public void setSubMenuID(String subMenuID) {
        this.SubMenuID = subMenuID;
    }

    public String getMenuID() {
        return MenuID;
    }

    /**
     * Only records the parent ID; it does not add this object to any BistroAllMenuModel list.
     */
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
