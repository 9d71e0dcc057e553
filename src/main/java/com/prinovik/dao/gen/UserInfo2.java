/*
 * Holds one user's profile as nineteen nullable fields, with no behaviour beyond reading and
 * writing them. An instance is built empty, with only its id, or with every field at once, then
 * read and changed through the paired getters and setters. Each getter returns exactly what its
 * setter or constructor stored, with no defaults or conversion, so a field that was never set
 * reads as null. The class implements Serializable, so instances can be passed as serialized
 * objects.
 */
package com.prinovik.dao.gen;

public class UserInfo2 implements java.io.Serializable {

    /**
     * Every field uses a boxed type, so each one, including the id, can be null to mean "not set".
     */
    private Long id;
    private Long userId;
    private String nickname;
    private String avatar;
    private String signature;
    private Integer age;
    private Integer gender;
    private Integer height;
    private Integer weight;
    private Integer income;
    private String hobby;
    private Integer education;
    private String city;
    private String province;
    private Integer status;
    private Integer level;
    /**
     * Held as a Long and returned as stored. No unit or conversion is applied here.
     */
    private Long lastLogin;
    /**
     * This job is a String, while Profile's setJob takes an Integer, so the two classes cannot
     * share a job value without converting it.
     */
    private String job;
    private Integer vipLevel;

    public UserInfo2() {
    }

    /**
     * Sets only the id. Every other field stays null until a setter runs.
     */
    public UserInfo2(Long id) {
        this.id = id;
    }

    /**
     * Assigns all nineteen fields in the parameter order shown. Many neighbouring parameters share
     * a type, such as age, gender, height, weight and income (all Integer) or city and province
     * (both String), so swapping two of them still compiles. Callers must keep this order.
     */
    public UserInfo2(Long id, Long userId, String nickname, String avatar, String signature, Integer age, Integer gender, Integer height, Integer weight, Integer income, String hobby, Integer education, String city, String province, Integer status, Integer level, Long lastLogin, String job, Integer vipLevel) {
        this.id = id;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.signature = signature;
        this.age = age;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.income = income;
        this.hobby = hobby;
        this.education = education;
        this.city = city;
        this.province = province;
        // Status, level and vipLevel are separate fields, each set and read through its own
        // accessors.
        this.status = status;
        this.level = level;
        this.lastLogin = lastLogin;
        this.job = job;
        this.vipLevel = vipLevel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getIncome() {
        return income;
    }

    public void setIncome(Integer income) {
        this.income = income;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public Integer getEducation() {
        return education;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Long getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

}
