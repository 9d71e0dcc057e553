package com.prinovik.dao.gen;

/**
 * Plain serializable holder with every field boxed, so each one may be null, for example before it
 * is loaded or when its column is NULL.
 */
public class Tag implements java.io.Serializable {

    private Long id;
    private Short code;
    private Long parentId;
    private String title;
    private Integer count;
    
    /**
     * Returns the title alone, so a list adapter or a string join shows just the title, and shows
     * "null" when no title is set.
     */
    @Override
    public String toString() {
    	return title;
    }

    public Tag() {
    }

    /**
     * Sets only the id and leaves every other field null.
     */
    public Tag(Long id) {
        this.id = id;
    }

    public Tag(Long id, Short code, Long parentId, String title, Integer count) {
        this.id = id;
        this.code = code;
        this.parentId = parentId;
        this.title = title;
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Short getCode() {
        return code;
    }

    public void setCode(Short code) {
        this.code = code;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
