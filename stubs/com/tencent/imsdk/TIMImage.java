/* Stand-in for the Tencent IM SDK's TIMImage (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * One size of a picture in a TIMImageElem. getImage copies the picture's file to the given path.
 */
public class TIMImage {
    private final TIMImageType type;
    private final String uuid;
    private final String sourcePath;

    TIMImage(TIMImageType type, String uuid, String sourcePath) {
        this.type = type;
        this.uuid = uuid;
        this.sourcePath = sourcePath;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * A local copy here; the Tencent IM SDK downloads the picture.
     */
    public void getImage(String path, TIMCallBack callBack) {
        LocalIMService.get().copyFile(sourcePath, path, callBack);
    }
}
