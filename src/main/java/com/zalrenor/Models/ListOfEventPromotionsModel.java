/*
 * Holds one event entry as seventeen text fields plus a StartDateFormatModel. The text fields
 * cover IDs, group and event names, location, two regular and two large image references,
 * description, start and end date and time, posting date, status and company. It implements
 * Serializable, so Java serialization also writes the startDateFormat object when it is non-null,
 * and writing then fails unless that object's class is serializable too.
 */
package com.zalrenor.Models;

import java.io.Serializable;

public class ListOfEventPromotionsModel implements Serializable {
    /**
     * This object is separate from the StartDate string, and setting either one does not update
     * the other. A caller that changes the start date must set both to keep them matching.
     */
    StartDateFormatModel startDateFormat;

    public StartDateFormatModel getStartDateFormat() {
        return startDateFormat;
    }

    public void setStartDateFormat(StartDateFormatModel startDateFormat) {
        this.startDateFormat = startDateFormat;
    }

    /**
     * Dates and times are split into four independent strings with no format or order check, so an
     * end that falls before the start is stored as is.
     */
    String EventID,EventTypeID	,GroupName,EventName,EventLocation,EventImageBig1,EventImageBig2,EventDescription,StartDate,StartTime,EndDate,EndTime,EventImage1,EventImage2,EventPostedOn	,Status,CompanyID	;

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        this.GroupName = groupName;
    }

    public String getEventID() {
        return EventID;
    }

    public void setEventID(String eventID) {
        this.EventID = eventID;
    }

    public String getEventTypeID() {
        return EventTypeID;
    }

    /**
     * Links this entry to its EventPromotionsModel parent by value only; it does not add the entry
     * to that parent's list.
     */
    public void setEventTypeID(String eventTypeID) {
        this.EventTypeID = eventTypeID;
    }

    public String getEventName() {
        return EventName;
    }

    public void setEventName(String eventName) {
        this.EventName = eventName;
    }

    public String getEventLocation() {
        return EventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.EventLocation = eventLocation;
    }

    public String getEventDescription() {
        return EventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.EventDescription = eventDescription;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        this.StartTime = startTime;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        this.EndTime = endTime;
    }

    public String getEventImage1() {
        return EventImage1;
    }

    public void setEventImage1(String eventImage1) {
        this.EventImage1 = eventImage1;
    }

    public String getEventImage2() {
        return EventImage2;
    }

    public void setEventImage2(String eventImage2) {
        this.EventImage2 = eventImage2;
    }

    public String getEventPostedOn() {
        return EventPostedOn;
    }

    public void setEventPostedOn(String eventPostedOn) {
        this.EventPostedOn = eventPostedOn;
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

    public String getEventImageBig1() {
        return EventImageBig1;
    }
    public void setEventImageBig1(String eventImageBig1) {
        this.EventImageBig1 = eventImageBig1;
    }

    public String getEventImageBig2() {
        return EventImageBig2;
    }

    public void setEventImageBig2(String eventImageBig2) {
        this.EventImageBig2 = eventImageBig2;
    }
}
