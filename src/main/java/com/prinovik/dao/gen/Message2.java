/*
 * Holds one chat message as 33 boxed fields, one per stored column, so a NULL column comes back as
 * null rather than zero. The plain getters and setters match the column names, and after them a
 * set of alias accessors reads or writes the same fields under other names, with no conversion,
 * copying or checks. Several aliases point at one field, so a value written through any of them is
 * what all the others return. Some aliases exist only as getters, so such a value must be written
 * through another name or the plain setter.
 */
package com.prinovik.dao.gen;

/**
 * A chat message as stored in table MESSAGE (see MessageDao): me and other are the two users,
 * comeOrTo 0 for a message that came from other and 1 for one sent to other, model its kind
 * ("text", "image", "sound", ...), messageRemote its text or file name on the server and
 * messageLocal the local file.
 */
public class Message2 implements java.io.Serializable {

    /**
     * Row key. The one-argument constructor builds a message carrying only this, with every other
     * field null. getMessageId returns it too.
     */
    private Long id;
    /**
     * messageLocal is also written by setReceivedBody and setTitle and read by getTitle, so those
     * names and the plain accessors all share one value.
     */
    private String messageLocal;
    /**
     * messageRemote also backs getBody/setBody and getContent/setContent.
     */
    private String messageRemote;
    /**
     * other is also reached as getOwnerId/setOwnerId and getSenderId, and me as
     * getPeerId/setPeerId and getReceiverId. These return the stored field without looking at
     * comeOrTo.
     */
    private Long other;
    /**
     * otherNick, otherGender and otherPhoto each have two aliases with setters: getNick and
     * getSenderName, getGender and getSenderDetail, getPhoto and getAvatar.
     */
    private String otherNick;
    private Short otherGender;
    private String otherPhoto;
    private Long me;
    /**
     * flash is read and written as getState/setState too.
     */
    private Short flash;
    /**
     * flashTime is shared by getCount, setCount and setRemainingTime; for example,
     * setRemainingTime(5) makes getCount() and getFlashTime() both return 5.
     */
    private Integer flashTime;
    /**
     * model is also reached as getExtra/setExtra, and type as getMessageType/setMessageType.
     */
    private String model;
    private String type;
    /**
     * The Short flags have aliases: issend as getReadFlag/setReadFlag; isread as setReadStatus,
     * getReadState/setReadState and getDeleted; islistened as setPlayStatus and
     * getPriority/setPriority; iskeyword as getVisible/setVisible; isreadByOther as getTop/setTop.
     */
    private Short issend;
    private Short isread;
    private Short islistened;
    private Short iskeyword;
    private Short isreadByOther;
    /**
     * comeOrTo is written by setDirection and setOrigin alike, so whichever runs last wins. It is
     * read by getDirection and getLevel.
     */
    private Short comeOrTo;
    /**
     * sendtime backs getTime/setTime and getCreateTime/setCreateTime.
     */
    private Long sendtime;
    /**
     * log and lat are plain text; getSummary and getImageUrl return them unchanged.
     */
    private String log;
    private String lat;
    /**
     * duration is a Short, so it holds at most 32767. getCategory returns this field.
     */
    private Short duration;
    /**
     * bid, buid and device have only their plain accessors; bphoto is also read as getTag, and
     * bmatched as getRemark.
     */
    private Long bid;
    private Long buid;
    private String bphoto;
    private String bmatched;
    /**
     * aid is also read as getExpireTime.
     */
    private Long aid;
    /**
     * The gift fields back the getGift/setGift pairs: gid as GiftId, gphoto as GiftPhoto, ggold as
     * GiftGold, gscore as GiftScore and gname as GiftName. In addition, ggold is read by
     * getUnreadCount, gscore by getTotal, gphoto by getPayload and gname by getLinkText.
     */
    private Long gid;
    private String gphoto;
    private Integer ggold;
    private Integer gscore;
    private String gname;
    private String device;

    public Message2() {
    }

