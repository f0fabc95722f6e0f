// Stand-in for com.sch.share's Options (multi-picture WeChat share, not served): how a share to the timeline is made.
package com.sch.share;

public class Options {
    private boolean autoPost;
    private boolean autoFill;
    private boolean needShowLoading = true;
    private String text;

    public boolean isAutoPost() { return autoPost; }
    public void setAutoPost(boolean autoPost) { this.autoPost = autoPost; }
    public boolean isAutoFill() { return autoFill; }
    public void setAutoFill(boolean autoFill) { this.autoFill = autoFill; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public void setNeedShowLoading(boolean needShowLoading) { this.needShowLoading = needShowLoading; }
}
