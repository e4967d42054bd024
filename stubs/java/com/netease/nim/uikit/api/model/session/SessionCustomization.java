// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.api.model.session.SessionCustomization):
// the look of a session screen.
package com.netease.nim.uikit.api.model.session;

import java.io.Serializable;

public class SessionCustomization implements Serializable {
    /** Background colour of the message list; 0 keeps the default. */
    public int backgroundColor;
}
