/*
 * Supplies the kotlinx serializer for the imported creation-reason payload by returning a shared
 * serializer singleton.
 */
package dralalio.launcher.theming.theming_ng.persistence;

import app.launcher.ImportedPayloadSerializer;

import kotlinx.serialization.KSerializer;

public final class CreationReasonImportedPayload$Companion {
    public final KSerializer serializer() {
        return ImportedPayloadSerializer.INSTANCE;
    }
}
