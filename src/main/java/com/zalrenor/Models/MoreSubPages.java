/*
 * Holds one sub-page under a MoreListModel page: its parent PageID, its own SubPageID, title,
 * content, sequence, status and mode, all as text. It implements Serializable, and since every
 * field is a String, the whole entry goes through standard Java serialization.
 */
package com.zalrenor.Models;

import java.io.Serializable;

public class MoreSubPages implements Serializable {
    String PageID	,SubPageID,PageTitle	,PageContent,	Sequences,	Status	,Mode;

    public String getPageID() {
        return PageID;
    }

    public void setPageID(String pageID) {
        // These setters assign without this because the parameter names differ in case from the
        // field names.
        PageID = pageID;
    }

    public String getSubPageID() {
        return SubPageID;
    }

    public void setSubPageID(String subPageID) {
        SubPageID = subPageID;
    }

    public String getPageTitle() {
        return PageTitle;
    }

    public void setPageTitle(String pageTitle) {
        PageTitle = pageTitle;
    }

    public String getPageContent() {
        return PageContent;
    }

    public void setPageContent(String pageContent) {
        PageContent = pageContent;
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

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }
}
