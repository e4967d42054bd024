/*
 * Holds a home summary in three parts: RoleData with boss and darl counts, OrderData with a
 * status, url and lists of order and adder records, and a ratio string. Each nested class declares
 * its own fixed serialVersionUID.
 */
package com.drabenia.socialgame.joying.bean;

import com.drabenia.socialgame.joying.network.BaseBean;

import java.util.List;

public class PlayHomeData extends BaseBean {
    /**
     * A fixed id stops Java serialization, where it applies, from deriving one from the class
     * shape, so editing fields does not by itself change it.
     */
    private static final long serialVersionUID = -6397565091116374877L;

    public RoleData role;
    public OrderData order_info;
    public String ratio;

    public static class RoleData extends BaseBean {
        private static final long serialVersionUID = 5410834386097571182L;
        public int boss;
        public int darl;
        public int darl_order;
    }

    public static class OrderData extends BaseBean {
        private static final long serialVersionUID = 2829509499183080693L;
        public int              status;
        public String           url;
        public List<OrderStatusData>  info;
        public List<AdderStatusData> adder;
    }

    public static class OrderStatusData extends BaseBean {
        private static final long serialVersionUID = -577323438567316525L;
        public String cover;
        public int    game_id;
        public String grade;
        public int    id;
        public int    nums;
        /**
         * order_total_price and price are ints here, whereas BabyOrderData keeps order_total_price
         * as a string.
         */
        public int    order_total_price;
        public int    price;
        public String title;
        public String units;
        public String user_category;
    }

    public static class AdderStatusData extends BaseBean {
        private static final long serialVersionUID = -1536945971232622187L;
        public int adder_id;
        public int order_id;
    }

    /**
     * role and order_info print through their own toString, while ratio is quoted, so a null ratio
     * shows as ratio='null'.
     */
    @Override
    public String toString() {
        return "PlayHomeData{" +
                "role=" + role +
                ", order_info=" + order_info +
                ", ratio='" + ratio + '\'' +
                '}';
    }
}
