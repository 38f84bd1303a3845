package com.zalmetro.hcx.bean.refund;

/**
 * One refund reason; type is its dictionary value, sel marks the chosen one.
 */
public class RefundReasonBean {

    private String title;
    private String type;
    private boolean sel;

    public RefundReasonBean(String title, String type, boolean sel) {
        this.title = title;
        this.type = type;
        this.sel = sel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    /**
     * Same value as isSel(); Kotlin callers read it both as isSel and as sel.
     */
    public boolean getSel() {
        return sel;
    }
}
