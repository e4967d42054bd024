/*
 * Process-wide singleton that keeps one AgoraMusicPlayerService reference so code without its own
 * binding can reach the player. getService returns null until setService is called, and setService
 * replaces any earlier reference.
 */
package com.drabenia.socialgame.joying.ui.view.activity.chat.bgmusic.service;

public class PlayerServiceHolder {
    private static PlayerServiceHolder instance = null;
    private AgoraMusicPlayerService service;

    private PlayerServiceHolder(){}

    public static PlayerServiceHolder getInstance(){
        if(instance == null){
            synchronized (PlayerServiceHolder.class){
                if(instance == null){
                    instance = new PlayerServiceHolder();
                }
            }
        }
        return instance;
    }

    public void setService(AgoraMusicPlayerService service){
        this.service = service;
    }

    public AgoraMusicPlayerService getService(){
        return this.service;
    }
}
