/* Stand-in for the Tencent IM SDK's TIMImageElem (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Picture element. setPath names the local file to send; the element then offers that file as
 * its one Original image, under a uuid given when the path is set.
 */
public class TIMImageElem extends TIMElem {
    private String path;
    private String uuid;

    public TIMImageElem() {
        super(TIMElemType.Image);
    }

    public void setPath(String path) {
        this.path = path;
        this.uuid = UUID.randomUUID().toString();
    }

    /**
     * Only an Original entry here; the Tencent IM SDK also lists Thumb and Large sizes.
     */
    public ArrayList<TIMImage> getImageList() {
        ArrayList<TIMImage> images = new ArrayList<>();
        if (path != null && !path.isEmpty()) {
            images.add(new TIMImage(TIMImageType.Original, uuid, path));
        }
        return images;
    }
}
