/*
 * Wraps one mutable list of history results so it can be passed as a single object.
 */
package app.data.model;

import com.talvevo.fairytale.data.bean.ResultFactory;

import java.util.ArrayList;
import java.util.List;

public class HistoryList {
    public List<ResultFactory.HistoryResult> historyResults;

    {
        // Runs before every constructor, so the list starts empty rather than null.
        historyResults = new ArrayList<>();
    }
    public HistoryList(){}

    public List<ResultFactory.HistoryResult> getHistoryResults() {
        return historyResults;
    }

}
