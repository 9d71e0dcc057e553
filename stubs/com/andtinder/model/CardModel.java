// Replacement for AndTinder's CardModel (library not served): one card, a user's id and photo.
package com.andtinder.model;

public class CardModel {
    private final long id;
    private final String photo;

    public CardModel(long id, String photo) {
        this.id = id;
        this.photo = photo;
    }

    public long getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }
}
