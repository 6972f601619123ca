/*
 * Holds one event type with its display text and images, and the list of
 * ListOfEventPromotionsModel entries under it. Each child carries its own EventTypeID, and nothing
 * here compares it with this object's EventTypeID. The grouping therefore holds only if the code
 * that fills the list keeps the two equal.
 */
package com.zalrenor.Models;

import java.util.ArrayList;

public class EventPromotionsModel  {
    /**
     * Eight text fields, each null until its setter runs.
     */
    String EventTypeID ,EventType,Status,CompanyID,Name,Icon,BigIcon,Description;
    public ArrayList<ListOfEventPromotionsModel> getListOfEventPromotions() {
        return listOfEventPromotions;
    }
    public void setListOfEventPromotions(ArrayList<ListOfEventPromotionsModel> listOfEventPromotions) {
        // Stores the list reference as given, without copying it.
        this.listOfEventPromotions = listOfEventPromotions;
    }
    /**
     * Null until set, so callers must check it before reading its size or items.
     */
    ArrayList<ListOfEventPromotionsModel> listOfEventPromotions;

    public String getEventTypeID() {
        return EventTypeID;
    }

    public void setEventTypeID(String eventTypeID) {
        this.EventTypeID = eventTypeID;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String eventType) {
        this.EventType = eventType;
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
}
