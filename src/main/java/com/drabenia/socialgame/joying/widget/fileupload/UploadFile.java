/*
 * One picked image moving through compression and upload; state is 0 new, 1 uploaded, -1 failed.
 */
package com.drabenia.socialgame.joying.widget.fileupload;

public class UploadFile {
    public String path;
    public String compressedPath;
    public String error;
    public int state;
    public String key;
    public String type;

    public int index;
}
