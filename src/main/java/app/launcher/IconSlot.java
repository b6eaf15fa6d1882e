package app.launcher;

import androidx.credentials.exceptions.domerrors.*;
import kotlin.jvm.functions.Function0;

/** Makes the credential DOM error of one kind; kinds follow the error names' order. */
public final class IconSlot implements Function0<DomError> {
    public final int kind;

    public IconSlot(int kind) {
        this.kind = kind;
    }

    @Override
    public DomError invoke() {
        switch (kind) {
            case 0: return new AbortError();
            case 1: return new ConstraintError();
            case 2: return new DataCloneError();
            case 3: return new DataError();
            case 4: return new EncodingError();
            case 5: return new HierarchyRequestError();
            case 6: return new InUseAttributeError();
            case 7: return new InvalidCharacterError();
            case 8: return new InvalidModificationError();
            case 9: return new InvalidNodeTypeError();
            case 10: return new InvalidStateError();
            case 11: return new NamespaceError();
            case 12: return new NetworkError();
            case 13: return new NoModificationAllowedError();
            case 14: return new NotAllowedError();
            case 15: return new NotFoundError();
            case 16: return new NotReadableError();
            case 17: return new NotSupportedError();
            case 18: return new OperationError();
            case 19: return new OptOutError();
            case 20: return new QuotaExceededError();
            case 21: return new ReadOnlyError();
            case 22: return new SecurityError();
            case 23: return new SyntaxError();
            case 24: return new TimeoutError();
            case 25: return new TransactionInactiveError();
            case 27: return new VersionError();
            case 28: return new WrongDocumentError();
            default: return new androidx.credentials.exceptions.domerrors.UnknownError();
        }
    }
}
