package com.drabenia.socialgame.joying.backend;

/** What the start and the tabs load first. */
class Home {

    static void register(Backend b) {
    }
}
