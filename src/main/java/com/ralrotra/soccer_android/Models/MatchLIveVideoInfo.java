/*
 * Groups one group_source with a list of video_sources, all of them MatchLivePackBean. There is no
 * logic, and getVideo_sources returns null until the list is set.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

public class MatchLIveVideoInfo {

    private MatchLivePackBean group_source;
    private List<MatchLivePackBean> video_sources;

    public MatchLivePackBean getGroup_source() {
        return group_source;
    }

    public void setGroup_source(MatchLivePackBean group_source) {
        this.group_source = group_source;
    }

    public List<MatchLivePackBean> getVideo_sources() {
        return video_sources;
    }

    public void setVideo_sources(List<MatchLivePackBean> video_sources) {
        this.video_sources = video_sources;
    }


}
