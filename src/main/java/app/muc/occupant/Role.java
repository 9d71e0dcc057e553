/*
 * Enumerates room roles as constants that each carry a numeric rank and thirteen permission flags,
 * read back through plain getters. The constructor takes the flags positionally, so each
 * constant's argument list must follow the parameter order that the inline comments label;
 * swapping two arguments silently swaps two permissions. Constant names are lowercase so they
 * match role attribute text passed to valueOf in MucUser. Occupant falls back to none when no role
 * is known.
 */
package app.muc.occupant;

/**
 * Declaration order is moderator, none, participant, visitor, which does not follow rank, so
 * ordinal() and compareTo give no meaningful ordering; compare getLevel() values instead.
 */
public enum Role {
    /**
     * Highest rank, level 3, with all thirteen flags set.
     */
    moderator(3,
            // canJoin()
            true,
            // canVoice()
            true,
            //canSeeJids()
            true,
            //canKick()
            true,
            // canInvite()
            true,
            // canChangeSubject()
            true,
            // canChangeNick()
            true,
            // canBan()
            true,
            // canModerate()
            true,
            // canGrantVoice()
            true,
            // canGrantModerator()
            true,
            // canSetRole()
            true,
            // canAdminister()
            true),
    /**
     * Level 0 with every flag cleared; this is the default when a presence carries no role.
     */
    none(0,
            // canJoin()
            false,
            // canVoice()
            false,
            //canSeeJids()
            false,
            //canKick()
            false,
            // canInvite()
            false,
            // canChangeSubject()
            false,
            // canChangeNick()
            false,
            // canBan()
            false,
            // canModerate()
            false,
            // canGrantVoice()
            false,
            // canGrantModerator()
            false,
            // canSetRole()
            false,
            // canAdminister()
            false),
    /**
     * Level 2: the first nine flags, through canModerate, are true, and the four granting and
     * administering flags are false.
     */
    participant(2,
            // canJoin()
            true,
            // canVoice()
            true,
            //canSeeJids()
            true,
            //canKick()
            true,
            // canInvite()
            true,
            // canChangeSubject()
            true,
            // canChangeNick()
            true,
            // canBan()
            true,
            // canModerate()
            true,
            // canGrantVoice()
            false,
            // canGrantModerator()
            false,
            // canSetRole()
            false,
            // canAdminister()
            false),
    /**
     * Level 1: identical to participant except that canModerate is false, so the two roles differ
     * only in that flag and in rank.
     */
    visitor(1,
            // canJoin()
            true,
            // canVoice()
            true,
            //canSeeJids()
            true,
            //canKick()
            true,
            // canInvite()
            true,
            // canChangeSubject()
            true,
            // canChangeNick()
            true,
            // canBan()
            true,
            // canModerate()
            false,
            // canGrantVoice()
            false,
            // canGrantModerator()
            false,
            // canSetRole()
            false,
            // canAdminister()
            false);
    
    /**
     * Rank used for comparing roles, from 0 for none up to 3 for moderator.
     */
    private final int level;
    private final boolean canJoin;
    private final boolean canVoice;
    private final boolean canSeeJids;
    private final boolean canKick;
    private final boolean canInvite;
    private final boolean canChangeSubject;
    private final boolean canChangeNick;
    private final boolean canBan;
    private final boolean canModerate;
    private final boolean canGrantVoice;
    private final boolean canGrantModerator;
    private final boolean canSetRole;
    private final boolean canAdminister;
    
    /**
     * Arguments are assigned one-to-one to the final fields, so a new flag needs a parameter here,
     * a field, a getter and a value in all four constant lists.
     */
    private Role(int level, boolean canJoin, boolean canVoice, boolean canSeeJids,
            boolean canKick, boolean canInvite, boolean canChangeSubject,
            boolean canChangeNick, boolean canBan, boolean canModerate,
            boolean canGrantVoice, boolean canGrantModerator,
            boolean canSetRole, boolean canAdminister) {
        this.level = level;
        this.canJoin = canJoin;
        this.canVoice = canVoice;
        this.canSeeJids = canSeeJids;
        this.canKick = canKick;
        this.canInvite = canInvite;
        this.canChangeSubject = canChangeSubject;
        this.canChangeNick = canChangeNick;
        this.canBan = canBan;
        this.canModerate = canModerate;
        this.canGrantVoice = canGrantVoice;
        this.canGrantModerator = canGrantModerator;
        this.canSetRole = canSetRole;
        this.canAdminister = canAdminister;
    }
    
    /**
     * @return the canBan
     */
    public boolean canBan() {
        return canBan;
    }

    /**
     * @return the canModerate
     */
    public boolean canModerate() {
        return canModerate;
    }

    /**
     * @return the canGrantVoice
     */
    public boolean canGrantVoice() {
        return canGrantVoice;
    }

    /**
     * @return the canGrantModerator
     */
    public boolean canGrantModerator() {
        return canGrantModerator;
    }

    /**
     * @return the canSetRole
     */
    public boolean canSetRole() {
        return canSetRole;
    }

    /**
     * @return the canChangeNick
     */
    public boolean canChangeNick() {
        return canChangeNick;
    }

    /**
     * @return the canSeeJids
     */
    public boolean canSeeJids() {
        return canSeeJids;
    }

    /**
     * @return the level
     */
    public int getLevel() {
        // Example: moderator.getLevel() returns 3 and visitor.getLevel() returns 1, so
        // a.getLevel() >= b.getLevel() tells whether role a ranks at least as high as b.
        return level;
    }

    /**
     * @return the canJoin
     */
    public boolean canJoin() {
        // False only for none; every other role may join.
        return canJoin;
    }

    /**
     * @return the canVoice
     */
    public boolean canVoice() {
        return canVoice;
    }

    /**
     * @return the canAdminister
     */
    public boolean canAdminister() {
        // True only for moderator, as are canGrantVoice, canGrantModerator and canSetRole.
        return canAdminister;
    }

    /**
     * @return the canKick
     */
    public boolean canKick() {
        return canKick;
    }

    /**
     * @return the canInvite
     */
    public boolean canInvite() {
        return canInvite;
    }

    /**
     * @return the canChangeSubject
     */
    public boolean canChangeSubject() {
        return canChangeSubject;
    }
}
