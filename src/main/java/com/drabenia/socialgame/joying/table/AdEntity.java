package com.drabenia.socialgame.joying.table;

/**
 * An ad shown under the start-up ad, as the advert table list sends it.
 */
public class AdEntity {
    private Long id;
    private String imgpic;

    public AdEntity(Long id, String imgpic) {
        this.id = id;
        this.imgpic = imgpic;
    }

    public AdEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgpic() {
        return imgpic;
    }

    public void setImgpic(String imgpic) {
        this.imgpic = imgpic;
    }
}
