/*
 * Mutable message pairing a File with an isForce flag; both are set in the constructor and can be
 * replaced through the setters.
 */
package com.drabenia.socialgame.joying.ui.event;

import java.io.File;

public class DownloadMessage {
    private File file;
    private boolean isForce;

    public DownloadMessage(File file, boolean isForce) {
        this.file = file;
        this.isForce = isForce;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean force) {
        isForce = force;
    }
}
