/*
 * Contract whose inject method takes a CommentingWebViewActivity;
 * InjectableCommentingWebViewActivity.inject calls it.
 */
package fi.melrivia.areena.ui.activity;

public interface CommentingWebViewInjector {
    void inject(CommentingWebViewActivity commentingWebViewActivity);
}
