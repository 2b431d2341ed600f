package modules.feature.main.config;

/**
 * The main page's bottom tabs, in order: tag and fragment class of each.
 */
public class TabConfig {
    public static final String[] TAGS = {
            "StoryFragment",
            "SortFragment",
            "WantFragment",
            "MineFragment"
    };

    /**
     * Index for index with TAGS: entry i is the class of the tab tagged TAGS[i], so both arrays
     * change together.
     */
    public static final String[] FRAGMENT_CLASS_NAMES = {
            "com.talvevo.fairytale.ui.page.navigate.StoryFragment",
            "com.talvevo.fairytale.ui.page.navigate.SortFragment",
            "com.talvevo.fairytale.ui.page.navigate.WantFragment",
            "com.talvevo.fairytale.ui.page.navigate.MineFragment"
    };
}
