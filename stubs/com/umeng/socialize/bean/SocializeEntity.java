// Stand-in for Umeng social's SocializeEntity: what was shared, under which service descriptor.
package com.umeng.socialize.bean;

public class SocializeEntity {
    public final String descriptor;
    public final String shareContent;

    public SocializeEntity(String descriptor, String shareContent) {
        this.descriptor = descriptor;
        this.shareContent = shareContent;
    }
}
