/*
 * Declares two void article loaders whose results arrive through a typed d_2 argument.
 */
package zendesk.support.guide;

import java.util.List;

import rc.d_2;

import zendesk.support.ArticleItem;
import zendesk.support.HelpItem;
import zendesk.support.SectionItem;

public interface HelpMvp$Model {
    void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] labelNames, d_2<List<HelpItem>> callback);

    /**
     * Takes a SectionItem rather than id lists, and yields ArticleItem rather than HelpItem.
     */
    void getArticlesForSection(SectionItem section, String[] labelNames, d_2<List<ArticleItem>> callback);
}
