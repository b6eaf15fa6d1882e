package app.launcher;

/** The name last recorded by a NameFileWriter, and where and with which suffix its marker files go. */
public final class FileState {
    public final RequestState requestState;
    public String currentName;
    public String suffix;

    public FileState(RequestState requestState) {
        this.requestState = requestState;
    }
}
