/*
 * Holds one row of eleven nullable fields. An instance can be built empty, with only its key, or
 * with every field in parameter order, and each field has a matching getter and setter. A second
 * group of setters writes into the same fields under other names, so the two groups share state
 * and whichever setter runs last wins. The aliases have no getters of their own, so their values
 * are read back through the original getters. The class implements Serializable.
 */
package com.prinovik.dao.gen;

public class Profile implements java.io.Serializable {

    private Long id;
    private Long ownerId;
    private Long parentId;
    private String name;
    private String description;
    private Integer level;
    private Integer score;
    private Integer rank;
    private Integer total;
    private Integer version;
    private String note;

    public Profile() {
    }

    public Profile(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in the order shown. Several neighbouring parameters share a type,
     * such as level, score, rank, total and version, so swapping two of them still compiles.
     */
    public Profile(Long id, Long ownerId, Long parentId, String name, String description, Integer level, Integer score, Integer rank, Integer total, Integer version, String note) {
        this.id = id;
        this.ownerId = ownerId;
        this.parentId = parentId;
        this.name = name;
        this.description = description;
        this.level = level;
        this.score = score;
        this.rank = rank;
        this.total = total;
        this.version = version;
        this.note = note;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /*
     * A blacklist row as the relation cache writes it: ownerId is the owner's uid, parentId the
     * blacklisted user's uid, and name, level, score, rank, total, description, version and note
     * hold that user's nick, gender, birth year, month and day, hope, job and photo.
     */

    public void setUid(Long uid) {
        // Writes the same field as setOwnerId, so the value is read back with getOwnerId.
        this.ownerId = uid;
    }

    public void setBuid(Long buid) {
        this.parentId = buid;
    }

    public void setNick(String nick) {
        this.name = nick;
    }

    public void setGender(Integer gender) {
        // Stored in level and returned by getLevel.
        this.level = gender;
    }

    public void setYear(Integer year) {
        this.score = year;
    }

    public void setMonth(Integer month) {
        this.rank = month;
    }

    public void setDay(Integer day) {
        // Together, setYear, setMonth and setDay fill score, rank and total.
        this.total = day;
    }

    public void setHope(String hope) {
        this.description = hope;
    }

    public void setJob(Integer job) {
        // Takes an Integer, unlike setHope and setPhoto, because its target field, version, is an
        // Integer.
        this.version = job;
    }

    public void setPhoto(String photo) {
        this.note = photo;
    }

}
