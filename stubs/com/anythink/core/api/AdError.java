// Stand-in for the TopOn (AnyThink) ad SDK's AdError: the reason a load failed.
package com.anythink.core.api;

public class AdError {
    public static final String NO_FILL = "4001";

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The answer of every load in this stand-in: no ad for the placement. */
    public static AdError noFill(String placementId) {
        return new AdError(NO_FILL, "no ad filled for placement " + placementId);
    }

    public String getFullErrorInfo() {
        return "code:" + code + " desc:" + desc;
    }
}
