/*
 * Holds an editable play entry: a list of PublishPlayTagData beside a separate tags string, text
 * and path strings, game ids, and int flags for display position and service path.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;
import com.drabenia.socialgame.joying.ui.view.activity.order.bean.PublishPlayTagData;

import java.util.ArrayList;

public class EditPlayData extends BaseBean {

    public ArrayList<PublishPlayTagData> tag;
    public String content;
    public String image_path;
    public String service_path;
    public String tags;
    public int id;
    public int game_id;
    public int adder_game_id;
    public int is_display_position;
    public int is_service_path;
}