    public Message2(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow the field order above. With 33 positional arguments, neighbours of the
     * same type, such as other and me (both Long), can be passed swapped with no compiler error,
     * so callers must keep this order exactly.
     */
    public Message2(Long id, String messageLocal, String messageRemote, Long other, String otherNick, Short otherGender, String otherPhoto, Long me, Short flash, Integer flashTime, String model, String type, Short issend, Short isread, Short islistened, Short iskeyword, Short isreadByOther, Short comeOrTo, Long sendtime, String log, String lat, Short duration, Long bid, Long buid, String bphoto, String bmatched, Long aid, Long gid, String gphoto, Integer ggold, Integer gscore, String gname, String device) {
        this.id = id;
        this.messageLocal = messageLocal;
        this.messageRemote = messageRemote;
        this.other = other;
        this.otherNick = otherNick;
        this.otherGender = otherGender;
        this.otherPhoto = otherPhoto;
        this.me = me;
        this.flash = flash;
        this.flashTime = flashTime;
        this.model = model;
        this.type = type;
        this.issend = issend;
        this.isread = isread;
        this.islistened = islistened;
        this.iskeyword = iskeyword;
        this.isreadByOther = isreadByOther;
        this.comeOrTo = comeOrTo;
        this.sendtime = sendtime;
        this.log = log;
        this.lat = lat;
        this.duration = duration;
        this.bid = bid;
        this.buid = buid;
        this.bphoto = bphoto;
        this.bmatched = bmatched;
        this.aid = aid;
        this.gid = gid;
        this.gphoto = gphoto;
        this.ggold = ggold;
        this.gscore = gscore;
        this.gname = gname;
        this.device = device;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageLocal() {
        return messageLocal;
    }

    public void setMessageLocal(String messageLocal) {
        this.messageLocal = messageLocal;
    }

    public String getMessageRemote() {
        return messageRemote;
    }

    public void setMessageRemote(String messageRemote) {
        this.messageRemote = messageRemote;
    }

    public Long getOther() {
        return other;
    }

    public void setOther(Long other) {
        this.other = other;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }

    public Short getOtherGender() {
        return otherGender;
    }

    public void setOtherGender(Short otherGender) {
        this.otherGender = otherGender;
    }

    public String getOtherPhoto() {
        return otherPhoto;
    }

    public void setOtherPhoto(String otherPhoto) {
        this.otherPhoto = otherPhoto;
    }

    public Long getMe() {
        return me;
    }

    public void setMe(Long me) {
        this.me = me;
    }

    public Short getFlash() {
        return flash;
    }

    public void setFlash(Short flash) {
        this.flash = flash;
    }

    public Integer getFlashTime() {
        return flashTime;
    }

    public void setFlashTime(Integer flashTime) {
        this.flashTime = flashTime;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Short getIssend() {
        return issend;
    }

    public void setIssend(Short issend) {
        this.issend = issend;
    }

    public Short getIsread() {
        return isread;
    }

    public void setIsread(Short isread) {
        this.isread = isread;
    }

    public Short getIslistened() {
        return islistened;
    }

    public void setIslistened(Short islistened) {
        this.islistened = islistened;
    }

    public Short getIskeyword() {
        return iskeyword;
    }

    public void setIskeyword(Short iskeyword) {
        this.iskeyword = iskeyword;
    }

    public Short getIsreadByOther() {
        return isreadByOther;
    }

    public void setIsreadByOther(Short isreadByOther) {
        this.isreadByOther = isreadByOther;
    }

    public Short getComeOrTo() {
        return comeOrTo;
    }

    public void setComeOrTo(Short comeOrTo) {
        this.comeOrTo = comeOrTo;
    }

    public Long getSendtime() {
        return sendtime;
    }

    public void setSendtime(Long sendtime) {
        this.sendtime = sendtime;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public Short getDuration() {
        return duration;
    }

    public void setDuration(Short duration) {
        this.duration = duration;
    }

    public Long getBid() {
        return bid;
    }

    public void setBid(Long bid) {
        this.bid = bid;
    }

    public Long getBuid() {
        return buid;
    }

    public void setBuid(Long buid) {
        this.buid = buid;
    }

    public String getBphoto() {
        return bphoto;
    }

    public void setBphoto(String bphoto) {
        this.bphoto = bphoto;
    }

    public String getBmatched() {
        return bmatched;
    }

    public void setBmatched(String bmatched) {
        this.bmatched = bmatched;
    }

    public Long getAid() {
        return aid;
    }

    public void setAid(Long aid) {
        this.aid = aid;
    }

    public Long getGid() {
        return gid;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public String getGphoto() {
        return gphoto;
    }

    public void setGphoto(String gphoto) {
        this.gphoto = gphoto;
    }

    public Integer getGgold() {
        return ggold;
    }

    public void setGgold(Integer ggold) {
        this.ggold = ggold;
    }

    public Integer getGscore() {
        return gscore;
    }

    public void setGscore(Integer gscore) {
        this.gscore = gscore;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    /*
     * The same columns under the names that the message factory, the chat screens and the lists
     * use.
     */

    public String getBody() {
        return messageRemote;
    }

    public void setBody(String value) {
        this.messageRemote = value;
    }

    public void setReceivedBody(String value) {
        this.messageLocal = value;
    }

    public Long getOwnerId() {
        return other;
    }

    public void setOwnerId(Long value) {
        this.other = value;
    }

    public Long getPeerId() {
        return me;
    }

    public void setPeerId(Long value) {
        this.me = value;
    }

    public Short getGender() {
        return otherGender;
    }

    public void setGender(Short value) {
        this.otherGender = value;
    }

    public String getNick() {
        return otherNick;
    }

    public void setNick(String value) {
        this.otherNick = value;
    }

    public String getPhoto() {
        return otherPhoto;
    }

    public void setPhoto(String value) {
        this.otherPhoto = value;
    }

    public Short getDirection() {
        return comeOrTo;
    }

    public void setDirection(Short value) {
        this.comeOrTo = value;
    }

    public void setOrigin(Short value) {
        this.comeOrTo = value;
    }

    public Short getState() {
        return flash;
    }

    public void setState(Short value) {
        this.flash = value;
    }

    public void setReadStatus(Short value) {
        this.isread = value;
    }

    public void setPlayStatus(Short value) {
        this.islistened = value;
    }

    public Long getTime() {
        return sendtime;
    }

    public void setTime(Long value) {
        this.sendtime = value;
    }

    public Long getGiftId() {
        return gid;
    }

    public void setGiftId(Long value) {
        this.gid = value;
    }

    public Integer getGiftGold() {
        return ggold;
    }

    public void setGiftGold(Integer value) {
        this.ggold = value;
    }

    public Integer getGiftScore() {
        return gscore;
    }

    public void setGiftScore(Integer value) {
        this.gscore = value;
    }

    public String getGiftPhoto() {
        return gphoto;
    }

    public void setGiftPhoto(String value) {
        this.gphoto = value;
    }

    public String getGiftName() {
        return gname;
    }

    public void setGiftName(String value) {
        this.gname = value;
    }

    public String getContent() {
        return messageRemote;
    }

    public void setContent(String value) {
        // setContent and setBody write the same field, so setContent("hi") followed by getBody()
        // returns "hi", and getMessageRemote() does too.
        this.messageRemote = value;
    }

    public String getTitle() {
        return messageLocal;
    }

    public void setTitle(String value) {
        this.messageLocal = value;
    }

    public String getAvatar() {
        return otherPhoto;
    }

    public void setAvatar(String value) {
        this.otherPhoto = value;
    }

    public String getSenderName() {
        return otherNick;
    }

    public void setSenderName(String value) {
        this.otherNick = value;
    }

    public Short getSenderDetail() {
        return otherGender;
    }

    public void setSenderDetail(Short value) {
        this.otherGender = value;
    }

    public Long getSenderId() {
        return other;
    }

    public Long getReceiverId() {
        return me;
    }

    public String getExtra() {
        return model;
    }

    public void setExtra(String value) {
        this.model = value;
    }

    public Short getCategory() {
        return duration;
    }

    public Integer getCount() {
        return flashTime;
    }

    public void setCount(Integer value) {
        this.flashTime = value;
    }

    public void setRemainingTime(Integer value) {
        this.flashTime = value;
    }

    public Short getLevel() {
        return comeOrTo;
    }

    public Long getCreateTime() {
        return sendtime;
    }

    public void setCreateTime(Long value) {
        this.sendtime = value;
    }

    public Short getVisible() {
        return iskeyword;
    }

    public void setVisible(Short value) {
        this.iskeyword = value;
    }

    public Short getPriority() {
        return islistened;
    }

    public void setPriority(Short value) {
        this.islistened = value;
    }

    public Short getReadFlag() {
        return issend;
    }

    public void setReadFlag(Short value) {
        this.issend = value;
    }

    public Short getTop() {
        return isreadByOther;
    }

    public void setTop(Short value) {
        this.isreadByOther = value;
    }

    public Short getReadState() {
        return isread;
    }

    public void setReadState(Short value) {
        this.isread = value;
    }

    public Short getDeleted() {
        return isread;
    }

    public String getMessageType() {
        return type;
    }

    public void setMessageType(String value) {
        this.type = value;
    }

    public String getLinkText() {
        return gname;
    }

    public Integer getUnreadCount() {
        return ggold;
    }

    public Integer getTotal() {
        return gscore;
    }

    public String getPayload() {
        return gphoto;
    }

    public String getRemark() {
        return bmatched;
    }

    public String getTag() {
        return bphoto;
    }

    public String getSummary() {
        return log;
    }

    public String getImageUrl() {
        return lat;
    }

    public Long getExpireTime() {
        return aid;
    }

    public Long getMessageId() {
        return id;
    }

    /** The other user's gender, as the chat screen sets it. */
    public void setType(Short gender) {
        // This overloads setType(String), and Java chooses between them by the argument's static
        // type: a Short changes otherGender and leaves type as it was, while a String changes
        // type. An int literal such as 1 matches neither, since int does not box to Short, so a
        // caller has to pass a Short value.
        this.otherGender = gender;
    }
}
