package app.launcher;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A sheet's "Learn more" button: opens help article number article. The address is chosen here
 * (the tree's one help address is https://help.example/article/120-...): https://help.example/article/N;
 * kind 0 is the Anycons voting article.
 */
public final class HelpArticleAction implements Function1 {
    public final int article;
    public final int kind;

    public HelpArticleAction(int article, int kind, Continuation continuation) {
        this.article = article;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        DialogScope dialog = (DialogScope) scope;
        // Kind 0 (the Anycons voting results sheet) opens the voting article that the voting tip links (VotingNotice).
        String url = kind == 0 ? "https://help.app.example/article/154-anycons-voting" : "https://help.example/article/" + article;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CompatUtils.startActivityOrShowToast(intent, dialog.context, null);
        return Unit.INSTANCE;
    }
}
