package kr.co.talvorix.ui.all_item_list.ui;

import t4.h_2;

@d5.a_2
public final class AllItemListModule {

    @h_2
    @dagger.hilt.e_2
    public abstract static class AllItemListBindingModule {
    }

    @h_2
    @dagger.hilt.e_2
    public static final class AllItemListFlagModule {

        /**
         * Always true, so the flag provider never reports the feature as off.
         */
        public static boolean isEnabled() {
            return true;
        }
    }
}
