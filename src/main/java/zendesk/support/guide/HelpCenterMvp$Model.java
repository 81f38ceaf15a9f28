/*
 * Declares two void operations whose results, HelpCenterSettings or a SearchArticle list, come
 * back through a typed d_2 argument rather than a return value.
 */
package zendesk.support.guide;

import java.util.List;

import rc.d_2;

import zendesk.support.HelpCenterSettings;
import zendesk.support.SearchArticle;

public interface HelpCenterMvp$Model {
    void getSettings(d_2<HelpCenterSettings> callback);

    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] labelNames, d_2<List<SearchArticle>> callback);
}
