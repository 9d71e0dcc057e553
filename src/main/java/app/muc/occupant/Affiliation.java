/*
 * The lower-case constant names are the exact strings that Enum.valueOf must receive.
 */
package app.muc.occupant;

/** A member's standing in a room; names match the affiliation attribute text, as MucUser reads it with valueOf. */
public enum Affiliation {
    owner, admin, member, none, outcast
}
