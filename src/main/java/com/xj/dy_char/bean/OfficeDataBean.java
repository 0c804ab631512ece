/*
 * Gson target for one element of a list reply. Different endpoints fill different groups of
 * fields, and any field missing from a given element stays null, or 0 for the int fields.
 */
package com.xj.dy_char.bean;

/** One list item: material, article, question, VIP plan or VIP right. */
public class OfficeDataBean {
    // materials (VideoStudy, college adapters)
    private String materialName;
    private String materialCover;
    /**
     * Primitive int, so an element without this key reads as 0.
     */
    private int materialClickVolume;
    // articles (center tab)
    private String articleTitle;
    private String articlePreview;
    // questions
    private String catalogName;
    private String contentId;
    // VIP plans
    private int planId;
    private String planName;
    private String planDescription;
    private String actualPrice;
    private String proposedPrice;
    // VIP rights
    private String content;

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialCover() {
        return materialCover;
    }

    public int getMaterialClickVolume() {
        return materialClickVolume;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticlePreview() {
        return articlePreview;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getContentId() {
        return contentId;
    }

    public int getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getProposedPrice() {
        return proposedPrice;
    }

    public String getContent() {
        return content;
    }

    /**
     * The only setter, so content is the one field that code can rewrite after parsing.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
