// Stands in for basic-adapter's helper.ChoiceHelper (com.lhalcyon.adapter), not served here: how a
// BasicAdapter's rows look and are chosen (item layout, the checkable view in it, choice mode, and
// the view shown when there are no rows).
package com.lhalcyon.adapter.helper;

import android.view.View;

public class ChoiceHelper {
    public static final int CHOICE_MODE_NONE = 0;
    public static final int CHOICE_MODE_SINGLE = 1;
    public static final int CHOICE_MODE_MULTIPLE = 2;

    public static class Config {
        public final int layoutId;
        public final int checkableId;
        public final int choiceMode;
        public final View emptyView;

        Config(Builder builder) {
            layoutId = builder.layoutId;
            checkableId = builder.checkableId;
            choiceMode = builder.choiceMode;
            emptyView = builder.emptyView;
        }
    }

    public static class Builder {
        private int layoutId;
        private int checkableId;
        private int choiceMode = CHOICE_MODE_NONE;
        private View emptyView;

        public Builder layoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder checkableId(int checkableId) {
            this.checkableId = checkableId;
            return this;
        }

        public Builder choiceMode(int choiceMode) {
            this.choiceMode = choiceMode;
            return this;
        }

        public Builder emptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
