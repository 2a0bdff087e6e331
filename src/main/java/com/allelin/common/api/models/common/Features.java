package com.allelin.common.api.models.common;

/**
 * Flags use boxed Boolean, so each may be null when unset; callers unboxing to boolean must check
 * for null first.
 */
public class Features {

    private Boolean scanAndGo;
    private Boolean instoreModeAvailableToPublic;

    /**
     * @return the scanAndGo
     */
    public Boolean getScanAndGo() {
        return scanAndGo;
    }

    /**
     * @param scanAndGo the scanAndGo to set
     */
    public void setScanAndGo(Boolean scanAndGo) {
        this.scanAndGo = scanAndGo;
    }    

    /**
     * @return the instoreModeAvailableToPublic
     */
    public Boolean getInstoreModeAvailableToPublic() {
        return instoreModeAvailableToPublic;
    }

    /**
     * @param instoreModeAvailableToPublic the instoreModeAvailableToPublic to set
     */
    public void setInstoreModeAvailableToPublic(Boolean instoreModeAvailableToPublic) {
        this.instoreModeAvailableToPublic = instoreModeAvailableToPublic;
    }
}
