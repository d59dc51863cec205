/* Stand-in for the Tencent IM SDK's TIMSoundElem (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * Voice element: a local audio file and its length in seconds. getSoundToFile copies the audio
 * to the given path.
 */
public class TIMSoundElem extends TIMElem {
    private String path;
    private long duration;

    public TIMSoundElem() {
        super(TIMElemType.Sound);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * A local copy here; the Tencent IM SDK downloads the audio.
     */
    public void getSoundToFile(String path, TIMCallBack callBack) {
        LocalIMService.get().copyFile(this.path, path, callBack);
    }
}
