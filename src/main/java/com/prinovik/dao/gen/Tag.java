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

    /*
     * A row of the city table: title is its name, code its level (1 province, 2 city, 3
     * district), parentId the row above it and count its order.
     */

    public String getName() {
        return title;
    }

    /** The city this row is or lies in: itself at level 2, the row above at level 3. */
    public Long getCityId() {
        if (code == null) {
            return null;
        }
        return code == 2 ? id : code == 3 ? parentId : null;
    }

    /** The province this row is or lies in: itself at level 1, the row above at level 2. */
    public Long getProvinceId() {
        if (code == null) {
            return null;
        }
        return code == 1 ? id : code == 2 ? parentId : null;
    }

}
