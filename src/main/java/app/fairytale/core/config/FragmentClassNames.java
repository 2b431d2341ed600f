package app.fairytale.core.config;

/**
 * Fragment classes opened from the Mine page's grid, by grid index; index 6 has no entry.
 */
public class FragmentClassNames {
    /**
     * The array index is the grid position, so reordering or removing entries shifts which page
     * each cell opens. A null entry must be handled before its name is used.
     */
    public static final String[] CLASS_NAMES = {
            "com.talvevo.fairytale.ui.page.mine.MarkFragment",
            "com.talvevo.fairytale.ui.page.mine.HistoryFragment",
            "com.talvevo.fairytale.ui.page.mine.DownloadFragment",
            "com.talvevo.fairytale.ui.page.mine.OrderFragment",
            "com.talvevo.fairytale.ui.page.mine.SettingFragment",
            "com.talvevo.fairytale.ui.page.about.FeedbackFragment",
            null,
            "com.talvevo.fairytale.ui.page.about.WishFragment",
            "com.talvevo.fairytale.ui.page.mine.RecommendStoryFragment"
    };
}
