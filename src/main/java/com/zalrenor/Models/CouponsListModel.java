/*
 * Holds one row of a game or coupon log as fourteen text fields: identifiers for the log, game,
 * device and member, point values, status, last play date, company, win image, a used flag and an
 * expiry date. Nothing here computes or checks anything, so relations such as the balance against
 * the win and action points are whatever the source supplied.
 */
package com.zalrenor.Models;

public class CouponsListModel {
    /**
     * Points and dates are kept as raw text with no fixed format, so comparing ExpiryDate or
     * adding points needs parsing by the caller. Every field is null until set.
     */
    String LogID,	GameID	,DeviceToken	,GameType,	MemberID,	WinPoint,	ActionPoint,	BalPoint,	Status	,
            LastPlayedDate,	CompanyID	,WinImage,isUsed,ExpiryDate;
    public String getLogID() {
        return LogID;
    }

    public void setLogID(String logID) {
        this.LogID = logID;
    }

    public String getGameID() {
        return GameID;
    }

    public void setGameID(String gameID) {
        this.GameID = gameID;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.DeviceToken = deviceToken;
    }

    public String getGameType() {
        return GameType;
    }

    public void setGameType(String gameType) {
        this.GameType = gameType;
    }

    public String getMemberID() {
        return MemberID;
    }
    public void setMemberID(String memberID) {
        this.MemberID = memberID;
    }

    public String getWinPoint() {
        return WinPoint;
    }

    public void setWinPoint(String winPoint) {
        this.WinPoint = winPoint;
    }

    public String getActionPoint() {
        return ActionPoint;
    }

    public void setActionPoint(String actionPoint) {
        this.ActionPoint = actionPoint;
    }

    public String getBalPoint() {
        return BalPoint;
    }

    public void setBalPoint(String balPoint) {
        this.BalPoint = balPoint;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getLastPlayedDate() {
        return LastPlayedDate;
    }

    public void setLastPlayedDate(String lastPlayedDate) {
        this.LastPlayedDate = lastPlayedDate;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        this.CompanyID = companyID;
    }

    public String getWinImage() {
        return WinImage;
    }

    public void setWinImage(String winImage) {
        this.WinImage = winImage;
    }

    /**
     * Reads the lower-case isUsed field. The flag is text, not a boolean, so callers must compare
     * its string value.
     */
    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.ExpiryDate = expiryDate;
    }
}
