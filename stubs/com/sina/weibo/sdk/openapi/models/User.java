// Stand-in for the Weibo SDK's User: a Weibo profile read from the open API's JSON.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    public String screen_name;
    public String gender;
    public String avatar_hd;

    /** @return the profile, or null when the text is no JSON object */
    public static User parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            User user = new User();
            user.screen_name = text(object, "screen_name");
            user.gender = text(object, "gender");
            user.avatar_hd = text(object, "avatar_hd");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }

    private static String text(JSONObject object, String name) throws JSONException {
        // A missing field gives null in this stub, while the Weibo SDK's parser gives an empty
        // string.
        return object.has(name) ? object.getString(name) : null;
    }
}
