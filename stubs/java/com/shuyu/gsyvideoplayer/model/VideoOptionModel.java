// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.model.VideoOptionModel (GSYVideoPlayer, not
// served here): one player option (category, name, value).
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    public final int category;
    public final String name;
    public final String valueString;

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.valueString = value;
    }
}
