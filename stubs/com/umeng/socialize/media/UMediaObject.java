// Stand-in for Umeng social's UMediaObject: something a share carries besides its text.
package com.umeng.socialize.media;

public interface UMediaObject {
}
