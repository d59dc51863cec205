/* Stand-in for Aurora IMUI's ImageLoader (not served by Maven here): only the members this app calls. */
package cn.jiguang.imui.commons;

import android.widget.ImageView;

/**
 * Loads pictures for the message holders; the app supplies it to MsgListAdapter.
 */
public interface ImageLoader {
    void loadAvatarImage(ImageView avatarImageView, String string);

    void loadImage(ImageView imageView, String string);

    void loadVideo(ImageView imageCover, String uri);
}
