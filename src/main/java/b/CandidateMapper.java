package b;

import app.launcher.AppInfo;
import app.launcher.IndexedText;
import kotlin.jvm.functions.Function1;

/**
 * Makes the search's candidate of an item of the app list: an app is matched by its label (with
 * its word starts) and found once per key; any other item by its text.
 */
public final class CandidateMapper implements Function1<Object, Object> {
    @Override
    public Object invoke(Object item) {
        if (item instanceof Candidate) {
            return item;
        }
        if (item instanceof AppInfo) {
            AppInfo app = (AppInfo) item;
            return new Candidate(app, new CandidateConfig(app.labelInfo), app.key);
        }
        String text = String.valueOf(item);
        return new Candidate(item, new CandidateConfig(IndexedText.lookup(text)), text);
    }
}
