package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A city of the city list; the index list sorts and groups the cities by name.
 */
public class ChinaCityData extends BaseBean implements IndexableEntity {
    private int id;
    private String name;
    private String pinyin;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
