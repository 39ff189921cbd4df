/*
 * Plain holder used as the element type when TallyBookNoteActivity reads the card list back from
 * JSON with Gson. Gson matches its fields by name. The constructor sets all three fields at once.
 */
package com.sollaza.jay.tallybook.bean;

/**
 * A card (account) the user keeps: type names it (records refer to it by this), flag is a free
 * note, showEditIv is true once the card was saved (its fields then show read-only).
 */
public class CardBean {
    private String type;
    private String flag;
    private boolean showEditIv;

    public CardBean(String type, String flag, boolean showEditIv) {
        this.type = type;
        this.flag = flag;
        this.showEditIv = showEditIv;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * TallyBookNoteActivity offers only cards for which this returns true.
     */
    public boolean isShowEditIv() {
        return showEditIv;
    }

    public void setShowEditIv(boolean showEditIv) {
        this.showEditIv = showEditIv;
    }
}
