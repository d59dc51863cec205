/* Stand-in for Aurora IMUI's IUser (not served by Maven here): only the members this app calls. */
package cn.jiguang.imui.commons.models;

/**
 * The sender of a message, as the holders show it.
 */
public interface IUser {
    String getId();

    String getDisplayName();

    String getAvatarFilePath();
}
