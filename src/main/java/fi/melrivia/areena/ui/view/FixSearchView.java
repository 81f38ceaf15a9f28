/*
 * A search view that debounces typing into SearchConfig.onSearch calls. Each text change cancels
 * any pending search and posts a new one after 500 ms, or at once for empty text or a submit. The
 * query listener is set only when a config is given, and it is detached while the action view is
 * collapsed. restoreQuery sets ignoreQueryChange so the one search caused by showing a saved query
 * is dropped, while setQuery clears the flag so ordinary programmatic queries still search.
 */
package fi.melrivia.areena.ui.view;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;
public class FixSearchView extends SearchView {

    public static final int DEFAULT_VALUE = 0;
    public final Handler handler = new Handler();
    public final SearchView.OnQueryTextListener queryListener = new QueryListener();
    public boolean ignoreQueryChange;
    public SearchConfig searchConfig;

    public FixSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the search field use all available width instead of the default cap.
        setMaxWidth(Integer.MAX_VALUE);
    }

    public void configureSearch(ComponentName componentName, SearchConfig searchConfig) {
        this.searchConfig = searchConfig;
        SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        setSearchableInfo(searchManager.getSearchableInfo(componentName));
        setSuggestionsAdapter(null);
        // Without a config no listener is attached here, and QueryRunnable skips searching anyway.
        if (searchConfig != null) {
            setOnQueryTextListener(queryListener);
        }
    }

    public void restoreQuery(SearchState state) {
        ignoreQueryChange = state.ignoreQueryChange;
        // Calls the superclass directly, because the override would clear ignoreQueryChange first.
        // Submit true fires both the change and the submit callbacks, and the submit cancels the
        // pending change, so exactly one runnable consumes the flag.
        super.setQuery(state.query, true);
    }

    /**
     * Shows a query that was already searched; the text change it causes starts no new search.
     */
    public void restoreQuery(CharSequence query) {
        restoreQuery(new SearchState(query, true));
    }

    @Override
    public void onActionViewCollapsed() {
        // Detached before collapsing so the text changes made by the collapse start no search.
        setOnQueryTextListener(null);
        super.onActionViewCollapsed();
    }

    @Override
    public void onActionViewExpanded() {
        super.onActionViewExpanded();
        // Set after the superclass expands, so any text change made by the expansion itself starts
        // no search.
        setOnQueryTextListener(queryListener);
    }

    @Override
    public void setQuery(CharSequence query, boolean submit) {
        // A normal programmatic query must not be swallowed by a flag left over from restoreQuery.
        ignoreQueryChange = false;
        super.setQuery(query, submit);
    }

    public interface SearchConfig {

        /**
         * Runs the search for a typed (or submitted) query.
         */
        void onSearch(String query, boolean isVoiceSearch);
    }

    /**
     * A query to show in the view and whether the text change it causes is ignored.
     */
    public static final class SearchState {
        public final CharSequence query;
        public final boolean ignoreQueryChange;

        public SearchState(CharSequence query, boolean ignoreQueryChange) {
            this.query = query;
            this.ignoreQueryChange = ignoreQueryChange;
        }
    }

    /**
     * Posted by the query listener; hands the text to the search config unless the change came
     * from a restored query, which it then clears.
     */
    private static final class QueryRunnable implements Runnable {
        private final FixSearchView view;
        private final String query;

        QueryRunnable(FixSearchView view, String query) {
            this.view = view;
            this.query = query;
        }

        @Override
        public void run() {
            // The flag is one-shot: the first posted search after a restore is dropped and the
            // flag is cleared, so later input searches normally.
            if (view.ignoreQueryChange) {
                view.ignoreQueryChange = false;
                return;
            }
            if (view.searchConfig != null) {
                // The query is always reported as not a voice search.
                view.searchConfig.onSearch(query, false);
            }
        }
    }


    private class QueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String newText) {
            boolean isEmptyQuery = TextUtils.isEmpty(newText);
            // A zero-width view, for example collapsed or not yet laid out, posts no search.
            if (getWidth() != 0) {
                // Removing every pending callback debounces typing: "a", "ab", "abc" typed within
                // 500 ms leaves only the "abc" search. Cleared text runs with no delay.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new QueryRunnable(FixSearchView.this, newText), isEmptyQuery ? 0L : 500L);
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            if (getWidth() != 0) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new QueryRunnable(FixSearchView.this, query), 0L);
            }
            clearFocus();
            // Returning true tells SearchView the submit is handled, so it does not launch its own
            // search intent.
            return true;
        }
    }
}
