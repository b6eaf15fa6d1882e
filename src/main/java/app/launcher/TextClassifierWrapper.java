/*
 * Wraps a platform TextClassifier for link suggestion and text classification, turning its results
 * into the app's LinksResult and ClassificationResult types. Both entry points call
 * ensureNotMainThread first and then branch on the platform version. From P on they build request
 * objects. Below P, suggestLinks falls back to a LegacyTextClassifier shared by all wrappers, and
 * classifyText uses the older four-argument call. fromContext takes the classifier from the system
 * classification service.
 */
package app.launcher;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class TextClassifierWrapper extends ColorCompat {

    public final Context context;
    public final TextClassifier classifier;
    public final LegacyTextClassifier fallback;

    public TextClassifierWrapper(Context context, TextClassifier classifier) {
        this.context = (Context) Objects.requireNonNull(context);
        this.classifier = (TextClassifier) Objects.requireNonNull(classifier);
        // The fallback is created once, lazily, from the application context so it does not hold
        // the calling context; later wrappers reuse that instance.
        if (LegacyTextClassifier.instance == null) {
            LegacyTextClassifier.instance = new LegacyTextClassifier(new AppContextHolder(context.getApplicationContext()));
        }
        this.fallback = LegacyTextClassifier.instance;
    }

    public static TextClassifierWrapper fromContext(Context context) {
        return new TextClassifierWrapper(context,
                ((TextClassificationManager) context.getSystemService(Context.TEXT_CLASSIFICATION_SERVICE))
                        .getTextClassifier());
    }

    @Override
    public final LinksResult suggestLinks(WebVttDecoder wVTTDecoder) {
        SpannedString spannedString = (SpannedString) wVTTDecoder.text;
        ensureNotMainThread();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            EntityConfigCompat entityConfig = (EntityConfigCompat) wVTTDecoder.entityConfig;
            // No default locales are given, and a missing entity config is passed as null, leaving
            // the choice of entities to the classifier.
            TextLinks textLinks =
                    classifier.generateLinks(
                            new TextLinks.Request.Builder(spannedString)
                                    .setDefaultLocales(null)
                                    .setEntityConfig(entityConfig != null ? entityConfig.toPlatform() : null)
                                    .build()
                    );
            ExecutorService executor = LinksResult.executor;
            Collection<TextLinks.TextLink> platformLinks = textLinks.getLinks();
            String text = spannedString.toString();
            ArrayList links = new ArrayList<>();
            // Copy each platform link together with its per-entity confidence scores.
            for (TextLinks.TextLink link : platformLinks) {
                int start = link.getStart();
                int end = link.getEnd();
                int entityCount = link.getEntityCount();
                // The map is sized by the link's entity count; a link with no entities gets an
                // empty map but is still added.
                ConfidenceMap scores = new ConfidenceMap(entityCount);
                for (int i = 0; i < entityCount; i++) {
                    String entity = link.getEntity(i);
                    scores.put(entity, link.getConfidenceScore(entity));
                }
                links.add(new LinkEntry(start, end, scores));
            }
            Bundle extras = Bundle.EMPTY;
            // The result text is the plain string of the spanned input, so spans are not carried
            // into the result.
            return new LinksResult(text, links);
        } else {
            return fallback.suggestLinks(wVTTDecoder);
        }
    }

    @Override
    public final ClassificationResult classifyText(LoadControl c) {
        CharSequence charSequence = (CharSequence) c.text;
        // Classification always starts at index 0 and ends at endIndex, which must lie within the
        // text.
        int i = c.endIndex;
        ensureNotMainThread();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // referenceTime is epoch milliseconds read as UTC, e.g. 60000 becomes one minute past
            // the epoch at offset zero.
            TextClassification textClassification = classifier.classifyText(
                    IndexedFunction.withReferenceTime(
                            new TextClassification.Request.Builder(charSequence, 0, i)
                                    .setDefaultLocales(null),
                            ZonedDateTime.ofInstant(Instant.ofEpochMilli((Long)c.referenceTime), ZoneOffset.UTC)
                    )
                            .build()
            );
            return ClassificationResult.fromPlatform(context, textClassification);
        } else {
            // Below P there is no request builder, so no reference time is passed and the locale
            // list is null.
            TextClassification textClassification = classifier.classifyText(charSequence, 0, i, null);
            return ClassificationResult.fromPlatform(context, textClassification);
        }
    }

}
