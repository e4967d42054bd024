package com.drabenia.socialgame.joying.update;

/**
 * Settings of the app update download, shared by the builder that starts it and the receiver of
 * its progress broadcasts.
 */
public class UpdateConfig {

    /**
     * Whether the download progress is shown as a notification.
     */
    public static boolean showNotification = true;
}
